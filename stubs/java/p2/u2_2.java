// Stand-in for Google Analytics for Firebase measurement's IMeasurementService binder.
package p2;

import android.os.RemoteException;

public interface u2_2 {
    void d(long id, String name, String className, String packageName) throws RemoteException;
}
