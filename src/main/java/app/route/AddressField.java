/*
 * Maps four address parts to their string keys and builds BY_VALUE, a reverse lookup from key to
 * constant filled once at class initialization; an unknown key yields null from get.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum AddressField {
    SETTLEMENT("settlement"),
    STREET("street"),
    HOUSE_NUMBER("houseNumber"),
    POSITION("position");
    public final String value;
    private AddressField(String value) {
        this.value = value;
    }
    public final static HashMap BY_VALUE;
    static {
        BY_VALUE = new HashMap<String, AddressField>();
        for (AddressField addressField : EnumSet.allOf(AddressField.class)) {
            BY_VALUE.put(addressField.value, addressField);
        }
    }
}
