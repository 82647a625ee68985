/*
 * Holds the five arguments of the getStreets_args Thrift struct: two int ids, a startingChars
 * string, limit and offset. The four int fields record whether they are set in the bits of set,
 * while startingChars counts as set when non-null. compareTo honours those set states, but equals
 * compares raw values. Serialization goes through the StandardScheme factory kept in
 * metaDataByClass, and field metadata is registered once under QueryField keys.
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

import meta.FieldMetaData;
import scheme.SchemeFactory;
import scheme.StandardScheme;
import scheme.TupleScheme;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public final class GetStreetsArgs
    implements TSerializable, Serializable, Cloneable, Comparable {
    
    /**
     * Field ids 1 to 5 and their wire types fix the encoded layout; changing an id or type changes
     * how existing data is read.
     */
    public static final TField USER_ID_FIELD_DESC = new TField("userId", TType.I32, (short)1);
    public static final TField SETTLEMENT_ID_FIELD_DESC = new TField("settlementId", TType.I32, (short)2);
    public static final TField STARTING_CHARS_FIELD_DESC = new TField("startingChars", TType.STRING, (short)3);
    public static final TField LIMIT_FIELD_DESC = new TField("limit", TType.I32, (short)4);
    public static final TField OFFSET_FIELD_DESC = new TField("offset", TType.I32, (short)5);
    
    public int userId;
    public int settlementId;
    public String startingChars;
    public int limit;
    public int offset;
    public static final HashMap metaDataByClass;
    // bit 0: userId, 1: settlementId, 2: limit, 3: offset
    public byte set;
    
    static {
        metaDataByClass = new HashMap();
        metaDataByClass.put(StandardScheme.class, new GroupCSchemeFactory(4, 0));
        metaDataByClass.put(TupleScheme.class, new GroupCSchemeFactory(5, 0));
        EnumMap metaData = new EnumMap(app.route.QueryField.class);
        metaData.put(app.route.QueryField.USER_ID, new FieldMetaData());
        metaData.put(app.route.QueryField.SETTLEMENT_ID, new FieldMetaData());
        metaData.put(app.route.QueryField.STARTING_CHARS, new FieldMetaData());
        metaData.put(app.route.QueryField.LIMIT, new FieldMetaData());
        metaData.put(app.route.QueryField.OFFSET, new FieldMetaData());
        FieldMetaData.addStructMetaDataMap(app.route.GetStreetsArgs.class, Collections.unmodifiableMap(metaData));
    }
    
    public GetStreetsArgs() {
        // A fresh instance has every int unset and 0, and startingChars null.
        set = 0;
    }
    public final boolean hasStartingChars() {
        return startingChars != null;
    }
    
    @Override
    public final int compareTo(Object otherObject) {
        GetStreetsArgs dto;
        // The cast runs before the class check, so an argument of another type throws
        // ClassCastException.
        if(!(GetStreetsArgs.class ).equals((dto = (GetStreetsArgs)otherObject).getClass())) {
            return (GetStreetsArgs.class ).getName().compareTo((GetStreetsArgs.class ).getName());
        }
        // Each field is compared in id order: first by whether it is set, unset before set, then
        // by value only if both are set. Example: this with userId set and other without gives 1
        // before any value is read.
        int userId = ((Comparable)Boolean.valueOf(EncodingUtils.testBit(set, 0))).compareTo(EncodingUtils.testBit(dto.set, 0));
        if(userId != 0) return userId;
        if(EncodingUtils.testBit(set, 0)){
            // Reached only when both userId flags are set. TBaseHelper orders plain ints, so
            // userId 7 against 12 gives a negative result.
            userId = TBaseHelper.compareTo(this.userId, dto.userId);
            if(userId != 0) return userId;
        }
        int settlementId = ((Comparable)Boolean.valueOf(EncodingUtils.testBit(set, 1))).compareTo(EncodingUtils.testBit(dto.set, 1));
        if(settlementId != 0) return settlementId;
        if(EncodingUtils.testBit(set, 1)){
            settlementId = TBaseHelper.compareTo(this.settlementId, dto.settlementId);
            if(settlementId != 0) return settlementId;
        }
        int startingChars = ((Comparable)Boolean.valueOf(this.hasStartingChars())).compareTo(Boolean.valueOf(dto.hasStartingChars()));
        if(startingChars != 0) return startingChars;
        if(this.hasStartingChars()){
            // String.compareTo orders by UTF-16 code units, so "Ab" sorts before "ab".
            startingChars = this.startingChars.compareTo(dto.startingChars);
            if(startingChars != 0) return startingChars;
        }
        int limit = ((Comparable)Boolean.valueOf(EncodingUtils.testBit(set, 2))).compareTo(EncodingUtils.testBit(dto.set, 2));
        if(limit != 0) return limit;
        if(EncodingUtils.testBit(set, 2)){
            limit = TBaseHelper.compareTo(this.limit, dto.limit);
            if(limit != 0) return limit;
        }
        int offset = ((Comparable)Boolean.valueOf(EncodingUtils.testBit(set, 3))).compareTo(EncodingUtils.testBit(dto.set, 3));
        if(offset != 0) return offset;
        if(EncodingUtils.testBit(set, 3)){
            offset = TBaseHelper.compareTo(this.offset, dto.offset);
            if(offset != 0) return offset;
        }
        return 0;
    }

    @Override
    public final boolean equals(Object otherObject){
        GetStreetsArgs dto;
        if(otherObject == null)
            return false;
        if(!(otherObject instanceof GetStreetsArgs))
            return false;
        dto = (GetStreetsArgs)otherObject;
        // Only the values are compared, not the set flags. A fresh instance therefore equals one
        // whose limit was explicitly set to 0, while compareTo ranks the two differently.
        if(userId != dto.userId ||
            settlementId != dto.settlementId ||
            !((!this.hasStartingChars() && !dto.hasStartingChars()) ||
                (this.hasStartingChars() && dto.hasStartingChars() && this.startingChars.equals(dto.startingChars))) ||
            limit != dto.limit ||
            offset != dto.offset)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Returning the same value for every instance keeps equal objects hashing alike.
        return 0;
    }

    /**
     * Decoding and encoding both use the StandardScheme factory's scheme; the TupleScheme factory
     * is registered but not used by these two methods.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) metaDataByClass.get(StandardScheme.class)).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) metaDataByClass.get(StandardScheme.class)).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        // Ints print whether set or not, so a fresh instance prints getStreets_args(userId:0,
        // settlementId:0, startingChars:null, limit:0, offset:0).
        StringBuilder dto = new StringBuilder("getStreets_args(");
        dto.append("userId:");
        dto.append(this.userId);
        dto.append(", ");
        dto.append("settlementId:");
        dto.append(this.settlementId);
        dto.append(", ");
        dto.append("startingChars:");
        if(this.startingChars == null)
            dto.append("null");
        else
            dto.append(this.startingChars);
        dto.append(", ");
        dto.append("limit:");
        dto.append(this.limit);
        dto.append(", ");
        dto.append("offset:");
        dto.append(this.offset);
        dto.append(")");
        return dto.toString();
    }
    
}
