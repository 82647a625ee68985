/*
 * Acts on the main menu buttons of the activity it is built with. Navigating only opens the
 * navigation screen. Stopping resets routing in the shared navigation manager and refreshes which
 * buttons are shown. Destinations and settings go through ActivityLauncher with codes 4 and 6.
 */
package app.ui;

import android.view.View;

import com.pribeza.egerut.ui.MainActivity_;
import com.pribeza.egerut.ui.NavigationActivity_;
import app.navigation.NavigationManager;

/**
 * Index 0 navigates, 1 stops navigation, 2 opens destinations, and anything else opens settings.
 */
public final class MainMenuClickListener implements View.OnClickListener {

    public final int index;

    public final MainActivity_ activity;

    public MainMenuClickListener(MainActivity_ activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                onNavigateClicked(v);
                break;
            case 1:
                onStopNavigationClicked(v);
                break;
            case 2:
                onDestinationClicked(v);
                break;
            default:
                onSettingsClicked(v);
                break;
        }
    }

    private void onNavigateClicked(View v) {
        NavigationActivity_.intent(activity).launch();
    }

    private void onStopNavigationClicked(View v) {
        NavigationManager.INSTANCE.resetRouting();
        // Visibility is worked out again here because the menu stays open after the reset.
        activity.updateButtonVisibility();
    }

    private void onDestinationClicked(View v) {
        new ActivityLauncher(activity, 4).launch();
    }

    private void onSettingsClicked(View v) {
        new ActivityLauncher(activity, 6).launch();
    }
}
