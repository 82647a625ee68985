package compat.accessibility;

import dynamite.loader.DynamiteUtils;

// P U B L I C   A P I

/** Command type attached to the set-selection action. */
public abstract class SetSelectionCommand extends DynamiteUtils {

}
