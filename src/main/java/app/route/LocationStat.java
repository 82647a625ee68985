/*
 * Records one location sample: a navigating flag, latitude, longitude, speed, altitude, bearing,
 * accuracy and a time. All eight fields are primitives, and each has one presence bit in
 * __isset_bitfield; together they fill its eight bits, from bit 0 for navigating to bit 7 for
 * time. equals hands off to equalsTo, which compares values only, while compareTo orders each
 * field by presence bit before value, in wire order. read and write delegate to the scheme factory
 * stored under StandardScheme.
 */
package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public final class LocationStat implements TSerializable, Serializable, Cloneable, Comparable {
    /**
     * Field ids 1 to 8 set wire order. The coordinates and speed are doubles, altitude, bearing
     * and accuracy are 16-bit shorts, and time is a 64-bit long.
     */
    public static final TField NAVIGATING_FIELD_DESC = new TField("navigating", TType.BOOL, (short) 1);
    public static final TField LAT_FIELD_DESC = new TField("lat", TType.DOUBLE, (short) 2);
    public static final TField LON_FIELD_DESC = new TField("lon", TType.DOUBLE, (short) 3);
    public static final TField SPEED_FIELD_DESC = new TField("speed", TType.DOUBLE, (short) 4);
    public static final TField ALTITUDE_FIELD_DESC = new TField("altitude", TType.I16, (short) 5);
    public static final TField BEARING_FIELD_DESC = new TField("bearing", TType.I16, (short) 6);
    public static final TField ACCURACY_FIELD_DESC = new TField("accuracy", TType.I16, (short) 7);
    public static final TField TIME_FIELD_DESC = new TField("time", TType.I64, (short) 8);

    // Serialization schemes keyed by scheme class
    public static final HashMap schemes = new HashMap();

    static {
        // Each scheme factory takes its own number, and read and write look up only the
        // StandardScheme one.
        schemes.put(scheme.StandardScheme.class, new GroupCSchemeFactory(26, null));
        schemes.put(scheme.TupleScheme.class, new GroupCSchemeFactory(27, null));
        // Metadata is keyed by LocationStatField, whose eight constants match these eight fields
        // one to one.
        EnumMap enumMap = new EnumMap(LocationStatField.class);
        enumMap.put(LocationStatField.NAVIGATING, new meta.FieldMetaData());
        enumMap.put(LocationStatField.LAT, new meta.FieldMetaData());
        enumMap.put(LocationStatField.LON, new meta.FieldMetaData());
        enumMap.put(LocationStatField.SPEED, new meta.FieldMetaData());
        enumMap.put(LocationStatField.ALTITUDE, new meta.FieldMetaData());
        enumMap.put(LocationStatField.BEARING, new meta.FieldMetaData());
        enumMap.put(LocationStatField.ACCURACY, new meta.FieldMetaData());
        enumMap.put(LocationStatField.TIME, new meta.FieldMetaData());
        // What gets registered is the unmodifiable wrapper, so this class's field metadata cannot
        // be changed through it.
        meta.FieldMetaData.addStructMetaDataMap(LocationStat.class, Collections.unmodifiableMap(enumMap));
    }

    public boolean navigating;
    public double lat;
    public double lon;
    public double speed;
    public short altitude;
    public short bearing;
    public short accuracy;
    public long time;
    // Bits marking which primitive fields have been set
    public byte __isset_bitfield = 0;

    /**
     * Compares every field by value and ignores the presence bits, so an unset field holding 0
     * matches a set field holding 0. The doubles use !=, under which 0.0 and -0.0 count as equal
     * and NaN matches nothing, not even itself. Returns false for null.
     */
    public final boolean equalsTo(LocationStat other) {
        if (other == null) {
            return false;
        }
        if (this.navigating != other.navigating) {
            return false;
        }
        if (this.lat != other.lat) {
            return false;
        }
        if (this.lon != other.lon) {
            return false;
        }
        if (this.speed != other.speed) {
            return false;
        }
        if (this.altitude != other.altitude) {
            return false;
        }
        if (this.bearing != other.bearing) {
            return false;
        }
        if (this.accuracy != other.accuracy) {
            return false;
        }
        // time is checked last, so its result becomes the answer once the seven fields before it
        // agree.
        return this.time == other.time;
    }

    @Override
    public final String toString() {
        // All eight fields are printed whatever their presence bits say. altitude, bearing and
        // accuracy go through StructSupport with the separator and the label of the field after
        // each.
        StringBuilder b = new StringBuilder("LocationStatDTO(navigating:");
        b.append(this.navigating);
        b.append(", ");
        b.append("lat:");
        b.append(this.lat);
        b.append(", ");
        b.append("lon:");
        b.append(this.lon);
        b.append(", ");
        b.append("speed:");
        b.append(this.speed);
        b.append(", ");
        b.append("altitude:");
        StructSupport.appendField(b, this.altitude, ", ", "bearing:");
        StructSupport.appendField(b, this.bearing, ", ", "accuracy:");
        StructSupport.appendField(b, this.accuracy, ", ", "time:");
        return b.append(this.time).append(")").toString();
    }

    /**
     * Any argument that is not a LocationStat, null included, gives false; every LocationStat goes
     * to equalsTo.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof LocationStat) {
            return equalsTo((LocationStat) object);
        }
        return false;
    }

    @Override
    public final int compareTo(Object o) {
        // An argument of another type fails this cast with ClassCastException; null passes the
        // cast but throws NullPointerException at getClass below.
        LocationStat other = (LocationStat) o;
        if (!LocationStat.class.equals(other.getClass())) {
            return LocationStat.class.getName().compareTo(LocationStat.class.getName());
        }
        // Each block reads one presence bit of this object and has StructSupport.compareIsset
        // weigh it against the other object's bitfield. Values are compared only when this
        // object's bit is set, and the first nonzero result decides.
        Boolean navigatingSet = EncodingUtils.testBit(this.__isset_bitfield, 0);
        int count = StructSupport.compareIsset(other.__isset_bitfield, 0, navigatingSet);
        if (count != 0) {
            return count;
        } else if (EncodingUtils.testBit(this.__isset_bitfield, 0) && (count = TBaseHelper.compareTo(this.navigating, other.navigating)) != 0) {
            return count;
        }
        Boolean latSet = EncodingUtils.testBit(this.__isset_bitfield, 1);
        count = StructSupport.compareIsset(other.__isset_bitfield, 1, latSet);
        if (count != 0) {
            return count;
        } else if (EncodingUtils.testBit(this.__isset_bitfield, 1) && (count = TBaseHelper.compareTo(this.lat, other.lat)) != 0) {
            return count;
        }
        Boolean lonSet = EncodingUtils.testBit(this.__isset_bitfield, 2);
        count = StructSupport.compareIsset(other.__isset_bitfield, 2, lonSet);
        if (count != 0) {
            return count;
        } else if (EncodingUtils.testBit(this.__isset_bitfield, 2) && (count = TBaseHelper.compareTo(this.lon, other.lon)) != 0) {
            return count;
        }
        Boolean speedSet = EncodingUtils.testBit(this.__isset_bitfield, 3);
        count = StructSupport.compareIsset(other.__isset_bitfield, 3, speedSet);
        if (count != 0) {
            return count;
        } else if (EncodingUtils.testBit(this.__isset_bitfield, 3) && (count = TBaseHelper.compareTo(this.speed, other.speed)) != 0) {
            return count;
        }
        Boolean altitudeSet = EncodingUtils.testBit(this.__isset_bitfield, 4);
        count = StructSupport.compareIsset(other.__isset_bitfield, 4, altitudeSet);
        if (count != 0) {
            return count;
        } else if (EncodingUtils.testBit(this.__isset_bitfield, 4) && (count = TBaseHelper.compareTo(this.altitude, other.altitude)) != 0) {
            return count;
        }
        Boolean bearingSet = EncodingUtils.testBit(this.__isset_bitfield, 5);
        count = StructSupport.compareIsset(other.__isset_bitfield, 5, bearingSet);
        if (count != 0) {
            return count;
        } else if (EncodingUtils.testBit(this.__isset_bitfield, 5) && (count = TBaseHelper.compareTo(this.bearing, other.bearing)) != 0) {
            return count;
        }
        Boolean accuracySet = EncodingUtils.testBit(this.__isset_bitfield, 6);
        count = StructSupport.compareIsset(other.__isset_bitfield, 6, accuracySet);
        if (count != 0) {
            return count;
        } else if (EncodingUtils.testBit(this.__isset_bitfield, 6) && (count = TBaseHelper.compareTo(this.accuracy, other.accuracy)) != 0) {
            return count;
        }
        Boolean timeSet = EncodingUtils.testBit(this.__isset_bitfield, 7);
        count = StructSupport.compareIsset(other.__isset_bitfield, 7, timeSet);
        if (count != 0) {
            return count;
        }
        // time is compared inline with less-than tests: 100 against 250 gives -1, 250 against 100
        // gives 1, and equal times fall through to 0.
        if (EncodingUtils.testBit(this.__isset_bitfield, 7)) {
            long time = this.time;
            long otherTime = other.time;
            if (time < otherTime) {
                count = -1;
            } else if (otherTime < time) {
                count = 1;
            } else {
                count = 0;
            }
            if (count != 0) {
                return count;
            }
        }
        return 0;
    }

    /**
     * Writes through the factory stored under StandardScheme, the same one read uses.
     */
    @Override
    public final void write(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) schemes.get(scheme.StandardScheme.class)).getScheme().write(protocol, this);
    }

    /**
     * Fills this object from the protocol through the StandardScheme factory; the raw HashMap
     * makes the cast necessary.
     */
    @Override
    public final void read(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) schemes.get(scheme.StandardScheme.class)).getScheme().read(protocol, this);
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
