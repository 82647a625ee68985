/*
 * A saved destination that points to an Address row and is also passed between screens as a
 * Parcelable. Every name change goes through setName, which keeps the ordering alias in step with
 * the name.
 */
package com.pribeza.egerut.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Locale;

/** A named, saved destination. The list is ordered by aliasForOrdering, the lower-case name. */
@DatabaseTable
public class Favourite implements Parcelable {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField(columnName = "aliasForOrdering")
    private String aliasForOrdering;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Address address;

    Favourite() {
        // ORMLite
    }

    public Favourite(Address address) {
        // With no address, the name is null. Otherwise the one-line address text becomes the name,
        // for example "Eger, Fő utca 12.".
        this(address == null ? null : address.formatAddress(false), address);
    }

    public Favourite(String name, Address address) {
        setName(name);
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Locale.ROOT keeps the sort key the same on every device, whatever the user's language,
        // and a null name gives a null alias.
        this.aliasForOrdering = name == null ? null : name.toLowerCase(Locale.ROOT);
    }

    public Address getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
        // The alias is not written to the parcel, because the constructor rebuilds it from the
        // name through setName.
        out.writeParcelable(address, flags);
    }

    public static final Parcelable.Creator<Favourite> CREATOR = new Parcelable.Creator<Favourite>() {
        @Override
        public Favourite createFromParcel(Parcel in) {
            int id = in.readInt();
            Favourite favourite = new Favourite(in.readString(),
                    in.readParcelable(Address.class.getClassLoader()));
            // The id is set after the constructor, because no constructor takes it, so a parcelled
            // favourite keeps its row identity.
            favourite.id = id;
            return favourite;
        }

        @Override
        public Favourite[] newArray(int size) {
            return new Favourite[size];
        }
    };
}
