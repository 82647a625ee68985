// Stand-in for Thrift's EncodingUtils (isset bits; f = setBit and h = testBit under their shrunk names), handing on to libthrift.
package bits;

import org.apache.thrift.EncodingUtils;

public final class BitFieldUtil {
    public static boolean testBit(int bits, int index) { return EncodingUtils.testBit(bits, index); }
    public static boolean getBit(int bits, int index) { return EncodingUtils.testBit(bits, index); }
    public static boolean isBitSet(int bits, int index) { return EncodingUtils.testBit(bits, index); }
    public static boolean isSet(int bits, int index) { return EncodingUtils.testBit(bits, index); }
    public static int setBit(int bits, int index, boolean value) { return EncodingUtils.setBit(bits, index, value); }
    public static byte f(byte bits, int index, boolean value) { return EncodingUtils.setBit(bits, index, value); }
    public static short f(short bits, int index, boolean value) { return EncodingUtils.setBit(bits, index, value); }
    public static boolean h(byte bits, int index) { return EncodingUtils.testBit(bits, index); }
    public static boolean h(short bits, int index) { return EncodingUtils.testBit(bits, index); }
}
