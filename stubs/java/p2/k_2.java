// Stand-in for Google Analytics for Firebase measurement's local database.
package p2;

public final class k_2 {
    public k_2(measurement.MeasurementContext owner) {
    }

    public void X() {
    }
}
