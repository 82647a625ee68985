/*
 * Reads and writes the fields of the group-C structs, switching on the kind passed to FieldScheme.
 * readField consumes one field only when both its id and its wire type match, and marks primitive
 * fields in that struct's own isset bitfield. writeFields emits the struct's fields in id order,
 * and validate checks GeometryDTO alone. Nested lists, maps and structs go through the FieldScheme
 * helpers, which get a constructor reference or a fresh instance to fill. Kind 9 has no case
 * either, so its fields are never consumed and nothing is written for it.
 */
package app.route;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

/**
 * Standard scheme of the group-C structs; kind k is the k-th struct of GroupCSchemeFactory. Kinds 6
 * and 7, the abstract UserStats and ServiceConstants, have no fields here.
 */
public final class GroupCScheme extends FieldScheme {

  /**
   * The kind is the struct index, which is the factory id divided by two. For example, factory id
   * 16 gives kind 8, SendRouteStatsArgs.
   */
  public GroupCScheme(int kind) {
    super(kind);
  }

  /**
   * Returns true only after a value has been read. When the id or the wire type does not match,
   * nothing is read from protocol and false comes back, so a known id arriving with another type
   * is handled like an unknown id.
   */
  @Override
  boolean readField(TProtocol protocol, TSerializable struct, short id, byte type) throws TException {
    switch (kind) {
      case 0: {
        GetSettlementsArgs s = (GetSettlementsArgs) struct;
        // Isset bits 0, 1 and 2 stand for userId, limit and offset, while startingChars, an object
        // field, sets no bit.
        if (id == 1 && type == TType.I32) {
          s.userId = protocol.readI32();
          s.__isset_bitfield = EncodingUtils.setBit(s.__isset_bitfield, 0, true);
        } else if (id == 2 && type == TType.STRING) {
          s.startingChars = protocol.readString();
        } else if (id == 3 && type == TType.I32) {
          s.limit = protocol.readI32();
          s.__isset_bitfield = EncodingUtils.setBit(s.__isset_bitfield, 1, true);
        } else if (id == 4 && type == TType.I32) {
          s.offset = protocol.readI32();
          s.__isset_bitfield = EncodingUtils.setBit(s.__isset_bitfield, 2, true);
        } else {
          return false;
        }
        return true;
      }
      case 1:
        if (id == 0 && type == TType.LIST) {
          ((GetSettlementsResult) struct).success = readList(protocol, SettlementDTO::new);
          return true;
        }
        return false;
      case 2: {
        GetStreetsArgs s = (GetStreetsArgs) struct;
        // GetStreetsArgs keeps its bits in set: 0 is userId, 1 is settlementId, 2 is limit and 3
        // is offset. The string startingChars takes no bit, so bit numbers do not follow field
        // ids.
        if (id == 1 && type == TType.I32) {
          s.userId = protocol.readI32();
          s.set = EncodingUtils.setBit(s.set, 0, true);
        } else if (id == 2 && type == TType.I32) {
          s.settlementId = protocol.readI32();
          s.set = EncodingUtils.setBit(s.set, 1, true);
        } else if (id == 3 && type == TType.STRING) {
          s.startingChars = protocol.readString();
        } else if (id == 4 && type == TType.I32) {
          s.limit = protocol.readI32();
          s.set = EncodingUtils.setBit(s.set, 2, true);
        } else if (id == 5 && type == TType.I32) {
          s.offset = protocol.readI32();
          s.set = EncodingUtils.setBit(s.set, 3, true);
        } else {
          return false;
        }
        return true;
      }
      case 3:
        if (id == 0 && type == TType.LIST) {
          ((GetStreetsResult) struct).success = readList(protocol, StreetDto::new);
          return true;
        }
        return false;
      case 4:
        if (id == 1 && type == TType.MAP) {
          ((RegisterUserArgs) struct).info = readStringMap(protocol);
          return true;
        }
        return false;
      case 5: {
        RegisterUserResult s = (RegisterUserResult) struct;
        // Only field id 0 counts here, and the bit 0 it sets is what writeFields tests before
        // writing success.
        if (id == 0 && type == TType.I32) {
          s.success = protocol.readI32();
          s.issetBitfield = EncodingUtils.setBit(s.issetBitfield, 0, true);
          return true;
        }
        return false;
      }
      case 8: {
        SendRouteStatsArgs s = (SendRouteStatsArgs) struct;
        // Bits 0 and 1 mark userId and routeId, and routeStats is built with one fresh
        // RouteStatDTO per element.
        if (id == 1 && type == TType.I32) {
          s.userId = protocol.readI32();
          s.setFieldsBitfield = EncodingUtils.setBit(s.setFieldsBitfield, 0, true);
        } else if (id == 2 && type == TType.I32) {
          s.routeId = protocol.readI32();
          s.setFieldsBitfield = EncodingUtils.setBit(s.setFieldsBitfield, 1, true);
        } else if (id == 3 && type == TType.LIST) {
          s.routeStats = readList(protocol, RouteStatDTO::new);
        } else {
          return false;
        }
        return true;
      }
      case 10: {
        GeometryDTO s = (GeometryDTO) struct;
        if (id == 1 && type == TType.I32) {
          // The i32 code goes through byCode over GeometryType.values(). writeFields sends
          // ordinal() + 1, so the first constant travels as 1.
          s.type = byCode(GeometryType.values(), protocol.readI32());
        } else if (id == 2 && type == TType.LIST) {
          s.coordinates = readDoubles(protocol);
        } else {
          return false;
        }
        return true;
      }
      case 11: {
        LatLngMercator s = (LatLngMercator) struct;
        // Mercator coordinates are i32 values, unlike LatLngWgs84 below, which carries doubles.
        // Both use bits 0 and 1 for lat and lon.
        if (id == 1 && type == TType.I32) {
          s.lat = protocol.readI32();
          s.setBits = EncodingUtils.setBit(s.setBits, 0, true);
        } else if (id == 2 && type == TType.I32) {
          s.lon = protocol.readI32();
          s.setBits = EncodingUtils.setBit(s.setBits, 1, true);
        } else {
          return false;
        }
        return true;
      }
      case 12: {
        LatLngWgs84 s = (LatLngWgs84) struct;
        if (id == 1 && type == TType.DOUBLE) {
          s.lat = protocol.readDouble();
          s.setBits = EncodingUtils.setBit(s.setBits, 0, true);
        } else if (id == 2 && type == TType.DOUBLE) {
          s.lon = protocol.readDouble();
          s.setBits = EncodingUtils.setBit(s.setBits, 1, true);
        } else {
          return false;
        }
        return true;
      }
      case 13: {
        LocationStat s = (LocationStat) struct;
        // Field 1 is a bool, fields 2 to 4 are doubles, fields 5 to 7 are i16 values and field 8
        // is an i64. The range test and the type test must both pass, so id 6 sent as a double
        // returns false.
        if (id == 1 && type == TType.BOOL) {
          s.navigating = protocol.readBool();
        } else if (id >= 2 && id <= 4 && type == TType.DOUBLE) {
          double value = protocol.readDouble();
          if (id == 2) {
            s.lat = value;
          } else if (id == 3) {
            s.lon = value;
          } else {
            s.speed = value;
          }
        } else if (id >= 5 && id <= 7 && type == TType.I16) {
          short value = protocol.readI16();
          if (id == 5) {
            s.altitude = value;
          } else if (id == 6) {
            s.bearing = value;
          } else {
            s.accuracy = value;
          }
        } else if (id == 8 && type == TType.I64) {
          s.time = protocol.readI64();
        } else {
          return false;
        }
        // Bit id - 1 records each field.
        s.__isset_bitfield = EncodingUtils.setBit(s.__isset_bitfield, id - 1, true);
        return true;
      }
      case 14: {
        MapInfoPoint s = (MapInfoPoint) struct;
        if (id == 1 && type == TType.I32) {
          // The icon type is decoded through byCode over IconSize.values(), and position is read
          // into a new LatLngMercator.
          s.type = byCode(IconSize.values(), protocol.readI32());
        } else if (id == 2 && type == TType.STRUCT) {
          s.position = readStruct(protocol, new LatLngMercator());
        } else if (id == 3 && type == TType.STRING) {
          s.label = protocol.readString();
        } else {
          return false;
        }
        return true;
      }
      default:
        return false;
    }
  }

