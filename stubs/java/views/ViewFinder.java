// Stand-in for AndroidAnnotations' HasViews: looks a view up by id.
package views;

import android.view.View;

public interface ViewFinder {
    View findView(int id);
}
