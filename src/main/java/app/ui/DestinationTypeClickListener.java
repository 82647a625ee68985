package app.ui;

import android.content.Intent;
import android.view.View;

import com.pribeza.egerut.ui.DestinationPlaceCategoryActivity_;
import com.pribeza.egerut.ui.DestinationTypeActivity_;
import starter.ActivityStarter;

/**
 * Click index to action: 0 address, 1 intersection, 2 coordinates, 3 place, anything else
 * category.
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
        switch (index) {
            case 0:
                onAddressClicked(v);
                break;
            case 1:
                onIntersectionClicked(v);
                break;
            case 2:
                onCoordinatesClicked(v);
                break;
            case 3:
                onPlaceClicked(v);
                break;
            default:
                onCategoryClicked(v);
                break;
        }
    }

    private void onAddressClicked(View view) {
        new ActivityLauncher(activity, 0).launch();
    }

    private void onIntersectionClicked(View view) {
        new ActivityLauncher(activity, 1).launch();
    }

    private void onPlaceClicked(View view) {
        // The ActivityLauncher codes are not the click indices. Place launches 2 and coordinates
        // launches 3.
        new ActivityLauncher(activity, 2).launch();
    }

    private void onCategoryClicked(View view) {
        // The category screen is started directly, not through ActivityLauncher.
        Intent intent = new Intent(activity, DestinationPlaceCategoryActivity_.class);
        ActivityStarter.startForResult(activity, intent, -1, null);
    }

    private void onCoordinatesClicked(View view) {
        new ActivityLauncher(activity, 3).launch();
    }
}
