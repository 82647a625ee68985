/*
 * Static helpers with no shared state. They fetch a scheduler service's application context, join
 * two strings into a caller's StringBuilder, and attach a suppressed exception through reflection.
 * The rest convert between ints and fixed names for a status, a lifecycle state and a power-saving
 * mode.
 */
package app.ui;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public abstract class AppUtils {
    public static Context getApplicationContext(JobInfoSchedulerService service) {
        return service.getApplicationContext();
    }

    /**
     * The builder is appended to without clearing, so anything already in it is part of the
     * returned string.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        try {
            // Looks up Throwable.addSuppressed by reflection and invokes it; any exception from
            // the lookup or the call is swallowed, leaving target unchanged.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(target, suppressed);
        } catch (Exception e) {
        }
    }

    public static String statusName(int i) {
        switch (i) {
            case 1:
                return "OK";
            case 2:
                return "TRANSIENT_ERROR";
            case 3:
                return "FATAL_ERROR";
            case 4:
                return "INVALID_PAYLOAD";
            default:
                // Any other value, including 0, yields the four-letter text "null", not a null
                // reference.
                return "null";
        }
    }

    public static String lifecycleName(int i) {
        switch (i) {
            case 1:
                return "CREATED";
            case 2:
                return "DESTROYED";
            default:
                return "null";
        }
    }

    /**
     * Exact, case-sensitive names map to 1 to 3; null throws NullPointerException and any other
     * name throws IllegalArgumentException.
     */
    public static int powerSavingModeOf(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("USING_BATTERY")) {
            return 1;
        }
        if (name.equals("ALWAYS")) {
            return 2;
        }
        if (name.equals("NEVER")) {
            return 3;
        }
        throw new IllegalArgumentException("No enum constant com.pribeza.egerut.ui.NavigationActivity.PowerSavingMode.".concat(name));
    }
}
