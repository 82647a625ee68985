// Stand-in for Play services Tasks' OnFailureListener.
package q2;

public interface c_2 {
    void e(Exception exception);
}
