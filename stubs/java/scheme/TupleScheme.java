// Stand-in for Thrift's TupleScheme, also a key of the structs' scheme maps.
package scheme;

public abstract class TupleScheme implements IScheme {
}
