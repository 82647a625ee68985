package mapview;

/**
 * Set on a MapComponent to take single taps on the map.
 */
public interface OnTapListener {
}
