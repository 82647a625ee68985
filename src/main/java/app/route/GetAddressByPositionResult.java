/*
 * Holds the reply to an address lookup by position: an AddressDTO in success and an
 * UnknownAddressException in uaEx, each present when it is not null. The static block registers a
 * standard and a tuple scheme factory, plus field metadata keyed by AddressResultField. read and
 * write both fetch the standard scheme's factory from schemes and pass this object to it. equals,
 * compareTo and toString visit the fields in the same order, success then uaEx, and test presence
 * before content.
 */
package app.route;

import com.pribeza.egerut.thrift.UnknownAddressException;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public final class GetAddressByPositionResult implements TSerializable, Serializable, Cloneable, Comparable {
    /**
     * Field id 0 goes to success and 1 to uaEx, both typed as structs on the wire.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRUCT, (short) 0);
    public static final TField UA_EX_FIELD_DESC = new TField("uaEx", TType.STRUCT, (short) 1);

    // Serialization schemes keyed by scheme class
    public static final HashMap schemes = new HashMap();

    static {
        schemes.put(scheme.StandardScheme.class, new GroupBSchemeFactory(8, null));
        schemes.put(scheme.TupleScheme.class, new GroupBSchemeFactory(9, null));
        // The map is registered behind an unmodifiable wrapper, and the EnumMap itself stays
        // local, so the metadata for this class cannot be changed through it later.
        EnumMap enumMap = new EnumMap(AddressResultField.class);
        enumMap.put(AddressResultField.SUCCESS, new meta.FieldMetaData());
        enumMap.put(AddressResultField.UA_EX, new meta.FieldMetaData());
        meta.FieldMetaData.addStructMetaDataMap(GetAddressByPositionResult.class, Collections.unmodifiableMap(enumMap));
    }

    public UnknownAddressException uaEx;
    public AddressDTO success;

    public final boolean isSetSuccess() {
        return success != null;
    }

    public final boolean isSetUaEx() {
        return uaEx != null;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("getAddressByPosition_result(");
        b.append("success:");
        if (this.success == null) {
            b.append("null");
        } else {
            b.append(success);
        }
        b.append(", ");
        b.append("uaEx:");
        if (this.uaEx == null) {
            b.append("null");
        } else {
            b.append(uaEx);
        }
        b.append(")");
        return b.toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof GetAddressByPositionResult) {
            GetAddressByPositionResult other = (GetAddressByPositionResult) object;
            boolean thisSuccess = this.isSetSuccess();
            boolean otherSuccess = other.isSetSuccess();
            // A field matches only when both sides lack it, or both hold it and the contents
            // agree; success is checked with deepEquals and uaEx with equalsTo.
            if (!thisSuccess && !otherSuccess || thisSuccess && otherSuccess && this.success.deepEquals(other.success)) {
                boolean thisUaEx = this.isSetUaEx();
                boolean otherUaEx = other.isSetUaEx();
                if (!thisUaEx && !otherUaEx || thisUaEx && otherUaEx && this.uaEx.equalsTo(other.uaEx)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int compareTo(Object o) {
        // A non-instance argument throws ClassCastException here, and null passes the cast but
        // throws NullPointerException at getClass on the next line.
        GetAddressByPositionResult other = (GetAddressByPositionResult) o;
        if (!GetAddressByPositionResult.class.equals(other.getClass())) {
            return GetAddressByPositionResult.class.getName().compareTo(GetAddressByPositionResult.class.getName());
        }
        // Presence comes first, and Boolean ordering puts false before true: this object with
        // success set against another without it gives 1, so a result that lacks success sorts
        // first.
        int count = Boolean.valueOf(this.isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (count != 0) {
            return count;
        } else if (this.isSetSuccess() && (count = this.success.compareTo(other.success)) != 0) {
            return count;
        }
        count = Boolean.valueOf(this.isSetUaEx()).compareTo(Boolean.valueOf(other.isSetUaEx()));
        if (count != 0) {
            return count;
        } else if (this.isSetUaEx() && (count = this.uaEx.compareTo(other.uaEx)) != 0) {
            return count;
        }
        return 0;
    }

    /**
     * Reads through the factory stored under StandardScheme; the cast is needed because schemes is
     * a raw HashMap.
     */
    @Override
    public final void read(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) schemes.get(scheme.StandardScheme.class)).getScheme().read(protocol, this);
    }

    /**
     * Writes through the same standard-scheme factory that read uses, so both directions share one
     * wire layout.
     */
    @Override
    public final void write(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) schemes.get(scheme.StandardScheme.class)).getScheme().write(protocol, this);
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
