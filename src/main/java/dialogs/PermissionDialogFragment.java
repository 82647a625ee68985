/*
 * Shows a one-button notice. onDismiss runs for the OK button, the back key and an outside tap
 * alike, so every way of closing it ends the screen when "finish" is true.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.pribeza.egerut.R;

/** Says that fine location was denied; closing it closes the screen when "finish" is set. */
public class PermissionDialogFragment extends DialogFragment {
    // Only read, by the screens that show this dialog, before they build it.
    public static int style;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.permission_denied)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A missing "finish" reads as false. The activity check covers a dismissal that arrives
        // after the fragment has been detached.
        if (getArguments().getBoolean("finish") && getActivity() != null) {
            getActivity().finish();
        }
    }
}
