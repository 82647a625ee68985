/*
 * Carries one map polygon, a place type plus a raw vertex list, and moves it through a Thrift
 * protocol. read and write delegate to the standard scheme registered in the static block. Both
 * fields are objects, so null alone marks a field unset. equals, compareTo and toString each go
 * field by field in declaration order, type first.
 */
package app.route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public final class MapPolygonDTO
    implements Cloneable, Comparable<MapPolygonDTO>, TSerializable, java.io.Serializable {

  public PlaceType type;
  public ArrayList vertexes;

  public MapPolygonDTO() {
  }

  @Override
  public void read(TProtocol iprot) throws org.apache.thrift.TException {
    ((scheme.SchemeFactory) SCHEME_FACTORIES.get(scheme.StandardScheme.class)).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws org.apache.thrift.TException {
    ((scheme.SchemeFactory) SCHEME_FACTORIES.get(scheme.StandardScheme.class)).getScheme().write(oprot, this);
  }

  public boolean isSetType() {
    return this.type != null;
  }

  public boolean isSetVertexes() {
    return this.vertexes != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that instanceof MapPolygonDTO) {
      final MapPolygonDTO other = (MapPolygonDTO) that;
      // Two unset fields count as equal; one set and one unset never do.
      return this.isSetType() == other.isSetType() &&
                 (!isSetType() || this.type.equals(other.type)) &&
                 isSetVertexes() == other.isSetVertexes() &&
                 (!isSetVertexes() || this.vertexes.equals(other.vertexes));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Constant, so it stays consistent with equals for any pair of equal polygons.
    return 0;
  }

  @Override
  public int compareTo(MapPolygonDTO that) {
    // compareTo(null) throws NullPointerException here, before any field is read.
    if (!this.getClass().equals(that.getClass())) {
      return this.getClass().getName().compareTo(that.getClass().getName());
    }

    var lastComparison = 0;

    // An unset type sorts before a set one.
    lastComparison = Boolean.valueOf(isSetType()).compareTo(that.isSetType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetType()) {
      // Enum comparison follows declaration order, and PlaceType declares its constants in value
      // order, so COUNTRY (1) sorts before RIVER (5).
      lastComparison = this.type.compareTo(that.type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVertexes()).compareTo(that.isSetVertexes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVertexes()) {
      // Vertexes are compared only after the types tie, so type dominates the ordering.
      lastComparison = TBaseHelper.compareTo(this.vertexes, that.vertexes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public String toString() {
    final var sb = new StringBuilder("MapPolygonDTO(");

    sb.append("type:");
    if (this.type == null) {
      sb.append("null");
    } else {
      sb.append(this.type);
    }
    sb.append(", ");
    sb.append("vertexes:");
    if (this.vertexes == null) {
      sb.append("null");
    } else {
      sb.append(this.vertexes);
    }
    sb.append(")");
    return sb.toString();
  }

  public static final TField TYPE_FIELD_DESC = new TField(
      "type", org.apache.thrift.protocol.TType.I32, (short) 1
  );
  public static final TField VERTEXES_FIELD_DESC = new TField(
      "vertexes", org.apache.thrift.protocol.TType.LIST, (short) 2
  );

  public static final HashMap SCHEME_FACTORIES = new HashMap<>();

  static {
    SCHEME_FACTORIES.put(scheme.StandardScheme.class, new ProtocolSchemeFactory(0));
    SCHEME_FACTORIES.put(scheme.TupleScheme.class, new ProtocolSchemeFactory(1));
    // Metadata for both fields is gathered in an EnumMap and registered read-only with Thrift's
    // metadata registry for this class.
    final var tmpMap = new EnumMap<MapPolygonDTOField, meta.FieldMetaData>(MapPolygonDTOField.class);
    tmpMap.put(MapPolygonDTOField.TYPE, new meta.FieldMetaData());
    tmpMap.put(MapPolygonDTOField.VERTEXES, new meta.FieldMetaData());
    meta.FieldMetaData.addStructMetaDataMap(MapPolygonDTO.class, Collections.unmodifiableMap(tmpMap));
  }
}
