// Stand-in for Play services Tasks' SuccessContinuation.
package q2;

public interface e_2 {
    n_2 e(Object result);
}
