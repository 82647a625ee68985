// Stand-in for Play services Tasks' OnSuccessListener.
package q2;

public interface d_2 {
    void g(Object result);
}
