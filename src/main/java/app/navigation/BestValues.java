package app.navigation;

/**
 * Best alignment score and best remaining distance reached on the current route.
 */
public final class BestValues {

    public float bestScore = Float.MAX_VALUE;
    public float bestCost = Float.MAX_VALUE;
}
