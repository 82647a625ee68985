// Stand-in for AndroidAnnotations' OnViewChangedListener: binds its views once the content is set.
package views;

public interface ViewBinder {
    void onViewChanged(ViewFinder finder);
}
