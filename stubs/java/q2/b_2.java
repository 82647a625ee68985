// Stand-in for Play services Tasks' OnCanceledListener.
package q2;

public interface b_2 {
}
