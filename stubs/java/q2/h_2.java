// Stand-in for Play services Tasks' TaskExecutors (the direct executor).
package q2;

public final class h_2 {
    public static d.q0_2 b;
}
