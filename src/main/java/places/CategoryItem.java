/*
 * Immutable category record that can travel between screens in a Parcel: writeToParcel writes the
 * five fields in a fixed order, and CREATOR reads them back in that same order to rebuild an equal
 * item.
 */
package places;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place category of the server's tree, as the category screens list it and hand it on in an
 * Intent. categoryCount &gt; 0 means it has sub-categories.
 */
public class CategoryItem implements Parcelable {
    public final int id;
    public final int icon;
    public final String name;
    public final int placeCount;
    public final int categoryCount;

    public CategoryItem(int id, int icon, String name, int placeCount, int categoryCount) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.placeCount = placeCount;
        this.categoryCount = categoryCount;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order (int, int, string, int, int) is the parcel format; changing it without
        // changing createFromParcel shifts every later value into the wrong field.
        out.writeInt(id);
        out.writeInt(icon);
        out.writeString(name);
        out.writeInt(placeCount);
        out.writeInt(categoryCount);
    }

    public static final Parcelable.Creator<CategoryItem> CREATOR = new Parcelable.Creator<CategoryItem>() {
        @Override
        public CategoryItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads match the write order: id,
            // icon, name, placeCount, categoryCount.
            return new CategoryItem(in.readInt(), in.readInt(), in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };
}
