/*
 * A Thrift result struct with one optional list field, success, which counts as unset while null.
 * Encoding is handed to scheme factories registered per scheme class in the static block. read and
 * write both take the StandardScheme entry; the TupleScheme entry is not consulted here. Ordering,
 * equality and toString each treat an unset success as a state of its own, and it sorts before a
 * set one.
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

import meta.FieldMetaData;
import scheme.SchemeFactory;
import scheme.StandardScheme;
import scheme.TupleScheme;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public final class GetMapResult
    implements TSerializable, Serializable, Cloneable, Comparable
{

    public static final TField SUCCESS_FIELD_DESC;
    public static final HashMap metaDataByClass;
    public ArrayList success;
    
    static {
        // Field id 0 is the Thrift convention for a service method's return value.
        SUCCESS_FIELD_DESC = new TField("success", TType.LIST, (short)0);
        metaDataByClass = new HashMap();
        metaDataByClass.put(StandardScheme.class, new GroupBSchemeFactory(12, null));
        metaDataByClass.put(TupleScheme.class, new GroupBSchemeFactory(13, null));
        // The metadata key set is GetMapResultField, whose only constant is SUCCESS.
        EnumMap metaData = new EnumMap(app.route.GetMapResultField.class);
        metaData.put(app.route.GetMapResultField.SUCCESS, new FieldMetaData());
        FieldMetaData.addStructMetaDataMap(app.route.GetMapResult.class, Collections.unmodifiableMap(metaData));
    }

    public GetMapResult()
    {
    }
    
    public final boolean hasSuccess() {
        return this.success != null;
    }
    
    @Override
    public final int compareTo(Object otherObject) {
        GetMapResult dto;
        // The cast runs before the class check, so an argument of another type throws
        // ClassCastException.
        if(!(GetMapResult.class ).equals((dto = (GetMapResult)otherObject).getClass())) {
            return (GetMapResult.class ).getName().compareTo((GetMapResult.class ).getName());
        }
        // Boolean ordering puts false before true, so an unset result sorts first, e.g. this unset
        // against other set gives -1.
        int success = ((Comparable)Boolean.valueOf(this.hasSuccess())).compareTo(Boolean.valueOf(dto.hasSuccess()));
        if(success != 0) return success;
        if(this.hasSuccess()){
            // Reached only when both lists are set, since the presence check above already
            // returned otherwise. TBaseHelper then compares the two lists.
            success = TBaseHelper.compareTo(this.success, dto.success);
            if(success != 0) return success;
        }
        return 0;
    }
    
    @Override
    public final boolean equals(Object otherObject){
        GetMapResult dto;
        if(otherObject == null)
            return false;
        if(!(otherObject instanceof GetMapResult))
            return false;
        dto = (GetMapResult)otherObject;
        // Two unset results are equal; otherwise both lists must be set and equal under
        // List.equals.
        if((!this.hasSuccess() && !dto.hasSuccess()) || (this.hasSuccess() && dto.hasSuccess() && this.success.equals(dto.success)))
            return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // A constant hash agrees with equals, since equal objects get the same value, but every
        // instance falls in one hash bucket.
        return 0;
    }

    /**
     * read and write look up the StandardScheme factory on each call and let its scheme fill or
     * emit the fields of this object.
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
        // Prints e.g. getMap_result(success:[a, b]) when set and getMap_result(success:null) when
        // not.
        StringBuilder dto = new StringBuilder("getMap_result(");
        dto.append("success:");
        if(this.success == null)
            dto.append("null");
        else
            dto.append(this.success);
        dto.append(")");
        return dto.toString();
    }
    
}
