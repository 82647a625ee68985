/*
 * Describes a settlement by a numeric id and an optional name, and moves it through a Thrift
 * protocol by delegating read and write to the standard scheme registered in the static block. The
 * id records being set in bit 0 of setFieldsBitfield, and the name is unset when null. equals goes
 * through equalsTo, which compares the id by value, while compareTo consults the bit first.
 */
package app.route;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public final class SettlementDTO
    implements Cloneable, Comparable<SettlementDTO>, TSerializable, java.io.Serializable {

  public static final TField ID_FIELD_DESC = new TField(
      "id", org.apache.thrift.protocol.TType.I32, (short) 1
  );
  public static final TField NAME_FIELD_DESC = new TField(
      "name", org.apache.thrift.protocol.TType.STRING, (short) 2
  );

  public static final HashMap SCHEME_FACTORIES = new HashMap<>();

  public int id;
  public String name;
  // one bit per primitive field, marking it as set
  public byte setFieldsBitfield = 0;

  public SettlementDTO() {
  }

  @Override
  public void read(TProtocol iprot) throws org.apache.thrift.TException {
    ((scheme.SchemeFactory) SCHEME_FACTORIES.get(scheme.StandardScheme.class)).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws org.apache.thrift.TException {
    ((scheme.SchemeFactory) SCHEME_FACTORIES.get(scheme.StandardScheme.class)).getScheme().write(oprot, this);
  }

  public boolean isSetName() {
    return this.name != null;
  }

  @Override
  public boolean equals(final Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof SettlementDTO) {
      return equalsTo((SettlementDTO) that);
    }
    return false;
  }

  /**
   * Accepts null and answers false, so it can be called directly with an unchecked argument.
   */
  public boolean equalsTo(final SettlementDTO that) {
    if (that == null) {
      return false;
    }
    if (this.id != that.id) {
      return false;
    }

    final var thisIsSetName = this.isSetName();
    final var thatIsSetName = that.isSetName();
    // Two unset names count as a match and exactly one set name fails. When both are set they
    // compare with String.equals, so case matters.
    if (thisIsSetName || thatIsSetName) {
      if (!thisIsSetName || !thatIsSetName) {
        return false;
      }
      if (!this.name.equals(that.name)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Constant hash, consistent with equalsTo.
    return 0;
  }

  @Override
  public int compareTo(final SettlementDTO that) {
    if (!this.getClass().equals(that.getClass())) {
      return this.getClass().getName().compareTo(that.getClass().getName());
    }

    var lastComparison = 0;

    // Bit 0 marks id as set; a nonzero compareIsset result decides before the ids are compared.
    lastComparison = StructSupport.compareIsset(
        that.setFieldsBitfield, 0, EncodingUtils.testBit(this.setFieldsBitfield, 0)
    );
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (EncodingUtils.testBit(this.setFieldsBitfield, 0)) {
      lastComparison = TBaseHelper.compareTo(this.id, that.id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // An unset name sorts before a set one.
    lastComparison = Boolean.valueOf(this.isSetName()).compareTo(that.isSetName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.isSetName()) {
      // String order is by UTF-16 code units, so an uppercase "Z" (90) sorts before a lowercase
      // "a" (97).
      lastComparison = this.name.compareTo(that.name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public String toString() {
    final var sb = new StringBuilder("SettlementDTO(");

    sb.append("id:");
    // The helper gets the id plus the separator and the next label, leaving only the name to
    // append.
    StructSupport.appendField(sb, this.id, ", ", "name:");
    if (this.name == null) {
      sb.append("null");
    } else {
      sb.append(this.name);
    }
    sb.append(")");
    return sb.toString();
  }

  static {
    SCHEME_FACTORIES.put(scheme.StandardScheme.class, new ProtocolSchemeFactory(22));
    SCHEME_FACTORIES.put(scheme.TupleScheme.class, new ProtocolSchemeFactory(23));
    // Metadata for id and name is registered read-only with Thrift's metadata registry for this
    // class.
    final var tmpMap
        = new EnumMap<SettlementDTOField, meta.FieldMetaData>(SettlementDTOField.class);
    tmpMap.put(SettlementDTOField.ID, new meta.FieldMetaData());
    tmpMap.put(SettlementDTOField.NAME, new meta.FieldMetaData());
    meta.FieldMetaData.addStructMetaDataMap(SettlementDTO.class, Collections.unmodifiableMap(tmpMap));
  }
}
