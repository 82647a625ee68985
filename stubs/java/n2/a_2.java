// Stand-in for Play services' BaseProxy (common.internal binder proxy base) used by the dynamite loader proxies.
package n2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 {
    private final IBinder remote;
    private final String descriptor;

    public a_2(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public final Parcel u() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel t(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // If the call throws, the reply parcel is not recycled here, while the Play services
            // proxy recycles it before rethrowing.
            reply.readException();
        } finally {
            data.recycle();
        }
        return reply;
    }
}
