/*
 * Describes one neighbouring cell with four optional numbers, gsmCid, gsmLac, umtsPsc and rssi.
 * Their presence sits in bits 0 to 3 of __isset_bitfield and is read by the isSet methods. equals,
 * compareTo and toString all check presence first: equality needs matching presence and values,
 * ordering puts an unset field before a set one, and toString prints only the fields that are set.
 * read and write delegate to the scheme factory stored under StandardScheme, and field metadata is
 * keyed by NeighbouringCellStatField.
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

public final class NeighbouringCellStat implements TSerializable, Serializable, Cloneable, Comparable {
    /**
     * Field ids 1 to 4; gsmCid and gsmLac travel as 32-bit ints, umtsPsc and rssi as 16-bit
     * shorts.
     */
    public static final TField GSM_CID_FIELD_DESC = new TField("gsmCid", TType.I32, (short) 1);
    public static final TField GSM_LAC_FIELD_DESC = new TField("gsmLac", TType.I32, (short) 2);
    public static final TField UMTS_PSC_FIELD_DESC = new TField("umtsPsc", TType.I16, (short) 3);
    public static final TField RSSI_FIELD_DESC = new TField("rssi", TType.I16, (short) 4);

    // Serialization schemes keyed by scheme class
    public static final HashMap schemes = new HashMap();

    static {
        // Both scheme factories are ProtocolSchemeFactory instances, each with its own number;
        // read and write fetch only the StandardScheme entry.
        schemes.put(scheme.StandardScheme.class, new ProtocolSchemeFactory(6));
        schemes.put(scheme.TupleScheme.class, new ProtocolSchemeFactory(7));
        EnumMap enumMap = new EnumMap(NeighbouringCellStatField.class);
        enumMap.put(NeighbouringCellStatField.GSM_CID, new meta.FieldMetaData());
        enumMap.put(NeighbouringCellStatField.GSM_LAC, new meta.FieldMetaData());
        enumMap.put(NeighbouringCellStatField.UMTS_PSC, new meta.FieldMetaData());
        enumMap.put(NeighbouringCellStatField.RSSI, new meta.FieldMetaData());
        // The metadata map is registered behind an unmodifiable wrapper, so it cannot be changed
        // through what was registered.
        meta.FieldMetaData.addStructMetaDataMap(NeighbouringCellStat.class, Collections.unmodifiableMap(enumMap));
    }

    public int gsmCid;
    public int gsmLac;
    public short umtsPsc;
    public short rssi;
    // Bits marking which primitive fields have been set
    public byte __isset_bitfield = 0;

    public NeighbouringCellStat() {
        ActiveCellStatField optionalField = ActiveCellStatField.GSM_CID;
        ActiveCellStatField secondOptional = ActiveCellStatField.GSM_CID;
        ActiveCellStatField thirdOptional = ActiveCellStatField.GSM_CID;
        ActiveCellStatField fourthOptional = ActiveCellStatField.GSM_CID;
    }

    /**
     * Bit 0 tracks gsmCid. A new object starts with the bitfield at 0, so every field reads as
     * unset until its bit is written.
     */
    public final boolean isSetGsmCid() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public final boolean isSetGsmLac() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public final boolean isSetUmtsPsc() {
        return EncodingUtils.testBit(this.__isset_bitfield, 2);
    }

    public final boolean isSetRssi() {
        return EncodingUtils.testBit(this.__isset_bitfield, 3);
    }

    @Override
    public final int compareTo(Object o) {
        NeighbouringCellStat other = (NeighbouringCellStat) o;
        if (!NeighbouringCellStat.class.equals(other.getClass())) {
            return NeighbouringCellStat.class.getName().compareTo(NeighbouringCellStat.class.getName());
        }
        // Boolean ordering puts false before true, so an object with gsmCid unset sorts ahead of
        // one with it set. Values are compared only once both objects have the field.
        int count = Boolean.valueOf(this.isSetGsmCid()).compareTo(Boolean.valueOf(other.isSetGsmCid()));
        if (count != 0) {
            return count;
        } else if (this.isSetGsmCid() && (count = TBaseHelper.compareTo(this.gsmCid, other.gsmCid)) != 0) {
            return count;
        }
        count = Boolean.valueOf(this.isSetGsmLac()).compareTo(Boolean.valueOf(other.isSetGsmLac()));
        if (count != 0) {
            return count;
        } else if (this.isSetGsmLac() && (count = TBaseHelper.compareTo(this.gsmLac, other.gsmLac)) != 0) {
            return count;
        }
        count = Boolean.valueOf(this.isSetUmtsPsc()).compareTo(Boolean.valueOf(other.isSetUmtsPsc()));
        if (count != 0) {
            return count;
        } else if (this.isSetUmtsPsc() && (count = TBaseHelper.compareTo(this.umtsPsc, other.umtsPsc)) != 0) {
            return count;
        }
        count = Boolean.valueOf(this.isSetRssi()).compareTo(Boolean.valueOf(other.isSetRssi()));
        if (count != 0) {
            return count;
        } else if (this.isSetRssi() && (count = TBaseHelper.compareTo(this.rssi, other.rssi)) != 0) {
            return count;
        }
        // Reached only when all four fields agree in presence and, where set, in value.
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("NeighbouringCellStatDTO(");
        // first stays true until a field is printed, so ", " goes only between fields. With only
        // gsmLac 5 and rssi -70 set, the result is NeighbouringCellStatDTO(gsmLac:5, rssi:-70);
        // with none set, it is NeighbouringCellStatDTO().
        boolean first = true;
        if (this.isSetGsmCid()) {
            b.append("gsmCid:");
            b.append(this.gsmCid);
            first = false;
        }

        if (this.isSetGsmLac()) {
            if (!first) {
                b.append(", ");
            }

            b.append("gsmLac:");
            b.append(this.gsmLac);
            first = false;
        }

        if (this.isSetUmtsPsc()) {
            if (!first) {
                b.append(", ");
            }

            b.append("umtsPsc:");
            b.append(this.umtsPsc);
            first = false;
        }

        // rssi is the last field, so first need not be cleared after it.
        if (this.isSetRssi()) {
            if (!first) {
                b.append(", ");
            }

            b.append("rssi:");
            b.append(this.rssi);
        }

        b.append(")");
        return b.toString();
    }

    /**
     * Writes through the StandardScheme factory taken from the raw schemes map.
     */
    @Override
    public final void write(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) schemes.get(scheme.StandardScheme.class)).getScheme().write(protocol, this);
    }

    /**
     * Reads through the same factory as write, so one layout serves both directions.
     */
    @Override
    public final void read(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) schemes.get(scheme.StandardScheme.class)).getScheme().read(protocol, this);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof NeighbouringCellStat) {
            NeighbouringCellStat other = (NeighbouringCellStat) object;
            boolean thisGsmCid = this.isSetGsmCid();
            boolean otherGsmCid = other.isSetGsmCid();
            // A field matches when it is unset on both sides, or set on both with equal values;
            // any mismatch falls through the nested ifs to false.
            if (!thisGsmCid && !otherGsmCid || thisGsmCid && otherGsmCid && this.gsmCid == other.gsmCid) {
                boolean thisGsmLac = this.isSetGsmLac();
                boolean otherGsmLac = other.isSetGsmLac();
                if (!thisGsmLac && !otherGsmLac || thisGsmLac && otherGsmLac && this.gsmLac == other.gsmLac) {
                    boolean thisUmtsPsc = this.isSetUmtsPsc();
                    boolean otherUmtsPsc = other.isSetUmtsPsc();
                    if (!thisUmtsPsc && !otherUmtsPsc || thisUmtsPsc && otherUmtsPsc && this.umtsPsc == other.umtsPsc) {
                        boolean thisRssi = this.isSetRssi();
                        boolean otherRssi = other.isSetRssi();
                        if (!thisRssi && !otherRssi || thisRssi && otherRssi && this.rssi == other.rssi) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
