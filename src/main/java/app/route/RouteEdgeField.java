/*
 * Lists eight fields, from edgeId to waypoints, each paired with its wire name in fieldName.
 * BY_NAME is filled from those names when the enum initializes, so a lookup such as
 * BY_NAME.get("streetName") returns STREET_NAME.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum RouteEdgeField {
    EDGE_ID("edgeId"),
    REVERSED("reversed"),
    RESTRICTED("restricted"),
    TYPE("type"),
    NAVIGATION_ACTION_TYPE("navigationActionType"),
    COST_ESTIMATED("costEstimated"),
    STREET_NAME("streetName"),
    WAYPOINTS("waypoints");
    
    public static final HashMap BY_NAME = new HashMap();
    public final String fieldName;

    static {
        for (RouteEdgeField routeEdgeField : EnumSet.allOf(RouteEdgeField.class)) {
            BY_NAME.put(routeEdgeField.fieldName, routeEdgeField);
        }
    }

    private RouteEdgeField(String str) {
        this.fieldName = str;
    }
}
