// Stand-in for Play services Tasks' direct Executor type.
package d;

public final class q0_2 {
}
