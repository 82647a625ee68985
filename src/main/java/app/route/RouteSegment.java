/*
 * Carries one route segment's edge id, direction and restriction flags, road type, navigation
 * action, estimated cost, street name and waypoint list as a Thrift struct. Encoding goes to
 * scheme factories held in STRUCT_METAS. Presence is tracked two ways: four primitive fields use
 * bits of setFieldsBitmap, and four object fields use non-null checks through the has methods.
 * compareTo walks all eight fields in id order and stops at the first difference. equals compares
 * the primitives by value alone and the objects by presence and equals, and toString prints
 * everything.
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

/**
 * Thrift struct for one segment of a route. Primitive fields record presence in setFieldsBitmap,
 * and object fields count as present when they are non-null. equals, compareTo and the tuple
 * writer in TupleSchemeDispatcher all follow this split.
 */
public final class RouteSegment
    implements TSerializable, Serializable, Cloneable, Comparable {
  /**
   * Ids 1 to 8 follow the declaration order of the fields, which is also the order in which
   * compareTo, equals and toString visit them.
   */
  public static final TField EDGE_ID_FIELD_DESC = new TField("edgeId", TType.I32, (short) 1);
  public static final TField REVERSED_FIELD_DESC = new TField("reversed", TType.BOOL, (short) 2);
  public static final TField RESTRICTED_FIELD_DESC = new TField("restricted", TType.BOOL, (short) 3);
  public static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short) 4);
  public static final TField NAVIGATION_ACTION_TYPE_FIELD_DESC = new TField("navigationActionType", TType.I32, (short) 5);
  public static final TField COST_ESTIMATED_FIELD_DESC = new TField("costEstimated", TType.DOUBLE, (short) 6);
  public static final TField STREET_NAME_FIELD_DESC = new TField("streetName", TType.STRING, (short) 7);
  public static final TField WAYPOINTS_FIELD_DESC = new TField("waypoints", TType.LIST, (short) 8);

  /**
   * Keyed by class. h and l look up only the scheme.StandardScheme.class entry.
   */
  public static final HashMap STRUCT_METAS = new HashMap();

  static {
    STRUCT_METAS.put(scheme.StandardScheme.class, new ProtocolSchemeFactory(18));
    STRUCT_METAS.put(scheme.TupleScheme.class, new ProtocolSchemeFactory(19));
    // Registers one FieldMetaData per RouteEdgeField key, eight in all like the descriptors above.
    // The map is frozen with unmodifiableMap before it is registered for RouteSegment.class.
    EnumMap fields = new EnumMap(RouteEdgeField.class);
    fields.put(RouteEdgeField.EDGE_ID, new meta.FieldMetaData());
    fields.put(RouteEdgeField.REVERSED, new meta.FieldMetaData());
    fields.put(RouteEdgeField.RESTRICTED, new meta.FieldMetaData());
    fields.put(RouteEdgeField.TYPE, new meta.FieldMetaData());
    fields.put(RouteEdgeField.NAVIGATION_ACTION_TYPE, new meta.FieldMetaData());
    fields.put(RouteEdgeField.COST_ESTIMATED, new meta.FieldMetaData());
    fields.put(RouteEdgeField.STREET_NAME, new meta.FieldMetaData());
    fields.put(RouteEdgeField.WAYPOINTS, new meta.FieldMetaData());
    meta.FieldMetaData.addStructMetaDataMap(RouteSegment.class, Collections.unmodifiableMap(fields));
  }

  /**
   * edgeId, reversed, restricted and costEstimated are primitives whose set state lives in bits 0,
   * 1, 2 and 3 of setFieldsBitmap. When unset they still hold 0, false or 0.0.
   */
  public int edgeId;
  public boolean reversed;
  public boolean restricted;
  /**
   * type and navigationActionType are references, and null means unset, as hasType and
   * hasNavigationActionType check.
   */
  public RoadType type;
  public NavAction navigationActionType;

  public double costEstimated;
  /**
   * streetName and waypoints are likewise unset when null. waypoints is a raw ArrayList, so the
   * compiler does not check its element type.
   */
  public String streetName;
  public ArrayList waypoints;

  public final boolean hasNavigationActionType() {
    return this.navigationActionType != null;
  }

  public final boolean hasStreetName() {
    return this.streetName != null;
  }

  public final boolean hasType() {
    return this.type != null;
  }

  @Override
  public final int compareTo(Object other) {
    RouteSegment typedOther = (RouteSegment) other;

    int lastComparison = 0;

    if (!RouteSegment.class.equals(other.getClass())) {
      lastComparison = RouteSegment.class.getName().compareTo(RouteSegment.class.getName());
      return lastComparison;
    }

    // Example: edgeId 5 against edgeId 9, with both bits set, makes TBaseHelper.compareTo(5, 9)
    // negative, so reversed is never looked at.
    lastComparison = StructSupport.compareIsset(typedOther.setFieldsBitmap, 0, EncodingUtils.testBit(this.setFieldsBitmap, 0));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (EncodingUtils.testBit(this.setFieldsBitmap, 0)) {
      lastComparison = TBaseHelper.compareTo(this.edgeId, typedOther.edgeId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = StructSupport.compareIsset(typedOther.setFieldsBitmap, 1, EncodingUtils.testBit(this.setFieldsBitmap, 1));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (EncodingUtils.testBit(this.setFieldsBitmap, 1)) {
      lastComparison = TBaseHelper.compareTo(this.reversed, typedOther.reversed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = StructSupport.compareIsset(typedOther.setFieldsBitmap, 2, EncodingUtils.testBit(this.setFieldsBitmap, 2));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (EncodingUtils.testBit(this.setFieldsBitmap, 2)) {
      lastComparison = TBaseHelper.compareTo(this.restricted, typedOther.restricted);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // From here the object fields use null presence instead of bits. A present type sorts after an
    // absent one, because Boolean true compares as 1 against false.
    lastComparison = java.lang.Boolean.valueOf(this.hasType()).compareTo(typedOther.hasType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.hasType()) {
      // The other side is known to be non-null here, because the presence comparison just tied.
      // type is ordered through its own compareTo.
      lastComparison =
          ((Comparable) this.type).compareTo(typedOther.type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(this.hasNavigationActionType()).compareTo(typedOther.hasNavigationActionType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.hasNavigationActionType()) {
      lastComparison =
          ((Comparable) this.navigationActionType).compareTo(typedOther.navigationActionType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // costEstimated takes bit 3 rather than its field id 6, because the bits count only primitive
    // fields: edgeId 0, reversed 1, restricted 2, costEstimated 3.
    lastComparison = StructSupport.compareIsset(typedOther.setFieldsBitmap, 3, EncodingUtils.testBit(this.setFieldsBitmap, 3));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (EncodingUtils.testBit(this.setFieldsBitmap, 3)) {
      lastComparison = TBaseHelper.compareTo(this.costEstimated, typedOther.costEstimated);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(this.hasStreetName()).compareTo(typedOther.hasStreetName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.hasStreetName()) {
      // String.compareTo orders by UTF-16 code units, so case matters: "Main" sorts before "main"
      // because 'M' is 77 and 'm' is 109.
      lastComparison =
          this.streetName.compareTo(typedOther.streetName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(this.hasWaypoints()).compareTo(typedOther.hasWaypoints());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.hasWaypoints()) {
      // Reached only when both lists are non-null, after the presence check tied. The order comes
      // from TBaseHelper's list comparison.
      lastComparison =
          TBaseHelper.compareTo(this.waypoints, typedOther.waypoints);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Declared after compareTo but used by it. null is the only absent state, so an empty list
   * counts as present.
   */
  public final boolean hasWaypoints() {
    return this.waypoints != null;
  }

  // bit flags marking which primitive fields are set
  public byte setFieldsBitmap = 0;

  @Override
  public final boolean equals(java.lang.Object __that) {
    if (__that == null) return false;
    if (!(__that instanceof RouteSegment)) return false;
    RouteSegment that = (RouteSegment) __that;
    boolean this_present_edgeId = true;
    boolean that_present_edgeId = true;
    if (this_present_edgeId || that_present_edgeId) {
      if (!(this_present_edgeId && that_present_edgeId)) return false;
      if (this.edgeId != that.edgeId) return false;
    }

    boolean this_present_reversed = true;
    boolean that_present_reversed = true;
    if (this_present_reversed || that_present_reversed) {
      if (!(this_present_reversed && that_present_reversed)) return false;
      if (this.reversed != that.reversed) return false;
    }

    boolean this_present_restricted = true;
    boolean that_present_restricted = true;
    if (this_present_restricted || that_present_restricted) {
      if (!(this_present_restricted && that_present_restricted)) return false;
      if (this.restricted != that.restricted) return false;
    }

    boolean this_present_type = true && this.hasType();
    boolean that_present_type = true && that.hasType();
    if (this_present_type || that_present_type) {
      if (!(this_present_type && that_present_type)) return false;
      if (!this.type.equals(that.type)) return false;
    }

    boolean this_present_navigationActionType = true && this.hasNavigationActionType();
    boolean that_present_navigationActionType = true && that.hasNavigationActionType();
    if (this_present_navigationActionType || that_present_navigationActionType) {
      if (!(this_present_navigationActionType && that_present_navigationActionType)) return false;
      if (!this.navigationActionType.equals(that.navigationActionType)) return false;
    }

    boolean this_present_costEstimated = true;
    boolean that_present_costEstimated = true;
    if (this_present_costEstimated || that_present_costEstimated) {
      if (!(this_present_costEstimated && that_present_costEstimated)) return false;
      // The != test on doubles makes two NaN costs unequal and makes 0.0 equal to -0.0.
      if (this.costEstimated != that.costEstimated) return false;
    }

    boolean this_present_streetName = true && this.hasStreetName();
    boolean that_present_streetName = true && that.hasStreetName();
    if (this_present_streetName || that_present_streetName) {
      if (!(this_present_streetName && that_present_streetName)) return false;
      // Reached only when both street names are non-null, so String.equals is never called on null
      // here and is case-sensitive.
      if (!this.streetName.equals(that.streetName)) return false;
    }

    boolean this_present_waypoints = true && this.hasWaypoints();
    boolean that_present_waypoints = true && that.hasWaypoints();
    if (this_present_waypoints || that_present_waypoints) {
      if (!(this_present_waypoints && that_present_waypoints)) return false;
      // ArrayList.equals compares elements pairwise in order. The same waypoints in a different
      // order make two segments unequal, while two empty lists are equal.
      if (!this.waypoints.equals(that.waypoints)) return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    return 0;
  }

  /**
   * Both directions go through the same scheme.StandardScheme.class entry. h passes iprot and l passes oprot.
   */
  @Override
  public final void read(TProtocol iprot) throws TException {
    ((scheme.SchemeFactory)
            STRUCT_METAS.get(scheme.StandardScheme.class))
        .getScheme()
        .read(iprot, this);
  }

  /**
   * How the fields are laid out on oprot is decided by the factory's scheme, not by this method.
   */
  @Override
  public final void write(TProtocol oprot) throws TException {
    ((scheme.SchemeFactory)
            STRUCT_METAS.get(scheme.StandardScheme.class))
        .getScheme()
        .write(oprot, this);
  }

  @Override
  public final java.lang.String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder("RouteSegmentDTO");
    sb.append("(");
    sb.append("edgeId").append(":").append(this.edgeId);
    sb.append(", ");
    sb.append("reversed").append(":").append(this.reversed);
    sb.append(", ");
    sb.append("restricted").append(":").append(this.restricted);
    sb.append(", ");
    sb.append("type").append(":");
    if (this.type == null) {
      sb.append("null");
    } else {
      sb.append(this.type);
    }
    sb.append(", ");
    sb.append("navigationActionType").append(":");
    if (this.navigationActionType == null) {
      sb.append("null");
    } else {
      sb.append(this.navigationActionType);
    }

    sb.append(", ");
    sb.append("costEstimated").append(":").append(this.costEstimated);
    sb.append(", ");
    sb.append("streetName").append(":");
    if (this.streetName == null) {
      sb.append("null");
    } else {
      sb.append(this.streetName);
    }
    sb.append(", ");
    sb.append("waypoints").append(":");
    if (this.waypoints == null) {
      sb.append("null");
    } else {
      // A non-null list prints through ArrayList.toString, for example [a, b] for two elements, or
      // [] when empty.
      sb.append(this.waypoints);
    }
    sb.append(")");
    return sb.toString();
  }
}
