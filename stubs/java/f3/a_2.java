// Stand-in for Firebase Crashlytics' AnalyticsEventLogger.
package f3;

import android.os.Bundle;

public interface a_2 {
    void n(Bundle params);
}
