/*
 * Names the two fields of RouteDto and indexes them in BY_NAME by wire name at enum
 * initialization, so BY_NAME.get("routeSegments") returns ROUTE_SEGMENTS.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum RouteDtoField {
    ROUTE_ID("routeId"),
    ROUTE_SEGMENTS("routeSegments");
    
    public static final HashMap BY_NAME = new HashMap();
    public final String fieldName;

    static {
        for (RouteDtoField routeDtoField : EnumSet.allOf(RouteDtoField.class)) {
            BY_NAME.put(routeDtoField.fieldName, routeDtoField);
        }
    }

    private RouteDtoField(String str) {
        this.fieldName = str;
    }
}
