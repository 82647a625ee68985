/*
 * TileApi maps server info-point types onto these constants by name through valueOf.
 */
package app.map.types;

/**
 * Label sizes, largest first; the other names match the server's IconSize. SPECIAL is drawn in
 * dark red and left-aligned and never comes from the server.
 */
public enum LabelLevel {
    SPECIAL,
    EXTRA_LARGE,
    LARGE,
    MEDIUM,
    SMALL,
    EXTRA_SMALL
}
