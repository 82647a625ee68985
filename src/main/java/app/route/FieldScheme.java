/*
 * Shared Thrift read and write plumbing for the GroupBScheme structs. read walks the incoming
 * fields until STOP, hands each to the subclass's readField, skips any field it refuses, and then
 * validates; write validates, lets writeFields emit the fields, and closes with a STOP marker. The
 * static helpers read lists, sets and string maps built from fresh elements and write one field
 * each, and the object-typed writers emit nothing for null.
 */
package app.route;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Standard-scheme read and write loop of the group-B and group-C structs. As in SchemeDispatcher,
 * a field is stored only when both its id and its type code match; any other field is skipped, so
 * unknown and mistyped fields leave the struct untouched. kind selects the struct, as the id of
 * the factory that built the scheme halved.
 */
abstract class FieldScheme extends scheme.StandardScheme {
  // Struct names are not sent: the binary protocol leaves them out.
  static final TStruct ANONYMOUS_STRUCT = new TStruct("");

  /**
   * Fixed for the life of the scheme, so one instance always handles the same struct class.
   */
  final int kind;

  FieldScheme(int kind) {
    this.kind = kind;
  }

  @Override
  public final void read(TProtocol protocol, TSerializable struct) throws TException {
    protocol.readStructBegin();
    while (true) {
      TField field = protocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      // TProtocolUtil.skip consumes the whole value of the refused field by its type, nested
      // containers included, so the stream stays aligned on the next field header.
      if (!readField(protocol, struct, field.id, field.type)) {
        TProtocolUtil.skip(protocol, field.type);
      }
      // readFieldEnd runs for stored and skipped fields alike.
      protocol.readFieldEnd();
    }
    protocol.readStructEnd();
    // Validation runs only after the whole struct has been consumed, so a failure leaves the
    // stream positioned past it.
    validate(struct);
  }

