package compat.accessibility;

import dynamite.loader.DynamiteUtils;

// P U B L I C   A P I

/**
 * Command type attached to the move-window action.
 */
public abstract class WindowCommand extends DynamiteUtils {

}
