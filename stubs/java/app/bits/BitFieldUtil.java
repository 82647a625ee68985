// Stand-in for a shrunk name of Thrift's EncodingUtils.testBit.
package app.bits;

public final class BitFieldUtil {
    public static boolean testBit(int bits, int index) { return org.apache.thrift.EncodingUtils.testBit(bits, index); }
}
