// Stand-in for androidx.core InputContentInfoCompat.
package d3;

public final class c_2 {
    public final int kind;
    public final Object impl;

    public c_2(int kind, Object impl) {
        this.kind = kind;
        this.impl = impl;
    }
}
