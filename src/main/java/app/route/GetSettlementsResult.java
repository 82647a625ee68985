/*
 * Wraps a single list field, success, with wire id 0, and serializes it through the Thrift scheme
 * factories registered in the static block. The field counts as set only when it is non-null, and
 * compareTo, equals and toString all branch on that.
 */
package app.route;

import java.io.Serializable;
import java.util.AbstractMap;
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

public final class GetSettlementsResult implements TSerializable, Serializable, Cloneable, Comparable {
    public static final TField successField = new TField("success", TType.LIST, (short) 0);
    public static final HashMap schemeRegistry = new HashMap();
    /**
     * A null list means the field is absent; hasSuccess reports this, since the class has no set
     * bits.
     */
    public ArrayList success;

    static {
        schemeRegistry.put(scheme.StandardScheme.class, new GroupCSchemeFactory(2, 0));
        schemeRegistry.put(scheme.TupleScheme.class, new GroupCSchemeFactory(3, 0));
        EnumMap enumMap = new EnumMap(SettlementsResultField.class);
        ((AbstractMap) enumMap).put((Object) SettlementsResultField.SUCCESS, (Object) new meta.FieldMetaData());
        meta.FieldMetaData.addStructMetaDataMap(GetSettlementsResult.class, Collections.unmodifiableMap(enumMap));
    }

    public final boolean hasSuccess() {
        return success != null;
    }

    @Override 
    public final int compareTo(Object obj) {
        Class<GetSettlementsResult> cls = GetSettlementsResult.class;
        GetSettlementsResult getSettlementsResult = (GetSettlementsResult) obj;
        if (!cls.equals(getSettlementsResult.getClass())) {
            return GetSettlementsResult.class.getName().compareTo(GetSettlementsResult.class.getName());
        }
        // Boolean ordering puts null first: a null success against a non-null list returns -1, and
        // against another null the next check returns 0.
        int order = Boolean.valueOf(hasSuccess()).compareTo(Boolean.valueOf(getSettlementsResult.hasSuccess()));
        if (order != 0) {
            return order;
        }
        if (!hasSuccess()) {
            return 0;
        }
        // This is reached only when both lists are non-null, because the presence comparison above
        // returned on any mismatch.
        int successOrder = TBaseHelper.compareTo(this.success, getSettlementsResult.success);
        if (successOrder != 0) {
            return successOrder;
        }
        return 0;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetSettlementsResult)) {
            return false;
        }
        GetSettlementsResult getSettlementsResult = (GetSettlementsResult) obj;
        boolean thisHasSuccess = hasSuccess();
        boolean otherHasSuccess = getSettlementsResult.hasSuccess();
        // Two results are equal when both lists are null, or both are non-null and equal by
        // List.equals; a null against a list is unequal.
        return !(thisHasSuccess || otherHasSuccess) || (thisHasSuccess && otherHasSuccess && this.success.equals(getSettlementsResult.success));
    }

    /**
     * Both read and write use the factory under StandardScheme, so the TupleScheme entry is not
     * consulted here.
     */
    @Override 
    public final void read(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) schemeRegistry.get(scheme.StandardScheme.class)).getScheme().read(protocol, this);
    }

    /**
     * A constant hash of 0 agrees with equals for every pair.
     */
    @Override 
    public final int hashCode() {
        return 0;
    }

    @Override 
    public final void write(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) schemeRegistry.get(scheme.StandardScheme.class)).getScheme().write(protocol, this);
    }

    public final String toString() {
        // Prints getSettlements_result(success:null) when the list is absent, and otherwise the
        // list's own toString inside the parentheses.
        StringBuilder sb = new StringBuilder("getSettlements_result(");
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
}
