/*
 * Wraps an accessibility action object so that, from API 21 on, each instance holds a framework
 * AccessibilityNodeInfo.AccessibilityAction: either the one passed in, or one built from the given
 * id with a null label. Static fields keep four scroll instances, and the static initializer
 * builds further instances for other ids and version-gated framework constants without storing
 * them. A framework constant is passed only when Build.VERSION.SDK_INT reaches its gate; otherwise
 * null is passed and the constructor falls back to the id. Equality and hashing delegate to the
 * wrapped action, so two instances match when their actions do.
 */
package compat.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Represents an action that can be performed on a node.
 * <p>
 * On API 21+ the action always wraps a framework
 * {@link android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction}.
 * </p>
 */
public final class AccessibilityActionCompat {

    /**
     * Passes no framework action, so on API 21+ the constructor wraps id 1<<12 (4096) in a new
     * framework action, while below API 21 the field stays null.
     */
    public static final AccessibilityActionCompat scrollForward =
            new AccessibilityActionCompat(null, 1<<12, null);

    /**
     * Takes the same path as scrollForward with id 1<<13 (8192).
     */
    public static final AccessibilityActionCompat scrollBackward =
            new AccessibilityActionCompat(null, 1<<13, null);

    /**
     * From API 23 the framework's shared constant is stored as is; on API 21 and 22 null is
     * passed, so the constructor builds a new action from android.R.id.accessibilityActionScrollUp
     * instead.
     */
    public static final AccessibilityActionCompat scrollUp =
            new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ?
                    AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP : null,
                    android.R.id.accessibilityActionScrollUp, null);

    public static final AccessibilityActionCompat scrollDown =
            new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ?
                    AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN : null,
                    android.R.id.accessibilityActionScrollDown, null);

    // The other actions are created as well, but not kept.
    static {
        // Read once and reused for every version gate below; on a device at API 28, for example,
        // the API 29+ entries pass null and get a built action, while entries gated at 28 or lower
        // pass the framework constants directly.
        int sdk = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(null, 1, null);
        new AccessibilityActionCompat(null, 2, null);
        new AccessibilityActionCompat(null, 4, null);
        new AccessibilityActionCompat(null, 8, null);
        new AccessibilityActionCompat(null, 16, null);
        new AccessibilityActionCompat(null, 32, null);
        new AccessibilityActionCompat(null, 64, null);
        new AccessibilityActionCompat(null, 128, null);
        // Entries like this pass a command class as the third argument, but the resulting action
        // depends only on the first two arguments.
        new AccessibilityActionCompat(null, 256, MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(null, 512, MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(null, 1024, MoveHtmlArguments.class);
        new AccessibilityActionCompat(null, 2048, MoveHtmlArguments.class);
        new AccessibilityActionCompat(null, 16384, null);
        new AccessibilityActionCompat(null, 32768, null);
        new AccessibilityActionCompat(null, 65536, null);
        new AccessibilityActionCompat(null, 131072, SetSelectionCommand.class);
        new AccessibilityActionCompat(null, 262144, null);
        new AccessibilityActionCompat(null, 524288, null);
        new AccessibilityActionCompat(null, 1048576, null);
        new AccessibilityActionCompat(null, 2097152, SetTextCommand.class);
        new AccessibilityActionCompat(sdk >= 23 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN : null,
                android.R.id.accessibilityActionShowOnScreen, null);
        new AccessibilityActionCompat(sdk >= 23 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION : null,
                android.R.id.accessibilityActionScrollToPosition, ScrollToPositionCommand.class);
        new AccessibilityActionCompat(sdk >= 23 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT : null,
                android.R.id.accessibilityActionScrollLeft, null);
        new AccessibilityActionCompat(sdk >= 23 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT : null,
                android.R.id.accessibilityActionScrollRight, null);
        new AccessibilityActionCompat(sdk >= 29 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp, null);
        new AccessibilityActionCompat(sdk >= 29 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown, null);
        new AccessibilityActionCompat(sdk >= 29 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft, null);
        new AccessibilityActionCompat(sdk >= 29 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight, null);
        new AccessibilityActionCompat(sdk >= 23 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK : null,
                android.R.id.accessibilityActionContextClick, null);
        new AccessibilityActionCompat(sdk >= 24 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null,
                android.R.id.accessibilityActionSetProgress, SetProgressCommand.class);
        new AccessibilityActionCompat(sdk >= 26 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null,
                android.R.id.accessibilityActionMoveWindow, WindowCommand.class);
        new AccessibilityActionCompat(sdk >= 28 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
                android.R.id.accessibilityActionShowTooltip, null);
        new AccessibilityActionCompat(sdk >= 28 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
                android.R.id.accessibilityActionHideTooltip, null);
        new AccessibilityActionCompat(sdk >= 30 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, null);
        new AccessibilityActionCompat(sdk >= 30 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, null);
        new AccessibilityActionCompat(sdk >= 32 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null);
        new AccessibilityActionCompat(sdk >= 32 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null);
        new AccessibilityActionCompat(sdk >= 32 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null);
        new AccessibilityActionCompat(sdk >= 33 ?
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, null);
    }

    /**
     * The action Object.
     * <p>
     * <strong>Note:</strong> Never {@code null} on API 21+; on older versions it
     * is whatever was passed to the constructor.
     */
    public final Object action;

    /**
     * From API 21 a null action is replaced by new AccessibilityAction(id, null) and a non-null
     * action is kept as given; below API 21 the action is stored unchanged and id is not read, so
     * the field can be null there.
     */
    public AccessibilityActionCompat(Object action, int id, Class commandClass) {
        if (Build.VERSION.SDK_INT >= 21 && action == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(id, null);
        } else this.action = action;
    }

    /**
     * Performs equals against the underlying action: {@code object} must be an {@link
     * AccessibilityActionCompat} whose action is equal to this one's.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == null) return false;

        if (!(object instanceof AccessibilityActionCompat)) return false;

        final Object other = ((AccessibilityActionCompat) object).action;

        // Null actions, which arise only below API 21, equal only other null actions; on such
        // versions every constant here holds null, so they all compare equal.
        if (this.action == null) {
            if (other != null) return false;
        } else if (!this.action.equals(other)) return false;
        return true;
    }

    /**
     * Returns a hash code computed from the underlying action, or 0 if null.
     */
    @Override
    public final int hashCode() {
        // Hashes to 0 exactly when equals treats the action as null, which keeps hashCode
        // consistent with equals.
        return (this.action == null) ? 0 : this.action.hashCode();
    }

}
