package app.route;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TType;

/**
 * Standard-scheme read and write loop of the group-B and group-C structs. As in SchemeDispatcher,
 * a field is stored only when both its id and its type code match; any other field is skipped, so
 * unknown and mistyped fields leave the struct untouched. kind selects the struct, as the id of
 * the factory that built the scheme halved.
 */
abstract class FieldScheme extends scheme.StandardScheme {
  final int kind;

  FieldScheme(int kind) {
    this.kind = kind;
  }

  @Override
  public final void a(protocol.TProtocol protocol, base.ThriftStruct struct) throws TException {
    protocol.y();
    while (true) {
      protocol.TField field = protocol.k();
      if (field.b == TType.STOP) {
        break;
      }
      if (!readField(protocol, struct, field.c, field.b)) {
        n4.b_2.z(protocol, field.b);
      }
      protocol.l();
    }
    protocol.z();
    validate(struct);
  }

  @Override
  public final void b(protocol.TProtocol protocol, base.ThriftStruct struct) throws TException {
    // The checks run before anything is written, so a rejected struct leaves nothing behind.
    validate(struct);
    protocol.S();
    writeFields(protocol, struct);
    protocol.F();
    protocol.T();
  }

  /** Stores one field; false when its id or type does not match, and the caller skips it. */
  abstract boolean readField(protocol.TProtocol protocol, base.ThriftStruct struct, short id, byte type) throws TException;

  abstract void writeFields(protocol.TProtocol protocol, base.ThriftStruct struct) throws TException;

  /** The required-field checks of the struct; most structs have none. */
  void validate(base.ThriftStruct struct) throws TException {
  }

  /** Enum codes on the wire are ordinal() + 1; an unknown code gives null. */
  static <E> E byCode(E[] values, int code) {
    return code >= 1 && code <= values.length ? values[code - 1] : null;
  }

  static <T extends base.ThriftStruct> T readStruct(protocol.TProtocol protocol, T struct) throws TException {
    struct.h(protocol);
    return struct;
  }

  static <T extends base.ThriftStruct> ArrayList<T> readList(protocol.TProtocol protocol, Supplier<T> element) throws TException {
    n5.c_2 header = protocol.p();
    ArrayList<T> list = new ArrayList<>(header.b);
    for (int i = 0; i < header.b; i++) {
      list.add(readStruct(protocol, element.get()));
    }
    protocol.q();
    return list;
  }

  static <T extends base.ThriftStruct> HashSet<T> readSet(protocol.TProtocol protocol, Supplier<T> element) throws TException {
    TSet header = protocol.real.readSetBegin();
    HashSet<T> set = new HashSet<>(2 * header.size);
    for (int i = 0; i < header.size; i++) {
      set.add(readStruct(protocol, element.get()));
    }
    protocol.real.readSetEnd();
    return set;
  }

  static HashMap<String, String> readStringMap(protocol.TProtocol protocol) throws TException {
    TMap header = protocol.real.readMapBegin();
    HashMap<String, String> map = new HashMap<>(2 * header.size);
    for (int i = 0; i < header.size; i++) {
      map.put(protocol.x(), protocol.x());
    }
    protocol.real.readMapEnd();
    return map;
  }

  static ArrayList<Double> readDoubles(protocol.TProtocol protocol) throws TException {
    n5.c_2 header = protocol.p();
    ArrayList<Double> list = new ArrayList<>(header.b);
    for (int i = 0; i < header.b; i++) {
      list.add(protocol.j());
    }
    protocol.q();
    return list;
  }

  static void writeI32(protocol.TProtocol protocol, TField desc, int value) throws TException {
    protocol.D(desc);
    protocol.H(value);
    protocol.E();
  }

  static void writeI16(protocol.TProtocol protocol, TField desc, short value) throws TException {
    protocol.D(desc);
    protocol.G(value);
    protocol.E();
  }

  static void writeBool(protocol.TProtocol protocol, TField desc, boolean value) throws TException {
    protocol.D(desc);
    protocol.B(value);
    protocol.E();
  }

  static void writeDouble(protocol.TProtocol protocol, TField desc, double value) throws TException {
    protocol.D(desc);
    protocol.C(value);
    protocol.E();
  }

  static void writeString(protocol.TProtocol protocol, TField desc, String value) throws TException {
    if (value != null) {
      protocol.D(desc);
      protocol.R(value);
      protocol.E();
    }
  }

  static void writeStruct(protocol.TProtocol protocol, TField desc, base.ThriftStruct value) throws TException {
    if (value != null) {
      protocol.D(desc);
      value.l(protocol);
      protocol.E();
    }
  }

  static void writeList(protocol.TProtocol protocol, TField desc, Collection<?> list) throws TException {
    if (list != null) {
      protocol.D(desc);
      protocol.J(new n5.c_2(TType.STRUCT, list.size()));
      for (Object element : list) {
        ((base.ThriftStruct) element).l(protocol);
      }
      protocol.K();
      protocol.E();
    }
  }

  static void writeSet(protocol.TProtocol protocol, TField desc, Collection<?> set) throws TException {
    if (set != null) {
      protocol.D(desc);
      protocol.real.writeSetBegin(new TSet(TType.STRUCT, set.size()));
      for (Object element : set) {
        ((base.ThriftStruct) element).l(protocol);
      }
      protocol.real.writeSetEnd();
      protocol.E();
    }
  }

  static void writeStringMap(protocol.TProtocol protocol, TField desc, Map<?, ?> map) throws TException {
    if (map != null) {
      protocol.D(desc);
      protocol.real.writeMapBegin(new TMap(TType.STRING, TType.STRING, map.size()));
      for (Map.Entry<?, ?> entry : map.entrySet()) {
        protocol.R((String) entry.getKey());
        protocol.R((String) entry.getValue());
      }
      protocol.real.writeMapEnd();
      protocol.E();
    }
  }

  static void writeDoubles(protocol.TProtocol protocol, TField desc, List<?> list) throws TException {
    if (list != null) {
      protocol.D(desc);
      protocol.J(new n5.c_2(TType.DOUBLE, list.size()));
      for (Object element : list) {
        protocol.C((Double) element);
      }
      protocol.K();
      protocol.E();
    }
  }
}
