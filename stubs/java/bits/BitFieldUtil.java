// Stand-in for a shrunk name of Thrift's EncodingUtils (testBit, setBit).
package bits;

import org.apache.thrift.EncodingUtils;

public final class BitFieldUtil {
    public static boolean testBit(int bits, int index) { return EncodingUtils.testBit(bits, index); }
    public static boolean getBit(int bits, int index) { return EncodingUtils.testBit(bits, index); }
    public static int setBit(int bits, int index, boolean value) { return EncodingUtils.setBit(bits, index, value); }
}
