/*
 * Carries the arguments of a settlement search: a user id, the starting characters to match, a
 * limit and an offset. The three int fields record their presence in __isset_bitfield, and
 * startingChars counts as present when it is not null. Serialization goes through the scheme
 * factory registered under StandardScheme, and field metadata is keyed by SearchField. equals,
 * compareTo and toString visit the fields in wire order: userId, startingChars, limit, offset.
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

public final class GetSettlementsArgs implements TSerializable, Serializable, Cloneable, Comparable {
    /**
     * Field ids 1 to 4 fix each field's position on the wire; userId, limit and offset travel as
     * 32-bit ints and startingChars as a string.
     */
    public static final TField USER_ID_FIELD_DESC = new TField("userId", TType.I32, (short) 1);
    public static final TField STARTING_CHARS_FIELD_DESC = new TField("startingChars", TType.STRING, (short) 2);
    public static final TField LIMIT_FIELD_DESC = new TField("limit", TType.I32, (short) 3);
    public static final TField OFFSET_FIELD_DESC = new TField("offset", TType.I32, (short) 4);

    // Serialization schemes keyed by scheme class
    public static final HashMap schemes = new HashMap();

    static {
        // Each factory gets its own pair of arguments, and read and write look up only the
        // StandardScheme entry.
        schemes.put(scheme.StandardScheme.class, new GroupCSchemeFactory(0, 0));
        schemes.put(scheme.TupleScheme.class, new GroupCSchemeFactory(1, 0));
        EnumMap enumMap = new EnumMap(SearchField.class);
        enumMap.put(SearchField.USER_ID, new meta.FieldMetaData());
        enumMap.put(SearchField.STARTING_CHARS, new meta.FieldMetaData());
        enumMap.put(SearchField.LIMIT, new meta.FieldMetaData());
        enumMap.put(SearchField.OFFSET, new meta.FieldMetaData());
        meta.FieldMetaData.addStructMetaDataMap(GetSettlementsArgs.class, Collections.unmodifiableMap(enumMap));
    }

    public int userId;
    public String startingChars;
    public int limit;
    public int offset;
    // Bits marking which primitive fields have been set
    public byte __isset_bitfield = 0;

    public final boolean isSetStartingChars() {
        return startingChars != null;
    }

    @Override
    public final String toString() {
        // Every field is printed whatever its presence, and only startingChars gets an explicit
        // "null" when absent. The int fields are handed to StructSupport along with the separator
        // and the label of the field that follows.
        StringBuilder b = new StringBuilder("getSettlements_args(userId:");
        StructSupport.appendField(b, this.userId, ", ", "startingChars:");
        if (this.startingChars == null) {
            b.append("null");
        } else {
            b.append(startingChars);
        }
        b.append(", ");
        b.append("limit:");
        StructSupport.appendField(b, this.limit, ", ", "offset:");
        return StructSupport.appendLast(b, this.offset, ")");
    }

    @Override
    public final int compareTo(Object o) {
        GetSettlementsArgs other = (GetSettlementsArgs) o;
        if (!GetSettlementsArgs.class.equals(other.getClass())) {
            return GetSettlementsArgs.class.getName().compareTo(GetSettlementsArgs.class.getName());
        }
        // Bit 0 of __isset_bitfield stands for userId, bit 1 for limit and bit 2 for offset, as
        // the tests in this method read them.
        Boolean userIdSet = EncodingUtils.testBit(this.__isset_bitfield, 0);
        int count = StructSupport.compareIsset(other.__isset_bitfield, 0, userIdSet);
        if (count != 0) {
            return count;
        } else if (EncodingUtils.testBit(this.__isset_bitfield, 0) && (count = TBaseHelper.compareTo(this.userId, other.userId)) != 0) {
            return count;
        }
        // startingChars is ordered by presence, then by String.compareTo. With equal userIds, "ab"
        // against "ac" gives 'b' minus 'c', which is -1.
        count = Boolean.valueOf(isSetStartingChars()).compareTo(Boolean.valueOf(other.isSetStartingChars()));
        if (count != 0) {
            return count;
        } else if (isSetStartingChars() && (count = this.startingChars.compareTo(other.startingChars)) != 0) {
            return count;
        }
        Boolean limitSet = EncodingUtils.testBit(this.__isset_bitfield, 1);
        count = StructSupport.compareIsset(other.__isset_bitfield, 1, limitSet);
        if (count != 0) {
            return count;
        } else if (EncodingUtils.testBit(this.__isset_bitfield, 1) && (count = TBaseHelper.compareTo(this.limit, other.limit)) != 0) {
            return count;
        }
        Boolean offsetSet = EncodingUtils.testBit(this.__isset_bitfield, 2);
        count = StructSupport.compareIsset(other.__isset_bitfield, 2, offsetSet);
        if (count != 0) {
            return count;
        } else if (EncodingUtils.testBit(this.__isset_bitfield, 2) && (count = TBaseHelper.compareTo(this.offset, other.offset)) != 0) {
            return count;
        }
        return 0;
    }

    /**
     * Reads through the StandardScheme factory; the raw HashMap needs the cast to SchemeFactory.
     */
    @Override
    public final void read(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) schemes.get(scheme.StandardScheme.class)).getScheme().read(protocol, this);
    }

    /**
     * Writes with the same standard scheme as read, which keeps the wire layout the same in both
     * directions.
     */
    @Override
    public final void write(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) schemes.get(scheme.StandardScheme.class)).getScheme().write(protocol, this);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    /**
     * The int fields are compared by value alone, without their presence bits. startingChars must
     * be absent on both sides, or present on both and equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof GetSettlementsArgs) {
            GetSettlementsArgs other = (GetSettlementsArgs) object;
            if (this.userId == other.userId) {
                boolean thisSet = this.isSetStartingChars();
                boolean otherSet = other.isSetStartingChars();
                if ((!thisSet && !otherSet || thisSet && otherSet && this.startingChars.equals(other.startingChars))
                        && this.limit == other.limit && this.offset == other.offset) {
                    return true;
                }
            }
        }
        return false;
    }
}
