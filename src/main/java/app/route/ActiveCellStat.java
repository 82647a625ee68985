/*
 * Holds one snapshot of cell-radio readings as fourteen numeric fields, each paired with a
 * presence bit in a shared short bitfield. Serialization goes through read and write, which look
 * up the StandardScheme factory that the static initializer stores in SCHEME_FACTORIES, so class
 * initialization must finish before either runs. equals, compareTo and toString all walk the
 * fields in id order and check the isSet methods first. A field whose bit is clear is therefore
 * treated as absent, whatever number its Java field holds. The static initializer also registers
 * per-field metadata for the class under ActiveCellStatField keys.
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

public final class ActiveCellStat implements TSerializable, Serializable, Cloneable, Comparable {
    
    /**
     * TField arguments are the field name, its Thrift wire type and its field id. Ids 1 to 7 carry
     * I32 and back the int fields; ids 8 to 14 carry I16 and back the short fields. Each id is one
     * more than the bit index its isSet method tests, so id 10 (cdmaDbm) maps to bit 9.
     */
    public static final TField GSM_CID_DESC = new TField("gsmCid", TType.I32, (short) 1);
    public static final TField GSM_LAC_DESC = new TField("gsmLac", TType.I32, (short) 2);
    public static final TField CDMA_SYSTEM_ID_DESC = new TField("cdmaSystemId", TType.I32, (short) 3);
    public static final TField CDMA_NETWORK_ID_DESC = new TField("cdmaNetworkId", TType.I32, (short) 4);
    public static final TField CDMA_BASE_STATION_ID_DESC = new TField("cdmaBaseStationId", TType.I32, (short) 5);
    public static final TField CDMA_BASE_STATION_LAT_DESC = new TField("cdmaBaseStationLat", TType.I32, (short) 6);
    public static final TField CDMA_BASE_STATION_LON_DESC = new TField("cdmaBaseStationLon", TType.I32, (short) 7);
    /**
     * I16 matches the Java short fields below, so these seven values travel as 16-bit integers.
     */
    public static final TField GSM_BIT_ERROR_RATE_DESC = new TField("gsmBitErrorRate", TType.I16, (short) 8);
    public static final TField GSM_SIGNAL_STRENGTH_DESC = new TField("gsmSignalStrength", TType.I16, (short) 9);
    public static final TField CDMA_DBM_DESC = new TField("cdmaDbm", TType.I16, (short) 10);
    public static final TField CDMA_ECIO_DESC = new TField("cdmaEcio", TType.I16, (short) 11);
    public static final TField EVDO_DBM_DESC = new TField("evdoDbm", TType.I16, (short) 12);
    public static final TField EVDO_ECIO_DESC = new TField("evdoEcio", TType.I16, (short) 13);
    public static final TField EVDO_SNR_DESC = new TField("evdoSnr", TType.I16, (short) 14);

    /**
     * Filled once in the static block, with one entry under scheme.StandardScheme and one under scheme.TupleScheme. Both h
     * and l read only the scheme.StandardScheme entry.
     */
    public static final HashMap SCHEME_FACTORIES = new HashMap();
    
    /**
     * The value fields are public, and assigning one does not touch its presence bit. Until bit
     * (id minus 1) of isSetBitfield is set, equals, compareTo and toString ignore the stored
     * number.
     */
    public int gsmCid;
    public int gsmLac;
    public int cdmaSystemId;
    public int cdmaNetworkId;
    public int cdmaBaseStationId;
    public int cdmaBaseStationLat;
    public int cdmaBaseStationLon;
    public short gsmBitErrorRate;
    public short gsmSignalStrength;
    public short cdmaDbm;
    public short cdmaEcio;
    public short evdoDbm;
    public short evdoEcio;
    public short evdoSnr;
    /**
     * Presence flags for all fourteen fields: bit n stands for the field with id n + 1, and only
     * bits 0 to 13 of the 16 are tested. For example, 0x0201 (513) has bits 0 and 9 set, so
     * isSetGsmCid and isSetCdmaDbm return true and every other isSet method returns false.
     */
    public short isSetBitfield = 0;

    /**
     * Starts with every field zero and every presence bit clear, so a fresh instance prints as
     * ActiveCellStatDTO() and equals any other instance that has no bits set.
     */
    public ActiveCellStat() {}

    /**
     * Compares presence first, then value, field by field in id order, and returns at the first
     * mismatch. Two fields that are both absent match regardless of their stored numbers; a field
     * present on only one side is a mismatch. For example, gsmCid present as 7 here and absent on
     * other gives false, even if other.gsmCid also holds 7.
     */
    public final boolean isEqualTo(ActiveCellStat other) {
        // A null argument is simply unequal rather than an error.
        if (other == null) {
            return false;
        }
        boolean thisPresent = isSetGsmCid();
        boolean thatPresent = other.isSetGsmCid();
        // The value test runs only when at least one side has the field; the inner check rejects
        // the one-sided case before any numbers are compared.
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent) {
                return false;
            }
            if (gsmCid != other.gsmCid) {
                return false;
            }
        }
        thisPresent = isSetGsmLac();
        thatPresent = other.isSetGsmLac();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent) {
                return false;
            }
            if (gsmLac != other.gsmLac) {
                return false;
            }
        }
        thisPresent = isSetCdmaSystemId();
        thatPresent = other.isSetCdmaSystemId();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent) {
                return false;
            }
            if (cdmaSystemId != other.cdmaSystemId) {
                return false;
            }
        }
        thisPresent = isSetCdmaNetworkId();
        thatPresent = other.isSetCdmaNetworkId();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent) {
                return false;
            }
            if (cdmaNetworkId != other.cdmaNetworkId) {
                return false;
            }
        }
        thisPresent = isSetCdmaBaseStationId();
        thatPresent = other.isSetCdmaBaseStationId();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent) {
                return false;
            }
            if (cdmaBaseStationId != other.cdmaBaseStationId) {
                return false;
            }
        }
        thisPresent = isSetCdmaBaseStationLat();
        thatPresent = other.isSetCdmaBaseStationLat();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent) {
                return false;
            }
            if (cdmaBaseStationLat != other.cdmaBaseStationLat) {
                return false;
            }
        }
        thisPresent = isSetCdmaBaseStationLon();
        thatPresent = other.isSetCdmaBaseStationLon();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent) {
                return false;
            }
            if (cdmaBaseStationLon != other.cdmaBaseStationLon) {
                return false;
            }
        }
        // The seven short fields follow the same presence-then-value pattern; != promotes both
        // shorts to int, so the comparison stays exact.
        thisPresent = isSetGsmBitErrorRate();
        thatPresent = other.isSetGsmBitErrorRate();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent) {
                return false;
            }
            if (gsmBitErrorRate != other.gsmBitErrorRate) {
                return false;
            }
        }
        thisPresent = isSetGsmSignalStrength();
        thatPresent = other.isSetGsmSignalStrength();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent) {
                return false;
            }
            if (gsmSignalStrength != other.gsmSignalStrength) {
                return false;
            }
        }
        thisPresent = isSetCdmaDbm();
        thatPresent = other.isSetCdmaDbm();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent) {
                return false;
            }
            if (cdmaDbm != other.cdmaDbm) {
                return false;
            }
        }
        thisPresent = isSetCdmaEcio();
        thatPresent = other.isSetCdmaEcio();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent) {
                return false;
            }
            if (cdmaEcio != other.cdmaEcio) {
                return false;
            }
        }
        thisPresent = isSetEvdoDbm();
        thatPresent = other.isSetEvdoDbm();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent) {
                return false;
            }
            if (evdoDbm != other.evdoDbm) {
                return false;
            }
        }
        thisPresent = isSetEvdoEcio();
        thatPresent = other.isSetEvdoEcio();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent) {
                return false;
            }
            if (evdoEcio != other.evdoEcio) {
                return false;
            }
        }
        thisPresent = isSetEvdoSnr();
        thatPresent = other.isSetEvdoSnr();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent) {
                return false;
            }
            if (evdoSnr != other.evdoSnr) {
                return false;
            }
        }
        // Reached only when all fourteen fields agree in presence and, where present, in value.
        return true;
    }

    /**
     * Orders by the same field sequence as isEqualTo: for each field an absent value sorts before
     * a present one, two present values compare numerically, and the first nonzero result wins. It
     * returns 0 exactly when isEqualTo would return true.
     */
    @Override
    public final int compareTo(Object obj) {
        Class<ActiveCellStat> class1 = ActiveCellStat.class;
        // The cast throws ClassCastException for an argument of another type; a null argument
        // passes the cast and then fails with NullPointerException at getClass.
        ActiveCellStat other = (ActiveCellStat) obj;
        int j;

        if (!class1.equals(other.getClass())) {
            return ActiveCellStat.class.getName().compareTo(ActiveCellStat.class.getName());
        }

        // Boolean ordering puts false before true. If this lacks gsmCid and other has it,
        // Boolean.FALSE.compareTo(Boolean.TRUE) is negative and this sorts first.
        j = Boolean.valueOf(isSetGsmCid()).compareTo(Boolean.valueOf(other.isSetGsmCid()));
        if (j != 0) {
            return j;
        }
        // Values are compared only when this side has the field; the presence step above has
        // already ensured the other side has it too.
        if (isSetGsmCid()) {
            j = TBaseHelper.compareTo(gsmCid, other.gsmCid);
            if (j != 0) {
                return j;
            }
        }

        j = Boolean.valueOf(isSetGsmLac()).compareTo(Boolean.valueOf(other.isSetGsmLac()));
        if (j != 0) {
            return j;
        }
        if (isSetGsmLac()) {
            j = TBaseHelper.compareTo(gsmLac, other.gsmLac);
            if (j != 0) {
                return j;
            }
        }

        j = Boolean.valueOf(isSetCdmaSystemId()).compareTo(Boolean.valueOf(other.isSetCdmaSystemId()));
        if (j != 0) {
            return j;
        }
        if (isSetCdmaSystemId()) {
            j = TBaseHelper.compareTo(cdmaSystemId, other.cdmaSystemId);
            if (j != 0) {
                return j;
            }
        }

        j = Boolean.valueOf(isSetCdmaNetworkId()).compareTo(Boolean.valueOf(other.isSetCdmaNetworkId()));
        if (j != 0) {
            return j;
        }
        if (isSetCdmaNetworkId()) {
            j = TBaseHelper.compareTo(cdmaNetworkId, other.cdmaNetworkId);
            if (j != 0) {
                return j;
            }
        }

        j = Boolean.valueOf(isSetCdmaBaseStationId()).compareTo(Boolean.valueOf(other.isSetCdmaBaseStationId()));
        if (j != 0) {
            return j;
        }
        if (isSetCdmaBaseStationId()) {
            j = TBaseHelper.compareTo(cdmaBaseStationId, other.cdmaBaseStationId);
            if (j != 0) {
                return j;
            }
        }

        j = Boolean.valueOf(isSetCdmaBaseStationLat()).compareTo(Boolean.valueOf(other.isSetCdmaBaseStationLat()));
        if (j != 0) {
            return j;
        }
        if (isSetCdmaBaseStationLat()) {
            j = TBaseHelper.compareTo(cdmaBaseStationLat, other.cdmaBaseStationLat);
            if (j != 0) {
                return j;
            }
        }

        j = Boolean.valueOf(isSetCdmaBaseStationLon()).compareTo(Boolean.valueOf(other.isSetCdmaBaseStationLon()));
        if (j != 0) {
            return j;
        }
        if (isSetCdmaBaseStationLon()) {
            j = TBaseHelper.compareTo(cdmaBaseStationLon, other.cdmaBaseStationLon);
            if (j != 0) {
                return j;
            }
        }

        // From here the values are shorts, but they compare numerically in the same way; for
        // example -90 sorts before -80.
        j = Boolean.valueOf(isSetGsmBitErrorRate()).compareTo(Boolean.valueOf(other.isSetGsmBitErrorRate()));
        if (j != 0) {
            return j;
        }
        if (isSetGsmBitErrorRate()) {
            j = TBaseHelper.compareTo(gsmBitErrorRate, other.gsmBitErrorRate);
            if (j != 0) {
                return j;
            }
        }

        j = Boolean.valueOf(isSetGsmSignalStrength()).compareTo(Boolean.valueOf(other.isSetGsmSignalStrength()));
        if (j != 0) {
            return j;
        }
        if (isSetGsmSignalStrength()) {
            j = TBaseHelper.compareTo(gsmSignalStrength, other.gsmSignalStrength);
            if (j != 0) {
                return j;
            }
        }

        j = Boolean.valueOf(isSetCdmaDbm()).compareTo(Boolean.valueOf(other.isSetCdmaDbm()));
        if (j != 0) {
            return j;
        }
        if (isSetCdmaDbm()) {
            j = TBaseHelper.compareTo(cdmaDbm, other.cdmaDbm);
            if (j != 0) {
                return j;
            }
        }

        j = Boolean.valueOf(isSetCdmaEcio()).compareTo(Boolean.valueOf(other.isSetCdmaEcio()));
        if (j != 0) {
            return j;
        }
        if (isSetCdmaEcio()) {
            j = TBaseHelper.compareTo(cdmaEcio, other.cdmaEcio);
            if (j != 0) {
                return j;
            }
        }

        j = Boolean.valueOf(isSetEvdoDbm()).compareTo(Boolean.valueOf(other.isSetEvdoDbm()));
        if (j != 0) {
            return j;
        }
        if (isSetEvdoDbm()) {
            j = TBaseHelper.compareTo(evdoDbm, other.evdoDbm);
            if (j != 0) {
                return j;
            }
        }

        j = Boolean.valueOf(isSetEvdoEcio()).compareTo(Boolean.valueOf(other.isSetEvdoEcio()));
        if (j != 0) {
            return j;
        }
        if (isSetEvdoEcio()) {
            j = TBaseHelper.compareTo(evdoEcio, other.evdoEcio);
            if (j != 0) {
                return j;
            }
        }

        j = Boolean.valueOf(isSetEvdoSnr()).compareTo(Boolean.valueOf(other.isSetEvdoSnr()));
        if (j != 0) {
            return j;
        }
        if (isSetEvdoSnr()) {
            j = TBaseHelper.compareTo(evdoSnr, other.evdoSnr);
            if (j != 0) {
                return j;
            }
        }
        // All fields matched in presence and value.
        return 0;
    }

    /**
     * Any object that is not an ActiveCellStat, including null, is unequal; otherwise the
     * field-by-field rules of isEqualTo decide.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean flag;

        if (obj == null) {
            flag = false;
        }else {
            if (obj instanceof ActiveCellStat) {
                flag = isEqualTo((ActiveCellStat) obj);
            }else {
                flag = false;
            }

        }

        return flag;
    }

    /**
     * Each isSet method tests one bit of isSetBitfield with EncodingUtils.testBit, using the field
     * id minus one as the bit index; here field id 5 uses bit 4.
     */
    public final boolean isSetCdmaBaseStationId() {
        return EncodingUtils.testBit(isSetBitfield, 4);
    }
    
    public final boolean isSetCdmaBaseStationLat() {
        return EncodingUtils.testBit(isSetBitfield, 5);
    }

    public final boolean isSetCdmaBaseStationLon() {
        return EncodingUtils.testBit(isSetBitfield, 6);
    }

    /**
     * Bit 9 belongs to field id 10. The isSet methods are not in field order in this class, so
     * match them by bit index rather than by position.
     */
    public final boolean isSetCdmaDbm() {
        return EncodingUtils.testBit(isSetBitfield, 9);
    }

    public final boolean isSetCdmaEcio() {
        return EncodingUtils.testBit(isSetBitfield, 10);
    }
    
    public final boolean isSetCdmaNetworkId() {
        return EncodingUtils.testBit(isSetBitfield, 3);
    }

    /**
     * Depends on the static block having stored an entry under scheme.StandardScheme. Without it, get returns
     * null and this throws NullPointerException.
     */
    @Override
    public final void read(TProtocol tprotocol) throws TException {
        ((scheme.SchemeFactory) SCHEME_FACTORIES.get(scheme.StandardScheme.class)).getScheme().read(tprotocol, this);
    }

    /**
     * Every instance yields 0, so objects that equals treats as equal always share a hash code,
     * whichever fields are present.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    /**
     * Field id 3 maps to bit 2; with isSetBitfield equal to 4 (binary 100), this is the only isSet
     * method that returns true.
     */
    public final boolean isSetCdmaSystemId() {
        return EncodingUtils.testBit(isSetBitfield, 2);
    }

    public final boolean isSetEvdoDbm() {
        return EncodingUtils.testBit(isSetBitfield, 11);
    }

    public final boolean isSetEvdoEcio() {
        return EncodingUtils.testBit(isSetBitfield, 12);
    }

    public final boolean isSetEvdoSnr() {
        return EncodingUtils.testBit(isSetBitfield, 13);
    }

    public final boolean isSetGsmBitErrorRate() {
        return EncodingUtils.testBit(isSetBitfield, 7);
    }

    /**
     * gsmCid, field id 1, uses the lowest bit, so an isSetBitfield value of 1 on its own marks
     * only gsmCid as present.
     */
    public final boolean isSetGsmCid() {
        return EncodingUtils.testBit(isSetBitfield, 0);
    }

    public final boolean isSetGsmLac() {
        return EncodingUtils.testBit(isSetBitfield, 1);
    }

    public final boolean isSetGsmSignalStrength() {
        return EncodingUtils.testBit(isSetBitfield, 8);
    }

    /**
     * Writes through the same StandardScheme lookup that read uses, so both directions depend on
     * the static initializer having run.
     */
    @Override
    public final void write(TProtocol tprotocol) throws TException {
        ((scheme.SchemeFactory) SCHEME_FACTORIES.get(scheme.StandardScheme.class)).getScheme().write(tprotocol, this);
    }

    /**
     * Lists only the present fields, in id order, as name:value pairs. flag stays true until the
     * first field is appended, so a separator goes before every field except the first. With
     * gsmLac = 5 and cdmaDbm = -80 present, the result is ActiveCellStatDTO(gsmLac:5,
     * cdmaDbm:-80); with nothing present it is ActiveCellStatDTO().
     */
    @Override
    public final String toString() {
        // The prefix text differs from the class name, so anything that reads this output must
        // expect ActiveCellStatDTO.
        StringBuilder stringBuilder = new StringBuilder("ActiveCellStatDTO(");
        boolean flag = true;
        
        // The first field never needs a separator, so it only clears flag.
        if (isSetGsmCid()) {
            flag = false;
            stringBuilder.append("gsmCid:");
            stringBuilder.append(gsmCid);
        }

        if (isSetGsmLac()) {
            if (!flag) {
                stringBuilder.append(", ");
            }
            flag = false;
            stringBuilder.append("gsmLac:");
            stringBuilder.append(gsmLac);
        }
        
        if (isSetCdmaSystemId()) {
            if (!flag) {
                stringBuilder.append(", ");
            }
            flag = false;
            stringBuilder.append("cdmaSystemId:");
            stringBuilder.append(cdmaSystemId);
        }

        if (isSetCdmaNetworkId()) {
            if (!flag) {
                stringBuilder.append(", ");
            }
            flag = false;
            stringBuilder.append("cdmaNetworkId:");
            stringBuilder.append(cdmaNetworkId);
        }

        if (isSetCdmaBaseStationId()) {
            if (!flag) {
                stringBuilder.append(", ");
            }
            flag = false;
            stringBuilder.append("cdmaBaseStationId:");
            stringBuilder.append(cdmaBaseStationId);
        }
        if (isSetCdmaBaseStationLat()) {
            if (!flag) {
                stringBuilder.append(", ");
            }
            flag = false;
            stringBuilder.append("cdmaBaseStationLat:");
            stringBuilder.append(cdmaBaseStationLat);
        }
        if (isSetCdmaBaseStationLon()) {
            if (!flag) {
                stringBuilder.append(", ");
            }
            flag = false;
            stringBuilder.append("cdmaBaseStationLon:");
            stringBuilder.append(cdmaBaseStationLon);
        }
        if (isSetGsmBitErrorRate()) {
            if (!flag) {
                stringBuilder.append(", ");
            }
            flag = false;
            stringBuilder.append("gsmBitErrorRate:");
            stringBuilder.append(gsmBitErrorRate);
        }
        if (isSetGsmSignalStrength()) {
            if (!flag) {
                stringBuilder.append(", ");
            }
            flag = false;
            stringBuilder.append("gsmSignalStrength:");
            stringBuilder.append(gsmSignalStrength);
        }
        if (isSetCdmaDbm()) {
            if (!flag) {
                stringBuilder.append(", ");
            }
            flag = false;
            stringBuilder.append("cdmaDbm:");
            stringBuilder.append(cdmaDbm);
        }
        if (isSetCdmaEcio()) {
            if (!flag) {
                stringBuilder.append(", ");
            }
            flag = false;
            stringBuilder.append("cdmaEcio:");
            stringBuilder.append(cdmaEcio);
        }
        if (isSetEvdoDbm()) {
            if (!flag) {
                stringBuilder.append(", ");
            }
            flag = false;
            stringBuilder.append("evdoDbm:");
            stringBuilder.append(evdoDbm);
        }
        if (isSetEvdoEcio()) {
            if (!flag) {
                stringBuilder.append(", ");
            }
            flag = false;
            stringBuilder.append("evdoEcio:");
            stringBuilder.append(evdoEcio);
        }
        // This is the last field and nothing follows it, so flag is not updated afterwards.
        if (isSetEvdoSnr()) {
            if (!flag) {
                stringBuilder.append(", ");
            }
            stringBuilder.append("evdoSnr:");
            stringBuilder.append(evdoSnr);
        }
        stringBuilder.append(")");
        
        return stringBuilder.toString();
    }

    static {
        // Scheme entries are keyed by class; h and l look up the scheme.StandardScheme key.
        SCHEME_FACTORIES.put(scheme.StandardScheme.class, new GroupBSchemeFactory(0, null));
        // The map is a plain HashMap written only during class initialization. Java's
        // class-initialization rules make these entries visible to every thread that uses the
        // class afterwards.
        SCHEME_FACTORIES.put(scheme.TupleScheme.class, new GroupBSchemeFactory(1, null));

        Class<ActiveCellStat> clsClass = ActiveCellStat.class;
        // One metadata entry per field, keyed by ActiveCellStatField, and EnumMap iterates in enum
        // order. The map is wrapped unmodifiable before being passed to meta.FieldMetaData.a, so it cannot be
        // changed through that view.
        EnumMap enumMap = new EnumMap(ActiveCellStatField.class);
        enumMap.put(ActiveCellStatField.GSM_CID, new meta.FieldMetaData());
        enumMap.put(ActiveCellStatField.GSM_LAC, new meta.FieldMetaData());
        enumMap.put(ActiveCellStatField.CDMA_SYSTEM_ID, new meta.FieldMetaData());
        enumMap.put(ActiveCellStatField.CDMA_NETWORK_ID, new meta.FieldMetaData());
        enumMap.put(ActiveCellStatField.CDMA_BASE_STATION_ID, new meta.FieldMetaData());
        enumMap.put(ActiveCellStatField.CDMA_BASE_STATION_LAT, new meta.FieldMetaData());
        enumMap.put(ActiveCellStatField.CDMA_BASE_STATION_LON, new meta.FieldMetaData());
        enumMap.put(ActiveCellStatField.GSM_BIT_ERROR_RATE, new meta.FieldMetaData());
        enumMap.put(ActiveCellStatField.GSM_SIGNAL_STRENGTH, new meta.FieldMetaData());
        enumMap.put(ActiveCellStatField.CDMA_DBM, new meta.FieldMetaData());
        enumMap.put(ActiveCellStatField.CDMA_ECIO, new meta.FieldMetaData());
        enumMap.put(ActiveCellStatField.EVDO_DBM, new meta.FieldMetaData());
        enumMap.put(ActiveCellStatField.EVDO_ECIO, new meta.FieldMetaData());
        enumMap.put(ActiveCellStatField.EVDO_SNR, new meta.FieldMetaData());
        // Registers the map for ActiveCellStat once, during class initialization, so the metadata
        // exists as soon as the class is first used.
        meta.FieldMetaData.addStructMetaDataMap(clsClass, Collections.unmodifiableMap(enumMap));
    }
}
