/*
 * Maps one numeric id to a group-B scheme. Even ids give a new GroupBScheme of kind id / 2, and
 * odd ids throw.
 */
package app.route;

/**
 * Scheme factory of the group-B structs (ActiveCellStat, AddressDTO, ComplexStat and the args and
 * results of getAddressByPosition, getMap, getPlaceCategories, getPlaceIcons, getPlaces and
 * getRoute, in that order): id 2k gives the standard scheme of the k-th struct. The odd ids name
 * tuple schemes, which no struct looks up.
 */
public final class GroupBSchemeFactory implements scheme.SchemeFactory {
  public final int id;

  // The tag only kept R8's merged constructors apart; it carries no data.
  public GroupBSchemeFactory(int id, Object tag) {
    this.id = id;
  }

  /**
   * Each call makes a new scheme. For example, id 6 gives kind 3, and id 7 throws
   * UnsupportedOperationException.
   */
  @Override
  public scheme.IScheme getScheme() {
    if (id % 2 != 0) {
      throw new UnsupportedOperationException("No tuple scheme for id " + id);
    }
    return new GroupBScheme(id / 2);
  }
}
