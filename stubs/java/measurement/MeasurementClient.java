// Stand-in for Google Analytics for Firebase's measurement service client.
package measurement;

public final class MeasurementClient {
    public ServiceHandle service;
    public Object context;

    public void send(ServiceHandle service, EventParams params, UserProperty property) {
    }

    public void onDataSent() {
    }
}
