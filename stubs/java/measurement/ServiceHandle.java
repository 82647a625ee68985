// Stand-in for Google Analytics for Firebase's IMeasurementService binder.
package measurement;

import android.os.RemoteException;

public interface ServiceHandle {
    void d(long id, String name, String className, String packageName) throws RemoteException;
}
