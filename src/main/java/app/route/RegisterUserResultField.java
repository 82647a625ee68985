/*
 * Declares the one field of RegisterUserResult and, at enum initialization, maps the key "success"
 * to it in BY_NAME.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum RegisterUserResultField {
    SUCCESS;
    
    public static final HashMap BY_NAME = new HashMap();

    static {
        for (RegisterUserResultField registerUserResultField : EnumSet.allOf(RegisterUserResultField.class)) {
            BY_NAME.put("success", registerUserResultField);
        }
    }
}
