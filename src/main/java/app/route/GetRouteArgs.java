/*
 * Carries six fields (an int userId, a replan flag, source and destination AddressDTO values, a
 * double srcAzimuth and a prefs map) and plugs them into Thrift serialization. Static initializers
 * register two scheme factories in metadataMap and a per-field metadata map for the class. read
 * and write both fetch the StandardScheme factory from metadataMap and hand this object to the
 * scheme it returns. Ordering and equality walk the fields in field-id order. compareTo treats a
 * primitive as present when its bit in issetBitfield is on, and an object field as present when it
 * is non-null.
 */
package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public final class GetRouteArgs
    implements TSerializable, Serializable, Cloneable, Comparable {
  /**
   * Thrift field descriptors give each field's name, wire type and id, numbered 1 to 6; compareTo
   * and equals visit the fields in this same id order.
   */
  public static final TField USER_ID_FIELD_DESC =
      new TField("userId", TType.I32, (short)1);
  public static final TField REPLAN_FIELD_DESC =
      new TField("replan", TType.BOOL, (short)2);
  public static final TField SRC_ADDRESS_FIELD_DESC =
      new TField("srcAddress", TType.STRUCT, (short)3);
  public static final TField SRC_AZIMUTH_FIELD_DESC =
      new TField("srcAzimuth", TType.DOUBLE, (short)4);
  public static final TField DST_ADDRESS_FIELD_DESC =
      new TField("dstAddress", TType.STRUCT, (short)5);
  public static final TField PREFS_FIELD_DESC =
      new TField("prefs", TType.MAP, (short)6);

  /**
   * Raw map from scheme class to its factory, filled by the first static block. read and write
   * look up only the StandardScheme key, so without that entry getScheme would be called on null
   * and throw NullPointerException.
   */
  public static final HashMap metadataMap =
      new HashMap();

  static {
    metadataMap.put(
        scheme.StandardScheme.class, new GroupBSchemeFactory(
        26, null));
    metadataMap.put(
        scheme.TupleScheme.class, new GroupBSchemeFactory(
        27, null));
  }

  // Bit 0: userId, bit 1: replan, bit 2: srcAzimuth.
  public byte issetBitfield;
  public int userId;
  public boolean replan;
  public AddressDTO srcAddress;
  public double srcAzimuth;
  public AddressDTO dstAddress;
  public Map prefs;

  /**
   * Starts with every presence bit cleared, so compareTo treats userId, replan and srcAzimuth as
   * unset until their bits are set; object fields start null and so count as unset too.
   */
  public GetRouteArgs() {
    issetBitfield = 0;
  }

  public boolean isSetDstAddress() {
    return dstAddress != null;
  }

  public boolean isSetPrefs() {
    return prefs != null;
  }

  public boolean isSetSrcAddress() {
    return srcAddress != null;
  }

  /**
   * For each field, presence is compared first, and values are compared only when both sides have
   * the field. Absent sorts before present because Boolean false ranks below true. Example: if
   * this has bit 0 clear and the other has it set, false.compareTo(true) gives -1, and the method
   * returns at once without looking at later fields. A null argument throws NullPointerException
   * at item.getClass(), and a non-GetRouteArgs argument fails the cast.
   */
  @Override
  public int compareTo(Object obj) {
    GetRouteArgs item = (GetRouteArgs)obj;
    if (getClass().equals(item.getClass())) {
      // Boxed so that Boolean.compareTo can rank the two presence flags.
      Boolean lastComparison = EncodingUtils.testBit(issetBitfield, 0);
      Boolean itemComparison = EncodingUtils.testBit(item.issetBitfield, 0);
      int i = lastComparison.compareTo(itemComparison);
      if (i == 0) {
        if (EncodingUtils.testBit(issetBitfield, 0)) {
          i = TBaseHelper.compareTo(userId, item.userId);
          if (i != 0) {
            return i;
          }
        }
      } else {
        return i;
      }
      lastComparison = EncodingUtils.testBit(issetBitfield, 1);
      itemComparison = EncodingUtils.testBit(item.issetBitfield, 1);
      i = lastComparison.compareTo(itemComparison);
      if (i == 0) {
        if (EncodingUtils.testBit(issetBitfield, 1)) {
          i = TBaseHelper.compareTo(replan, item.replan);
          if (i != 0) {
            return i;
          }
        }
      } else {
        return i;
      }
      // Object fields use non-null as their presence test instead of a bit.
      lastComparison = isSetSrcAddress();
      itemComparison = item.isSetSrcAddress();
      i = lastComparison.compareTo(itemComparison);
      if (i == 0) {
        if (isSetSrcAddress()) {
          // Delegates to AddressDTO's own ordering; both sides are non-null here because presence
          // matched and is true.
          i = srcAddress.compareTo(item.srcAddress);
          if (i != 0) {
            return i;
          }
        }
      } else {
        return i;
      }
      lastComparison = EncodingUtils.testBit(issetBitfield, 2);
      itemComparison = EncodingUtils.testBit(item.issetBitfield, 2);
      i = lastComparison.compareTo(itemComparison);
      if (i == 0) {
        if (EncodingUtils.testBit(issetBitfield, 2)) {
          i = TBaseHelper.compareTo(srcAzimuth, item.srcAzimuth);
          if (i != 0) {
            return i;
          }
        }
      } else {
        return i;
      }
      lastComparison = isSetDstAddress();
      itemComparison = item.isSetDstAddress();
      i = lastComparison.compareTo(itemComparison);
      if (i == 0) {
        if (isSetDstAddress()) {
          i = dstAddress.compareTo(item.dstAddress);
          if (i != 0) {
            return i;
          }
        }
      } else {
        return i;
      }
      lastComparison = isSetPrefs();
      itemComparison = item.isSetPrefs();
      i = lastComparison.compareTo(itemComparison);
      if (i == 0) {
        if (isSetPrefs()) {
          i = TBaseHelper.compareTo(prefs, item.prefs);
          if (i != 0) {
            return i;
          }
        }
      } else {
        return i;
      }
      return 0;
    } else {
      return getClass().getName().compareTo(item.getClass().getName());
    }
  }

  /**
   * The three primitive fields are compared by value only, and presence bits play no part here,
   * though compareTo consults them.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj instanceof GetRouteArgs) {
      GetRouteArgs item = (GetRouteArgs)obj;
      if (!(userId == item.userId)) {
        return false;
      }
      if (!(replan == item.replan)) {
        return false;
      }
      // An object field matches when both sides are null, or when both are non-null and deepEquals
      // holds; exactly one null means unequal.
      boolean comparison61 = isSetSrcAddress();
      boolean comparison62 = item.isSetSrcAddress();
      if (!(!comparison61 && !comparison62 ||
        (comparison61 && comparison62 ? srcAddress.deepEquals(item.srcAddress) :
         false))) {
        return false;
      }
      // Primitive double ==, so NaN never equals itself and 0.0 equals -0.0.
      if (!(srcAzimuth == item.srcAzimuth)) {
        return false;
      }
      comparison61 = isSetDstAddress();
      comparison62 = item.isSetDstAddress();
      if (!(!comparison61 && !comparison62 ||
        (comparison61 && comparison62 ? dstAddress.deepEquals(item.dstAddress) :
         false))) {
        return false;
      }
      comparison61 = isSetPrefs();
      comparison62 = item.isSetPrefs();
      // Same null rule as the addresses, but the maps are compared with Map.equals, entry by
      // entry.
      boolean comparison6 =
        !comparison61 && !comparison62 ||
        ((comparison61 && comparison62) ?
         prefs.equals(item.prefs) :
         false);
      if (!comparison6) {
        return false;
      }
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Serializes through the StandardScheme factory only; the TupleScheme entry is not looked up
    // here. oprot.getClass() makes a null protocol throw NullPointerException before any lookup.
    Class metadataHashKey = scheme.StandardScheme.class;
    oprot.getClass();
    ((scheme.SchemeFactory)metadataMap.get(metadataHashKey)).getScheme()
      .write(oprot, this);
  }

  /**
   * Returns 0 for every instance, which agrees with equals for any pair but places all instances
   * in one hash bucket.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Mirrors write: a null protocol throws at getClass(), then this object is handed to the
    // StandardScheme's read.
    Class metadataHashKey = scheme.StandardScheme.class;
    iprot.getClass();
    ((scheme.SchemeFactory)metadataMap.get(metadataHashKey)).getScheme()
      .read(iprot, this);
  }

  @Override
  public String toString() {
    // A new object with userId set to 7 prints as getRoute_args(userId:7, replan:false,
    // srcAddress:null, srcAzimuth:0.0, dstAddress:null, prefs:null); absent object fields print as
    // null.
    StringBuilder stringbuilder = new StringBuilder("getRoute_args");
    stringbuilder.append("(");
    stringbuilder.append("userId:");
    stringbuilder.append(userId);
    stringbuilder.append(", ");
    stringbuilder.append("replan:");
    stringbuilder.append(replan);
    stringbuilder.append(", ");
    stringbuilder.append("srcAddress:");
    AddressDTO addressdt0 = srcAddress;
    if (addressdt0 == null) {
      stringbuilder.append("null");
    } else {
      stringbuilder.append(addressdt0);
    }
    stringbuilder.append(", ");
    stringbuilder.append("srcAzimuth:");
    stringbuilder.append(srcAzimuth);
    stringbuilder.append(", ");
    stringbuilder.append("dstAddress:");
    AddressDTO addressdto1 = dstAddress;
    if (addressdto1 == null) {
      stringbuilder.append("null");
    } else {
      stringbuilder.append(addressdto1);
    }
    stringbuilder.append(", ");
    stringbuilder.append("prefs:");
    Map map = prefs;
    if (map == null) {
      stringbuilder.append("null");
    } else {
      stringbuilder.append(map);
    }
    stringbuilder.append(")");
    return stringbuilder.toString();
  }

  static {
    // Registers per-field metadata keyed by RouteRequestField. This block runs after the scheme
    // block above, because static initializers execute in textual order. The map is wrapped in an
    // unmodifiable view before registration, so holders of the registered map cannot change it.
    EnumMap enummap = new EnumMap(RouteRequestField.class);
    enummap.put(
        RouteRequestField.USER_ID, new meta.FieldMetaData());
    enummap.put(
        RouteRequestField.REPLAN, new meta.FieldMetaData());
    enummap.put(
        RouteRequestField.SRC_ADDRESS, new meta.FieldMetaData());
    enummap.put(
        RouteRequestField.SRC_AZIMUTH, new meta.FieldMetaData());
    enummap.put(
        RouteRequestField.DST_ADDRESS, new meta.FieldMetaData());
    enummap.put(
        RouteRequestField.PREFS, new meta.FieldMetaData());
    meta.FieldMetaData.addStructMetaDataMap(GetRouteArgs.class,
      Collections.unmodifiableMap(enummap));
  }

}
