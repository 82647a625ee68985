/*
 * A Thrift struct holding two double coordinates, lat and lon, with presence tracked in setBits
 * bits 0 and 1. equals defers to isEqualTo, which compares the doubles with ==. compareTo walks
 * presence and then value, lat before lon. Encoding goes through the standard scheme registered in
 * the static block.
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

public final class LatLngWgs84 implements TSerializable, Serializable, Cloneable, Comparable {
  public static final TField latDesc = new TField("lat", TType.DOUBLE, (short) 1);
  public static final TField lonDesc = new TField("lon", TType.DOUBLE, (short) 2);
  public static final HashMap schemeByClass = new HashMap();
  public double lat;
  public double lon;
  public byte setBits = 0;

  public final boolean isEqualTo(LatLngWgs84 other) {
    // This uses == on doubles, so a NaN never matches and 0.0 matches -0.0. setBits is ignored, so
    // an unset coordinate compares by its stored value.
    return (other != null) && (this.lat == other.lat) && (this.lon == other.lon);
  }

  @Override
  public final int compareTo(Object obj) {
    LatLngWgs84 other = (LatLngWgs84)obj;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(getClass().getName());
    }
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
    // lon's comparison is returned as it is. If lon is unset on both sides, i stays 0 and the
    // objects rank equal.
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
    if (!(obj instanceof LatLngWgs84)) {
      return false;
    }
    return isEqualTo((LatLngWgs84)obj);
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
  public final void write(TProtocol protocol)
    throws TException
  {
    ((SchemeFactory) schemeByClass.get(StandardScheme.class)).getScheme().write(protocol, this);
  }

  @Override
  public final String toString()
  {
    // Prints both coordinates whether set or not, so a fresh instance gives
    // "LatLngWgs84DTO(lat:0.0, lon:0.0)".
    StringBuilder builder = new StringBuilder("LatLngWgs84DTO(");
    builder.append("lat:");
    builder.append(this.lat);
    builder.append(", ");
    builder.append("lon:");
    builder.append(this.lon);
    builder.append(")");
    return builder.toString();
  }

  static
  {
    // Registers both scheme factories and per-field metadata keyed by LatLngWgs84Field.
    schemeByClass.put(StandardScheme.class, new GroupCSchemeFactory(24, null));
    schemeByClass.put(TupleScheme.class, new GroupCSchemeFactory(25, null));
    EnumMap map = new EnumMap(LatLngWgs84Field.class);
    map.put(LatLngWgs84Field.LAT, new FieldMetaData());
    map.put(LatLngWgs84Field.LON, new FieldMetaData());
    FieldMetaData.addStructMetaDataMap(LatLngWgs84.class, Collections.unmodifiableMap(map));
  }
}
