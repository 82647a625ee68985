/*
 * Turns a start and a target angle into a 500 ms eased ValueAnimation along the shorter arc, and
 * reads it back normalised to one full turn.
 */
package animation;

/**
 * Turns an angle along the shorter way round. animation is null when there is nothing to turn.
 */
public final class RotationAnimation {

    public final ValueAnimation animation;

    public RotationAnimation(int fromDeg, int toDeg) {
        int delta = ((toDeg - fromDeg) % 360 + 360) % 360;
        // delta is first brought into [0, 360), even for negative differences; anything past 180
        // then turns the other way, so 10 to 350 gives 340, which becomes -20.
        if (delta > 180) delta -= 360;
        animation = delta == 0 ? null : new ValueAnimation(fromDeg, fromDeg + delta, 500);
    }

    /** @return the angle at the time, in [0, 360) */
    public final float value(long now) {
        return (animation.value(now) % 360F + 360F) % 360F;
    }
}
