/*
 * Reads and writes the fifteen group-B structs field by field, choosing the struct by kind in one
 * switch for each direction. readField stores a field only when both its id and its type code
 * match, records primitive fields in the struct's isset bitmap, and reads nested structs and
 * containers into freshly created objects. writeFields emits the fields in ascending id order.
 * Kinds 0 to 13 are fixed, and any other kind falls to GetRouteResult.
 */
package app.route;

import com.pribeza.egerut.thrift.RouteBuildingException;
import com.pribeza.egerut.thrift.UnknownAddressException;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

/**
 * Standard scheme of the group-B structs; kind k is the k-th struct of GroupBSchemeFactory.
 */
public final class GroupBScheme extends FieldScheme {

  public GroupBScheme(int kind) {
    super(kind);
  }

  @Override
  boolean readField(TProtocol protocol, TSerializable struct, short id, byte type) throws TException {
    // A struct of the wrong class for the kind fails with a ClassCastException at the cast.
    switch (kind) {
      case 0: {
        ActiveCellStat s = (ActiveCellStat) struct;
        // Ids 1–7 carry i32 cell identifiers and positions, and ids 8–14 carry i16 signal
        // readings; an id in range with the other type code is refused and skipped.
        if (id >= 1 && id <= 7 && type == TType.I32) {
          int value = protocol.readI32();
          switch (id) {
            case 1: s.gsmCid = value; break;
            case 2: s.gsmLac = value; break;
            case 3: s.cdmaSystemId = value; break;
            case 4: s.cdmaNetworkId = value; break;
            case 5: s.cdmaBaseStationId = value; break;
            case 6: s.cdmaBaseStationLat = value; break;
            // Only id 7 reaches this default, because the range check above admits only 1–7.
            default: s.cdmaBaseStationLon = value; break;
          }
        } else if (id >= 8 && id <= 14 && type == TType.I16) {
          short value = protocol.readI16();
          switch (id) {
            case 8: s.gsmBitErrorRate = value; break;
            case 9: s.gsmSignalStrength = value; break;
            case 10: s.cdmaDbm = value; break;
            case 11: s.cdmaEcio = value; break;
            case 12: s.evdoDbm = value; break;
            case 13: s.evdoEcio = value; break;
            // Only id 14 reaches this default.
            default: s.evdoSnr = value; break;
          }
        } else {
          return false;
        }
        // Bit id - 1 records each field.
        s.isSetBitfield = EncodingUtils.setBit(s.isSetBitfield, id - 1, true);
        // For example, gsmBitErrorRate (id 8) sets bit 7 and evdoSnr (id 14) sets bit 13; nothing
        // here clears a bit.
        return true;
      }
      case 1: {
        AddressDTO s = (AddressDTO) struct;
        if (id == 1 && type == TType.STRUCT) {
          // Nested structs mark their presence by being non-null; only the house number, a
          // primitive, needs bit 0.
          s.settlement = readStruct(protocol, new SettlementDTO());
        } else if (id == 2 && type == TType.STRUCT) {
          s.street = readStruct(protocol, new StreetDto());
        } else if (id == 3 && type == TType.I16) {
          s.houseNumber = protocol.readI16();
          s.__isset_bitfield = EncodingUtils.setBit(s.__isset_bitfield, 0, true);
        } else if (id == 4 && type == TType.STRUCT) {
          s.position = readStruct(protocol, new LatLngWgs84());
        } else {
          return false;
        }
        return true;
      }
      case 2: {
        ComplexStat s = (ComplexStat) struct;
        if (id == 1 && type == TType.STRUCT) {
          s.locationStat = readStruct(protocol, new LocationStat());
        } else if (id == 2 && type == TType.I32) {
          // byCode turns the wire code into a NetworkType; an unknown code leaves networkType
          // null, so a later write leaves the field out.
          s.networkType = byCode(NetworkType.values(), protocol.readI32());
        } else if (id == 3 && type == TType.STRUCT) {
          s.activeCellStat = readStruct(protocol, new ActiveCellStat());
        } else if (id == 4 && type == TType.LIST) {
          // Neighbouring cells arrive as a list of structs, each read into a new
          // NeighbouringCellStat.
          s.neighbouringCellStats = readList(protocol, NeighbouringCellStat::new);
        } else if (id == 5 && type == TType.DOUBLE) {
          s.roadQuality = protocol.readDouble();
          // Bit 0 is what later lets writeFields send roadQuality.
          s.setBits = EncodingUtils.setBit(s.setBits, 0, true);
        } else {
          return false;
        }
        return true;
      }
      case 3: {
        GetAddressByPositionArgs s = (GetAddressByPositionArgs) struct;
        if (id == 1 && type == TType.I32) {
          s.userId = protocol.readI32();
          // userId uses bit 0 and distanceLimit bit 1; position, a struct, has no bit.
          s.setBits = EncodingUtils.setBit(s.setBits, 0, true);
        } else if (id == 2 && type == TType.STRUCT) {
          s.position = readStruct(protocol, new LatLngWgs84());
        } else if (id == 3 && type == TType.I32) {
          s.distanceLimit = protocol.readI32();
          s.setBits = EncodingUtils.setBit(s.setBits, 1, true);
        } else {
          return false;
        }
        return true;
      }
      case 4: {
        GetAddressByPositionResult s = (GetAddressByPositionResult) struct;
        // Result structs keep the return value in field 0 and the declared exceptions from field 1
        // on; each present field is stored, so both can end up set.
        if (id == 0 && type == TType.STRUCT) {
          s.success = readStruct(protocol, new AddressDTO());
        } else if (id == 1 && type == TType.STRUCT) {
          s.uaEx = readStruct(protocol, new UnknownAddressException());
        } else {
          return false;
        }
        return true;
      }
      case 5: {
        GetMapArgs s = (GetMapArgs) struct;
        if (id == 1 && type == TType.I32) {
          s.userId = protocol.readI32();
          // The three primitives take bits 0, 1 and 2 in id order; sliceCenters is a list of
          // LatLngMercator points with no bit.
          s.setBits = EncodingUtils.setBit(s.setBits, 0, true);
        } else if (id == 2 && type == TType.LIST) {
          s.sliceCenters = readList(protocol, LatLngMercator::new);
        } else if (id == 3 && type == TType.I32) {
          s.sliceResolution = protocol.readI32();
          s.setBits = EncodingUtils.setBit(s.setBits, 1, true);
        } else if (id == 4 && type == TType.BOOL) {
          s.labelRequired = protocol.readBool();
          s.setBits = EncodingUtils.setBit(s.setBits, 2, true);
        } else {
          return false;
        }
        return true;
      }
      case 6:
        // Only the success list, field 0, exists; it fills GetMapResult.success with MapTileDTO
        // structs.
        if (id == 0 && type == TType.LIST) {
          ((GetMapResult) struct).success = readList(protocol, MapTileDTO::new);
          return true;
        }
        return false;
      case 7: {
        GetPlaceCategoriesArgs s = (GetPlaceCategoriesArgs) struct;
        if (id == 1 && type == TType.I32) {
          s.userId = protocol.readI32();
          // userId uses bit 0 and parentCategoryId bit 1.
          s.issetBitfield = EncodingUtils.setBit(s.issetBitfield, 0, true);
        } else if (id == 2 && type == TType.I32) {
          s.parentCategoryId = protocol.readI32();
          s.issetBitfield = EncodingUtils.setBit(s.issetBitfield, 1, true);
        } else {
          return false;
        }
        return true;
      }
      case 8:
        if (id == 0 && type == TType.LIST) {
          ((GetPlaceCategoriesResult) struct).success = readList(protocol, PlaceCategory::new);
          return true;
        }
        return false;
      case 9: {
        GetPlaceIconsArgs s = (GetPlaceIconsArgs) struct;
        if (id == 1 && type == TType.I32) {
          s.userId = protocol.readI32();
          s.issetBitfield = EncodingUtils.setBit(s.issetBitfield, 0, true);
        } else if (id == 2 && type == TType.SET) {
          // emptyIcons arrives as a set, and readSet merges equal PlaceIconDTO elements.
          s.emptyIcons = readSet(protocol, PlaceIconDTO::new);
        } else {
          return false;
        }
        return true;
      }
      case 10:
        // The icon result is a set too, unlike the list results of kinds 6, 8 and 12.
        if (id == 0 && type == TType.SET) {
          ((GetPlaceIconsResult) struct).success = readSet(protocol, PlaceIconDTO::new);
          return true;
        }
        return false;
      case 11: {
        PlacesArgs s = (PlacesArgs) struct;
        if (id == 1 && type == TType.I32) {
          s.userId = protocol.readI32();
          // userId, categoryId and radius take bits 0, 1 and 2; geometry is a struct with no bit.
          s.setFieldsBitmap = EncodingUtils.setBit(s.setFieldsBitmap, 0, true);
        } else if (id == 2 && type == TType.I32) {
          s.categoryId = protocol.readI32();
          s.setFieldsBitmap = EncodingUtils.setBit(s.setFieldsBitmap, 1, true);
        } else if (id == 3 && type == TType.STRUCT) {
          s.geometry = readStruct(protocol, new GeometryDTO());
        } else if (id == 4 && type == TType.I32) {
          s.radius = protocol.readI32();
          s.setFieldsBitmap = EncodingUtils.setBit(s.setFieldsBitmap, 2, true);
        } else {
          return false;
        }
        return true;
      }
      case 12:
        if (id == 0 && type == TType.LIST) {
          ((GetPlacesResult) struct).success = readList(protocol, PlaceDTO::new);
          return true;
        }
        return false;
      case 13: {
        GetRouteArgs s = (GetRouteArgs) struct;
        if (id == 1 && type == TType.I32) {
          // userId, replan and srcAzimuth take bits 0, 1 and 2; both addresses and prefs are
          // objects with no bit.
          s.userId = protocol.readI32();
          s.issetBitfield = EncodingUtils.setBit(s.issetBitfield, 0, true);
        } else if (id == 2 && type == TType.BOOL) {
          s.replan = protocol.readBool();
          s.issetBitfield = EncodingUtils.setBit(s.issetBitfield, 1, true);
        } else if (id == 3 && type == TType.STRUCT) {
          s.srcAddress = readStruct(protocol, new AddressDTO());
        } else if (id == 4 && type == TType.DOUBLE) {
          s.srcAzimuth = protocol.readDouble();
          s.issetBitfield = EncodingUtils.setBit(s.issetBitfield, 2, true);
        } else if (id == 5 && type == TType.STRUCT) {
          s.dstAddress = readStruct(protocol, new AddressDTO());
        } else if (id == 6 && type == TType.MAP) {
          // prefs is a string-to-string map, read key first and then value.
          s.prefs = readStringMap(protocol);
        } else {
          return false;
        }
        return true;
      }
      // Every kind not listed above, including negative kinds and kinds from 14 upwards, is read
      // as a GetRouteResult.
      default: {
        GetRouteResult s = (GetRouteResult) struct;
        if (id == 0 && type == TType.STRUCT) {
          // Field 0 holds the route, and fields 1 and 2 hold the two exceptions the call can
          // return.
          s.success = readStruct(protocol, new RouteDto());
        } else if (id == 1 && type == TType.STRUCT) {
          s.uaEx = readStruct(protocol, new UnknownAddressException());
        } else if (id == 2 && type == TType.STRUCT) {
          s.rbEx = readStruct(protocol, new RouteBuildingException());
        } else {
          return false;
        }
        return true;
      }
    }
  }

