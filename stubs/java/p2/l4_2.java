// Stand-in for Google Analytics for Firebase measurement's session monitor.
package p2;

public final class l4_2 {
    public measurement.MeasurementContext a;

    public boolean c() {
        return false;
    }

    public boolean d() {
        return false;
    }
}
