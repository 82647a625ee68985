/*
 * A navigated destination kept with its creation time, stored in its own table and passed between
 * screens as a Parcelable. The address is a separate row that is loaded with it, and the time is
 * sent through the parcel as epoch milliseconds.
 */
package com.pribeza.egerut.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/** One destination the user navigated to, with the time it was set. */
@DatabaseTable
public class History implements Parcelable {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Address address;
    @DatabaseField(columnName = "created_at")
    private Date createdAt;

    History() {
        // ORMLite
    }

    public History(Address address, Date createdAt) {
        this.address = address;
        // The Date is stored by reference, not copied.
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    public Address getAddress() {
        return address;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeParcelable(address, flags);
        // createdAt must be non-null here, or getTime throws a NullPointerException.
        out.writeLong(createdAt.getTime());
    }

    public static final Parcelable.Creator<History> CREATOR = new Parcelable.Creator<History>() {
        @Override
        public History createFromParcel(Parcel in) {
            int id = in.readInt();
            // The address is read before the time, matching the write order, and the Date is
            // rebuilt from milliseconds as a new object.
            History history = new History(in.readParcelable(Address.class.getClassLoader()),
                    new Date(in.readLong()));
            history.id = id;
            return history;
        }

        @Override
        public History[] newArray(int size) {
            return new History[size];
        }
    };
}
