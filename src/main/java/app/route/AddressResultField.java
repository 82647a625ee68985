/*
 * Names the two fields of an address lookup result, success and uaEx, and lets byName map each
 * wire name back to its constant.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum AddressResultField {
    SUCCESS("success"),
    UA_EX("uaEx");

    public static final HashMap byName = new HashMap();
    public final String fieldName;

    static {
        for(AddressResultField field : EnumSet.allOf(AddressResultField.class)) {
            byName.put(field.fieldName, field);
        }

    }

    AddressResultField(String fieldName) {
        this.fieldName = fieldName;
    }
}
