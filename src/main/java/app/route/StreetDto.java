/*
 * Carries an int id, a name and two short house-number bounds, and serializes them through Thrift
 * scheme factories held in metadataMap. isEqualTo holds the field-by-field equality that equals
 * delegates to. compareTo orders by field id, using issetBitfield for the three primitives and
 * null-ness for name. read and write both fetch the StandardScheme factory and pass this object to
 * its scheme, while static initializers register the factories and a per-field metadata map.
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

public final class StreetDto
    implements TSerializable, Serializable, Cloneable, Comparable {
  /**
   * Field ids run 1 to 4 in this order, which is also the order compareTo and isEqualTo check the
   * fields.
   */
  public static final TField ID_FIELD_DESC =
      new TField("id", TType.I32, (short)1);
  public static final TField NAME_FIELD_DESC =
      new TField("name", TType.STRING, (short)2);
  public static final TField MIN_HNUMBER_FIELD_DESC =
      new TField("minHnumber", TType.I16, (short)3);
  public static final TField MAX_HNUMBER_FIELD_DESC =
      new TField("maxHnumber", TType.I16, (short)4);

  /**
   * Maps scheme class to factory; only the StandardScheme entry is looked up by read and write.
   */
  public static final HashMap metadataMap =
    new HashMap();

  static {
    metadataMap.put(
        scheme.StandardScheme.class, new ProtocolSchemeFactory(24));
    metadataMap.put(
        scheme.TupleScheme.class, new ProtocolSchemeFactory(25));
  }

  // Bit 0: id, bit 1: minHnumber, bit 2: maxHnumber.
  public byte issetBitfield;
  public int id;
  public String name;
  public short minHnumber;
  public short maxHnumber;

  /**
   * All presence bits start clear, so compareTo sees id and both bounds as unset until the bits
   * are set.
   */
  public StreetDto() {
    issetBitfield = 0;
  }

  /**
   * Checks id, name, minHnumber and maxHnumber in that order and returns false at the first
   * mismatch; the primitives compare by value without regard to presence bits. Example: ids 3 and
   * 3 with names null and "Main" fail at the name step, because only one side is set.
   */
  public boolean isEqualTo(StreetDto other) {
    if (other == null) {
      return false;
    }
    if (!(id == other.id)) {
      return false;
    }
    boolean flag = isSetName();
    boolean flag1 = other.isSetName();
    // Skipped entirely when both names are null, which count as equal; when both are set,
    // String.equals decides.
    if (flag || flag1) {
      if (!(flag && flag1))
        return false;
      if (!(name.equals(other.name)))
        return false;
    }
    if (!(minHnumber == other.minHnumber)) {
      return false;
    }
    if (!(maxHnumber == other.maxHnumber)) {
      return false;
    } else {
      return true;
    }
  }

  public boolean isSetName() {
    return name != null;
  }

  @Override
  public int compareTo(Object obj) {
    StreetDto item = (StreetDto)obj;
    if (getClass().equals(item.getClass())) {
      Boolean lastComparison = EncodingUtils.testBit(issetBitfield, 0);
      Boolean itemComparison = EncodingUtils.testBit(item.issetBitfield, 0);
      int i = lastComparison.compareTo(itemComparison);
      if (i == 0) {
        if (EncodingUtils.testBit(issetBitfield, 0)) {
          i = TBaseHelper.compareTo(id, item.id);
          if (i != 0) {
            return i;
          }
        }
      } else {
        return i;
      }
      lastComparison = isSetName();
      itemComparison = item.isSetName();
      i = lastComparison.compareTo(itemComparison);
      if (i == 0) {
        if (isSetName()) {
          // String.compareTo, so names order lexicographically by UTF-16 code unit and
          // case-sensitively, with "Z" before "a".
          i = name.compareTo(item.name);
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
          i = TBaseHelper.compareTo(minHnumber, item.minHnumber);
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
          i = TBaseHelper.compareTo(maxHnumber, item.maxHnumber);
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

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj instanceof StreetDto) {
      // Delegates so that isEqualTo stays the single place where field equality is defined.
      return isEqualTo((StreetDto)obj);
    } else {
      return false;
    }
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    Class metadataHashKey = scheme.StandardScheme.class;
    // A null protocol throws NullPointerException here before the StandardScheme lookup; read does
    // the same.
    oprot.getClass();
    ((scheme.SchemeFactory)metadataMap.get(metadataHashKey)).getScheme()
      .write(oprot, this);
  }

  @Override
  public int hashCode() {
    // Constant 0 agrees with equals for every pair but puts all instances in one hash bucket.
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    Class metadataHashKey = scheme.StandardScheme.class;
    iprot.getClass();
    ((scheme.SchemeFactory)metadataMap.get(metadataHashKey)).getScheme()
      .read(iprot, this);
  }

  @Override
  public String toString() {
    // The prefix is the literal StreetDTO, not the class name, so id 4 named "Elm" with bounds 1
    // and 9 prints StreetDTO(id:4, name:Elm, minHnumber:1, maxHnumber:9).
    StringBuilder stringbuilder = new StringBuilder("StreetDTO");
    stringbuilder.append("(");
    stringbuilder.append("id:");
    stringbuilder.append(id);
    stringbuilder.append(", ");
    stringbuilder.append("name:");
    String s = name;
    if (s == null) {
      stringbuilder.append("null");
    } else {
      stringbuilder.append(s);
    }
    stringbuilder.append(", ");
    stringbuilder.append("minHnumber:");
    stringbuilder.append(minHnumber);
    stringbuilder.append(", ");
    stringbuilder.append("maxHnumber:");
    stringbuilder.append(maxHnumber);
    stringbuilder.append(")");
    return stringbuilder.toString();
  }

  static {
    // Registers per-field metadata keyed by HouseNumberRangeField, as an unmodifiable view, after
    // the scheme block above has run.
    EnumMap enummap = new EnumMap(
        HouseNumberRangeField.class);
    enummap.put(
        HouseNumberRangeField.ID, new meta.FieldMetaData());
    enummap.put(
        HouseNumberRangeField.NAME, new meta.FieldMetaData());
    enummap.put(
        HouseNumberRangeField.MIN_HNUMBER, new meta.FieldMetaData());
    enummap.put(
        HouseNumberRangeField.MAX_HNUMBER, new meta.FieldMetaData());
    meta.FieldMetaData.addStructMetaDataMap(StreetDto.class,
      Collections.unmodifiableMap(enummap));
  }

}
