/*
 * Holds the outcome of a getPlaceCategories call in one list field, success, which counts as set
 * whenever it is non-null. A static block registers scheme factories under the standard and tuple
 * scheme classes and records field metadata for the class. read and write both fetch the standard
 * entry and hand this object to the scheme it produces. Equality and ordering keep an unset field
 * apart from any set one.
 */
package app.route;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public final class GetPlaceCategoriesResult implements TSerializable, Serializable, Cloneable, Comparable {
    /**
     * The list returned by the call; null means no value, and isSetSuccess, equals, compareTo and
     * toString all branch on that.
     */
    public ArrayList success;
    /**
     * Thrift field descriptor: the name success, LIST type, and field id 0.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.LIST, (short) 0);
    public static final HashMap metaDataMap = new HashMap();

    static {
        // Both scheme classes get a factory entry, but read and write below only ever fetch the
        // StandardScheme one.
        metaDataMap.put(scheme.StandardScheme.class, new GroupBSchemeFactory(16, null));
        metaDataMap.put(scheme.TupleScheme.class, new GroupBSchemeFactory(17, null));
        EnumMap enumMap = new EnumMap(GetPlaceCategoriesResultField.class);
        enumMap.put(GetPlaceCategoriesResultField.SUCCESS, new meta.FieldMetaData());
        // Wraps the per-field map unmodifiable before registering it against this class, so puts
        // through the registered view throw UnsupportedOperationException.
        meta.FieldMetaData.addStructMetaDataMap(GetPlaceCategoriesResult.class, Collections.unmodifiableMap(enumMap));
    }

    public final boolean isSetSuccess() {
        return this.success != null;
    }

    /**
     * Unset sorts before set, because false compares below true. Two set lists are then ordered by
     * TBaseHelper.compareTo. A null argument throws NullPointerException at getClass.
     */
    @Override
    public final int compareTo(Object obj) {
        int compareTo = 0;
        GetPlaceCategoriesResult getPlaceCategoriesResult = (GetPlaceCategoriesResult) obj;
        // A non-GetPlaceCategoriesResult argument already fails with ClassCastException at the
        // cast above, before this check runs.
        if (!getClass().equals(getPlaceCategoriesResult.getClass())) {
            return getClass().getName().compareTo(getPlaceCategoriesResult.getClass().getName());
        }
        // Boolean.compareTo gives -1 when only the argument is set, 1 when only this is, and 0
        // when both match; for example, this null and the argument non-null yields -1.
        int compareTo2 = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(getPlaceCategoriesResult.isSetSuccess()));
        // When both are set, the list comparison overwrites compareTo2; when both are unset, the
        // short-circuit leaves it at 0.
        if (compareTo2 != 0 || ((isSetSuccess() && (compareTo2 = TBaseHelper.compareTo(this.success, getPlaceCategoriesResult.success)) != 0))) {
            compareTo = compareTo2;
        }
        if (compareTo != 0) {
            return compareTo;
        }
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The instanceof test alone already rejects null; any GetPlaceCategoriesResult, set or
        // not, passes on.
        if (obj == null || !(obj instanceof GetPlaceCategoriesResult)) {
            return false;
        }
        GetPlaceCategoriesResult getPlaceCategoriesResult = (GetPlaceCategoriesResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = getPlaceCategoriesResult.isSetSuccess();
        // Both unset is equal and one set is unequal; two set lists defer to ArrayList.equals,
        // which compares elements in order.
        return (!isSetSuccess && !isSetSuccess2) || (isSetSuccess && isSetSuccess2 && this.success.equals(getPlaceCategoriesResult.success));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Returns the same constant for every instance, so equal objects always share a hash code.
        return 0;
    }

    /**
     * Relies on the static block having registered an scheme.SchemeFactory under scheme.StandardScheme. A missing entry would
     * throw NullPointerException here.
     */
    @Override
    public final void read(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().read(protocol, this);
    }

    public final String toString() {
        // Produces text such as getPlaceCategories_result(success:[a, b]), or success:null when
        // the list is unset.
        StringBuilder sb = new StringBuilder("getPlaceCategories_result(");
        sb.append("success:");
        ArrayList arrayList = this.success;
        if (arrayList == null) {
            sb.append("null");
        } else {
            sb.append(arrayList);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Mirrors read: serializes through the scheme produced by the StandardScheme entry.
     */
    @Override
    public final void write(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().write(protocol, this);
    }
}
