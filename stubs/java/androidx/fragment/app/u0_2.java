// Stand-in for an androidx.fragment special-effects operation (completion).
package androidx.fragment.app;

public final class u0_2 {
    public void b() {
    }
}
