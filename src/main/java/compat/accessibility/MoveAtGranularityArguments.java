package compat.accessibility;

import dynamite.loader.DynamiteUtils;

// P U B L I C   A P I

/**
 * Command type attached to the movement-at-granularity actions.
 */
public abstract class MoveAtGranularityArguments extends DynamiteUtils {

}
