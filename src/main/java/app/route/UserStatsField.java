/*
 * Names the four UserStats fields and fills BY_NAME from their wire names at enum initialization,
 * so BY_NAME.get("networkRoaming") returns NETWORK_ROAMING.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum UserStatsField {
    USER_ID("userId"),
    NETWORK_OPERATOR("networkOperator"),
    NETWORK_ROAMING("networkRoaming"),
    COMPLEX_STATS("complexStats");
    
    public static final HashMap BY_NAME = new HashMap();
    public final String fieldName;

    static {
        for (UserStatsField userStatsField : EnumSet.allOf(UserStatsField.class)) {
            BY_NAME.put(userStatsField.fieldName, userStatsField);
        }
    }

    private UserStatsField(String str) {
        this.fieldName = str;
    }
}
