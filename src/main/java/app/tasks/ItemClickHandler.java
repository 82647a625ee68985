/*
 * Opens the detail screen for a tapped list row, passing the row object to it as a Parcelable
 * extra. Each instance serves one list, and its kind is fixed at construction. The kind decides
 * both the target screen and how the row object is cast.
 */
package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pribeza.egerut.model.Favourite;
import com.pribeza.egerut.model.History;
import com.pribeza.egerut.ui.DestinationPlaceActivity_;
import com.pribeza.egerut.ui.DestinationPlaceCategoryActivity_;
import com.pribeza.egerut.ui.FavouriteDetailsActivity_;
import com.pribeza.egerut.ui.HistoryDetailsActivity_;
import com.pribeza.egerut.ui.PlaceDetailsActivity_;

import places.CategoryItem;
import places.PlaceItem;

/**
 * Opens the screen for a tapped row: 1 favourite details, 2 history details, 3 place details,
 * 4 the sub-categories of a category that has them, else its places.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final int kind;

    public ItemClickHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is cast according to kind, so a handler built with a kind that does not match
        // its list's items throws ClassCastException on the first tap.
        Object item = parent.getItemAtPosition(position);
        Intent intent;
        switch (kind) {
            case 1:
                intent = new Intent(activity, FavouriteDetailsActivity_.class).putExtra("favourite", (Favourite) item);
                break;
            case 2:
                intent = new Intent(activity, HistoryDetailsActivity_.class).putExtra("history", (History) item);
                break;
            case 3:
                intent = new Intent(activity, PlaceDetailsActivity_.class).putExtra("place", (PlaceItem) item);
                break;
            default:
                // Every kind other than 1, 2 and 3 (for example 0 or 5) lands here, so the rows
                // must be CategoryItem objects.
                CategoryItem category = (CategoryItem) item;
                // A category with children opens the sub-category screen under "parentCategory".
                // For example, categoryCount 3 opens that screen, while categoryCount 0 opens the
                // place list under "category".
                intent = category.categoryCount > 0
                        ? new Intent(activity, DestinationPlaceCategoryActivity_.class).putExtra("parentCategory", category)
                        : new Intent(activity, DestinationPlaceActivity_.class).putExtra("category", category);
                break;
        }
        activity.startActivity(intent);
    }
}
