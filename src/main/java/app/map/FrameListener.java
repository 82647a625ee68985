/*
 * Callback that a renderer invokes after drawing a frame, passing the view transform of that
 * frame.
 */
package app.map;

/**
 * Told after each frame which transform it was drawn with.
 */
public interface FrameListener {
    void postUpdate(ViewTransform transform);
}
