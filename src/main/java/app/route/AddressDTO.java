/*
 * Holds one address as a Thrift struct of settlement, street, house number and a WGS84 position,
 * and reads or writes it through the standard-scheme factory that the static block stores in
 * metaDataMap. The three struct fields count as set when non-null, while the primitive house
 * number keeps its set flag in bit 0 of __isset_bitfield. compareTo, deepEquals and toString all
 * visit the fields in field-id order.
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

public final class AddressDTO implements TSerializable, Serializable, Cloneable, Comparable {
    /**
     * Bit 0 flags houseNumber as set, since a short cannot be null; compareTo reads this bit,
     * while deepEquals compares the value alone.
     */
    public byte __isset_bitfield = 0;
    public short houseNumber;
    public LatLngWgs84 position;
    public SettlementDTO settlement;
    public StreetDto street;
    /**
     * Field ids run settlement 1, street 2, houseNumber 3, position 4, which is the same order
     * compareTo checks them in.
     */
    public static final TField houseNumberField = new TField("houseNumber", TType.I16, (short) 3);
    public static final HashMap metaDataMap = new HashMap();
    public static final TField positionField = new TField("position", TType.STRUCT, (short) 4);
    public static final TField settlementField = new TField("settlement", TType.STRUCT, (short) 1);
    public static final TField streetField = new TField("street", TType.STRUCT, (short) 2);

    static {
        // Both schemes get a factory, but read and write fetch only the standard one.
        metaDataMap.put(scheme.StandardScheme.class, new GroupBSchemeFactory(2, null));
        metaDataMap.put(scheme.TupleScheme.class, new GroupBSchemeFactory(3, null));
        EnumMap enumMap = new EnumMap(AddressField.class);
        enumMap.put(AddressField.SETTLEMENT, new meta.FieldMetaData());
        enumMap.put(AddressField.STREET, new meta.FieldMetaData());
        enumMap.put(AddressField.HOUSE_NUMBER, new meta.FieldMetaData());
        enumMap.put(AddressField.POSITION, new meta.FieldMetaData());
        meta.FieldMetaData.addStructMetaDataMap(AddressDTO.class, Collections.unmodifiableMap(enumMap));
    }

    /**
     * Returns at the first differing field. Presence is compared first, and a set field sorts
     * after an unset one (Boolean.TRUE.compareTo(Boolean.FALSE) is 1); the values are compared
     * only when both are set. A null argument throws at getClass, and another type throws
     * ClassCastException at the cast.
     */
    @Override
    public final int compareTo(Object obj) {
        int compareTo;
        AddressDTO addressDTO = (AddressDTO) obj;
        Class<AddressDTO> cls = AddressDTO.class;
        if (!cls.equals(addressDTO.getClass())) {
            compareTo = AddressDTO.class.getName().compareTo(AddressDTO.class.getName());
        } else {
            compareTo = Boolean.valueOf(isSetSettlement()).compareTo(Boolean.valueOf(addressDTO.isSetSettlement()));
            if (compareTo == 0 && (!isSetSettlement() || (compareTo = this.settlement.compareTo(addressDTO.settlement)) == 0)) {
                compareTo = Boolean.valueOf(isSetStreet()).compareTo(Boolean.valueOf(addressDTO.isSetStreet()));
                if (compareTo == 0 && (!isSetStreet() || (compareTo = this.street.compareTo(addressDTO.street)) == 0)) {
                    // houseNumber presence comes from the isset bit rather than a null check, and
                    // is handed together with the other object's bitfield to
                    // StructSupport.compareIsset.
                    compareTo = StructSupport.compareIsset(addressDTO.__isset_bitfield, 0, EncodingUtils.testBit(this.__isset_bitfield, 0));
                    if (compareTo == 0 && (!EncodingUtils.testBit(this.__isset_bitfield, 0) || (compareTo = TBaseHelper.compareTo(this.houseNumber, addressDTO.houseNumber)) == 0)) {
                        compareTo = Boolean.valueOf(isSetPosition()).compareTo(Boolean.valueOf(addressDTO.isSetPosition()));
                        if (compareTo == 0) {
                            // Reaching here means the first three fields matched, so the result is
                            // 0 unless both positions exist and differ.
                            if (isSetPosition()) {
                                compareTo = this.position.compareTo(addressDTO.position);
                                if (compareTo != 0) {
                                    return compareTo;
                                }
                            }
                            return 0;
                        }
                    }
                }
            }
        }
        return compareTo;
    }

    /**
     * A struct field absent on both sides matches, and one set on only one side fails. When it is
     * set on both, the result defers to that type's own equality method.
     */
    public final boolean deepEquals(AddressDTO addressDTO) {
        if (addressDTO == null) {
            return false;
        }
        boolean isSetSettlement = isSetSettlement();
        boolean isSetSettlement2 = addressDTO.isSetSettlement();
        if ((isSetSettlement || isSetSettlement2) && (!isSetSettlement || !isSetSettlement2 || !this.settlement.equalsTo(addressDTO.settlement))) {
            return false;
        }
        boolean isSetStreet = isSetStreet();
        boolean isSetStreet2 = addressDTO.isSetStreet();
        if ((isSetStreet || isSetStreet2) && (!isSetStreet || !isSetStreet2 || !this.street.isEqualTo(addressDTO.street))) {
            return false;
        }
        if (this.houseNumber != addressDTO.houseNumber) {
            return false;
        }
        boolean isSetPosition = isSetPosition();
        boolean isSetPosition2 = addressDTO.isSetPosition();
        if ((isSetPosition || isSetPosition2) && (!isSetPosition || !isSetPosition2 || !this.position.isEqualTo(addressDTO.position))) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AddressDTO)) {
            return false;
        }
        return deepEquals((AddressDTO) obj);
    }

    /**
     * A constant hash keeps the equals/hashCode contract for any field values, though every
     * instance then shares one hash bucket.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    public final boolean isSetPosition() {
        return this.position != null;
    }

    public final boolean isSetSettlement() {
        return this.settlement != null;
    }

    public final boolean isSetStreet() {
        return this.street != null;
    }

    /**
     * Fills this instance from the protocol through the standard-scheme factory in metaDataMap;
     * write uses the same factory.
     */
    @Override
    public final void read(TProtocol tProtocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().read(tProtocol, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AddressDTO(");
        sb.append("settlement:");
        SettlementDTO settlementDTO = this.settlement;
        if (settlementDTO == null) {
            sb.append("null");
        } else {
            sb.append(settlementDTO);
        }
        sb.append(", ");
        sb.append("street:");
        StreetDto streetDto = this.street;
        if (streetDto == null) {
            sb.append("null");
        } else {
            sb.append(streetDto);
        }
        sb.append(", ");
        sb.append("houseNumber:");
        // The separator and the position label are passed to StructSupport.appendField with the
        // house number, instead of being appended here as the other fields' are.
        StructSupport.appendField(sb, this.houseNumber, ", ", "position:");
        LatLngWgs84 latLngWgs84 = this.position;
        if (latLngWgs84 == null) {
            sb.append("null");
        } else {
            sb.append(latLngWgs84);
        }
        sb.append(")");
        return sb.toString();
    }

    public final void validate() {
        // Nested structs are not checked here.
    }

    @Override
    public final void write(TProtocol tProtocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().write(tProtocol, this);
    }
}
