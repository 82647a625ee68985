/*
 * Holds four values (an int user id, a list of slice centers, an int slice resolution and a
 * boolean label flag) and serializes them with Apache Thrift. The static block registers two
 * scheme factories and the field metadata before any instance exists, and read and write then hand
 * the whole object to the scheme found under StandardScheme. Each primitive field records whether
 * it is set in a bit of setBits, while sliceCenters counts as set when it is non-null. compareTo,
 * equals and toString walk the fields in field-id order.
 */
package app.route;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public final class GetMapArgs implements TSerializable, Serializable, Cloneable, Comparable {
    /**
     * Each field descriptor gives a wire field its name, Thrift type and id, and ids 1 to 4 follow
     * declaration order.
     */
    public static final TField userIdField = new TField("userId", TType.I32, (short) 1);
    public static final TField sliceCentersField = new TField("sliceCenters", TType.LIST, (short) 2);
    public static final TField sliceResolutionField = new TField("sliceResolution", TType.I32, (short) 3);
    public static final TField labelRequiredField = new TField("labelRequired", TType.BOOL, (short) 4);
    /**
     * Keyed by scheme class, and the static block puts one factory under StandardScheme and one
     * under TupleScheme.
     */
    public static final HashMap schemeRegistry = new HashMap();
    public int userId;
    public List sliceCenters;
    public int sliceResolution;
    public boolean labelRequired;
    /**
     * Bit 0 marks userId as set, bit 1 sliceResolution and bit 2 labelRequired, as the tests in
     * compareTo show; sliceCenters has no bit.
     */
    public byte setBits;

    static {
        schemeRegistry.put(scheme.StandardScheme.class, new GroupBSchemeFactory(10, null));
        schemeRegistry.put(scheme.TupleScheme.class, new GroupBSchemeFactory(11, null));
        EnumMap enumMap = new EnumMap(SliceQueryField.class);
        ((AbstractMap) enumMap).put((Object) SliceQueryField.USER_ID, (Object) new meta.FieldMetaData());
        ((AbstractMap) enumMap).put((Object) SliceQueryField.SLICE_CENTERS, (Object) new meta.FieldMetaData());
        ((AbstractMap) enumMap).put((Object) SliceQueryField.SLICE_RESOLUTION, (Object) new meta.FieldMetaData());
        ((AbstractMap) enumMap).put((Object) SliceQueryField.LABEL_REQUIRED, (Object) new meta.FieldMetaData());
        // The metadata map is registered as an unmodifiable view, so a put through that view
        // throws UnsupportedOperationException.
        meta.FieldMetaData.addStructMetaDataMap(GetMapArgs.class, Collections.unmodifiableMap(enumMap));
    }

    public GetMapArgs() {
        this.setBits = (byte) 0;
    }

    public final boolean hasSliceCenters() {
        return this.sliceCenters != null;
    }

    /**
     * obj must be a GetMapArgs, or the cast throws ClassCastException. Fields are ranked in id
     * order. For each primitive, the set bits are compared first and the values only when this
     * object has the bit, so differing values behind unset bits do not change the order.
     */
    @Override 
    public final int compareTo(Object obj) {
        Class<GetMapArgs> cls = GetMapArgs.class;
        GetMapArgs getMapArgs = (GetMapArgs) obj;
        if (!cls.equals(getMapArgs.getClass())) {
            return GetMapArgs.class.getName().compareTo(GetMapArgs.class.getName());
        }
        int userIdOrder = StructSupport.compareIsset(getMapArgs.setBits, 0, EncodingUtils.testBit(this.setBits, 0));
        if (userIdOrder != 0) {
            return userIdOrder;
        }
        if (EncodingUtils.testBit(this.setBits, 0) && (userIdOrder = TBaseHelper.compareTo(this.userId, getMapArgs.userId)) != 0) {
            return userIdOrder;
        }
        // Boolean ordering puts false before true, so a null sliceCenters sorts first: null
        // against a list gives -1.
        int compareTo = Boolean.valueOf(hasSliceCenters()).compareTo(Boolean.valueOf(getMapArgs.hasSliceCenters()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (hasSliceCenters() && (compareTo = TBaseHelper.compareTo(this.sliceCenters, getMapArgs.sliceCenters)) != 0) {
            return compareTo;
        }
        int sliceResolutionOrder = StructSupport.compareIsset(getMapArgs.setBits, 1, EncodingUtils.testBit(this.setBits, 1));
        if (sliceResolutionOrder != 0) {
            return sliceResolutionOrder;
        }
        if (EncodingUtils.testBit(this.setBits, 1) && (sliceResolutionOrder = TBaseHelper.compareTo(this.sliceResolution, getMapArgs.sliceResolution)) != 0) {
            return sliceResolutionOrder;
        }
        int labelRequiredOrder = StructSupport.compareIsset(getMapArgs.setBits, 2, EncodingUtils.testBit(this.setBits, 2));
        if (labelRequiredOrder != 0) {
            return labelRequiredOrder;
        }
        if (EncodingUtils.testBit(this.setBits, 2)) {
            int labelRequiredValueOrder = TBaseHelper.compareTo(this.labelRequired, getMapArgs.labelRequired);
            if (labelRequiredValueOrder != 0) {
                return labelRequiredValueOrder;
            }
        }
        return 0;
    }

    /**
     * Unlike compareTo, this method reads the primitive fields directly and ignores setBits; the
     * lists match only when both are null, or both are non-null and equal by List.equals.
     */
    @Override 
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetMapArgs)) {
            return false;
        }
        GetMapArgs getMapArgs = (GetMapArgs) obj;
        if (this.userId != getMapArgs.userId) {
            return false;
        }
        boolean thisHasSliceCenters = hasSliceCenters();
        boolean otherHasSliceCenters = getMapArgs.hasSliceCenters();
        if ((thisHasSliceCenters || otherHasSliceCenters) && (!thisHasSliceCenters || !otherHasSliceCenters || !this.sliceCenters.equals(getMapArgs.sliceCenters))) {
            return false;
        }
        if (this.sliceResolution == getMapArgs.sliceResolution && this.labelRequired == getMapArgs.labelRequired) {
            return true;
        }
        return false;
    }

    /**
     * read and write both look up the factory stored under StandardScheme, so neither method uses
     * the TupleScheme entry.
     */
    @Override 
    public final void read(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) schemeRegistry.get(scheme.StandardScheme.class)).getScheme().read(protocol, this);
    }

    /**
     * Every instance hashes to 0, which agrees with equals for any pair but puts all instances in
     * one hash bucket.
     */
    @Override 
    public final int hashCode() {
        return 0;
    }

    @Override 
    public final void write(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) schemeRegistry.get(scheme.StandardScheme.class)).getScheme().write(protocol, this);
    }

    /**
     * A null sliceCenters prints as the text null, and the label in front is getMap_args rather
     * than the class name.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("getMap_args(userId:");
        StructSupport.appendField(sb, this.userId, ", ", "sliceCenters:");
        List list = this.sliceCenters;
        if (list == null) {
            sb.append("null");
        } else {
            sb.append(list);
        }
        sb.append(", ");
        sb.append("sliceResolution:");
        StructSupport.appendField(sb, this.sliceResolution, ", ", "labelRequired:");
        return sb.append(this.labelRequired).append(")").toString();
    }
}
