/*
 * Models a result with no fields: it registers two scheme factories and an empty field-metadata
 * map, and read and write delegate to the StandardScheme factory's scheme. Every instance equals,
 * and compares as equal to, every other instance.
 */
package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TProtocol;

public final class SendRouteStatsResult
    implements TSerializable, Serializable, Cloneable, Comparable {

  public static final HashMap metadataMap =
      new HashMap();

  static {
    metadataMap.put(
        scheme.StandardScheme.class, new GroupCSchemeFactory(
        18, 0));
    metadataMap.put(
        scheme.TupleScheme.class, new GroupCSchemeFactory(
        19, 0));
  }

  public SendRouteStatsResult() {
  }

  /**
   * With no fields to compare, any two instances order as equal; a null argument throws
   * NullPointerException at item.getClass().
   */
  @Override
  public int compareTo(Object obj) {
    SendRouteStatsResult item = (SendRouteStatsResult)obj;
    Class class1 = getClass();
    Class class2 = item.getClass();
    if (class1.equals(class2)) {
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
    // Any non-null instance counts as equal, which matches hashCode returning 0 for all.
    if (obj instanceof SendRouteStatsResult) {
      boolean flag = true;
      return flag;
    } else {
      return false;
    }
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    Class metadataHashKey = scheme.StandardScheme.class;
    // A null protocol throws NullPointerException here, before the factory lookup; read does the
    // same.
    oprot.getClass();
    ((scheme.SchemeFactory)metadataMap.get(metadataHashKey)).getScheme()
      .write(oprot, this);
  }

  @Override
  public int hashCode() {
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
    // Always yields sendRouteStats_result().
    StringBuilder stringbuilder = new StringBuilder("sendRouteStats_result");
    stringbuilder.append("(");
    stringbuilder.append(")");
    return stringbuilder.toString();
  }

  static {
    // The EnumMap over EmptyFields holds no entries, so the metadata map registered for this class
    // is empty.
    EnumMap enummap = new EnumMap(EmptyFields.class);
    meta.FieldMetaData.addStructMetaDataMap(SendRouteStatsResult.class,
      Collections.unmodifiableMap(enummap));
  }

}
