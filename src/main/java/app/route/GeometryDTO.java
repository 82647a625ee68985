/*
 * Represents a geometry as a Thrift struct of a type tag and a coordinate list, read and written
 * through the standard-scheme factory stored in metaDataMap. New instances start with type POINT,
 * so only coordinates must be filled before validate passes. compareTo, deepEquals and toString
 * treat a null field as unset and visit type before coordinates.
 */
package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TType;

public final class GeometryDTO implements TSerializable, Serializable, Cloneable, Comparable {
    public static final HashMap metaDataMap;
    public static final TField coordinatesField;
    /**
     * Raw list: ordering and equality rest on the elements' own compareTo and equals.
     */
    public List coordinates;
    public static final TField typeField;
    public GeometryType type;

    static {
        metaDataMap = new HashMap();
        // type is field 1, sent as I32; coordinates is field 2, sent as a list.
        typeField = new TField("type", TType.I32, (short) 1);
        coordinatesField = new TField("coordinates", TType.LIST, (short) 2);
        // Only the standard-scheme factory is fetched by read and write; the tuple one is
        // registered alongside it.
        metaDataMap.put(scheme.StandardScheme.class, new GroupCSchemeFactory(20, (Object) null));
        metaDataMap.put(scheme.TupleScheme.class, new GroupCSchemeFactory(21, (Object) null));
        EnumMap enumMap = new EnumMap(GeoJsonField.class);
        enumMap.put(GeoJsonField.TYPE, new meta.FieldMetaData());
        enumMap.put(GeoJsonField.COORDINATES, new meta.FieldMetaData());
        meta.FieldMetaData.addStructMetaDataMap(GeometryDTO.class, Collections.unmodifiableMap(enumMap));
    }

    public GeometryDTO() {
        GeoJsonField typeKey = GeoJsonField.TYPE;
        this.type = GeometryType.POINT;
    }

    /**
     * Returns at the first difference, checking type presence, then type by enum order, then
     * coordinates presence, then the lists through TBaseHelper. A set field sorts after an unset
     * one, and a null argument throws at getClass.
     */
    @Override
    public final int compareTo(Object obj) {
        int compareTo;
        GeometryDTO geometryDTO = (GeometryDTO) obj;
        Class<GeometryDTO> cls = GeometryDTO.class;
        if (!cls.equals(geometryDTO.getClass())) {
            compareTo = GeometryDTO.class.getName().compareTo(GeometryDTO.class.getName());
        } else {
            compareTo = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(geometryDTO.isSetType()));
            if (compareTo == 0 && (!isSetType() || (compareTo = this.type.compareTo(geometryDTO.type)) == 0)) {
                compareTo = Boolean.valueOf(this.coordinates != null).compareTo(Boolean.valueOf(geometryDTO.coordinates != null));
                if (compareTo == 0) {
                    List list = this.coordinates;
                    if (list != null) {
                        compareTo = TBaseHelper.compareTo(list, geometryDTO.coordinates);
                        if (compareTo != 0) {
                            return compareTo;
                        }
                    }
                    return 0;
                }
            }
        }
        return compareTo;
    }

    /**
     * For each field, null on both sides matches and null on one side fails. Lists match by
     * List.equals, so element order counts.
     */
    public final boolean deepEquals(GeometryDTO geometryDTO) {
        if (geometryDTO == null) {
            return false;
        }
        boolean isSetType = isSetType();
        boolean isSetType2 = geometryDTO.isSetType();
        if ((isSetType || isSetType2) && (!isSetType || !isSetType2 || !this.type.equals(geometryDTO.type))) {
            return false;
        }
        boolean z = this.coordinates != null;
        boolean z2 = geometryDTO.coordinates != null;
        if ((z || z2) && (!z || !z2 || !this.coordinates.equals(geometryDTO.coordinates))) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GeometryDTO)) {
            return false;
        }
        return deepEquals((GeometryDTO) obj);
    }

    /**
     * A constant hash stays consistent with deepEquals for any contents, with every instance
     * landing in one bucket.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    public final boolean isSetType() {
        return this.type != null;
    }

    /**
     * Fills this instance through the standard-scheme factory; write mirrors it.
     */
    @Override
    public final void read(TProtocol tProtocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().read(tProtocol, this);
    }

    /**
     * The type label and its separator are dropped when type is null, so an instance with type
     * nulled and no coordinates prints GeometryDTO(coordinates:null). A default instance with an
     * empty list prints GeometryDTO(type:POINT, coordinates:[]).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GeometryDTO(");
        boolean z = true;
        if (isSetType()) {
            sb.append("type:");
            GeometryType geometryType = this.type;
            if (geometryType == null) {
                sb.append("null");
            } else {
                sb.append(geometryType);
            }
        } else {
            z = false;
        }
        if (z) {
            sb.append(", ");
        }
        sb.append("coordinates:");
        List list = this.coordinates;
        if (list == null) {
            sb.append("null");
        } else {
            sb.append(list);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * A null type still passes this check; the message embeds toString so the offending struct is
     * shown.
     */
    public final void validate() throws TProtocolException {
        if (this.coordinates == null) {
            throw new TProtocolException("Required field 'coordinates' was not present! Struct: " + toString());
        }
    }

    @Override
    public final void write(TProtocol tProtocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().write(tProtocol, this);
    }
}
