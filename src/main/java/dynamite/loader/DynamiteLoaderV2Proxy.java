/*
 * Proxy for the second version of the loader interface, built like DynamiteLoaderProxy: two
 * wrapped objects around a string and an int, written in that order.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderV2Proxy extends n2.a_2 {
  public DynamiteLoaderV2Proxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 0);
  }
  
  public final k2.a_2 loadModuleV2(k2.b_2 wrap_str, String str, int i, k2.b_2 wrap_strRemote) throws RemoteException {
    Parcel data = u();
    n2.c_2.c(data, wrap_str);
    data.writeString(str);
    data.writeInt(i);
    n2.c_2.c(data, wrap_strRemote);
    // loadModuleV2 and loadModuleV2Remote write identical data and differ only in the number
    // passed here, 2 versus 3, so only that number tells them apart on the receiving side.
    Parcel reply = t(data, 2);
    k2.a_2 result = k2.b_2.u(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
  
  public final k2.a_2 loadModuleV2Remote(k2.b_2 wrap_str, String str, int i, k2.b_2 wrap_strRemote) throws RemoteException {
    Parcel data = u();
    n2.c_2.c(data, wrap_str);
    data.writeString(str);
    data.writeInt(i);
    n2.c_2.c(data, wrap_strRemote);
    Parcel reply = t(data, 3);
    k2.a_2 result = k2.b_2.u(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
}
