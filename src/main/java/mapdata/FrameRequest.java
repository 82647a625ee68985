/*
 * Immutable hand-off from the UI thread to the render thread: a view transform, a mode number and
 * a route flag, all final and set once in the constructor.
 */
package mapdata;

import app.map.ViewTransform;

/**
 * One frame for the render thread: the view, the render mode (1 = fast while interacting, 2 =
 * full quality) and whether the route is drawn.
 */
public final class FrameRequest {

    public final ViewTransform transform;
    public final int mode;
    public final boolean showRoute;

    public FrameRequest(ViewTransform transform, int mode, boolean showRoute) {
        this.transform = transform;
        this.mode = mode;
        this.showRoute = showRoute;
    }
}
