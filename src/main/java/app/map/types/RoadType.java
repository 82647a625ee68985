/*
 * Drawing classes of map lines; TileApi converts server polyline types by name through valueOf, so
 * each constant that comes from the server must have exactly the server's name.
 */
package app.map.types;

/**
 * Road classes as the map draws them. RoadStyle keys widths and thresholds by ordinal, so the
 * order is the draw order from bottom to top and must not change; ordinals 0 and 1 get the dashed
 * railway fill. ROUTE and TILE_BORDER never come from the server.
 */
public enum RoadType {
    RAILWAY_MAIN,
    RAILWAY_LOCAL,
    TUNNEL,
    STAIRWAY,
    SIDEWALK,
    PASSENGER_FERRY,
    PARKING,
    DIRT_ROAD,
    STREET,
    D_ROAD,
    C_ROAD,
    B_ROAD,
    A_ROAD,
    SEMI_MOTORWAY,
    MOTORWAY,
    SLIP_ROAD,
    ROUTE,
    FERRY,
    BOUNDARY_COUNTRY,
    TILE_BORDER
}
