/*
 * Enumerates road and line categories, each bound to a fixed numeric code, and converts codes back
 * to constants with fromCode.
 */
package app.route;

public enum RoadType {
    MOTORWAY(1),
    SEMI_MOTORWAY(2),
    A_ROAD(3),
    B_ROAD(4),
    C_ROAD(5),
    D_ROAD(6),
    STREET(7),
    DIRT_ROAD(8),
    SLIP_ROAD(9),
    PARKING(10),
    TUNNEL(11),
    FERRY(12),
    PASSENGER_FERRY(13),
    SIDEWALK(14),
    STAIRWAY(15),
    RAILWAY_MAIN(200),
    RAILWAY_LOCAL(206),
    BOUNDARY_COUNTRY(401);
    
    /**
     * Codes 1 to 15 run without gaps, while the railway and boundary codes sit apart at 200, 206
     * and 401.
     */
    public final int code;

    private RoadType(int i) {
        this.code = i;
    }

    /**
     * Maps a code to its constant with an explicit switch, and the default branch handles the
     * three codes outside 1 to 15. Any other code, such as 0, 16 or 201, yields null, so callers
     * must check the result.
     */
    public static RoadType fromCode(int i) {
        switch (i) {
            case 1:
                return MOTORWAY;
            case 2:
                return SEMI_MOTORWAY;
            case 3:
                return A_ROAD;
            case 4:
                return B_ROAD;
            case 5:
                return C_ROAD;
            case 6:
                return D_ROAD;
            case 7:
                return STREET;
            case 8:
                return DIRT_ROAD;
            case 9:
                return SLIP_ROAD;
            case 10:
                return PARKING;
            case 11:
                return TUNNEL;
            case 12:
                return FERRY;
            case 13:
                return PASSENGER_FERRY;
            case 14:
                return SIDEWALK;
            case 15:
                return STAIRWAY;
            default:
                switch (i) {
                    case 200:
                        return RAILWAY_MAIN;
                    case 206:
                        return RAILWAY_LOCAL;
                    case 401:
                        return BOUNDARY_COUNTRY;
                    default:
                        return null;
                }
        }
    }
}
