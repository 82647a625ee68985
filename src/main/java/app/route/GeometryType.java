/*
 * Lists geometry kinds; POINT, the only one, is the type GeometryDTO starts with.
 */
package app.route;

public enum GeometryType {
    POINT
}
