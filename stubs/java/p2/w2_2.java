// Stand-in for Google Analytics for Firebase measurement's network component.
package p2;

public final class w2_2 {
    public w2_2(measurement.MeasurementContext owner) {
    }

    public void W() {
    }
}
