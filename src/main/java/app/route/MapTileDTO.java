/*
 * Holds one map tile as a Thrift struct: a Mercator center plus lists of polygons, polylines and
 * info points. It moves to and from a TProtocol through the standard-scheme factory that the
 * static block stores in metaDataMap. Every field is a reference and counts as set when non-null.
 * compareTo, equals and toString visit the fields in id order: center 1, polygons 2, polylines 3,
 * info points 4.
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public final class MapTileDTO implements TSerializable, Serializable, Cloneable, Comparable {
    public LatLngMercator center;
    /**
     * Raw ArrayLists: element types are not fixed here, so equality and ordering rest on the
     * elements' own equals and compareTo.
     */
    public ArrayList infoPoints;
    public ArrayList polygons;
    public ArrayList polylines;
    /**
     * Each descriptor pairs the wire name with its Thrift type and field id; all three lists
     * travel as TType.LIST.
     */
    public static final TField CENTER_FIELD_DESC = new TField("center", TType.STRUCT, (short) 1);
    public static final HashMap metaDataMap = new HashMap();
    public static final TField INFO_POINTS_FIELD_DESC = new TField("infoPoints", TType.LIST, (short) 4);
    public static final TField POLYGONS_FIELD_DESC = new TField("polygons", TType.LIST, (short) 2);
    public static final TField POLYLINES_FIELD_DESC = new TField("polylines", TType.LIST, (short) 3);

    static {
        // Standard and tuple factories are both registered; read and write fetch only the standard
        // one.
        metaDataMap.put(scheme.StandardScheme.class, new ProtocolSchemeFactory(4, (MapTileDTOSchemeTag) null));
        metaDataMap.put(scheme.TupleScheme.class, new ProtocolSchemeFactory(5, (MapTileDTOSchemeTag) null));
        // Metadata for each MapTileField constant is published for this class as an unmodifiable
        // view.
        EnumMap enumMap = new EnumMap(MapTileField.class);
        enumMap.put(MapTileField.CENTER, new meta.FieldMetaData());
        enumMap.put(MapTileField.POLYGONS, new meta.FieldMetaData());
        enumMap.put(MapTileField.POLYLINES, new meta.FieldMetaData());
        enumMap.put(MapTileField.INFO_POINTS, new meta.FieldMetaData());
        meta.FieldMetaData.addStructMetaDataMap(MapTileDTO.class, Collections.unmodifiableMap(enumMap));
    }

    /**
     * Returns at the first differing field in id order. Presence is compared first, with a set
     * field sorting after an unset one; then center is compared by its own compareTo and the lists
     * by TBaseHelper. Example: equal centers where only the first tile has polygons give 1, and
     * polylines and info points are never examined. A null argument throws at getClass.
     */
    @Override
    public final int compareTo(Object obj) {
        int compareTo;
        MapTileDTO mapTileDTO = (MapTileDTO) obj;
        Class<MapTileDTO> cls = MapTileDTO.class;
        if (!cls.equals(mapTileDTO.getClass())) {
            compareTo = MapTileDTO.class.getName().compareTo(MapTileDTO.class.getName());
        } else {
            compareTo = Boolean.valueOf(isSetCenter()).compareTo(Boolean.valueOf(mapTileDTO.isSetCenter()));
            if (compareTo == 0 && (!isSetCenter() || (compareTo = this.center.compareTo(mapTileDTO.center)) == 0)) {
                compareTo = Boolean.valueOf(isSetPolygons()).compareTo(Boolean.valueOf(mapTileDTO.isSetPolygons()));
                if (compareTo == 0 && (!isSetPolygons() || (compareTo = TBaseHelper.compareTo(this.polygons, mapTileDTO.polygons)) == 0)) {
                    compareTo = Boolean.valueOf(isSetPolylines()).compareTo(Boolean.valueOf(mapTileDTO.isSetPolylines()));
                    if (compareTo == 0 && (!isSetPolylines() || (compareTo = TBaseHelper.compareTo(this.polylines, mapTileDTO.polylines)) == 0)) {
                        compareTo = Boolean.valueOf(isSetInfoPoints()).compareTo(Boolean.valueOf(mapTileDTO.isSetInfoPoints()));
                        if (compareTo == 0) {
                            // Info points is the last field, so 0 here means all four matched.
                            if (isSetInfoPoints()) {
                                compareTo = TBaseHelper.compareTo(this.infoPoints, mapTileDTO.infoPoints);
                                if (compareTo != 0) {
                                    return compareTo;
                                }
                            }
                            return 0;
                        }
                    }
                }
            }
        }
        return compareTo;
    }

    /**
     * Two null fields match, and null on one side fails. Lists compare by List.equals, so element
     * order matters and an empty list does not equal null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof MapTileDTO)) {
            return false;
        }
        MapTileDTO mapTileDTO = (MapTileDTO) obj;
        boolean isSetCenter = isSetCenter();
        boolean isSetCenter2 = mapTileDTO.isSetCenter();
        if ((isSetCenter || isSetCenter2) && (!isSetCenter || !isSetCenter2 || !this.center.isEqualTo(mapTileDTO.center))) {
            return false;
        }
        boolean isSetPolygons = isSetPolygons();
        boolean isSetPolygons2 = mapTileDTO.isSetPolygons();
        if ((isSetPolygons || isSetPolygons2) && (!isSetPolygons || !isSetPolygons2 || !this.polygons.equals(mapTileDTO.polygons))) {
            return false;
        }
        boolean isSetPolylines = isSetPolylines();
        boolean isSetPolylines2 = mapTileDTO.isSetPolylines();
        if ((isSetPolylines || isSetPolylines2) && (!isSetPolylines || !isSetPolylines2 || !this.polylines.equals(mapTileDTO.polylines))) {
            return false;
        }
        boolean isSetInfoPoints = isSetInfoPoints();
        boolean isSetInfoPoints2 = mapTileDTO.isSetInfoPoints();
        if ((isSetInfoPoints || isSetInfoPoints2) && (!isSetInfoPoints || !isSetInfoPoints2 || !this.infoPoints.equals(mapTileDTO.infoPoints))) {
            return false;
        }
        return true;
    }

    /**
     * Constant 0 keeps hashCode consistent with equals whatever the fields hold, and every tile
     * lands in one bucket.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    public final boolean isSetCenter() {
        return this.center != null;
    }

    public final boolean isSetInfoPoints() {
        return this.infoPoints != null;
    }

    public final boolean isSetPolygons() {
        return this.polygons != null;
    }

    public final boolean isSetPolylines() {
        return this.polylines != null;
    }

    /**
     * Fills this instance via the standard-scheme factory; write below uses the same one.
     */
    @Override
    public final void read(TProtocol tProtocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().read(tProtocol, this);
    }

    /**
     * Prints all four fields with null for absent ones. A tile with nothing set gives
     * MapTileDTO(center:null, polygons:null, polylines:null, infoPoints:null), and an empty list
     * shows as [].
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MapTileDTO(");
        sb.append("center:");
        LatLngMercator latLngMercator = this.center;
        if (latLngMercator == null) {
            sb.append("null");
        } else {
            sb.append(latLngMercator);
        }
        sb.append(", ");
        sb.append("polygons:");
        ArrayList arrayList = this.polygons;
        if (arrayList == null) {
            sb.append("null");
        } else {
            sb.append(arrayList);
        }
        sb.append(", ");
        sb.append("polylines:");
        ArrayList arrayList2 = this.polylines;
        if (arrayList2 == null) {
            sb.append("null");
        } else {
            sb.append(arrayList2);
        }
        sb.append(", ");
        sb.append("infoPoints:");
        ArrayList arrayList3 = this.infoPoints;
        if (arrayList3 == null) {
            sb.append("null");
        } else {
            sb.append(arrayList3);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void write(TProtocol tProtocol) throws TException {
        ((scheme.SchemeFactory) metaDataMap.get(scheme.StandardScheme.class)).getScheme().write(tProtocol, this);
    }
}
