package app.route;

/**
 * Codes are explicit, so reordering constants keeps each wire value. They start at 1, not at
 * ordinal 0.
 */
public enum NavAction
{
  SILENT_FORWARD(1),
  FORWARD(2),
  RIGHT(3),
  LEFT(4),
  EASY_RIGHT(5),
  EASY_LEFT(6),
  HARD_RIGHT(7),
  HARD_LEFT(8),
  KEEP_RIGHT(9),
  KEEP_LEFT(10),
  OVERPASS_ON(11),
  OVERPASS_OFF(12),
  BRIDGE(13),
  TUNNEL(14),
  FERRY(15),
  HIGHWAY_EXIT(16),
  ROUNDABOUT_1(17),
  ROUNDABOUT_2(18),
  ROUNDABOUT_3(19),
  ROUNDABOUT_4(20),
  ROUNDABOUT_5(21),
  ROUNDABOUT_6(22),
  ROUNDABOUT_7(23),
  ROUNDABOUT_8(24),
  ROUNDABOUT_9(25),
  ROUNDABOUT_SILENT_FORWARD(26),
  ARRIVAL(27);

  public final int code;

  private NavAction(int code) {
    this.code = code;
  }

  /**
   * @return whether the navigation action is silent: it gets no voice clip and no icon
   */
  public static boolean isSilent(int actionCode) {
    switch (actionCode) {
      case 1:  // SILENT_FORWARD
      case 11: // OVERPASS_ON
      case 12: // OVERPASS_OFF
      case 13: // BRIDGE
      case 14: // TUNNEL
      case 15: // FERRY
      case 26: // ROUNDABOUT_SILENT_FORWARD
        return true;
      default:
        return false;
    }
  }

  /**
   * @return the name of the navigation action with the given code
   */
  public static String nameOf(int actionCode) {
    return actionCode == 0 ? "null" : NavAction.values()[actionCode - 1].name();
  }
}
