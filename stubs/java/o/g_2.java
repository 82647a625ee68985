// Stand-in for androidx.core ActivityRecreator's reflective performStopActivity methods.
package o;

import java.lang.reflect.Method;

/**
 * This stub never looks the methods up, so d and e stay null unless set from outside, unlike
 * ActivityRecreator, which finds its performStopActivity methods by reflection as it loads.
 */
public final class g_2 {
    public static Method d;
    public static Method e;
}
