package compat.accessibility;

import dynamite.loader.DynamiteUtils;

// P U B L I C   A P I

/**
 * Command type attached to the HTML element movement actions.
 */
public abstract class MoveHtmlArguments extends DynamiteUtils {

}
