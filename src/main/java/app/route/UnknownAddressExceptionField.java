/*
 * Lists the two fields of the unknown-address exception, each with its string name, and builds a
 * lookup from that name back to its constant.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum UnknownAddressExceptionField {
    MESSAGE("message"),
    UNKNOWN_ADDRESSES("unknownAddresses");
    public final String value;
    private UnknownAddressExceptionField(String value) {
        this.value = value;
    }
    /**
     * Maps each field name to its constant and is filled once at class load. Names not listed give
     * null.
     */
    public final static HashMap BY_VALUE;
    static {
        BY_VALUE = new HashMap<String, UnknownAddressExceptionField>();
        for (UnknownAddressExceptionField replyField : EnumSet.allOf(UnknownAddressExceptionField.class)) {
            // Constants are put in declaration order, so MESSAGE goes in first.
            BY_VALUE.put(replyField.value, replyField);
        }
    }
}
