/*
 * Computes an animated value from the time since start(): either eased interpolation between two
 * numbers over a fixed duration, or the exponentially decaying distance of a fling. Callers call
 * start(), then sample value(now) each tick until finished(now) is true.
 */
package animation;

import android.os.SystemClock;

/**
 * A value that moves over time. Interpolation 0 eases from start to end over the duration;
 * interpolation 2 is a fling: the value is the distance covered by a speed (units per ms) that
 * decays, and end marks it as endless.
 */
public final class ValueAnimation {

    private static final float FLING_DECAY_MS = 325F;

    public final float from;
    public final float to;
    public final long duration;
    public final float velocity;
    public int interpolation;
    public int end;
    public long startTime;
    /** the value the last tick used, so that a fling pans by the difference */
    public float last;

    public ValueAnimation(int start, int end, int durationMs) {
        this.from = start;
        this.to = end;
        this.end = end;
        this.duration = durationMs;
        this.velocity = 0F;
    }

    public ValueAnimation(float velocity) {
        this.from = 0F;
        this.to = 0F;
        // A fling lasts five decay constants, 1625 ms, by which time exp(-5) leaves less than one
        // percent of the total distance to cover.
        this.duration = (long) (FLING_DECAY_MS * 5);
        this.velocity = velocity;
        this.interpolation = 2;
    }

    public final void start() {
        startTime = SystemClock.uptimeMillis();
        last = interpolation == 2 ? 0F : from;
    }

    public final boolean finished(long now) {
        return now - startTime >= duration;
    }

    public final float value(long now) {
        // Time is clamped to the duration, so samples taken after the end return the final value.
        float t = Math.min(now - startTime, duration);
        if (interpolation == 2) {
            // The distance is velocity × 325 × (1 − e^(−t/325)); with velocity 2 units/ms it
            // approaches 650 units.
            return velocity * FLING_DECAY_MS * (1F - (float) Math.exp(-t / FLING_DECAY_MS));
        }
        float f = t / duration;
        // decelerates towards the end
        return from + (to - from) * (1F - (1F - f) * (1F - f));
    }
}
