// Stand-in for a shrunk name of Thrift's StandardScheme, used only as a key of the structs' scheme maps.
package schemes;

public final class StandardEncoding {
}
