// Stand-in for the shrunk Thrift runtime's EncodingUtils (isset bits), handing on to libthrift.
package u4;

import org.apache.thrift.EncodingUtils;

public final class f_2 {
    public static byte f(byte bits, int index, boolean value) { return EncodingUtils.setBit(bits, index, value); }
    public static short f(short bits, int index, boolean value) { return EncodingUtils.setBit(bits, index, value); }
    public static boolean h(byte bits, int index) { return EncodingUtils.testBit(bits, index); }
    public static boolean h(short bits, int index) { return EncodingUtils.testBit(bits, index); }
}
