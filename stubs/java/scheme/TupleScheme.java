// Stand-in for a shrunk name of Thrift's TupleScheme, used only as a key of the structs' scheme maps.
package scheme;

public final class TupleScheme {
}
