/*
 * Each instance is bound to one button of the destination-type screen. Four of the choices start a
 * further screen through ActivityLauncher, each with its own code. The place-category choice opens
 * the category list directly through ActivityStarter.startForResult, with request code -1 and no
 * options.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.pribeza.egerut.ui.DestinationPlaceCategoryActivity_;
import com.pribeza.egerut.ui.DestinationTypeActivity_;
import starter.ActivityStarter;

/**
 * Click index to action: 0 favourites, 1 history, 2 typed address, 3 tap on the map, anything else
 * place category.
 */
public final class DestinationTypeClickListener implements View.OnClickListener {

    public final int index;

    public final DestinationTypeActivity_ activity;

    public DestinationTypeClickListener(DestinationTypeActivity_ activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any index above 3, or a negative one, falls through to the category choice.
        switch (index) {
            case 0:
                onFavouriteClicked(v);
                break;
            case 1:
                onHistoryClicked(v);
                break;
            case 2:
                onTextClicked(v);
                break;
            case 3:
                onTapClicked(v);
                break;
            default:
                onCategoryClicked(v);
                break;
        }
    }

    private void onFavouriteClicked(View view) {
        // Favourites use launcher code 0 and history uses code 1, the same numbers as their click
        // indices.
        new ActivityLauncher(activity, 0).launch();
    }

    private void onHistoryClicked(View view) {
        new ActivityLauncher(activity, 1).launch();
    }

    private void onTapClicked(View view) {
        // The ActivityLauncher codes are not the click indices. Tap launches 2 and typed address
        // launches 3.
        new ActivityLauncher(activity, 2).launch();
    }

    private void onCategoryClicked(View view) {
        Intent intent = new Intent(activity, DestinationPlaceCategoryActivity_.class);
        ActivityStarter.startForResult(activity, intent, -1, null);
    }

    private void onTextClicked(View view) {
        new ActivityLauncher(activity, 3).launch();
    }
}
