/*
 * Carries the outcome of a route request as a Thrift struct with a slot for the built route and
 * one each for an unknown-address exception and a route-building exception. Success uses field id
 * 0 and the exceptions use ids 1 and 2, the usual Thrift layout for a call result. Reading and
 * writing go through the standard-scheme factory in metaDataMap, and equals, compareTo and
 * toString treat each null slot as unset. Nothing here keeps more than one slot from being set.
 */
package app.route;

import com.pribeza.egerut.thrift.RouteBuildingException;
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

public final class GetRouteResult implements TSerializable, Serializable, Cloneable, Comparable {
    public RouteDto success;
    public UnknownAddressException uaEx;
    public RouteBuildingException rbEx;
    public static final TField successField = new TField("success", TType.STRUCT, (short) 0);
    public static final TField uaExField = new TField("uaEx", TType.STRUCT, (short) 1);
    public static final TField rbExField = new TField("rbEx", TType.STRUCT, (short) 2);
    /**
     * Keyed by scheme class; each value is a factory that read and write cast to SchemeFactory.
     */
    public static final HashMap metaDataMap = new HashMap();

    static {
        // Both schemes are registered, yet only the standard one is used below.
        metaDataMap.put(scheme.StandardScheme.class, new GroupBSchemeFactory(28, null));
        metaDataMap.put(scheme.TupleScheme.class, new GroupBSchemeFactory(29, null));
        // Field metadata keyed by GetRouteResultField is registered for this class as an
        // unmodifiable view.
        EnumMap enumMap = new EnumMap(GetRouteResultField.class);
        enumMap.put(GetRouteResultField.SUCCESS, new meta.FieldMetaData());
        enumMap.put(GetRouteResultField.UA_EX, new meta.FieldMetaData());
        enumMap.put(GetRouteResultField.RB_EX, new meta.FieldMetaData());
        meta.FieldMetaData.addStructMetaDataMap(GetRouteResult.class, Collections.unmodifiableMap(enumMap));
    }

    /**
     * Checks success, uaEx and rbEx in turn and returns at the first difference. Presence is
     * compared first, with a set slot sorting after an unset one, and then the values are compared
     * with their own compareTo. Example: a result with only a route against one with only uaEx
     * gives 1 at the first step. A null argument throws at getClass.
     */
    @Override
    public final int compareTo(Object obj) {
        int compareTo;
        GetRouteResult getRouteResult = (GetRouteResult) obj;
        Class<GetRouteResult> cls = GetRouteResult.class;
        if (!cls.equals(getRouteResult.getClass())) {
            compareTo = GetRouteResult.class.getName().compareTo(GetRouteResult.class.getName());
        } else {
            compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(getRouteResult.isSetSuccess()));
            if (compareTo == 0 && (!isSetSuccess() || (compareTo = this.success.compareTo(getRouteResult.success)) == 0)) {
                compareTo = Boolean.valueOf(isSetUaEx()).compareTo(Boolean.valueOf(getRouteResult.isSetUaEx()));
                if (compareTo == 0 && (!isSetUaEx() || (compareTo = this.uaEx.compareTo(getRouteResult.uaEx)) == 0)) {
                    compareTo = Boolean.valueOf(isSetRbEx()).compareTo(Boolean.valueOf(getRouteResult.isSetRbEx()));
                    if (compareTo == 0) {
                        if (isSetRbEx()) {
                            compareTo = this.rbEx.compareTo(getRouteResult.rbEx);
                            if (compareTo != 0) {
                                return compareTo;
                            }
                        }
                        return 0;
                    }
                }
            }
        }
        return compareTo;
    }

    /**
     * Each slot must be null on both sides, or set on both and equal; the route compares with
     * isEqualTo and the exceptions with equalsTo.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetRouteResult)) {
            return false;
        }
        GetRouteResult getRouteResult = (GetRouteResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = getRouteResult.isSetSuccess();
        if ((isSetSuccess || isSetSuccess2) && (!isSetSuccess || !isSetSuccess2 || !this.success.isEqualTo(getRouteResult.success))) {
            return false;
        }
        boolean isSetUaEx = isSetUaEx();
        boolean isSetUaEx2 = getRouteResult.isSetUaEx();
        if ((isSetUaEx || isSetUaEx2) && (!isSetUaEx || !isSetUaEx2 || !this.uaEx.equalsTo(getRouteResult.uaEx))) {
            return false;
        }
        boolean isSetRbEx = isSetRbEx();
        boolean isSetRbEx2 = getRouteResult.isSetRbEx();
        if ((isSetRbEx || isSetRbEx2) && (!isSetRbEx || !isSetRbEx2 || !this.rbEx.equalsTo(getRouteResult.rbEx))) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash keeps the contract with equals for any contents, and all instances share one
     * bucket.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    public final boolean isSetRbEx() {
        return this.rbEx != null;
    }

    public final boolean isSetSuccess() {
        return this.success != null;
    }

    public final boolean isSetUaEx() {
        return this.uaEx != null;
    }

    /**
     * Fills this instance via the standard-scheme factory; write uses the same one, so both
     * directions share a layout.
     */
    @Override
    public final void read(TProtocol tProtocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().read(tProtocol, this);
    }

    /**
     * Prints all three slots in id order, with null for empty ones, under the label
     * getRoute_result rather than the class name.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("getRoute_result(");
        sb.append("success:");
        RouteDto routeDto = this.success;
        if (routeDto == null) {
            sb.append("null");
        } else {
            sb.append(routeDto);
        }
        sb.append(", ");
        sb.append("uaEx:");
        UnknownAddressException unknownAddressException = this.uaEx;
        if (unknownAddressException == null) {
            sb.append("null");
        } else {
            sb.append(unknownAddressException);
        }
        sb.append(", ");
        sb.append("rbEx:");
        RouteBuildingException routeBuildingException = this.rbEx;
        if (routeBuildingException == null) {
            sb.append("null");
        } else {
            sb.append(routeBuildingException);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void write(TProtocol tProtocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().write(tProtocol, this);
    }
}
