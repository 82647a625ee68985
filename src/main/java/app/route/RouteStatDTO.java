/*
 * Carries per-edge route statistics: an edge id, a direction flag and three cost figures. It moves
 * them through a Thrift protocol by delegating read and write to the standard scheme registered in
 * the static block. All five fields are primitives, so whether each one was set lives in
 * setFieldsBitfield, one bit per field in declaration order. compareTo consults those bits, while
 * equals and toString read the raw values whatever the bits say.
 */
package app.route;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public final class RouteStatDTO implements TSerializable, java.io.Serializable, Cloneable, Comparable<RouteStatDTO> {
    public static final TField EDGE_ID_FIELD_DESC = new TField(
            "edgeId", org.apache.thrift.protocol.TType.I32, (short) 1
    );
    public static final TField REVERSED_FIELD_DESC = new TField(
            "reversed", org.apache.thrift.protocol.TType.BOOL, (short) 2
    );
    public static final TField COST_MEASURED_FIELD_DESC = new TField(
            "costMeasured", org.apache.thrift.protocol.TType.DOUBLE, (short) 3
    );
    public static final TField COST_ESTIMATED_FIELD_DESC = new TField(
            "costEstimated", org.apache.thrift.protocol.TType.DOUBLE, (short) 4
    );
    public static final TField MAX_STANDING_FIELD_DESC = new TField(
            "maxStanding", org.apache.thrift.protocol.TType.DOUBLE, (short) 5
    );

    public static final HashMap SCHEME_FACTORIES = new HashMap<>();

    /**
     * 边ID
     */
    public int edgeId;
    /**
     * 是否反向遍历
     */
    public boolean reversed;
    public double costMeasured;
    public double costEstimated;
    public double maxStanding;
    // one bit per primitive field, marking it as set
    public byte setFieldsBitfield = 0;

    public RouteStatDTO() {
    }

    @Override
    public void read(TProtocol iprot) throws org.apache.thrift.TException {
        ((scheme.SchemeFactory) SCHEME_FACTORIES.get(scheme.StandardScheme.class)).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws org.apache.thrift.TException {
        ((scheme.SchemeFactory) SCHEME_FACTORIES.get(scheme.StandardScheme.class)).getScheme().write(oprot, this);
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else if (that instanceof RouteStatDTO) {
            RouteStatDTO other = (RouteStatDTO) that;
            // Doubles compare with ==, so a NaN cost never equals itself and 0.0 equals -0.0. The
            // set bits play no part here.
            return (edgeId == other.edgeId)
                      && (reversed == other.reversed)
                      && (costMeasured == other.costMeasured)
                      && (costEstimated == other.costEstimated)
                      && (maxStanding == other.maxStanding);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A constant hash is trivially consistent with equals.
        return 0;
    }

    @Override
    public int compareTo(RouteStatDTO that) {
        if (!this.getClass().equals(that.getClass())) {
            return this.getClass().getName().compareTo(that.getClass().getName());
        }

        int lastComparison = 0;

        // Bit 0 marks edgeId as set. compareIsset receives that object's bitfield, the bit index
        // and this object's flag, and any nonzero answer decides the order before values are
        // looked at.
        lastComparison = StructSupport.compareIsset(that.setFieldsBitfield, 0, EncodingUtils.testBit(this.setFieldsBitfield, 0));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Example: if every compareIsset call returns 0 and this object's bitfield is 5 (binary
        // 00101), bits 0 and 2 are set. Only the edgeId and costMeasured values are then compared.
        if (EncodingUtils.testBit(this.setFieldsBitfield, 0)) {
            lastComparison = TBaseHelper.compareTo(this.edgeId, that.edgeId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Bit 1 tracks reversed. The same set-then-value step repeats for each field in
        // declaration order, so an earlier field always outranks a later one.
        lastComparison = StructSupport.compareIsset(that.setFieldsBitfield, 1, EncodingUtils.testBit(this.setFieldsBitfield, 1));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (EncodingUtils.testBit(this.setFieldsBitfield, 1)) {
            // Thrift's boolean comparison orders false before true.
            lastComparison = TBaseHelper.compareTo(this.reversed, that.reversed);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = StructSupport.compareIsset(that.setFieldsBitfield, 2, EncodingUtils.testBit(this.setFieldsBitfield, 2));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (EncodingUtils.testBit(this.setFieldsBitfield, 2)) {
            // Bits 2 to 4 mark the three cost fields.
            lastComparison = TBaseHelper.compareTo(this.costMeasured, that.costMeasured);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = StructSupport.compareIsset(that.setFieldsBitfield, 3, EncodingUtils.testBit(this.setFieldsBitfield, 3));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (EncodingUtils.testBit(this.setFieldsBitfield, 3)) {
            lastComparison = TBaseHelper.compareTo(this.costEstimated, that.costEstimated);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Bit 4, maxStanding, is the last of the five bits used, which leaves three of the byte's
        // eight free.
        lastComparison = StructSupport.compareIsset(that.setFieldsBitfield, 4, EncodingUtils.testBit(this.setFieldsBitfield, 4));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (EncodingUtils.testBit(this.setFieldsBitfield, 4)) {
            lastComparison = TBaseHelper.compareTo(this.maxStanding, that.maxStanding);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RouteStatDTO(");
        sb.append("edgeId:");
        // The helper gets the edgeId value together with the separator and the next label, which
        // is why the following append writes the reversed value directly.
        StructSupport.appendField(sb, this.edgeId, ", ", "reversed:");
        // From here each field prints unconditionally, set bit or not, since primitives have no
        // null form.
        sb.append(this.reversed);
        sb.append(", ");
        sb.append("costMeasured:");
        sb.append(this.costMeasured);
        sb.append(", ");
        sb.append("costEstimated:");
        sb.append(this.costEstimated);
        sb.append(", ");
        sb.append("maxStanding:");
        sb.append(this.maxStanding);
        sb.append(")");
        return sb.toString();
    }

    static {
        // Registers factories for both scheme kinds; read and write in this class fetch only the
        // StandardScheme one.
        SCHEME_FACTORIES.put(scheme.StandardScheme.class, new ProtocolSchemeFactory(20));
        SCHEME_FACTORIES.put(scheme.TupleScheme.class, new ProtocolSchemeFactory(21));
        // The field metadata is keyed by SegmentOptionField constants that cover the same five
        // fields, and it is registered read-only for this class.
        EnumMap<SegmentOptionField, meta.FieldMetaData> tmpMap = new EnumMap<>(SegmentOptionField.class);
        tmpMap.put(SegmentOptionField.EDGE_ID, new meta.FieldMetaData());
        tmpMap.put(SegmentOptionField.REVERSED, new meta.FieldMetaData());
        tmpMap.put(SegmentOptionField.COST_MEASURED, new meta.FieldMetaData());
        tmpMap.put(SegmentOptionField.COST_ESTIMATED, new meta.FieldMetaData());
        tmpMap.put(SegmentOptionField.MAX_STANDING, new meta.FieldMetaData());
        meta.FieldMetaData.addStructMetaDataMap(RouteStatDTO.class, Collections.unmodifiableMap(tmpMap));
    }

}
