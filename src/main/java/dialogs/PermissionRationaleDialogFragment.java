/*
 * Shows the reason for needing location before asking for it. OK requests fine location with the
 * caller's request code, and the result arrives in the activity's permission callback. Cancel and
 * the back key both go through onCancel, which may close the screen.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.pribeza.egerut.R;

/**
 * Explains why fine location is needed; OK asks for it with the "requestCode" argument, cancel
 * closes the screen when "finish" is set.
 */
public class PermissionRationaleDialogFragment extends DialogFragment {
    // Only read, by the screens that show this dialog, before they build it.
    public static int style;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.permission_rationale)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> getActivity().requestPermissions(
                        new String[]{"android.permission.ACCESS_FINE_LOCATION"}, getArguments().getInt("requestCode")))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel(dialog))
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (getArguments().getBoolean("finish")) {
            getActivity().finish();
        }
    }
}
