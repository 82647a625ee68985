/*
 * Fixed pair of display strings for each distance unit; the strings are final and set once.
 */
package units;

/**
 * Unit of a formatted distance: the symbol after the remaining distance and the label after the
 * distance to the next action.
 */
public enum DistanceUnit {
    METER("m", "m"),
    KILOMETER("km", "km");

    public final String symbol;
    public final String label;

    DistanceUnit(String symbol, String label) {
        this.symbol = symbol;
        this.label = label;
    }
}
