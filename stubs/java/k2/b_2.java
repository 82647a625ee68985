// Stand-in for Play services' ObjectWrapper / IObjectWrapper.Stub.
package k2;

import android.os.IBinder;

public abstract class b_2 extends android.os.Binder implements a_2 {
    public static a_2 u(IBinder binder) {
        // A binder that is not local gives null here, where an AIDL asInterface would wrap it in a
        // proxy.
        return binder instanceof a_2 ? (a_2) binder : null;
    }
}
