// Stand-in for Google Analytics for Firebase measurement's init parameters.
package p2;

public final class m4_2 {
    public Object f;
    public com.google.android.gms.internal.measurement.s0_2 g;
}
