/*
 * Base for screens that ask before exiting and whose buttons follow the navigation state. The back
 * key opens dialog 0, built here as a cancelable yes/no question. Yes finishes the screen and
 * switches location requests to mode 2; no dismisses the dialog. Button visibility is worked out
 * again on every start from the classified state of the shared navigation manager.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.pribeza.egerut.R;
import app.navigation.NavigationManager;
import app.state.NavigationStateHelper;
import theme.ThemedContext;

public abstract class ConfirmExitActivity extends BaseLocationActivity {

    public Button settingsButton;

    public Button backToNavigationButton;

    public Button stopNavigationButton;

    public Button chooseDestinationButton;

    public final void updateButtonVisibility() {
        // State 0 (idle) shows only choose-destination. States 1 to 3 show back-to-navigation and
        // stop. Other states leave visibility unchanged.
        int state = NavigationStateHelper.classify(NavigationManager.INSTANCE.state);
        if (state != 0) {
            if (state == 1 || state == 2 || state == 3) {
                backToNavigationButton.setVisibility(View.VISIBLE);
                stopNavigationButton.setVisibility(View.VISIBLE);
                chooseDestinationButton.setVisibility(View.GONE);
            }
        } else {
            backToNavigationButton.setVisibility(View.GONE);
            stopNavigationButton.setVisibility(View.GONE);
            chooseDestinationButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // Uses the managed-dialog API, so the framework calls onCreateDialog with id 0 the first
        // time and reuses that dialog afterwards.
        showDialog(0);
    }

    @Override
    public final Dialog onCreateDialog(int id) {
        // The builder works on a context that carries the device default dialog theme.
        ThemedContext themedContext = new ThemedContext(this, android.R.style.Theme_DeviceDefault_Dialog);
        AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);
        Dialog dialog;
        switch (id) {
            case 0:
                builder.setCancelable(true);
                builder.setMessage(R.string.confirm_exit);
                // The action comes from the listener's own index, not from the which argument: 0
                // exits, 1 dismisses.
                builder.setPositiveButton(R.string.yes, new ExitDialogListener(this, 0));
                builder.setNegativeButton(R.string.no, new ExitDialogListener(this, 1));
                dialog = builder.create();
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.updateButtonVisibility();
    }
}
