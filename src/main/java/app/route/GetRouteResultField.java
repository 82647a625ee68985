/*
 * Names the three fields of the route result, the success value and two exception slots, and maps
 * each wire name back to its constant.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum GetRouteResultField {
    /**
     * The declaration order follows the GetRouteResult field ids 0, 1 and 2 that GroupBScheme
     * reads and writes.
     */
    SUCCESS("success"),
    UA_EX("uaEx"),
    RB_EX("rbEx");
    public final String value;
    private GetRouteResultField(String value) {
        this.value = value;
    }
    /**
     * Maps each string back to its constant and is filled once at class load. An unknown string
     * gives null.
     */
    public final static HashMap BY_VALUE;
    static {
        BY_VALUE = new HashMap<String, GetRouteResultField>();
        for (GetRouteResultField statusCode : EnumSet.allOf(GetRouteResultField.class)) {
            BY_VALUE.put(statusCode.value, statusCode);
        }
    }
}
