/*
 * Picks one of seven activity classes from an integer kind and passes it with the context to the
 * ActivityRequest superclass, which holds the intent that launch later starts. The constructor
 * resolves the class inside the super call, and kind is stored afterwards for launch to switch on.
 * launch starts the intent through ActivityStarter.startForResult when the context is an Activity,
 * or through Context.startActivity otherwise. It then returns a PostActivityStarter tied to the
 * same context. Each case of launch runs the same steps, so the only thing kind changes is the
 * target class already fixed in the intent.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pribeza.egerut.ui.DestinationFavouriteActivity_;
import com.pribeza.egerut.ui.DestinationHistoryActivity_;
import com.pribeza.egerut.ui.DestinationTapActivity_;
import com.pribeza.egerut.ui.DestinationTextActivity_;
import com.pribeza.egerut.ui.DestinationTypeActivity_;
import com.pribeza.egerut.ui.NavigationActivity_;
import com.pribeza.egerut.ui.SettingsActivity_;

import intents.PostActivityStarter;
import intents.ActivityRequest;
import starter.ActivityStarter;
import permissions.PermissionRequester;

public final class ActivityLauncher extends ActivityRequest {

    /**
     * Same selector that classFor used; launch branches on it again after construction.
     */
    public final int kind;

    public ActivityLauncher(Context context, int kind) {
        // classFor has to be static because instance fields cannot be used in the argument of a
        // super constructor call, which is also why kind is assigned only on the next line.
        super(context, classFor(kind));
        this.kind = kind;
    }

    /**
     * Values 1 through 6 each name a specific screen, and every other value, including 0,
     * negatives and anything above 6, falls to the favourites screen; for example kind 4 gives the
     * type-in destination class and kind 9 gives favourites.
     */
    private static Class<?> classFor(int kind) {
        switch (kind) {
            case 1: return DestinationHistoryActivity_.class;
            case 2: return DestinationTapActivity_.class;
            case 3: return DestinationTextActivity_.class;
            case 4: return DestinationTypeActivity_.class;
            case 5: return NavigationActivity_.class;
            case 6: return SettingsActivity_.class;
            default: return DestinationFavouriteActivity_.class;
        }
    }

    @Override
    public PostActivityStarter launch() {
        // The case chosen here does not change what happens, because every case starts the same
        // intent in the same way.
        switch (kind) {
            case 0: {
                // ActivityStarter.startForResult takes an Activity, so a plain Context such as an
                // application or service context falls back to startActivity with no options
                // bundle.
                if (context instanceof Activity) {
                    int requestCode = PermissionRequester.REQUEST_CODE;
                    ActivityStarter.startForResult(
                            (Activity) context, (Intent) intent, -1, null);
                } else {
                    context.startActivity((Intent) intent, null);
                }

                // A new PostActivityStarter on the same context is returned after the start call.
                return new PostActivityStarter(context);
            }
            // Kinds 1 to 5 repeat case 0 step for step; their targets differ only through the
            // class put into the intent by the constructor.
            case 1: {
                if (context instanceof Activity) {
                    int requestCode = PermissionRequester.REQUEST_CODE;
                    ActivityStarter.startForResult(
                            (Activity) context, (Intent) intent, -1, null);
                } else {
                    context.startActivity((Intent) intent, null);
                }

                return new PostActivityStarter(context);
            }
            case 2: {
                if (context instanceof Activity) {
                    int requestCode = PermissionRequester.REQUEST_CODE;
                    ActivityStarter.startForResult(
                            (Activity) context, (Intent) intent, -1, null);
                } else {
                    context.startActivity((Intent) intent, null);
                }

                return new PostActivityStarter(context);
            }
            case 3: {
                if (context instanceof Activity) {
                    int requestCode = PermissionRequester.REQUEST_CODE;
                    ActivityStarter.startForResult(
                            (Activity) context, (Intent) intent, -1, null);
                } else {
                    context.startActivity((Intent) intent, null);
                }

                return new PostActivityStarter(context);
            }
            case 4: {
                if (context instanceof Activity) {
                    int requestCode = PermissionRequester.REQUEST_CODE;
                    ActivityStarter.startForResult(
                            (Activity) context, (Intent) intent, -1, null);
                } else {
                    context.startActivity((Intent) intent, null);
                }

                return new PostActivityStarter(context);
            }
            case 5: {
                if (context instanceof Activity) {
                    int requestCode = PermissionRequester.REQUEST_CODE;
                    ActivityStarter.startForResult(
                            (Activity) context, (Intent) intent, -1, null);
                } else {
                    context.startActivity((Intent) intent, null);
                }

                return new PostActivityStarter(context);
            }

            // Reached for kind 6 and for any value outside 0 to 5, negatives included; the intent
            // still carries whatever class classFor picked, for example settings for 6 and
            // favourites for 9.
            default: {
                if (context instanceof Activity) {
                    int requestCode = PermissionRequester.REQUEST_CODE;
                    ActivityStarter.startForResult(
                            (Activity) context, (Intent) intent, -1, null);
                } else {
                    context.startActivity((Intent) intent, null);
                }

                return new PostActivityStarter(context);
            }
        }
    }

}
