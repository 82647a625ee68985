/*
 * Names five statistic fields, from location through road quality, and indexes them by wire name
 * in byName, which is filled once during class initialization.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum StatType {
    LOCATION_STAT("locationStat"),
    NETWORK_TYPE("networkType"),
    ACTIVE_CELL_STAT("activeCellStat"),
    NEIGHBOURING_CELL_STATS("neighbouringCellStats"),
    ROAD_QUALITY("roadQuality");
    
    public static final HashMap byName = new HashMap();
    public final String fieldName;

    static {
        for (StatType statType : EnumSet.allOf(StatType.class)) {
            byName.put(statType.fieldName, statType);
        }
    }

    private StatType(String str) {
        this.fieldName = str;
    }
}
