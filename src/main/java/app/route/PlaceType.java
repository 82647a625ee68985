/*
 * Place kinds with fixed numbers 1 to 10 in declaration order, so value equals ordinal plus one.
 */
package app.route;

public enum PlaceType {
  COUNTRY(1),
  COUNTY(2),
  SETTLEMENT(3),
  MUNICIPAL_AREA(4),
  RIVER(5),
  LAKE(6),
  RESERVOIR(7),
  FOREST(8),
  GARDEN_PLOT(9),
  GREEN_AREA(10);

  public final int value;

  PlaceType(final int value) {
    this.value = value;
  }
}