  @Override
  void writeFields(TProtocol protocol, TSerializable struct) throws TException {
    // Primitive fields are always written, except the optional AddressDTO.houseNumber and
    // ComplexStat.roadQuality; object fields only when they are not null.
    switch (kind) {
      // Each case writes its fields in ascending id order, and the reader does not depend on that
      // order.
      case 0: {
        ActiveCellStat s = (ActiveCellStat) struct;
        // A struct read with only gsmCid present still sends all fourteen fields, the other
        // thirteen with whatever values the struct holds.
        writeI32(protocol, ActiveCellStat.GSM_CID_DESC, s.gsmCid);
        writeI32(protocol, ActiveCellStat.GSM_LAC_DESC, s.gsmLac);
        writeI32(protocol, ActiveCellStat.CDMA_SYSTEM_ID_DESC, s.cdmaSystemId);
        writeI32(protocol, ActiveCellStat.CDMA_NETWORK_ID_DESC, s.cdmaNetworkId);
        writeI32(protocol, ActiveCellStat.CDMA_BASE_STATION_ID_DESC, s.cdmaBaseStationId);
        writeI32(protocol, ActiveCellStat.CDMA_BASE_STATION_LAT_DESC, s.cdmaBaseStationLat);
        writeI32(protocol, ActiveCellStat.CDMA_BASE_STATION_LON_DESC, s.cdmaBaseStationLon);
        writeI16(protocol, ActiveCellStat.GSM_BIT_ERROR_RATE_DESC, s.gsmBitErrorRate);
        writeI16(protocol, ActiveCellStat.GSM_SIGNAL_STRENGTH_DESC, s.gsmSignalStrength);
        writeI16(protocol, ActiveCellStat.CDMA_DBM_DESC, s.cdmaDbm);
        writeI16(protocol, ActiveCellStat.CDMA_ECIO_DESC, s.cdmaEcio);
        writeI16(protocol, ActiveCellStat.EVDO_DBM_DESC, s.evdoDbm);
        writeI16(protocol, ActiveCellStat.EVDO_ECIO_DESC, s.evdoEcio);
        writeI16(protocol, ActiveCellStat.EVDO_SNR_DESC, s.evdoSnr);
        break;
      }
      case 1: {
        AddressDTO s = (AddressDTO) struct;
        writeStruct(protocol, AddressDTO.settlementField, s.settlement);
        writeStruct(protocol, AddressDTO.streetField, s.street);
        // The house number is optional: bit 0 tells whether it is known.
        if (EncodingUtils.testBit(s.__isset_bitfield, 0)) {
          writeI16(protocol, AddressDTO.houseNumberField, s.houseNumber);
        }
        writeStruct(protocol, AddressDTO.positionField, s.position);
        break;
      }
      case 2: {
        ComplexStat s = (ComplexStat) struct;
        writeStruct(protocol, ComplexStat.locationStatDesc, s.locationStat);
        if (s.networkType != null) {
          writeI32(protocol, ComplexStat.networkTypeDesc, s.networkType.value);
        }
        writeStruct(protocol, ComplexStat.activeCellStatDesc, s.activeCellStat);
        writeList(protocol, ComplexStat.neighbouringCellStatsDesc, s.neighbouringCellStats);
        if (EncodingUtils.testBit(s.setBits, 0)) {
          writeDouble(protocol, ComplexStat.roadQualityDesc, s.roadQuality);
        }
        break;
      }
      case 3: {
        GetAddressByPositionArgs s = (GetAddressByPositionArgs) struct;
        // The set bits that reading recorded for userId and distanceLimit play no part here.
        writeI32(protocol, GetAddressByPositionArgs.userIdDesc, s.userId);
        writeStruct(protocol, GetAddressByPositionArgs.positionDesc, s.position);
        writeI32(protocol, GetAddressByPositionArgs.distanceLimitDesc, s.distanceLimit);
        break;
      }
      case 4: {
        GetAddressByPositionResult s = (GetAddressByPositionResult) struct;
        writeStruct(protocol, GetAddressByPositionResult.SUCCESS_FIELD_DESC, s.success);
        writeStruct(protocol, GetAddressByPositionResult.UA_EX_FIELD_DESC, s.uaEx);
        break;
      }
      case 5: {
        GetMapArgs s = (GetMapArgs) struct;
        writeI32(protocol, GetMapArgs.userIdField, s.userId);
        writeList(protocol, GetMapArgs.sliceCentersField, s.sliceCenters);
        writeI32(protocol, GetMapArgs.sliceResolutionField, s.sliceResolution);
        writeBool(protocol, GetMapArgs.labelRequiredField, s.labelRequired);
        break;
      }
      case 6:
        // A result with a null success list writes no field at all, only the STOP that write adds.
        writeList(protocol, GetMapResult.SUCCESS_FIELD_DESC, ((GetMapResult) struct).success);
        break;
      case 7: {
        GetPlaceCategoriesArgs s = (GetPlaceCategoriesArgs) struct;
        writeI32(protocol, GetPlaceCategoriesArgs.userIdField, s.userId);
        writeI32(protocol, GetPlaceCategoriesArgs.parentCategoryIdField, s.parentCategoryId);
        break;
      }
      case 8:
        writeList(protocol, GetPlaceCategoriesResult.SUCCESS_FIELD_DESC, ((GetPlaceCategoriesResult) struct).success);
        break;
      case 9: {
        GetPlaceIconsArgs s = (GetPlaceIconsArgs) struct;
        writeI32(protocol, GetPlaceIconsArgs.USER_ID_FIELD_DESC, s.userId);
        writeSet(protocol, GetPlaceIconsArgs.EMPTY_ICONS_FIELD_DESC, s.emptyIcons);
        break;
      }
      case 10:
        writeSet(protocol, GetPlaceIconsResult.SUCCESS_FIELD_DESC, ((GetPlaceIconsResult) struct).success);
        break;
      case 11: {
        PlacesArgs s = (PlacesArgs) struct;
        writeI32(protocol, PlacesArgs.USER_ID_DESC, s.userId);
        writeI32(protocol, PlacesArgs.CATEGORY_ID_DESC, s.categoryId);
        writeStruct(protocol, PlacesArgs.GEOMETRY_DESC, s.geometry);
        writeI32(protocol, PlacesArgs.RADIUS_DESC, s.radius);
        break;
      }
      case 12:
        writeList(protocol, GetPlacesResult.SUCCESS_DESC, ((GetPlacesResult) struct).success);
        break;
      case 13: {
        GetRouteArgs s = (GetRouteArgs) struct;
        writeI32(protocol, GetRouteArgs.USER_ID_FIELD_DESC, s.userId);
        writeBool(protocol, GetRouteArgs.REPLAN_FIELD_DESC, s.replan);
        writeStruct(protocol, GetRouteArgs.SRC_ADDRESS_FIELD_DESC, s.srcAddress);
        writeDouble(protocol, GetRouteArgs.SRC_AZIMUTH_FIELD_DESC, s.srcAzimuth);
        writeStruct(protocol, GetRouteArgs.DST_ADDRESS_FIELD_DESC, s.dstAddress);
        writeStringMap(protocol, GetRouteArgs.PREFS_FIELD_DESC, s.prefs);
        break;
      }
      default: {
        GetRouteResult s = (GetRouteResult) struct;
        // With only rbEx set, for example, the message holds field 2 followed by STOP.
        writeStruct(protocol, GetRouteResult.successField, s.success);
        writeStruct(protocol, GetRouteResult.uaExField, s.uaEx);
        writeStruct(protocol, GetRouteResult.rbExField, s.rbEx);
        break;
      }
    }
  }
}
