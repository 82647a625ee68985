// Stand-in for appcompat's action-bar container holder (its view is redrawn during animations).
package ui;

import android.view.View;

public final class ContainerHost {
    public View view;
}