  /**
   * Fields are written in id order through the helpers. Struct begin, struct end and the stop
   * marker are not written in this method.
   */
  @Override
  void writeFields(TProtocol protocol, TSerializable struct) throws TException {
    // Primitive fields are always written, except a result's success, which only when set;
    // object fields only when they are not null.
    switch (kind) {
      // startingChars goes second, between userId and limit, matching field ids 1 to 4.
      case 0: {
        GetSettlementsArgs s = (GetSettlementsArgs) struct;
        writeI32(protocol, GetSettlementsArgs.USER_ID_FIELD_DESC, s.userId);
        writeString(protocol, GetSettlementsArgs.STARTING_CHARS_FIELD_DESC, s.startingChars);
        writeI32(protocol, GetSettlementsArgs.LIMIT_FIELD_DESC, s.limit);
        writeI32(protocol, GetSettlementsArgs.OFFSET_FIELD_DESC, s.offset);
        break;
      }
      case 1:
        // success is the list field with id 0, the same field that readField fills for kind 1.
        writeList(protocol, GetSettlementsResult.successField, ((GetSettlementsResult) struct).success);
        break;
      case 2: {
        GetStreetsArgs s = (GetStreetsArgs) struct;
        writeI32(protocol, GetStreetsArgs.USER_ID_FIELD_DESC, s.userId);
        writeI32(protocol, GetStreetsArgs.SETTLEMENT_ID_FIELD_DESC, s.settlementId);
        writeString(protocol, GetStreetsArgs.STARTING_CHARS_FIELD_DESC, s.startingChars);
        writeI32(protocol, GetStreetsArgs.LIMIT_FIELD_DESC, s.limit);
        writeI32(protocol, GetStreetsArgs.OFFSET_FIELD_DESC, s.offset);
        break;
      }
      case 3:
        writeList(protocol, GetStreetsResult.successField, ((GetStreetsResult) struct).success);
        break;
      case 4:
        writeStringMap(protocol, RegisterUserArgs.INFO_FIELD_DESC, ((RegisterUserArgs) struct).info);
        break;
      case 5: {
        RegisterUserResult s = (RegisterUserResult) struct;
        // With bit 0 clear, the result is written with no field at all.
        if (EncodingUtils.testBit(s.issetBitfield, 0)) {
          writeI32(protocol, RegisterUserResult.SUCCESS_FIELD_DESC, s.success);
        }
        break;
      }
      case 8: {
        SendRouteStatsArgs s = (SendRouteStatsArgs) struct;
        writeI32(protocol, SendRouteStatsArgs.USER_ID_DESC, s.userId);
        writeI32(protocol, SendRouteStatsArgs.ROUTE_ID_DESC, s.routeId);
        writeList(protocol, SendRouteStatsArgs.ROUTE_STATS_DESC, s.routeStats);
        break;
      }
      case 10: {
        GeometryDTO s = (GeometryDTO) struct;
        // A null type is skipped. Otherwise the code is ordinal() + 1, so the second constant is
        // sent as 2.
        if (s.type != null) {
          writeI32(protocol, GeometryDTO.typeField, s.type.ordinal() + 1);
        }
        writeDoubles(protocol, GeometryDTO.coordinatesField, s.coordinates);
        break;
      }
      case 11: {
        LatLngMercator s = (LatLngMercator) struct;
        writeI32(protocol, LatLngMercator.latDesc, s.lat);
        writeI32(protocol, LatLngMercator.lonDesc, s.lon);
        break;
      }
      case 12: {
        LatLngWgs84 s = (LatLngWgs84) struct;
        // Both coordinates are sent as doubles, unlike the i32 pair of kind 11.
        writeDouble(protocol, LatLngWgs84.latDesc, s.lat);
        writeDouble(protocol, LatLngWgs84.lonDesc, s.lon);
        break;
      }
      case 13: {
        LocationStat s = (LocationStat) struct;
        writeBool(protocol, LocationStat.NAVIGATING_FIELD_DESC, s.navigating);
        writeDouble(protocol, LocationStat.LAT_FIELD_DESC, s.lat);
        writeDouble(protocol, LocationStat.LON_FIELD_DESC, s.lon);
        writeDouble(protocol, LocationStat.SPEED_FIELD_DESC, s.speed);
        writeI16(protocol, LocationStat.ALTITUDE_FIELD_DESC, s.altitude);
        writeI16(protocol, LocationStat.BEARING_FIELD_DESC, s.bearing);
        writeI16(protocol, LocationStat.ACCURACY_FIELD_DESC, s.accuracy);
        // time (field 8) is framed by hand with writeFieldBegin, writeI64 and writeFieldEnd. Like
        // the other primitives, it is written even when bit 7 is clear.
        protocol.writeFieldBegin(LocationStat.TIME_FIELD_DESC);
        protocol.writeI64(s.time);
        protocol.writeFieldEnd();
        break;
      }
      case 14: {
        MapInfoPoint s = (MapInfoPoint) struct;
        if (s.type != null) {
          // The type is sent as its level field, not its ordinal, and only when non-null. position
          // is written as a nested struct.
          writeI32(protocol, MapInfoPoint.TYPE_FIELD_DESC, s.type.level);
        }
        writeStruct(protocol, MapInfoPoint.POSITION_FIELD_DESC, s.position);
        writeString(protocol, MapInfoPoint.LABEL_FIELD_DESC, s.label);
        break;
      }
      default:
        break;
    }
  }

  /**
   * Only GeometryDTO is checked here, and the other kinds pass with no check.
   */
  @Override
  void validate(TSerializable struct) throws TException {
    if (kind == 10) {
      ((GeometryDTO) struct).validate();
    }
  }
}
