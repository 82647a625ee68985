// Stand-in for Play services Tasks' Continuation.
package q2;

public interface a_2 {
    Object c(f_2 task);
}
