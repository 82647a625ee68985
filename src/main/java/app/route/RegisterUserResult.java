/*
 * Holds the int reply of a registerUser call. An int cannot be null, so whether success was
 * assigned is read from bit 0 of issetBitfield, which isSetSuccess and compareTo test. equals and
 * toString use only the int value. A static block registers standard and tuple scheme factories
 * and field metadata, and read and write go through the standard one.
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

public final class RegisterUserResult implements TSerializable, Serializable, Cloneable, Comparable {
    /**
     * Starts at 0, so a new instance reports success as unset.
     */
    public byte issetBitfield = 0;
    public int success;
    /**
     * Field id 0 with I32 type.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.I32, (short) 0);
    public static final HashMap metaDataMap = new HashMap();

    static {
        metaDataMap.put(scheme.StandardScheme.class, new GroupCSchemeFactory(10, null));
        metaDataMap.put(scheme.TupleScheme.class, new GroupCSchemeFactory(11, null));
        EnumMap enumMap = new EnumMap(RegisterUserResultField.class);
        enumMap.put(RegisterUserResultField.SUCCESS, new meta.FieldMetaData());
        meta.FieldMetaData.addStructMetaDataMap(RegisterUserResult.class, Collections.unmodifiableMap(enumMap));
    }

    public final boolean isSetSuccess() {
        return EncodingUtils.testBit(this.issetBitfield, 0);
    }

    /**
     * Unset sorts before set. Values are compared with TBaseHelper.compareTo only when both sides are set; two
     * unset results return 0.
     */
    @Override
    public final int compareTo(Object obj) {
        int compareTo = 0;
        RegisterUserResult registerUserResult = (RegisterUserResult) obj;
        if (!getClass().equals(registerUserResult.getClass())) {
            return getClass().getName().compareTo(registerUserResult.getClass().getName());
        }
        Boolean valueOf = Boolean.valueOf(isSetSuccess());
        // Tests the argument's bit directly, the same test isSetSuccess makes on this side.
        int compareTo2 = valueOf.compareTo(Boolean.valueOf(EncodingUtils.testBit(registerUserResult.issetBitfield, 0)));
        if (compareTo2 == 0) {
            if (isSetSuccess()) {
                // With both set, TBaseHelper.compareTo compares the ints; for example, 2 against 5
                // is negative. With both unset, the result stays 0.
                compareTo = TBaseHelper.compareTo(this.success, registerUserResult.success);
            }
            return compareTo;
        }
        // The flags differ, so set state alone decides: -1 when only the argument is set, 1 when
        // only this is.
        compareTo = compareTo2;
        return compareTo;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof RegisterUserResult)) {
            return false;
        }
        // Only the int values are compared; for example, two new instances both holding 0 are
        // equal.
        return this.success == ((RegisterUserResult) obj).success;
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
        // Produces registerUser_result(success:5); an unset value prints its current int, which is
        // 0 on a new instance.
        StringBuilder sb = new StringBuilder("registerUser_result(");
        sb.append("success:");
        sb.append(this.success);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void write(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().write(protocol, this);
    }
}
