package compat.accessibility;

import dynamite.loader.DynamiteUtils;

// P U B L I C   A P I

/** Command type attached to the scroll-to-position action. */
public abstract class ScrollToPositionCommand extends DynamiteUtils {

}
