/*
 * Carries four values, userId, categoryId, an optional GeometryDTO and radius, as a
 * Thrift-serializable struct. Reading and writing go to the scheme factory registered under
 * scheme.StandardScheme.class in STRUCT_METAS. Each primitive field records whether it was set in
 * a bit of setFieldsBitmap, while geometry counts as set when it is non-null. compareTo uses both
 * kinds of presence, but equals checks presence only for geometry.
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

public final class PlacesArgs
    implements TSerializable, Serializable, Cloneable, Comparable {
  /**
   * Each descriptor gives a field its Thrift wire name, type and id. Ids 1 to 4 match the order in
   * which compareTo, equals and toString visit the fields.
   */
  public static final TField USER_ID_DESC = new TField("userId", TType.I32, (short) 1);
  public static final TField CATEGORY_ID_DESC = new TField("categoryId", TType.I32, (short) 2);
  public static final TField GEOMETRY_DESC = new TField("geometry", TType.STRUCT, (short) 3);
  public static final TField RADIUS_DESC = new TField("radius", TType.I32, (short) 4);

  /**
   * Maps a scheme class to the factory for that encoding. read and write here both look up only
   * the StandardScheme entry.
   */
  public static final HashMap STRUCT_METAS = new HashMap();

  static {
    STRUCT_METAS.put(scheme.StandardScheme.class, new GroupBSchemeFactory(22, null));
    STRUCT_METAS.put(scheme.TupleScheme.class, new GroupBSchemeFactory(23, null));
    // The EnumMap keeps PlacesArgsField declaration order, so the metadata lists fields in id
    // order. It is wrapped unmodifiable before it is registered for PlacesArgs.class.
    EnumMap fields = new EnumMap(PlacesArgsField.class);
    fields.put(PlacesArgsField.USER_ID, new meta.FieldMetaData());
    fields.put(PlacesArgsField.CATEGORY_ID, new meta.FieldMetaData());
    fields.put(PlacesArgsField.GEOMETRY, new meta.FieldMetaData());
    fields.put(PlacesArgsField.RADIUS, new meta.FieldMetaData());
    meta.FieldMetaData.addStructMetaDataMap(PlacesArgs.class, Collections.unmodifiableMap(fields));
  }

  /**
   * userId, categoryId and radius are primitives, so an unset value still reads as 0. compareTo
   * tells an unset field from an explicit 0 only through setFieldsBitmap.
   */
  public int userId;
  public int categoryId;
  /**
   * Has no bit of its own; null means absent, which is what hasGeometry checks.
   */
  public GeometryDTO geometry;
  public int radius;

  public final boolean hasGeometry() {
    return this.geometry != null;
  }

  @Override
  public final int compareTo(Object other) {
    PlacesArgs typedOther = (PlacesArgs) other;

    int lastComparison = 0;

    if (!PlacesArgs.class.equals(other.getClass())) {
      lastComparison = PlacesArgs.class.getName().compareTo(PlacesArgs.class.getName());
      return lastComparison;
    }

    // Bit 0 is userId, bit 1 is categoryId and bit 2 is radius. Geometry takes no bit, because its
    // presence is its non-null value.
    lastComparison = StructSupport.compareIsset(typedOther.setFieldsBitmap, 0, EncodingUtils.testBit(this.setFieldsBitmap, 0));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (EncodingUtils.testBit(this.setFieldsBitmap, 0)) {
      lastComparison = TBaseHelper.compareTo(this.userId, typedOther.userId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = StructSupport.compareIsset(typedOther.setFieldsBitmap, 1, EncodingUtils.testBit(this.setFieldsBitmap, 1));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (EncodingUtils.testBit(this.setFieldsBitmap, 1)) {
      lastComparison = TBaseHelper.compareTo(this.categoryId, typedOther.categoryId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Presence is compared as Boolean, and true.compareTo(false) is 1, so a struct with geometry
    // sorts after one without. When both geometries are absent, the comparison falls through to
    // radius.
    lastComparison = java.lang.Boolean.valueOf(this.hasGeometry()).compareTo(typedOther.hasGeometry());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.hasGeometry()) {
      // Reached only when this geometry is non-null, and the presence check above has already
      // returned unless the other geometry is non-null too.
      lastComparison =
          this.geometry.compareTo(typedOther.geometry);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = StructSupport.compareIsset(typedOther.setFieldsBitmap, 2, EncodingUtils.testBit(this.setFieldsBitmap, 2));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (EncodingUtils.testBit(this.setFieldsBitmap, 2)) {
      lastComparison = TBaseHelper.compareTo(this.radius, typedOther.radius);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // bit flags marking which primitive fields are set
  public byte setFieldsBitmap = 0;

  @Override
  public final boolean equals(java.lang.Object __that) {
    if (__that == null) return false;
    if (!(__that instanceof PlacesArgs)) return false;
    PlacesArgs that = (PlacesArgs) __that;
    boolean this_present_userId = true;
    boolean that_present_userId = true;
    if (this_present_userId || that_present_userId) {
      if (!(this_present_userId && that_present_userId)) return false;
      if (this.userId != that.userId) return false;
    }

    boolean this_present_categoryId = true;
    boolean that_present_categoryId = true;
    if (this_present_categoryId || that_present_categoryId) {
      if (!(this_present_categoryId && that_present_categoryId)) return false;
      if (this.categoryId != that.categoryId) return false;
    }

    // Two null geometries count as equal. Exactly one null returns false before deepEquals could
    // be called on null.
    boolean this_present_geometry = true && this.hasGeometry();
    boolean that_present_geometry = true && that.hasGeometry();
    if (this_present_geometry || that_present_geometry) {
      if (!(this_present_geometry && that_present_geometry)) return false;
      if (!this.geometry.deepEquals(that.geometry)) return false;
    }

    boolean this_present_radius = true;
    boolean that_present_radius = true;
    if (this_present_radius || that_present_radius) {
      if (!(this_present_radius && that_present_radius)) return false;
      if (this.radius != that.radius) return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final void read(TProtocol iprot) throws TException {
    ((scheme.SchemeFactory)
            STRUCT_METAS.get(scheme.StandardScheme.class))
        .getScheme()
        .read(iprot, this);
  }

  @Override
  public final void write(TProtocol oprot) throws TException {
    ((scheme.SchemeFactory)
            STRUCT_METAS.get(scheme.StandardScheme.class))
        .getScheme()
        .write(oprot, this);
  }

  @Override
  public final java.lang.String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder("getPlaces_args(userId:");
    StructSupport.appendField(sb, this.userId, ", ", "categoryId:");
    StructSupport.appendField(sb, this.categoryId, ", ", "geometry:");
    if (this.geometry == null) {
      sb.append("null");
    } else {
      sb.append(this.geometry);
    }
    return StructSupport.appendLast(sb.append(", ").append("radius:"), this.radius, ")");
  }
}
