// Stand-in for Thrift's StandardScheme, also a key of the structs' scheme maps.
package scheme;

public abstract class StandardScheme implements IScheme {
}
