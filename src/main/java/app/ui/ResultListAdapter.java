/*
 * type, fixed at construction, makes every Adapter method treat items either as CategoryItem rows
 * (0) or as PlaceItem rows (any other value). resetItems starts items as an immutable empty list
 * and resets context to the application context, so items must be replaced with a new list, not
 * added to. getView reuses convertView by casting it to the row class for this type. Row ids come
 * from each item's id field.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.List;

import places.CategoryItem;
import places.PlaceItem;
import app.route.PlaceIconSize;

/**
 * Adapter listing place categories (type 0) or places (any other type).
 */
public final class ResultListAdapter extends BaseAdapter {
    public final Context appContext;
    public Context context;
    public Object extra;
    public List items;
    public final int type;

    public final long getCategoryId(int position) {
        // Casts without checking, so a list holding the other item class throws
        // ClassCastException.
        return ((CategoryItem) this.items.get(position)).id;
    }

    public final long getPlaceId(int position) {
        return ((PlaceItem) this.items.get(position)).id;
    }

    public final View buildCategoryView(int position, View convertView, ViewGroup parent) {
        PlaceCategoryItemView view;
        if (convertView == null) {
            PlaceCategoryItemView view2 = new PlaceCategoryItemView(this.context);
            // Views created in code are not inflated from XML, so onFinishInflate is called by
            // hand to build the children.
            view2.onFinishInflate();
            view = view2;
        } else {
            // The cast holds because BaseAdapter reports a single view type and each adapter lists
            // only one row class.
            view = (PlaceCategoryItemView) convertView;
        }
        CategoryItem cat = (CategoryItem) this.items.get(position);
        view.icon.setImageBitmap(view.iconCache.getIcon(cat.icon, PlaceIconSize.SIZE_75));
        view.nameView.setText(cat.name);
        // For example, a placeCount of 3 shows "3 " followed by placeText.
        view.countView.setText(cat.placeCount + " " + view.placeText);
        return view;
    }

    public final View buildPlaceView(int position, View convertView, ViewGroup parent) {
        PlaceItemView view;
        if (convertView == null) {
            PlaceItemView view2 = new PlaceItemView(this.context);
            view2.onFinishInflate();
            view = view2;
        } else {
            view = (PlaceItemView) convertView;
        }
        PlaceItem place = (PlaceItem) this.items.get(position);
        view.nameView.setText(place.name);
        view.addressView.setText(place.address);
        return view;
    }

    public final void resetItems() {
        this.context = this.appContext;
        switch (this.type) {
            case 0:
                this.items = Collections.emptyList();
                return;
            default:
                this.items = Collections.emptyList();
                return;
        }
    }

    public ResultListAdapter(Context appContext, int type) {
        this.type = type;
        // type is set before resetItems because resetItems switches on it.
        this.appContext = appContext;
        resetItems();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        switch (this.type) {
            case 0:
                return (CategoryItem) this.items.get(position);
            default:
                return (PlaceItem) this.items.get(position);
        }
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        switch (this.type) {
            case 0:
                return getCategoryId(position);
            default:
                return getPlaceId(position);
        }
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final boolean hasStableIds() {
        return true;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (this.type) {
            case 0:
                return buildCategoryView(position, convertView, parent);
            default:
                return buildPlaceView(position, convertView, parent);
        }
    }
}
