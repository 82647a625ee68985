// Stand-in for Firebase's Component (name, interfaces, dependencies, instantiation, type, factory, events).
package b3;

import java.util.Set;

public final class c_2 {
    public final String a;
    public final Set b;
    public final Set c;
    public final int d;
    public final int e;
    public final d4.d_2 f;
    public final Set g;

    public c_2(String a, Set b, Set c, int d, int e, d4.d_2 f, Set g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
