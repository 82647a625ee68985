// Stand-in for the shrunk Thrift runtime's TupleScheme.
package o5;

public abstract class d_2 implements a_2 {
}
