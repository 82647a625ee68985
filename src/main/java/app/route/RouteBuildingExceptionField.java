/*
 * Names one field, MESSAGE, and registers it in BY_NAME under message when the enum loads.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum RouteBuildingExceptionField {
    MESSAGE;
    
    /**
     * The key is the literal "message", so a second constant would overwrite this entry.
     */
    public static final HashMap BY_NAME = new HashMap();

    static {
        // Runs once, after the constant exists.
        for (RouteBuildingExceptionField messageType : EnumSet.allOf(RouteBuildingExceptionField.class)) {
            BY_NAME.put("message", messageType);
        }
    }

    private RouteBuildingExceptionField() {
    }
}