  @Override
  public final void write(TProtocol protocol, TSerializable struct) throws TException {
    // The checks run before anything is written, so a rejected struct leaves nothing behind.
    validate(struct);
    protocol.writeStructBegin(ANONYMOUS_STRUCT);
    writeFields(protocol, struct);
    // The STOP marker ends the field loop on the reading side.
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  /** Stores one field; false when its id or type does not match, and the caller skips it. */
  abstract boolean readField(TProtocol protocol, TSerializable struct, short id, byte type) throws TException;

  abstract void writeFields(TProtocol protocol, TSerializable struct) throws TException;

  /** The required-field checks of the struct; most structs have none. */
  void validate(TSerializable struct) throws TException {
  }

  /** Enum codes on the wire are ordinal() + 1; an unknown code gives null. */
  static <E> E byCode(E[] values, int code) {
    // With three values, code 1 gives values[0] and code 3 gives values[2], while 0 or 4 give
    // null.
    return code >= 1 && code <= values.length ? values[code - 1] : null;
  }

  static <T extends TSerializable> T readStruct(TProtocol protocol, T struct) throws TException {
    // The nested struct reads itself through its own scheme; the same object is returned so that a
    // caller can assign it in one expression.
    struct.read(protocol);
    return struct;
  }

  static <T extends TSerializable> ArrayList<T> readList(TProtocol protocol, Supplier<T> element) throws TException {
    TList header = protocol.readListBegin();
    // The supplier gives a fresh object for each element, so no two elements share state.
    ArrayList<T> list = new ArrayList<>(header.size);
    for (int i = 0; i < header.size; i++) {
      list.add(readStruct(protocol, element.get()));
    }
    protocol.readListEnd();
    return list;
  }

  static <T extends TSerializable> HashSet<T> readSet(TProtocol protocol, Supplier<T> element) throws TException {
    TSet header = protocol.readSetBegin();
    // A capacity of twice the count keeps the default 0.75 load factor from forcing a rehash while
    // filling; equal elements collapse, so the set can end up smaller than the count in the
    // header.
    HashSet<T> set = new HashSet<>(2 * header.size);
    for (int i = 0; i < header.size; i++) {
      set.add(readStruct(protocol, element.get()));
    }
    protocol.readSetEnd();
    return set;
  }

  static HashMap<String, String> readStringMap(TProtocol protocol) throws TException {
    TMap header = protocol.readMapBegin();
    HashMap<String, String> map = new HashMap<>(2 * header.size);
    for (int i = 0; i < header.size; i++) {
      // Java evaluates arguments left to right, so the key is read before its value, as on the
      // wire; a repeated key keeps its last value.
      map.put(protocol.readString(), protocol.readString());
    }
    protocol.readMapEnd();
    return map;
  }

  static ArrayList<Double> readDoubles(TProtocol protocol) throws TException {
    TList header = protocol.readListBegin();
    ArrayList<Double> list = new ArrayList<>(header.size);
    for (int i = 0; i < header.size; i++) {
      list.add(protocol.readDouble());
    }
    protocol.readListEnd();
    return list;
  }

  static void writeI32(TProtocol protocol, TField desc, int value) throws TException {
    protocol.writeFieldBegin(desc);
    protocol.writeI32(value);
    protocol.writeFieldEnd();
  }

  static void writeI16(TProtocol protocol, TField desc, short value) throws TException {
    protocol.writeFieldBegin(desc);
    protocol.writeI16(value);
    protocol.writeFieldEnd();
  }

  static void writeBool(TProtocol protocol, TField desc, boolean value) throws TException {
    protocol.writeFieldBegin(desc);
    protocol.writeBool(value);
    protocol.writeFieldEnd();
  }

  static void writeDouble(TProtocol protocol, TField desc, double value) throws TException {
    protocol.writeFieldBegin(desc);
    protocol.writeDouble(value);
    protocol.writeFieldEnd();
  }

  static void writeString(TProtocol protocol, TField desc, String value) throws TException {
    if (value != null) {
      protocol.writeFieldBegin(desc);
      protocol.writeString(value);
      protocol.writeFieldEnd();
    }
  }

  static void writeStruct(TProtocol protocol, TField desc, TSerializable value) throws TException {
    if (value != null) {
      protocol.writeFieldBegin(desc);
      value.write(protocol);
      protocol.writeFieldEnd();
    }
  }

  static void writeList(TProtocol protocol, TField desc, Collection<?> list) throws TException {
    if (list != null) {
      protocol.writeFieldBegin(desc);
      // The header records the size before the elements are written, so the collection must not
      // change during the write, and each element must be a TSerializable.
      protocol.writeListBegin(new TList(TType.STRUCT, list.size()));
      for (Object element : list) {
        ((TSerializable) element).write(protocol);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
    }
  }

  static void writeSet(TProtocol protocol, TField desc, Collection<?> set) throws TException {
    if (set != null) {
      protocol.writeFieldBegin(desc);
      protocol.writeSetBegin(new TSet(TType.STRUCT, set.size()));
      for (Object element : set) {
        ((TSerializable) element).write(protocol);
      }
      protocol.writeSetEnd();
      protocol.writeFieldEnd();
    }
  }

  static void writeStringMap(TProtocol protocol, TField desc, Map<?, ?> map) throws TException {
    if (map != null) {
      protocol.writeFieldBegin(desc);
      protocol.writeMapBegin(new TMap(TType.STRING, TType.STRING, map.size()));
      for (Map.Entry<?, ?> entry : map.entrySet()) {
        // Keys and values are cast to String as they are written.
        protocol.writeString((String) entry.getKey());
        protocol.writeString((String) entry.getValue());
      }
      protocol.writeMapEnd();
      protocol.writeFieldEnd();
    }
  }

  static void writeDoubles(TProtocol protocol, TField desc, List<?> list) throws TException {
    if (list != null) {
      protocol.writeFieldBegin(desc);
      protocol.writeListBegin(new TList(TType.DOUBLE, list.size()));
      for (Object element : list) {
        // Unboxing a null element throws a NullPointerException.
        protocol.writeDouble((Double) element);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
    }
  }
}
