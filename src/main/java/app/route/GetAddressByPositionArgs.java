/*
 * Carries three arguments as a Thrift struct: an int userId, a LatLngWgs84 position and an int
 * distanceLimit. Position is present when non-null, and userId and distanceLimit are tracked in
 * setBits bits 0 and 1. compareTo orders by presence and then value, field by field in id order.
 * read and write delegate to the standard scheme that the static block registers in schemeByClass.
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

import meta.FieldMetaData;
import scheme.SchemeFactory;
import scheme.StandardScheme;
import scheme.TupleScheme;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public final class GetAddressByPositionArgs implements TSerializable, Serializable, Cloneable, Comparable {
  public static final TField userIdDesc = new TField("userId", TType.I32, (short) 1);
  public static final TField positionDesc = new TField("position", TType.STRUCT, (short) 2);
  public static final TField distanceLimitDesc = new TField("distanceLimit", TType.I32, (short) 3);
  public static final HashMap schemeByClass = new HashMap();
  public int userId;
  public LatLngWgs84 position;
  public int distanceLimit;
  /**
   * Bit 0 marks userId as set and bit 1 marks distanceLimit; position needs no bit because null
   * already means absent.
   */
  public byte setBits = 0;

  public final boolean isSetPosition() {
    return this.position != null;
  }

  @Override
  public final int compareTo(Object obj) {
    GetAddressByPositionArgs other = (GetAddressByPositionArgs)obj;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(getClass().getName());
    }
    // StructSupport.compareIsset receives the other object's bits, the bit index and this object's
    // bit. A nonzero result decides the order before any userId value is read.
    int i = StructSupport.compareIsset(other.setBits, 0, EncodingUtils.testBit(this.setBits, 0));
    if (i != 0) {
      return i;
    }
    if ((EncodingUtils.testBit(this.setBits, 0)) &&
      (i = TBaseHelper.compareTo(this.userId, other.userId)) != 0) {
      return i;
    }
    i = Boolean.valueOf(isSetPosition()).compareTo(Boolean.valueOf(other.isSetPosition()));
    if (i != 0) {
      return i;
    }
    if ((isSetPosition()) &&
      (i = this.position.compareTo(other.position)) != 0) {
      return i;
    }
    i = StructSupport.compareIsset(other.setBits, 1, EncodingUtils.testBit(this.setBits, 1));
    if (i != 0) {
      return i;
    }
    // distanceLimit is the last field, so its value comparison is returned directly. If it is
    // unset on both sides, i stays 0.
    if (EncodingUtils.testBit(this.setBits, 1)) {
      return TBaseHelper.compareTo(this.distanceLimit, other.distanceLimit);
    }
    return i;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof GetAddressByPositionArgs)) {
      return false;
    }
    GetAddressByPositionArgs other = (GetAddressByPositionArgs)obj;
    // userId and distanceLimit are compared by value alone, without looking at setBits. Position
    // must be absent on both sides, or present on both and isEqualTo.
    if (this.userId != other.userId) {
      return false;
    }
    boolean thisSet = isSetPosition();
    boolean otherSet = other.isSetPosition();
    if ((thisSet || otherSet) && !(thisSet && otherSet && this.position.isEqualTo(other.position))) {
      return false;
    }
    return this.distanceLimit == other.distanceLimit;
  }

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final void read(TProtocol protocol) throws TException
  {
    ((SchemeFactory) schemeByClass.get(StandardScheme.class)).getScheme().read(protocol, this);
  }

  @Override
  public final void write(TProtocol protocol) throws TException {
    ((SchemeFactory) schemeByClass.get(StandardScheme.class)).getScheme().write(protocol, this);
  }

  @Override
  public final String toString() {
    // The labels and the position text are written here, while StructSupport.appendField and
    // appendLast add the int values and the closing text. Position prints as null when absent.
    StringBuilder builder = new StringBuilder("getAddressByPosition_args(userId:");
    StructSupport.appendField(builder, this.userId, ", ", "position:");
    if (this.position == null) {
      builder.append("null");
    } else {
      builder.append(this.position);
    }
    return StructSupport.appendLast(builder.append(", ").append("distanceLimit:"), this.distanceLimit, ")");
  }

  static
  {
    // Registers the standard and tuple scheme factories, then per-field metadata keyed by
    // GetAddressByPositionField.
    schemeByClass.put(StandardScheme.class, new GroupBSchemeFactory(6, null));
    schemeByClass.put(TupleScheme.class, new GroupBSchemeFactory(7, null));
    EnumMap map = new EnumMap(GetAddressByPositionField.class);
    map.put(GetAddressByPositionField.USER_ID, new FieldMetaData());
    map.put(GetAddressByPositionField.POSITION, new FieldMetaData());
    map.put(GetAddressByPositionField.DISTANCE_LIMIT, new FieldMetaData());
    FieldMetaData.addStructMetaDataMap(GetAddressByPositionArgs.class, Collections.unmodifiableMap(map));
  }
}
