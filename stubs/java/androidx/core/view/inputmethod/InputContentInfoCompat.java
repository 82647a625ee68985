// Stand-in for androidx.core InputContentInfoCompat.
package androidx.core.view.inputmethod;

public final class InputContentInfoCompat {
    public final int kind;
    public final Object impl;

    /**
     * Unlike androidx, which takes a content URI, a description and a link URI, this stub only
     * stores the two values given.
     */
    public InputContentInfoCompat(int kind, Object impl) {
        this.kind = kind;
        this.impl = impl;
    }
}
