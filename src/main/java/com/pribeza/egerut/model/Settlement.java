/*
 * A named settlement stored in its own table and passed as a Parcelable. Its id comes from outside
 * rather than from the database, so the same settlement saved twice maps to one row.
 */
package com.pribeza.egerut.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A settlement as the server names it; the id is the server's, so createOrUpdate upserts by it. */
@DatabaseTable
public class Settlement implements Parcelable {
    /**
     * id = true means ORMLite does not generate the id. It must be set before the row is created
     * and serves as the key for createOrUpdate.
     */
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String name;

    Settlement() {
        // ORMLite
    }

    public Settlement(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Returning the name lets any list or spinner adapter that calls toString show the
        // settlement by name.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
    }

    public static final Parcelable.Creator<Settlement> CREATOR = new Parcelable.Creator<Settlement>() {
        @Override
        public Settlement createFromParcel(Parcel in) {
            // The id is read first and the name second, matching writeToParcel.
            return new Settlement(in.readInt(), in.readString());
        }

        @Override
        public Settlement[] newArray(int size) {
            return new Settlement[size];
        }
    };
}
