/*
 * A Thrift struct with two int coordinates, lat and lon, whose presence is tracked in setBits bits
 * 0 and 1. equals routes through isEqualTo, which compares values only. compareTo checks each bit
 * and then each value, lat before lon. read and write delegate to the standard scheme registered
 * in the static block.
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

public final class LatLngMercator implements TSerializable, Serializable, Cloneable, Comparable {
  public static final TField latDesc = new TField("lat", TType.I32, (short) 1);
  public static final TField lonDesc = new TField("lon", TType.I32, (short) 2);
  public static final HashMap schemeByClass = new HashMap();
  public int lat;
  public int lon;
  public byte setBits = 0;

  /**
   * Returns false for null; otherwise both ints must match, whatever setBits says. For example,
   * (5,7) equals (5,7) but not (5,8).
   */
  public final boolean isEqualTo(LatLngMercator other) {
    return (other != null) && (this.lat == other.lat) && (this.lon == other.lon);
  }

  @Override
  public final int compareTo(Object obj) {
    LatLngMercator other = (LatLngMercator)obj;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(getClass().getName());
    }
    // Walks lat's bit, then lat's value, then lon's bit. Each nonzero step returns at once, and
    // lon's value comparison is returned directly as the last step.
    int i = StructSupport.compareIsset(other.setBits, 0, EncodingUtils.testBit(this.setBits, 0));
    if (i != 0) {
      return i;
    }
    if ((EncodingUtils.testBit(this.setBits, 0)) &&
      (i = TBaseHelper.compareTo(this.lat, other.lat)) != 0) {
      return i;
    }
    i = StructSupport.compareIsset(other.setBits, 1, EncodingUtils.testBit(this.setBits, 1));
    if (i != 0) {
      return i;
    }
    if (EncodingUtils.testBit(this.setBits, 1)) {
      return TBaseHelper.compareTo(this.lon, other.lon);
    }
    return i;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof LatLngMercator)) {
      return false;
    }
    return isEqualTo((LatLngMercator)obj);
  }

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final void read(TProtocol protocol)
    throws TException
  {
    ((SchemeFactory) schemeByClass.get(StandardScheme.class)).getScheme().read(protocol, this);
  }

  @Override
  public final void write(TProtocol protocol) throws TException {
    ((SchemeFactory) schemeByClass.get(StandardScheme.class)).getScheme().write(protocol, this);
  }

  @Override
  public final String toString() {
    // Starts with "LatLngMercatorDTO(lat:" and leaves the values, the separator and the closing
    // text to StructSupport.
    StringBuilder builder = new StringBuilder("LatLngMercatorDTO(lat:");
    StructSupport.appendField(builder, this.lat, ", ", "lon:");
    return StructSupport.appendLast(builder, this.lon, ")");
  }

  static
  {
    // Per-field metadata here is keyed by CoordinateField.
    schemeByClass.put(StandardScheme.class, new GroupCSchemeFactory(22, null));
    schemeByClass.put(TupleScheme.class, new GroupCSchemeFactory(23, null));
    EnumMap map = new EnumMap(CoordinateField.class);
    map.put(CoordinateField.LAT, new FieldMetaData());
    map.put(CoordinateField.LON, new FieldMetaData());
    FieldMetaData.addStructMetaDataMap(LatLngMercator.class, Collections.unmodifiableMap(map));
  }
}
