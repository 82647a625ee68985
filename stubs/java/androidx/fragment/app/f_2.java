// Stand-in for an androidx.fragment special-effects operation.
package androidx.fragment.app;

public final class f_2 {
    public void b() {
    }
}
