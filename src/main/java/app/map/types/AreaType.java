/*
 * TileApi maps server polygon types onto these constants by name through valueOf, so the names
 * must match exactly.
 */
package app.map.types;

/**
 * Area classes as the map draws them, named as the server's PlaceType; the order is the draw order.
 */
public enum AreaType {
    COUNTRY,
    COUNTY,
    SETTLEMENT,
    MUNICIPAL_AREA,
    RIVER,
    LAKE,
    RESERVOIR,
    FOREST,
    GARDEN_PLOT,
    GREEN_AREA
}
