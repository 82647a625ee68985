/*
 * A destination stored in its own table and passed between screens as a Parcelable. It is built
 * either from names (settlement, street, house number) or from a position. formatAddress picks its
 * output from whichever part is present. The parcel format must match the column fields one to
 * one, in a fixed order.
 */
package com.pribeza.egerut.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Locale;

import geo.LatLng;

/**
 * A destination: settlement, street and house number as typed, or a bare position (a tap on the
 * map, a place, an external intent). Either part may be missing.
 */
@DatabaseTable
public class Address implements Parcelable {
    /**
     * The id stays 0 until ORMLite creates the row and fills in the generated id.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * foreignAutoRefresh makes loading an address also query its settlement and street rows.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Settlement settlement;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Street street;
    @DatabaseField
    private Integer houseNumber;
    @DatabaseField
    private Double latitude;
    @DatabaseField
    private Double longitude;

    Address() {
        // ORMLite
    }

    public Address(Settlement settlement, Street street, Integer houseNumber) {
        this.settlement = settlement;
        this.street = street;
        this.houseNumber = houseNumber;
    }

    /**
     * An address built this way has no settlement, so formatAddress prints coordinates for it.
     */
    public Address(LatLng position) {
        this.latitude = position.latitude;
        this.longitude = position.longitude;
    }

    public int getId() {
        return id;
    }

    public Settlement getSettlement() {
        return settlement;
    }

    public Street getStreet() {
        return street;
    }

    public Integer getHouseNumber() {
        return houseNumber;
    }

    /** The position, or null for an address known only by its names. */
    public LatLng getPosition() {
        // Both coordinates must be present, so a row with only one of them gives null.
        return latitude == null || longitude == null ? null : new LatLng(latitude, longitude);
    }

    /** "Settlement, Street 12." on one line, or on two lines when multiLine; a bare position as coordinates. */
    public String formatAddress(boolean multiLine) {
        // Without a settlement, the result is "" when there is no latitude. Otherwise it is
        // coordinates with five decimals and a dot separator in every locale, for example 47.9025
        // and 20.37728 give "47.90250, 20.37728".
        if (settlement == null) {
            return latitude == null ? "" : String.format(Locale.US, "%.5f, %.5f", latitude, longitude);
        }
        StringBuilder text = new StringBuilder(settlement.getName());
        // A house number is printed only after a street, so an address with a settlement and a
        // number but no street shows just the settlement.
        if (street != null) {
            text.append(multiLine ? "\n" : ", ").append(street.getName());
            if (houseNumber != null) {
                text.append(' ').append(houseNumber).append('.');
            }
        }
        return text.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeParcelable(settlement, flags);
        out.writeParcelable(street, flags);
        // writeValue is used for the boxed fields so that nulls survive the round trip, unlike
        // writeInt or writeDouble.
        out.writeValue(houseNumber);
        out.writeValue(latitude);
        out.writeValue(longitude);
    }

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            // The fields must be read back in exactly the order writeToParcel wrote them. The id
            // is restored as well, so a saved address keeps its row identity.
            Address address = new Address();
            ClassLoader loader = Address.class.getClassLoader();
            address.id = in.readInt();
            address.settlement = in.readParcelable(loader);
            address.street = in.readParcelable(loader);
            address.houseNumber = (Integer) in.readValue(loader);
            address.latitude = (Double) in.readValue(loader);
            address.longitude = (Double) in.readValue(loader);
            return address;
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
