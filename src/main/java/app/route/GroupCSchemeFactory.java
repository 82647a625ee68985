/*
 * Maps one numeric id to a group-C scheme. Even ids give a new GroupCScheme of kind id / 2, and
 * odd ids throw.
 */
package app.route;

/**
 * Scheme factory of the group-C structs (the args and results of getSettlements, getStreets,
 * registerUser, the statistics method and sendRouteStats, then GeometryDTO, LatLngMercator,
 * LatLngWgs84, LocationStat and MapInfoPoint, in that order): id 2k gives the standard scheme of
 * the k-th struct. The odd ids name tuple schemes, which no struct looks up.
 */
public final class GroupCSchemeFactory implements scheme.SchemeFactory {
  public final int id;

  // The tag only kept R8's merged constructors apart; it carries no data.
  public GroupCSchemeFactory(int id, Object tag) {
    this.id = id;
  }

  /**
   * For example, id 20 gives kind 10, GeometryDTO, and id 21 throws UnsupportedOperationException.
   */
  @Override
  public scheme.IScheme getScheme() {
    if (id % 2 != 0) {
      throw new UnsupportedOperationException("No tuple scheme for id " + id);
    }
    return new GroupCScheme(id / 2);
  }
}
