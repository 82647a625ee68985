/*
 * Checks that generated route DTOs reject a struct missing a required field and skip unknown or
 * wrongly typed fields. Each case writes a hand-made struct into an in-memory buffer with
 * TBinaryProtocol, then reads that same buffer back through the DTO's read method. begin, field
 * and in() must be called in that order for each struct.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The read rules every server answer rests on, in the shipped and in the added schemes. */
@RunWith(RobolectricTestRunner.class)
public class RouteReadRulesTest {
  private TMemoryBuffer buffer;
  private TProtocol out;

  /**
   * Each case gets a fresh buffer; 64 bytes is only the starting size.
   */
  private void begin() throws TException {
    buffer = new TMemoryBuffer(64);
    out = new TBinaryProtocol(buffer);
    out.writeStructBegin(new TStruct(""));
  }

  /**
   * Writes only the field header; the caller must write a value of the declared type next.
   */
  private void field(String name, byte type, int id) throws TException {
    out.writeFieldBegin(new TField(name, type, (short) id));
  }

  /**
   * Closes the struct with a stop field and then reads the same buffer from the bytes written so
   * far.
   */
  private TProtocol in() throws TException {
    out.writeFieldStop();
    out.writeStructEnd();
    return new TBinaryProtocol(buffer);
  }

  @Test
  public void missingRequiredFieldsAreRejected() throws TException {
    // PlaceCategory without iconId (SchemeDispatcher)
    begin();
    // Only fields 1 and 3 are present, so read must throw TProtocolException at the stop field
    // because the required icon id never arrived.
    field("id", TType.I32, 1);
    out.writeI32(7);
    field("name", TType.STRING, 3);
    out.writeString("Parkoló");
    TProtocol category = in();
    assertThrows(TProtocolException.class, () -> new PlaceCategory().read(category));

    // GeometryDTO without coordinates (the group-C scheme)
    begin();
    // Only the type field is written, so the required coordinates are missing.
    field("type", TType.I32, 1);
    out.writeI32(1);
    TProtocol geometry = in();
    assertThrows(TProtocolException.class, () -> new GeometryDTO().read(geometry));
  }

  @Test
  public void unknownAndMistypedFieldsAreSkipped() throws TException {
    // SettlementDTO (SchemeDispatcher): an unknown list, then the id sent as a string
    begin();
    // Field id 9 is unknown to the DTO, so the whole list, header and element, must be skipped.
    field("extra", TType.LIST, 9);
    out.writeListBegin(new org.apache.thrift.protocol.TList(TType.STRING, 1));
    out.writeString("x");
    out.writeListEnd();
    // Field id 1 arrives as STRING instead of the expected type, so it is skipped rather than
    // parsed; "12" must not become 12.
    field("id", TType.STRING, 1);
    out.writeString("12");
    field("name", TType.STRING, 2);
    out.writeString("Érhegy");
    SettlementDTO settlement = new SettlementDTO();
    settlement.read(in());
    assertEquals("Érhegy", settlement.name);
    // id keeps its default 0, and bit 0 of the set-fields bitfield stays clear.
    assertEquals(0, settlement.id);
    assertFalse(EncodingUtils.testBit(settlement.setFieldsBitfield, 0));

    // LatLngWgs84 (the group-C scheme): an unknown struct, then lat sent as an i32; lon is read
    // right only if the unknown struct was skipped whole
    begin();
    // An unknown nested struct with its own field and stop marker; any misstep while skipping it
    // would put the reader out of step.
    field("extra", TType.STRUCT, 5);
    out.writeStructBegin(new TStruct(""));
    field("inner", TType.I64, 1);
    out.writeI64(3L);
    out.writeFieldStop();
    out.writeStructEnd();
    // lat arrives as I32, so it is skipped and its set bit stays clear.
    field("lat", TType.I32, 1);
    out.writeI32(47);
    field("lon", TType.DOUBLE, 2);
    out.writeDouble(20.38);
    LatLngWgs84 position = new LatLngWgs84();
    position.read(in());
    // A delta of 0 demands the exact double, proving lon was read from the right bytes and its bit
    // 1 is set.
    assertEquals(20.38, position.lon, 0);
    assertFalse(EncodingUtils.testBit(position.setBits, 0));
    assertTrue(EncodingUtils.testBit(position.setBits, 1));
  }
}
