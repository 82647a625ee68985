/*
 * Holds the reply of a getPlaceIcons call in one HashSet field, success, which counts as set when
 * non-null. A static block registers standard and tuple scheme factories plus field metadata. read
 * and write pass this object to the scheme produced by the standard entry. Ordering and equality
 * keep an unset value apart from any set one.
 */
package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public final class GetPlaceIconsResult implements TSerializable, Serializable, Cloneable, Comparable {
    /**
     * Null means unset; equals, compareTo and toString each branch on it.
     */
    public HashSet success;
    /**
     * Field id 0 with SET type, matching the HashSet held in success.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.SET, (short) 0);
    public static final HashMap metaDataMap = new HashMap();

    static {
        metaDataMap.put(scheme.StandardScheme.class, new GroupBSchemeFactory(20, null));
        metaDataMap.put(scheme.TupleScheme.class, new GroupBSchemeFactory(21, null));
        EnumMap enumMap = new EnumMap(GetPlaceIconsResultField.class);
        enumMap.put(GetPlaceIconsResultField.SUCCESS, new meta.FieldMetaData());
        // Registers an unmodifiable view of the one-entry metadata map against this class.
        meta.FieldMetaData.addStructMetaDataMap(GetPlaceIconsResult.class, Collections.unmodifiableMap(enumMap));
    }

    public final boolean isSetSuccess() {
        return this.success != null;
    }

    /**
     * Unset sorts before set, and two set values are ordered by TBaseHelper.compareTo. A null argument throws
     * NullPointerException at getClass.
     */
    @Override
    public final int compareTo(Object obj) {
        int compareTo = 0;
        GetPlaceIconsResult getPlaceIconsResult = (GetPlaceIconsResult) obj;
        if (!getClass().equals(getPlaceIconsResult.getClass())) {
            return getClass().getName().compareTo(getPlaceIconsResult.getClass().getName());
        }
        // Yields -1 when only the argument is set, 1 when only this is, and 0 otherwise.
        int compareTo2 = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(getPlaceIconsResult.isSetSuccess()));
        // With both set, the set comparison overwrites compareTo2; with both unset, the
        // short-circuit keeps 0.
        if (compareTo2 != 0 || ((isSetSuccess() && (compareTo2 = TBaseHelper.compareTo(this.success, getPlaceIconsResult.success)) != 0))) {
            compareTo = compareTo2;
        }
        if (compareTo != 0) {
            return compareTo;
        }
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GetPlaceIconsResult)) {
            return false;
        }
        GetPlaceIconsResult getPlaceIconsResult = (GetPlaceIconsResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = getPlaceIconsResult.isSetSuccess();
        // Contents decide only when both sides are set, and HashSet equality ignores iteration
        // order, so {a, b} equals {b, a}.
        return (!isSetSuccess && !isSetSuccess2) || (isSetSuccess && isSetSuccess2 && this.success.equals(getPlaceIconsResult.success));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Constant for every instance, so equal objects always share it.
        return 0;
    }

    /**
     * Relies on the scheme.StandardScheme entry registered in the static block.
     */
    @Override
    public final void read(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().read(protocol, this);
    }

    public final String toString() {
        // Produces getPlaceIcons_result(success:null) when unset, and otherwise the HashSet's own
        // text inside the parentheses.
        StringBuilder sb = new StringBuilder("getPlaceIcons_result(");
        sb.append("success:");
        HashSet hashSet = this.success;
        if (hashSet == null) {
            sb.append("null");
        } else {
            sb.append(hashSet);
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
