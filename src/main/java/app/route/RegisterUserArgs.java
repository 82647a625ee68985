/*
 * Carries the argument of a registerUser call: one map field, info, which is set when non-null. A
 * static block registers standard and tuple scheme factories and a metadata map keyed by
 * InfoField. read and write delegate to the standard scheme. compareTo and equals both check
 * whether info is set before looking at its contents.
 */
package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public final class RegisterUserArgs implements TSerializable, Serializable, Cloneable, Comparable {
    /**
     * Null means unset; isSetInfo, compareTo, equals and toString each test for it.
     */
    public Map info;
    /**
     * Field id 1 with MAP type.
     */
    public static final TField INFO_FIELD_DESC = new TField("info", TType.MAP, (short) 1);
    public static final HashMap metaDataMap = new HashMap();

    static {
        metaDataMap.put(scheme.StandardScheme.class, new GroupCSchemeFactory(8, null));
        metaDataMap.put(scheme.TupleScheme.class, new GroupCSchemeFactory(9, null));
        // Keys this struct's metadata by InfoField, whose INFO constant is the only entry put
        // below.
        EnumMap enumMap = new EnumMap(InfoField.class);
        enumMap.put(InfoField.INFO, new meta.FieldMetaData());
        meta.FieldMetaData.addStructMetaDataMap(RegisterUserArgs.class, Collections.unmodifiableMap(enumMap));
    }

    public final boolean isSetInfo() {
        return this.info != null;
    }

    /**
     * Unset info sorts before set info. Two set maps are then ordered by TBaseHelper.compareTo.
     */
    @Override
    public final int compareTo(Object obj) {
        int compareTo = 0;
        RegisterUserArgs registerUserArgs = (RegisterUserArgs) obj;
        if (!getClass().equals(registerUserArgs.getClass())) {
            return getClass().getName().compareTo(registerUserArgs.getClass().getName());
        }
        // Boolean ordering puts an unset info first: this null and the argument non-null gives -1.
        int compareTo2 = Boolean.valueOf(isSetInfo()).compareTo(Boolean.valueOf(registerUserArgs.isSetInfo()));
        // If both maps are set, their comparison replaces compareTo2; if both are unset, it stays
        // 0.
        if (compareTo2 != 0 || ((isSetInfo() && (compareTo2 = TBaseHelper.compareTo(this.info, registerUserArgs.info)) != 0))) {
            compareTo = compareTo2;
        }
        if (compareTo != 0) {
            return compareTo;
        }
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof RegisterUserArgs)) {
            return false;
        }
        RegisterUserArgs registerUserArgs = (RegisterUserArgs) obj;
        boolean isSetInfo = isSetInfo();
        boolean isSetInfo2 = registerUserArgs.isSetInfo();
        // Two null maps are equal and one null is not; two set maps defer to Map.equals, which
        // compares key-value pairs without regard to order.
        return !(isSetInfo || isSetInfo2) || (isSetInfo && isSetInfo2 && this.info.equals(registerUserArgs.info));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Same constant for every instance, so equal objects always share it.
        return 0;
    }

    /**
     * Uses the entry the static block put under scheme.StandardScheme.
     */
    @Override
    public final void read(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().read(protocol, this);
    }

    public final String toString() {
        // Produces registerUser_args(info:null), or the map's own text such as {k=v} after info:.
        StringBuilder sb = new StringBuilder("registerUser_args(");
        sb.append("info:");
        Map map = this.info;
        if (map == null) {
            sb.append("null");
        } else {
            sb.append(map);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Mirrors read by serializing through the StandardScheme entry.
     */
    @Override
    public final void write(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().write(protocol, this);
    }
}
