package androidx.activity.result;

import app.route.NavAction;

/**
 * Static helpers merged by R8 from several classes of the app.
 */
public final class d_2 {

    private d_2() {
    }

    /**
     * @return whether the navigation action is silent: it gets no voice clip and no icon
     */
    public static boolean a(int actionCode) {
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
    public static String A(int actionCode) {
        return actionCode == 0 ? "null" : NavAction.values()[actionCode - 1].name();
    }

    // Map helpers: text, null checks and paints.

    /** Appends v and s to sb and returns the whole text. */
    public static String n(StringBuilder sb, int v, String s) {
        return sb.append(v).append(s).toString();
    }

    /** A null check whose callers throw right after it. */
    public static void q(Object o) {
        o.getClass();
    }

    /** Puts a copy of base in colour into m under key, and returns a fresh copy of base2. */
    public static android.graphics.Paint j(android.graphics.Paint base, int color, java.util.Map m, Object key,
            android.graphics.Paint base2) {
        android.graphics.Paint p = new android.graphics.Paint(base);
        p.setColor(color);
        m.put(key, p);
        return new android.graphics.Paint(base2);
    }

    // The auto-zoom levels 1..4 (0 = none): each level is one speed band of 30 km/h and one
    // distance to the next manoeuvre (Route.getNextDistance, metres) from which it may be used.

    /** @return the distance to the next manoeuvre from which the level applies */
    public static float c(int level) {
        return new float[] {0F, 300F, 800F, 2000F}[level - 1];
    }

    /**
     * @return the level for the speed in m/s; the current level is kept within 5 km/h beyond its
     * band, so the zoom does not flicker at a band edge
     */
    public static int b(float speedMps, int current) {
        float kmh = speedMps * 3.6F;
        if (current >= 1 && current <= 4 && kmh >= 30F * (current - 1) - 5F
                && (current == 4 || kmh < 30F * current + 5F)) {
            return current;
        }
        return kmh < 30F ? 1 : kmh < 60F ? 2 : kmh < 90F ? 3 : 4;
    }

    /** @return the map size of the level */
    public static int f(int level) {
        return 500 << (level - 1);
    }

    // Thrift struct helpers: isset comparison and toString pieces.

    /** Compares "this side's field is set" with bit idx of the other side's isset bits. */
    public static int i(int otherBits, int idx, boolean thisSet) {
        return Boolean.valueOf(thisSet).compareTo(org.apache.thrift.EncodingUtils.testBit(otherBits, idx));
    }

    /** Appends v, the separator and the next field's label to sb. */
    public static void r(StringBuilder sb, int v, String sep, String nextLabel) {
        sb.append(v).append(sep).append(nextLabel);
    }
}
