/*
 * A list of preference keys built in one call from varargs.
 */
package routing;

import java.util.ArrayList;
import java.util.Arrays;

/** The preference keys that make up the routing options. */
public final class RouteOptions extends ArrayList<String> {
    private RouteOptions(int count) {
        super(count);
    }

    /**
     * count only sets the starting capacity; every key is added, even if there are more keys than
     * count.
     */
    public static RouteOptions of(int count, String... keys) {
        RouteOptions options = new RouteOptions(count);
        options.addAll(Arrays.asList(keys));
        return options;
    }
}
