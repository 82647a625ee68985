package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum ReplyField {
    MESSAGE("message"),
    UNKNOWN_ADDRESSES("unknownAddresses");
    public final String value;
    private ReplyField(String value) {
        this.value = value;
    }
    /**
     * Maps each field name to its constant and is filled once at class load. Names not listed give
     * null.
     */
    public final static HashMap BY_VALUE;
    static {
        BY_VALUE = new HashMap<String, ReplyField>();
        for (ReplyField replyField : EnumSet.allOf(ReplyField.class)) {
            BY_VALUE.put(replyField.value, replyField);
        }
    }
}
