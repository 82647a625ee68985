// Stand-in for Firebase Crashlytics' Settings.FeatureFlagData.
package n3;

public final class a_2 {
    /**
     * This keeps none of the three flags, which Crashlytics stores as fields.
     */
    public a_2(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
    }
}
