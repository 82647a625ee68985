/*
 * Client-side proxy for a remote loader interface. Each method writes its arguments into a Parcel
 * in a fixed order, hands them with its own number (7, 2, 8 or 4) to the inherited t, and turns
 * the strong binder read from the reply into a k2.a_2 through k2.b_2.u. The methods share no
 * state, and the interface name given to the superclass is the only per-object setting.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends n2.a_2 {
  public DynamiteLoaderProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 0);
  }
  
	public final k2.a_2 loadModuleWithFlags(k2.b_2 wrap_str, java.lang.String str, boolean flag, long value) throws RemoteException {
		Parcel data = u();
		n2.c_2.c(data, wrap_str);
		data.writeString(str);
		// The boolean travels as an int, 1 for true and 0 for false, so the receiving side must
		// read an int at this position.
		data.writeInt(flag ? 1 : 0);
		data.writeLong(value);
		Parcel reply = t(data, 7);
		k2.a_2 result = k2.b_2.u(reply.readStrongBinder());
		// Recycling comes only after the binder has been read out, since a recycled Parcel may be
		// reused.
		reply.recycle();
		return result;
	}
  
  public final k2.a_2 loadModule(k2.b_2 wrap_str, String str, int i) throws RemoteException {
    Parcel data = u();
    n2.c_2.c(data, wrap_str);
    data.writeString(str);
    data.writeInt(i);
    Parcel reply = t(data, 2);
    k2.a_2 result = k2.b_2.u(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
  
  public final k2.a_2 loadModuleWithFallback(k2.b_2 wrap_str, String str, int i, k2.b_2 wrap_strRemote) throws RemoteException {
    Parcel data = u();
    n2.c_2.c(data, wrap_str);
    data.writeString(str);
    data.writeInt(i);
    // The second wrapped object is written last. Parcel reads are sequential, so the receiver must
    // read the fields in this same order.
    n2.c_2.c(data, wrap_strRemote);
    Parcel reply = t(data, 8);
    k2.a_2 result = k2.b_2.u(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
  
 
  public final k2.a_2 loadModuleFromRemote(k2.b_2 wrap_str, String str, int i) throws RemoteException {
    Parcel data = u();
    n2.c_2.c(data, wrap_str);
    data.writeString(str);
    data.writeInt(i);
    Parcel reply = t(data, 4);
    k2.a_2 result = k2.b_2.u(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
}
