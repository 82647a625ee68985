/*
 * A named street stored in its own table and passed as a Parcelable. Its externally supplied id is
 * the primary key, so repeated saves of the same street update a single row.
 */
package com.pribeza.egerut.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A street of a settlement as the server names it; the id is the server's. */
@DatabaseTable
public class Street implements Parcelable {
    /**
     * This is not a generated id, so the value passed to the constructor is the key used for
     * upserts.
     */
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String name;

    Street() {
        // ORMLite
    }

    public Street(int id, String name) {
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
        // toString gives the name, so an adapter that relies on toString displays the street's
        // name.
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

    public static final Parcelable.Creator<Street> CREATOR = new Parcelable.Creator<Street>() {
        @Override
        public Street createFromParcel(Parcel in) {
            // The fields are rebuilt through the public constructor in the order they were
            // written, id and then name.
            return new Street(in.readInt(), in.readString());
        }

        @Override
        public Street[] newArray(int size) {
            return new Street[size];
        }
    };
}
