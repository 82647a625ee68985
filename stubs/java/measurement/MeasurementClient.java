// Stand-in for Google Analytics for Firebase's measurement service client.
package measurement;

import android.content.ComponentName;

import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementClient {
    public ServiceHandle service;
    public Object context;

    public MeasurementClient(MeasurementContext owner) {
        this.context = owner;
    }

    /**
     * This and the other calls here do nothing, so no data reaches the measurement service.
     */
    public void send(ServiceHandle service, AppMetadata params, UserProperty property) {
    }

    public void onDataSent() {
    }

    public void W() {
    }

    public void U() {
    }

    public void V() {
    }

    public void f0() {
    }

    public void i0() {
    }

    public void j0() {
    }

    public void k0(AtomicReference result) {
    }

    public AppMetadata d0(boolean includeAppInstanceId) {
        return null;
    }

    public void g0(Runnable task) {
    }

    public static void h0(MeasurementClient client, ComponentName name) {
    }
}
