/*
 * Chooses an auto-zoom level from the speed, with hysteresis, and gives each level's map size and
 * its minimum distance to the next manoeuvre.
 */
package app.map;

/**
 * The auto-zoom levels 1..4 (0 = none): each level is one speed band of 30 km/h and one distance to
 * the next manoeuvre (Route.getNextDistance, metres) from which it may be used.
 */
public final class AutoZoom {

    private AutoZoom() {
    }

    /** @return the distance to the next manoeuvre from which the level applies */
    public static float minDistance(int level) {
        // level must be 1..4; for example, level 3 gives 800 m.
        return new float[] {0F, 300F, 800F, 2000F}[level - 1];
    }

    /**
     * @return the level for the speed in m/s; the current level is kept within 5 km/h beyond its
     * band, so the zoom does not flicker at a band edge
     */
    public static int levelFor(float speedMps, int current) {
        float kmh = speedMps * 3.6F;
        // Hysteresis: level 2 covers 30–60 km/h but is kept from 25 up to 65 km/h, so 62 km/h
        // stays at 2; level 4 has no upper edge, only its lower bound of 85.
        if (current >= 1 && current <= 4 && kmh >= 30F * (current - 1) - 5F
                && (current == 4 || kmh < 30F * current + 5F)) {
            return current;
        }
        // 20 m/s is 72 km/h, which gives level 3.
        return kmh < 30F ? 1 : kmh < 60F ? 2 : kmh < 90F ? 3 : 4;
    }

    /** @return the map size of the level */
    public static int mapSize(int level) {
        // The size doubles per level: 500, 1000, 2000 and 4000 for levels 1 to 4.
        return 500 << (level - 1);
    }
}
