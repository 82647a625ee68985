package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Set;

import org.apache.thrift.TException;

import app.bits.BitFieldUtil;

/**
 * Arguments for getPlaceIcons. userId is a primitive int, so whether it was set lives in bit 0 of
 * issetBitfield. emptyIcons is unset while it is null.
 */
public final class GetPlaceIconsArgs implements l5.a_2, Serializable, Cloneable, Comparable {
    public Set emptyIcons;
    public byte issetBitfield = 0;
    public int userId;
    /**
     * Thrift type codes 8 (i32) for field 1 and 14 (set) for field 2.
     */
    public static final n5.b_2 USER_ID_FIELD_DESC = new n5.b_2("userId", (byte) 8, (short) 1);
    public static final n5.b_2 EMPTY_ICONS_FIELD_DESC = new n5.b_2("emptyIcons", (byte) 14, (short) 2);
    public static final HashMap metaDataMap = new HashMap();

    static {
        metaDataMap.put(o5.c_2.class, new StandardSchemeFactory(18, null));
        metaDataMap.put(o5.d_2.class, new StandardSchemeFactory(19, null));
        EnumMap enumMap = new EnumMap(GetPlaceIconsArgsField.class);
        enumMap.put(GetPlaceIconsArgsField.USER_ID, new m5.a_2());
        enumMap.put(GetPlaceIconsArgsField.EMPTY_ICONS, new m5.a_2());
        m5.a_2.a(GetPlaceIconsArgs.class, Collections.unmodifiableMap(enumMap));
    }

    public final boolean isSetEmptyIcons() {
        return this.emptyIcons != null;
    }

    /**
     * Orders by userId first, with unset before set and then values compared by l5.c_2.b. Only on
     * a tie does emptyIcons decide, in the same way, through l5.c_2.e.
     */
    @Override
    public final int compareTo(Object obj) {
        int compareTo = 0;
        GetPlaceIconsArgs getPlaceIconsArgs = (GetPlaceIconsArgs) obj;
        if (!getClass().equals(getPlaceIconsArgs.getClass())) {
            return getClass().getName().compareTo(getPlaceIconsArgs.getClass().getName());
        }
        Boolean valueOf = Boolean.valueOf(BitFieldUtil.testBit(this.issetBitfield, 0));
        int compareTo2 = valueOf.compareTo(Boolean.valueOf(BitFieldUtil.testBit(getPlaceIconsArgs.issetBitfield, 0)));
        if (compareTo2 != 0 || ((BitFieldUtil.testBit(this.issetBitfield, 0) && (compareTo2 = l5.c_2.b(this.userId, getPlaceIconsArgs.userId)) != 0))) {
            compareTo = compareTo2;
        } else {
            int compareTo3 = Boolean.valueOf(isSetEmptyIcons()).compareTo(Boolean.valueOf(getPlaceIconsArgs.isSetEmptyIcons()));
            if (compareTo3 != 0 || ((isSetEmptyIcons() && (compareTo3 = l5.c_2.e(this.emptyIcons, getPlaceIconsArgs.emptyIcons)) != 0))) {
                compareTo = compareTo3;
            }
        }
        return compareTo != 0 ? compareTo : compareTo;
    }

    /**
     * userId is compared by value alone, without bit 0, so a default 0 matches a set 0. emptyIcons
     * must be null on both sides, or set on both and equal.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GetPlaceIconsArgs)) {
            return false;
        }
        GetPlaceIconsArgs getPlaceIconsArgs = (GetPlaceIconsArgs) obj;
        if (this.userId != getPlaceIconsArgs.userId) {
            return false;
        }
        boolean isSetEmptyIcons = isSetEmptyIcons();
        boolean isSetEmptyIcons2 = getPlaceIconsArgs.isSetEmptyIcons();
        return !(isSetEmptyIcons || isSetEmptyIcons2) || (isSetEmptyIcons && isSetEmptyIcons2 && this.emptyIcons.equals(getPlaceIconsArgs.emptyIcons));
    }

    /**
     * A constant hash stays consistent with equals whatever the fields hold.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return 0;
    }

    @Override
    public final void h(p2.g4_2 protocol) throws TException {
        ((o5.b_2) metaDataMap.get(o5.c_2.class)).a().a(protocol, this);
    }

    public final String toString() {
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

    @Override
    public final void l(p2.g4_2 protocol) throws TException {
        ((o5.b_2) metaDataMap.get(o5.c_2.class)).a().b(protocol, this);
    }
}
