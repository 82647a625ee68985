// Stand-in for a shrunk name of Thrift's EncodingUtils.testBit.
package util;

import org.apache.thrift.EncodingUtils;

public final class BitFieldUtil {
    public static boolean isBitSet(int bits, int index) { return EncodingUtils.testBit(bits, index); }
    public static boolean isSet(int bits, int index) { return EncodingUtils.testBit(bits, index); }
}
