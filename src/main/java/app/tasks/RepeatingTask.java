/*
 * Runs the periodic work that is posted on a Handler, and the kind set at construction decides
 * what target is. Kind 8 drives every map animation from one clock reading per tick. Each
 * animation is applied, and then its field on the map is set to null once it has finished. That
 * null field is the only signal that the animation has stopped. Any other kind does nothing.
 */
package app.tasks;

import app.nightmode.NightModeManager;

/**
 * Tasks that come back on a Handler: the night-mode switch (kind 7), which schedules its own next
 * run, and the map animation tick (kind 8), every 25 ms.
 */
public final class RepeatingTask implements Runnable {

    public final int kind;
    public final Object target;

    public RepeatingTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
                // night mode: switch at sunrise or sunset and schedule the next switch
                ((NightModeManager) target).scheduleAutoUpdate();
                break;
            case 8:
                // map: advance the pan, zoom, rotation and fling animations, then come again
                tickMap((com.pribeza.egerut.map.MapComponent) target);
                ((com.pribeza.egerut.map.MapComponent) target).handler.postDelayed(this, 25L);
                break;
        }
    }

    private static void tickMap(com.pribeza.egerut.map.MapComponent map) {
        // A single timestamp is read per tick so that the pan, zoom, rotation and fling animations
        // all sample the same instant.
        long now = android.os.SystemClock.uptimeMillis();
        app.map.MapViewport viewport = map.viewport;
        if (map.panAnimationX != null && map.panAnimationY != null) {
            // the position moves; navigating keeps it low on the screen, heading up
            viewport.setAnchor(new geo.IntPoint((int) map.panAnimationX.value(now), (int) map.panAnimationY.value(now)));
            if (map.mapMode == app.map.MapMode.NAVIGATING) {
                viewport.applyRotation();
            } else if (viewport.isReady()) {
                viewport.publishState();
            }
            // Only X is tested for completion, but both fields are cleared together. This keeps
            // the two pan fields either both set or both null.
            if (map.panAnimationX.finished(now)) {
                map.panAnimationX = null;
                map.panAnimationY = null;
            }
        }
        if (map.zoomAnimation != null) {
            map.setMapSize((int) map.zoomAnimation.value(now), false);
            if (map.zoomAnimation.finished(now)) {
                map.zoomAnimation = null;
                viewport.setRenderMode(2, true);
            }
        }
        // The rotation is applied only when its inner animation exists as well, and it is cleared
        // once that inner animation reports it has finished.
        if (map.rotationAnimation != null && map.rotationAnimation.animation != null) {
            map.setRotation(map.rotationAnimation.value(now), false);
            if (map.rotationAnimation.animation.finished(now)) {
                map.rotationAnimation = null;
            }
        }
        if (map.flingAnimationX != null && map.flingAnimationY != null) {
            float x = map.flingAnimationX.value(now);
            float y = map.flingAnimationY.value(now);
            // A fling moves the map by the change since the last tick rather than to an absolute
            // position. For example, last 10 and value 25 pans by 15, and then last becomes 25.
            viewport.panBy(x - map.flingAnimationX.last, y - map.flingAnimationY.last);
            map.flingAnimationX.last = x;
            map.flingAnimationY.last = y;
            if (map.flingAnimationX.finished(now)) {
                map.flingAnimationX = null;
                map.flingAnimationY = null;
                viewport.setRenderMode(2, true);
            }
        }
    }
}
