/*
 * Holds only its kind and owner. It declares no methods itself, so whatever OnTapListener requires
 * must come from that interface's default methods.
 */
package listeners;

import mapview.OnTapListener;

/**
 * Takes the taps on a map for the screen that owns it; the map moves the owner's pin and asks for
 * the address. It is no View.OnClickListener, so MapComponent's own setter takes it.
 */
public final class MapClickListener implements OnTapListener {

    public final int kind;
    public final Object owner;

    public MapClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
