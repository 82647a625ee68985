/*
 * Holds five fields as a Thrift struct: a location, a network type, an active cell, a list of
 * neighbouring cells and a double roadQuality. The four object fields count as present when
 * non-null, and roadQuality counts as present when bit 0 of setBits is set. compareTo and equals
 * walk the fields in descriptor-id order, testing presence first and values second. read and write
 * hand the object to the scheme whose factory the static block stores in schemeByClass under
 * StandardScheme.class. Class initialization runs that block before any instance can exist.
 */
package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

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

public final class ComplexStat implements TSerializable, Serializable, Cloneable, Comparable {
  /**
   * Each descriptor pairs a wire name, a wire type and a field id, and compareTo and equals visit
   * the fields in the same 1-to-5 order.
   */
  public static final TField locationStatDesc = new TField("locationStat", TType.STRUCT, (short) 1);
  public static final TField networkTypeDesc = new TField("networkType", TType.I32, (short) 2);
  public static final TField activeCellStatDesc = new TField("activeCellStat", TType.STRUCT, (short) 3);
  public static final TField neighbouringCellStatsDesc = new TField("neighbouringCellStats", TType.LIST, (short) 4);
  public static final TField roadQualityDesc = new TField("roadQuality", TType.DOUBLE, (short) 5);

  /**
   * Maps a scheme class to the factory that builds its scheme. It is filled once in the static
   * block and looked up by read and write.
   */
  public static final HashMap schemeByClass = new HashMap();

  public LocationStat locationStat;
  public NetworkType networkType;
  public ActiveCellStat activeCellStat;
  public List neighbouringCellStats;
  /**
   * A primitive can't be null, so its presence lives in setBits bit 0 instead, and a value of 0.0
   * on its own does not mean unset.
   */
  public double roadQuality;
  /**
   * Holds presence bits for primitive fields; this struct uses only bit 0, for roadQuality.
   */
  public byte setBits = 0;

  public ComplexStat() {
    super();
    // loads the field enum along with the struct
    StatType field = StatType.LOCATION_STAT;
  }

  public final boolean isSetLocationStat() {
    return this.locationStat != null;
  }

  public final boolean isSetNetworkType() {
    return this.networkType != null;
  }

  public final boolean isSetActiveCellStat() {
    return this.activeCellStat != null;
  }

  public final boolean isSetNeighbouringCellStats() {
    return this.neighbouringCellStats != null;
  }

  /**
   * Tests the bit rather than the value, so a roadQuality deliberately set to 0.0 still counts as
   * present.
   */
  public final boolean isSetRoadQuality() {
    return EncodingUtils.testBit(this.setBits, 0);
  }

