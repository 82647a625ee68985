// Stand-in for AndroidAnnotations' OnViewChangedNotifier: collects binders and tells them when views change.
package hooks;

import java.util.LinkedHashSet;
import java.util.Set;

import views.ViewBinder;
import views.ViewFinder;

public class ActivityHook {
    // The notifier that register() adds to; callers swap it in around their setup.
    public static ActivityHook current;

    private final Set<ViewBinder> binders = new LinkedHashSet<>();

    public ActivityHook(int unused) {
    }

    public static void register(ViewBinder binder) {
        if (current != null) {
            current.binders.add(binder);
        }
    }

    public void notifyViewChanged(ViewFinder finder) {
        for (ViewBinder binder : binders) {
            binder.onViewChanged(finder);
        }
    }
}
