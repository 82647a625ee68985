// Stand-in for appcompat ActionMenuPresenter.OverflowPopup (MenuPopupHelper).
package i;

public final class h_2 {
    public Object f;

    public boolean b() {
        return false;
    }

    /**
     * Shows nothing here, while the appcompat popup helper shows the menu popup at those offsets.
     */
    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
    }
}
