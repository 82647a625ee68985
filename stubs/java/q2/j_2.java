// Stand-in for Play services Tasks' continueWith completion listener.
package q2;

public final class j_2 {
    public a_2 n;
    public n_2 o;

    public void e(Exception exception) {
    }
}
