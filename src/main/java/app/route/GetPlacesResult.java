/*
 * Holds the single list result of a getPlaces call and moves it through a Thrift protocol. read
 * and write look up the standard scheme factory that the static block put in SCHEME_FACTORIES,
 * then hand this object to the scheme that factory builds. Class initialization runs that block
 * before any instance exists, so the lookup always finds an entry. A null success list means the
 * field is unset, and equals, compareTo and toString all branch on that.
 */
package app.route;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public final class GetPlacesResult
    implements TSerializable,
               Serializable,
               Cloneable,
               Comparable<GetPlacesResult> {
    /**
     * Field id 0 is the slot Thrift uses for a service method's return value, and the list type
     * tells the protocol how to frame it.
     */
    public static final TField SUCCESS_DESC = new TField(
        "success", org.apache.thrift.protocol.TType.LIST, (short) 0
    );

    public static final HashMap SCHEME_FACTORIES = new HashMap<>();

    /**
     * Raw list; null marks the field unset.
     */
    public ArrayList success;

    public GetPlacesResult() { }

    @Override
    public void read(TProtocol iprot) throws org.apache.thrift.TException {
        ((scheme.SchemeFactory) SCHEME_FACTORIES.get(scheme.StandardScheme.class)).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws org.apache.thrift.TException {
        ((scheme.SchemeFactory) SCHEME_FACTORIES.get(scheme.StandardScheme.class)).getScheme().write(oprot, this);
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof GetPlacesResult) {
            final GetPlacesResult that = (GetPlacesResult) other;
            return isSetSuccess() == that.isSetSuccess()
                   && (!isSetSuccess() || success.equals(that.success));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, since any two equal results share it.
        return 0;
    }

    @Override
    public int compareTo(GetPlacesResult that) {
        if (!this.getClass().equals(that.getClass())) {
            return this.getClass().getName()
                       .compareTo(that.getClass().getName());
        }

        var lastComparison = 0;
        // Boolean ordering puts an unset result before a set one, so unset compared with set gives
        // -1.
        lastComparison = Boolean.valueOf(this.isSetSuccess()).compareTo(that.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            // Reached only when both lists are set, because the set flags already matched.
            lastComparison = TBaseHelper.compareTo(this.success, that.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        final var sb = new StringBuilder("getPlaces_result(");

        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(")");
        return sb.toString();
    }

    static {
        // Registers one factory per scheme kind; read and write in this class fetch the
        // StandardScheme entry.
        SCHEME_FACTORIES.put(scheme.StandardScheme.class,
            new GroupBSchemeFactory(24, null));
        SCHEME_FACTORIES.put(scheme.TupleScheme.class,
            new GroupBSchemeFactory(25, null));
        final var tmpMap
            = new EnumMap<GetPlacesResultField, meta.FieldMetaData>(GetPlacesResultField.class);
        // The field metadata is published read-only to Thrift's metadata registry under this
        // class.
        tmpMap.put(GetPlacesResultField.SUCCESS, new meta.FieldMetaData());
        meta.FieldMetaData.addStructMetaDataMap(GetPlacesResult.class, Collections.unmodifiableMap(tmpMap));
    }

}
