// Stand-in for Play services Tasks' Task.
package q2;

public abstract class f_2 {
    public abstract Exception b();

    public abstract Object c();

    public abstract boolean d();
}
