// Stand-in for Google Analytics for Firebase measurement's service connection.
package p2;

public final class l5_2 {
    public measurement.MeasurementClient c;
}
