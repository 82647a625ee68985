/*
 * Carries the arguments of a getPlaceIcons call: an int userId and a set field emptyIcons. An int
 * cannot be null, so whether userId was assigned is read from bit 0 of issetBitfield, while
 * emptyIcons counts as set when non-null. A static block registers standard and tuple scheme
 * factories and field metadata, and read and write delegate to the standard scheme. compareTo
 * orders by userId and then emptyIcons, while equals compares userId by value alone.
 */
package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Set;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public final class GetPlaceIconsArgs implements TSerializable, Serializable, Cloneable, Comparable {
    /**
     * Null means unset, which is exactly what isSetEmptyIcons tests.
     */
    public Set emptyIcons;
    /**
     * Starts at 0, so no flag bit is set on a new instance and compareTo treats its userId as
     * unset.
     */
    public byte issetBitfield = 0;
    public int userId;
    /**
     * Field id 1 with I32 type; EMPTY_ICONS_FIELD_DESC below uses id 2 with SET type.
     */
    public static final TField USER_ID_FIELD_DESC = new TField("userId", TType.I32, (short) 1);
    public static final TField EMPTY_ICONS_FIELD_DESC = new TField("emptyIcons", TType.SET, (short) 2);
    public static final HashMap metaDataMap = new HashMap();

    static {
        metaDataMap.put(scheme.StandardScheme.class, new GroupBSchemeFactory(18, null));
        metaDataMap.put(scheme.TupleScheme.class, new GroupBSchemeFactory(19, null));
        // Keys one metadata entry to each GetPlaceIconsArgsField constant, and an EnumMap iterates
        // them in declaration order.
        EnumMap enumMap = new EnumMap(GetPlaceIconsArgsField.class);
        enumMap.put(GetPlaceIconsArgsField.USER_ID, new meta.FieldMetaData());
        enumMap.put(GetPlaceIconsArgsField.EMPTY_ICONS, new meta.FieldMetaData());
        meta.FieldMetaData.addStructMetaDataMap(GetPlaceIconsArgs.class, Collections.unmodifiableMap(enumMap));
    }

    public final boolean isSetEmptyIcons() {
        return this.emptyIcons != null;
    }

    /**
     * Orders by userId first, with unset before set and then values compared by TBaseHelper.compareTo. Only on
     * a tie does emptyIcons decide, in the same way, through TBaseHelper.compareTo.
     */
    @Override
    public final int compareTo(Object obj) {
        int compareTo = 0;
        GetPlaceIconsArgs getPlaceIconsArgs = (GetPlaceIconsArgs) obj;
        // A non-GetPlaceIconsArgs argument already throws ClassCastException at the cast above.
        if (!getClass().equals(getPlaceIconsArgs.getClass())) {
            return getClass().getName().compareTo(getPlaceIconsArgs.getClass().getName());
        }
        // testBit is true when the lowest bit is 1, as with a bitfield of 1 or 3, and false for 0
        // or 2.
        Boolean valueOf = Boolean.valueOf(EncodingUtils.testBit(this.issetBitfield, 0));
        int compareTo2 = valueOf.compareTo(Boolean.valueOf(EncodingUtils.testBit(getPlaceIconsArgs.issetBitfield, 0)));
        // When both userIds are set and differ, TBaseHelper.compareTo decides; for example, 3
        // against 7 is negative. Equal ids, or both unset, fall through to emptyIcons.
        if (compareTo2 != 0 || ((EncodingUtils.testBit(this.issetBitfield, 0) && (compareTo2 = TBaseHelper.compareTo(this.userId, getPlaceIconsArgs.userId)) != 0))) {
            compareTo = compareTo2;
        } else {
            // Reached only on a userId tie; the unset-before-set rule repeats for emptyIcons.
            int compareTo3 = Boolean.valueOf(isSetEmptyIcons()).compareTo(Boolean.valueOf(getPlaceIconsArgs.isSetEmptyIcons()));
            if (compareTo3 != 0 || ((isSetEmptyIcons() && (compareTo3 = TBaseHelper.compareTo(this.emptyIcons, getPlaceIconsArgs.emptyIcons)) != 0))) {
                compareTo = compareTo3;
            }
        }
        return compareTo != 0 ? compareTo : compareTo;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GetPlaceIconsArgs)) {
            return false;
        }
        GetPlaceIconsArgs getPlaceIconsArgs = (GetPlaceIconsArgs) obj;
        // userId is compared by value only; issetBitfield plays no part in equality.
        if (this.userId != getPlaceIconsArgs.userId) {
            return false;
        }
        boolean isSetEmptyIcons = isSetEmptyIcons();
        boolean isSetEmptyIcons2 = getPlaceIconsArgs.isSetEmptyIcons();
        // Both null is equal and exactly one null is unequal; otherwise Set.equals decides, which
        // ignores element order.
        return !(isSetEmptyIcons || isSetEmptyIcons2) || (isSetEmptyIcons && isSetEmptyIcons2 && this.emptyIcons.equals(getPlaceIconsArgs.emptyIcons));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Same constant for every instance, so equal objects always share it.
        return 0;
    }

    @Override
    public final void read(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().read(protocol, this);
    }

    public final String toString() {
        // Produces text such as getPlaceIcons_args(userId:7, emptyIcons:null); userId prints its
        // int value whether or not its bit is set.
        StringBuilder sb = new StringBuilder("getPlaceIcons_args(");
        sb.append("userId:");
        sb.append(this.userId);
        sb.append(", ");
        sb.append("emptyIcons:");
        Set set = this.emptyIcons;
        if (set == null) {
            sb.append("null");
        } else {
            sb.append(set);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Serializes through the same StandardScheme entry that read uses.
     */
    @Override
    public final void write(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().write(protocol, this);
    }
}
