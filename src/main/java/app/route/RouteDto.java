/*
 * Describes a route as an int routeId and a list of routeSegments. Bit 0 of issetBitfield records
 * whether routeId was assigned, while routeSegments is set when non-null. A static block registers
 * standard and tuple scheme factories and field metadata, and read and write use the standard one.
 * equals delegates to isEqualTo, which compares routeId by value and then the segment lists;
 * compareTo orders by routeId and then routeSegments.
 */
package app.route;

import java.io.Serializable;
import java.util.ArrayList;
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

public final class RouteDto implements TSerializable, Serializable, Cloneable, Comparable {
    /**
     * Bit 0 flags routeId; it is zero on a new instance.
     */
    public byte issetBitfield = 0;
    public int routeId;
    /**
     * Null means unset, as isSetRouteSegments reports.
     */
    public ArrayList routeSegments;
    public static final TField ROUTE_ID_FIELD_DESC = new TField("routeId", TType.I32, (short) 1);
    /**
     * Field ids 1 and 2 identify routeId and routeSegments on the wire, typed I32 and LIST.
     */
    public static final TField ROUTE_SEGMENTS_FIELD_DESC = new TField("routeSegments", TType.LIST, (short) 2);
    public static final HashMap metaDataMap = new HashMap();

    static {
        // Registers entries for both scheme classes; read and write fetch only the StandardScheme
        // one.
        metaDataMap.put(scheme.StandardScheme.class, new ProtocolSchemeFactory(16));
        metaDataMap.put(scheme.TupleScheme.class, new ProtocolSchemeFactory(17));
        EnumMap enumMap = new EnumMap(RouteDtoField.class);
        enumMap.put(RouteDtoField.ROUTE_ID, new meta.FieldMetaData());
        enumMap.put(RouteDtoField.ROUTE_SEGMENTS, new meta.FieldMetaData());
        meta.FieldMetaData.addStructMetaDataMap(RouteDto.class, Collections.unmodifiableMap(enumMap));
    }

    public final boolean isSetRouteSegments() {
        return this.routeSegments != null;
    }

    /**
     * Typed equality used by equals; a null argument returns false rather than throwing.
     */
    public final boolean isEqualTo(RouteDto routeDto) {
        // routeId is compared by value only; issetBitfield plays no part here.
        if (routeDto == null || this.routeId != routeDto.routeId) {
            return false;
        }
        boolean isSetRouteSegments = isSetRouteSegments();
        boolean isSetRouteSegments2 = routeDto.isSetRouteSegments();
        // Both segment lists null counts as equal.
        if (!(isSetRouteSegments || isSetRouteSegments2)) {
            return true;
        }
        // One null and one set is unequal; two set lists defer to ArrayList.equals, which compares
        // elements in order.
        return isSetRouteSegments && isSetRouteSegments2 && this.routeSegments.equals(routeDto.routeSegments);
    }

    /**
     * routeId decides first, with unset before set and then TBaseHelper.compareTo. routeSegments break ties the
     * same way through TBaseHelper.compareTo.
     */
    @Override
    public final int compareTo(Object obj) {
        int compareTo = 0;
        RouteDto routeDto = (RouteDto) obj;
        if (!getClass().equals(routeDto.getClass())) {
            return getClass().getName().compareTo(routeDto.getClass().getName());
        }
        // testBit checks the lowest bit, so a bitfield of 1 reads as set and 0 as unset.
        Boolean valueOf = Boolean.valueOf(EncodingUtils.testBit(this.issetBitfield, 0));
        int compareTo2 = valueOf.compareTo(Boolean.valueOf(EncodingUtils.testBit(routeDto.issetBitfield, 0)));
        // When both routeIds are set and different, TBaseHelper.compareTo decides; for example, 10
        // against 4 is positive.
        if (compareTo2 != 0 || ((EncodingUtils.testBit(this.issetBitfield, 0) && (compareTo2 = TBaseHelper.compareTo(this.routeId, routeDto.routeId)) != 0))) {
            compareTo = compareTo2;
        } else {
            // On a routeId tie, unset segments sort before set ones.
            int compareTo3 = Boolean.valueOf(isSetRouteSegments()).compareTo(Boolean.valueOf(routeDto.isSetRouteSegments()));
            if (compareTo3 != 0 || ((isSetRouteSegments() && (compareTo3 = TBaseHelper.compareTo(this.routeSegments, routeDto.routeSegments)) != 0))) {
                compareTo = compareTo3;
            }
        }
        return compareTo != 0 ? compareTo : compareTo;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Null and non-RouteDto arguments both return false; RouteDto arguments go to isEqualTo.
        if (obj == null) {
            return false;
        }
        if (obj instanceof RouteDto) {
            return isEqualTo((RouteDto) obj);
        }
        return false;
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
        // Produces text such as RouteDTO(routeId:3, routeSegments:null).
        StringBuilder sb = new StringBuilder("RouteDTO(");
        sb.append("routeId:");
        sb.append(this.routeId);
        sb.append(", ");
        sb.append("routeSegments:");
        ArrayList arrayList = this.routeSegments;
        if (arrayList == null) {
            sb.append("null");
        } else {
            sb.append(arrayList);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void write(TProtocol protocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().write(protocol, this);
    }
}
