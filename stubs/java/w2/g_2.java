// Stand-in for FirebaseApp (no Firebase here: no component is found).
package w2;

public final class g_2 {
    private static final g_2 INSTANCE = new g_2();

    /**
     * Always hands back one shared instance, whereas FirebaseApp.getInstance throws when no
     * default app was initialized.
     */
    public static g_2 c() {
        return INSTANCE;
    }

    public Object b(Class type) {
        return null;
    }
}