  @Override
  public final int compareTo(Object obj) {
    ComplexStat other = (ComplexStat)obj;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(getClass().getName());
    }
    // Presence decides first, and Boolean false sorts before true. If this has no locationStat and
    // other has one, i is -1 and this sorts first.
    int i = Boolean.valueOf(isSetLocationStat()).compareTo(Boolean.valueOf(other.isSetLocationStat()));
    if (i != 0) {
      return i;
    }
    // Values are compared only when this side is set, since the check above has already returned
    // on any presence mismatch. A nonzero result ends the walk; zero moves on to the next field.
    if ((isSetLocationStat()) &&
      (i = this.locationStat.compareTo(other.locationStat)) != 0) {
      return i;
    }
    i = Boolean.valueOf(isSetNetworkType()).compareTo(Boolean.valueOf(other.isSetNetworkType()));
    if (i != 0) {
      return i;
    }
    if ((isSetNetworkType()) &&
      (i = this.networkType.compareTo(other.networkType)) != 0) {
      return i;
    }
    i = Boolean.valueOf(isSetActiveCellStat()).compareTo(Boolean.valueOf(other.isSetActiveCellStat()));
    if (i != 0) {
      return i;
    }
    if ((isSetActiveCellStat()) &&
      (i = this.activeCellStat.compareTo(other.activeCellStat)) != 0) {
      return i;
    }
    i = Boolean.valueOf(isSetNeighbouringCellStats()).compareTo(Boolean.valueOf(other.isSetNeighbouringCellStats()));
    if (i != 0) {
      return i;
    }
    // A List has no natural order, so the neighbouring cells are compared through TBaseHelper.
    if ((isSetNeighbouringCellStats()) &&
      (i = TBaseHelper.compareTo(this.neighbouringCellStats, other.neighbouringCellStats)) != 0) {
      return i;
    }
    i = Boolean.valueOf(isSetRoadQuality()).compareTo(Boolean.valueOf(other.isSetRoadQuality()));
    if (i != 0) {
      return i;
    }
    // As the last field, roadQuality returns its comparison directly. If it is unset on both
    // sides, i is still 0 from the presence check, so the objects rank equal.
    if (isSetRoadQuality()) {
      return TBaseHelper.compareTo(this.roadQuality, other.roadQuality);
    }
    return i;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof ComplexStat)) {
      return false;
    }
    ComplexStat other = (ComplexStat)obj;
    // A field passes when both sides lack it, or when both have it with equal values; one side
    // alone having it fails. For example, locationStat null on both skips the test, while null
    // here and non-null there returns false.
    boolean thisSet = isSetLocationStat();
    boolean otherSet = other.isSetLocationStat();
    if ((thisSet || otherSet) && !(thisSet && otherSet && this.locationStat.equalsTo(other.locationStat))) {
      return false;
    }
    thisSet = isSetNetworkType();
    otherSet = other.isSetNetworkType();
    if ((thisSet || otherSet) && !(thisSet && otherSet && this.networkType.equals(other.networkType))) {
      return false;
    }
    thisSet = isSetActiveCellStat();
    otherSet = other.isSetActiveCellStat();
    if ((thisSet || otherSet) && !(thisSet && otherSet && this.activeCellStat.isEqualTo(other.activeCellStat))) {
      return false;
    }
    thisSet = isSetNeighbouringCellStats();
    otherSet = other.isSetNeighbouringCellStats();
    if ((thisSet || otherSet) && !(thisSet && otherSet && this.neighbouringCellStats.equals(other.neighbouringCellStats))) {
      return false;
    }
    thisSet = isSetRoadQuality();
    otherSet = other.isSetRoadQuality();
    // This uses plain == on doubles, so a NaN roadQuality never matches, even itself, while 0.0
    // matches -0.0.
    if ((thisSet || otherSet) && !(thisSet && otherSet && this.roadQuality == other.roadQuality)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Every instance returns the same constant, so objects that are equal always share a hash
    // code.
    return 0;
  }

  /**
   * Decoding is delegated to the standard scheme looked up in schemeByClass, which fills this
   * object in place.
   */
  @Override
  public final void read(TProtocol protocol)
    throws TException
  {
    ((SchemeFactory) schemeByClass.get(StandardScheme.class)).getScheme().read(protocol, this);
  }

  /**
   * Uses the same lookup as read, so both directions go through the one scheme registered under
   * StandardScheme.class.
   */
  @Override
  public final void write(TProtocol protocol)
    throws TException
  {
    ((SchemeFactory) schemeByClass.get(StandardScheme.class)).getScheme().write(protocol, this);
  }

  @Override
  public final String toString()
  {
    // Absent object fields print as null, but roadQuality is omitted unless bit 0 is set. A fresh
    // instance prints "ComplexStatDTO(locationStat:null, networkType:null, activeCellStat:null,
    // neighbouringCellStats:null)".
    StringBuilder builder = new StringBuilder("ComplexStatDTO(");
    builder.append("locationStat:");
    if (this.locationStat == null) {
      builder.append("null");
    } else {
      builder.append(this.locationStat);
    }
    builder.append(", ");
    builder.append("networkType:");
    if (this.networkType == null) {
      builder.append("null");
    } else {
      builder.append(this.networkType);
    }
    builder.append(", ");
    builder.append("activeCellStat:");
    if (this.activeCellStat == null) {
      builder.append("null");
    } else {
      builder.append(this.activeCellStat);
    }
    builder.append(", ");
    builder.append("neighbouringCellStats:");
    if (this.neighbouringCellStats == null) {
      builder.append("null");
    } else {
      builder.append(this.neighbouringCellStats);
    }
    if (isSetRoadQuality())
    {
      builder.append(", ");
      builder.append("roadQuality:");
      builder.append(this.roadQuality);
    }
    builder.append(")");
    return builder.toString();
  }

  static
  {
    // Registers a factory for each scheme class, then one metadata entry per field keyed by
    // StatType. The map is published read-only through FieldMetaData.addStructMetaDataMap.
    schemeByClass.put(StandardScheme.class, new GroupBSchemeFactory(4, null));
    schemeByClass.put(TupleScheme.class, new GroupBSchemeFactory(5, null));
    EnumMap map = new EnumMap(StatType.class);
    map.put(StatType.LOCATION_STAT, new FieldMetaData());
    map.put(StatType.NETWORK_TYPE, new FieldMetaData());
    map.put(StatType.ACTIVE_CELL_STAT, new FieldMetaData());
    map.put(StatType.NEIGHBOURING_CELL_STATS, new FieldMetaData());
    map.put(StatType.ROAD_QUALITY, new FieldMetaData());
    FieldMetaData.addStructMetaDataMap(ComplexStat.class, Collections.unmodifiableMap(map));
  }
}
