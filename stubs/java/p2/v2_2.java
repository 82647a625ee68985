// Stand-in for Google Analytics for Firebase measurement's app-id info.
package p2;

public final class v2_2 {
    public Object a;
    public boolean b;
    public String l;

    public v2_2(measurement.MeasurementContext owner, Object appIdHint) {
        this.a = owner;
    }

    public void W() {
    }

    public void V() {
    }

    public void Y() {
    }

    public String Z() {
        return null;
    }

    public String a0() {
        return null;
    }
}
