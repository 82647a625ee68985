/*
 * Small helpers for struct comparison and text output: one compares isset state, and two append a
 * number and following text to a builder.
 */
package app.route;

/**
 * Helpers of the structs' compareTo and toString: isset comparison and toString pieces.
 */
public final class StructSupport {

    private StructSupport() {
    }

    /** Appends v and s to sb and returns the whole text. */
    public static String appendLast(StringBuilder sb, int v, String s) {
        return sb.append(v).append(s).toString();
    }

    /** Compares "this side's field is set" with bit idx of the other side's isset bits. */
    public static int compareIsset(int otherBits, int idx, boolean thisSet) {
        // false sorts before true. If this side is set and the other is not, the result is
        // positive, and if both are set it is 0.
        return Boolean.valueOf(thisSet).compareTo(org.apache.thrift.EncodingUtils.testBit(otherBits, idx));
    }

    /** Appends v, the separator and the next field's label to sb. */
    public static void appendField(StringBuilder sb, int v, String sep, String nextLabel) {
        sb.append(v).append(sep).append(nextLabel);
    }
}
