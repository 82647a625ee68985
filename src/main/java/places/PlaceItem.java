/*
 * Immutable place record that can travel between screens in a Parcel. writeToParcel writes id,
 * name, address, latitude, longitude and iconId in that order, and CREATOR reads them back in the
 * same order.
 */
package places;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place of a category, as the place screens list it and hand it on in an Intent.
 */
public class PlaceItem implements Parcelable {
    public final int id;
    public final String name;
    public final String address;
    public final double latitude;
    public final double longitude;
    public final int iconId;

    public PlaceItem(int id, String name, String address, double latitude, double longitude, int iconId) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.iconId = iconId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order is the parcel format; createFromParcel must read the same types in the same
        // sequence, or later fields get the wrong values.
        out.writeInt(id);
        out.writeString(name);
        out.writeString(address);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeInt(iconId);
    }

    public static final Parcelable.Creator<PlaceItem> CREATOR = new Parcelable.Creator<PlaceItem>() {
        @Override
        public PlaceItem createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the two readString calls fill name then
            // address, and the two readDouble calls fill latitude then longitude.
            return new PlaceItem(in.readInt(), in.readString(), in.readString(), in.readDouble(), in.readDouble(),
                    in.readInt());
        }

        @Override
        public PlaceItem[] newArray(int size) {
            return new PlaceItem[size];
        }
    };
}
