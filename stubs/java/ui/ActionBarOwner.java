// Stand-in for appcompat's action-bar owner whose animator holder app.model.ParentInvalidateListener reads.
package ui;

public final class ActionBarOwner {
    public Object animatorHolder;
}
