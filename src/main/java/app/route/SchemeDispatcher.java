/*
 * Reads and writes fourteen Thrift struct types through one scheme object, and its kind field
 * picks the struct. Kinds 0 to 12 each have their own case in read() and write(). Every other
 * value, such as the 13 set by one constructor, is handled as UnknownAddressException. read()
 * pulls fields from the protocol until type code 0, stores a field only when both its id and its
 * type code match, and sets presence bits for primitive members. Some kinds then check required
 * fields. write() runs its required-field checks before writing anything, then writes fields in
 * the same id order that read() accepts, and ends with a field stop. Nested structs and list
 * elements are handed to their own read() and write() methods on the same protocol.
 */
package app.route;

import com.pribeza.egerut.thrift.RouteBuildingException;
import com.pribeza.egerut.thrift.UnknownAddressException;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * Standard scheme shared by several structs; {@code kind} selects the struct that is read and written.
 */
public final class SchemeDispatcher extends scheme.StandardScheme
{
  /**
   * Values 0 to 12 each pick one struct type. Any other value, including the 13 set by the
   * UnknownAddressExceptionSchemeTag constructor, falls to the default branch and treats the struct as
   * UnknownAddressException. kind is public and mutable, so changing it after construction changes
   * which cast read() and write() apply to the same struct.
   */
  public int kind;

  /**
   * Fills struct from protocol according to kind. The cast at the top of each case throws
   * ClassCastException when struct is not the type that kind selects. Each field is stored only
   * when both its id and its type code match. Any other id, or a known id with an unexpected type
   * code, goes to TProtocolUtil.skip, so a mistyped field leaves the member and its isset bit untouched. A
   * field that appears twice overwrites the earlier value, and a repeated list field replaces the
   * earlier list. Only kinds 4, 5 and 6 check required fields after the loop; the other kinds
   * return as soon as type code 0 is seen.
   */
  @Override
  public final void read(TProtocol protocol, TSerializable struct)
    throws TException
  {
    // No case uses break. Each case either loops until a return inside the loop, or returns or
    // throws after its loop, so control never falls into the next case. An exception from the
    // protocol or from a nested read() leaves read() part way through a struct, with the fields
    // seen so far already stored.
    switch (kind)
      {
      default:
        // Field 1 is the message string (type code 11). Field 2 is a list (type code 15) of
        // AddressDTO. This class gives these fields no presence bits, so read() records nothing
        // about whether either field was seen.
        UnknownAddressException addressException = (UnknownAddressException)struct;
        protocol.readStructBegin();
        while (true)
          {
            // Type code 0 is TType.STOP, the marker write() emits through writeFieldStop(). It
            // ends the struct before any id test, so the id of the stop field is never examined.
            TField field = protocol.readFieldBegin();
            byte fieldType = field.type;
            if (fieldType == 0)
              {
                protocol.readStructEnd();
                // getClass() throws NullPointerException when struct is null. On a null struct,
                // read() gets this far only if the stream had no storable field, because storing a
                // field would already have thrown. The same call closes several other kinds.
                addressException.getClass();
                return;
              }
            short fieldId = field.id;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  TProtocolUtil.skip(protocol, fieldType);
                else if (fieldType == 15)
                  {
                    // The element type in the list header is not checked. Every element is read as
                    // an AddressDTO through that class's own read(), so a list of another element
                    // type leaves the protocol out of step.
                    TList list = protocol.readListBegin();
                    // The list header's size sets the initial capacity. A negative size makes the
                    // ArrayList constructor throw IllegalArgumentException. A second field 2
                    // replaces the list built by the first one instead of adding to it.
                    addressException.unknownAddresses = new ArrayList(list.size);
                    for (int i = 0; i < list.size; ++i)
                      {
                        AddressDTO address = new AddressDTO();
                        address.read(protocol);
                        addressException.unknownAddresses.add(address);
                      }
                    protocol.readListEnd();
                  }
                else
                  TProtocolUtil.skip(protocol, fieldType);
              }
            else if (fieldType == 11)
              addressException.message = protocol.readString();
            else
              TProtocolUtil.skip(protocol, fieldType);
            // Runs after every field that is not type 0, whether the field was stored or passed to
            // TProtocolUtil.skip.
            protocol.readFieldEnd();
          }
      case 1:
        // Field ids are type 1 (i32 converted by RoadType.fromCode), vertexes 2 (a list of
        // LatLngMercator), label 3 (string) and oneWay 4 (bool). Only oneWay sets a presence bit.
        // The other members are judged present by being non-null.
        MapPolyline polyline = (MapPolyline)struct;
        protocol.readStructBegin();
        while (true)
          {
            // Every field id is tested from 1 upward in nested if chains. An id above 4, or one of
            // zero or below, reaches the innermost skip.
            TField field = protocol.readFieldBegin();
            byte fieldType = field.type;
            if (fieldType == 0)
              {
                protocol.readStructEnd();
                polyline.getClass();
                return;
              }
            short fieldId = field.id;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  {
                    if (fieldId != 3)
                      {
                        if (fieldId != 4)
                          TProtocolUtil.skip(protocol, fieldType);
                        else if (fieldType == 2)
                          {
                            polyline.oneWay = protocol.readBool();
                            // Index 0 of isSetBitfield marks oneWay as read. write() writes oneWay
                            // whether or not this bit is set.
                            polyline.isSetBitfield = EncodingUtils.setBit(polyline.isSetBitfield, 0, true);
                          }
                        else
                          TProtocolUtil.skip(protocol, fieldType);
                      }
                    else if (fieldType == 11)
                      polyline.label = protocol.readString();
                    else
                      TProtocolUtil.skip(protocol, fieldType);
                  }
                else if (fieldType == 15)
                  {
                    // Each vertex is built fresh and filled by LatLngMercator's own read(). Its
                    // size and element-type handling match the address list above.
                    TList list = protocol.readListBegin();
                    polyline.vertexes = new ArrayList(list.size);
                    for (int i = 0; i < list.size; ++i)
                      {
                        LatLngMercator vertex = new LatLngMercator();
                        vertex.read(protocol);
                        polyline.vertexes.add(vertex);
                      }
                    protocol.readListEnd();
                  }
                else
                  TProtocolUtil.skip(protocol, fieldType);
              }
            else if (fieldType == 8)
              polyline.type = RoadType.fromCode(protocol.readI32());
            else
              TProtocolUtil.skip(protocol, fieldType);
            // readFieldEnd() runs after every non-stop field, whether the field was stored or
            // skipped.
            protocol.readFieldEnd();
          }
      case 2:
        // Field ids are center 1 (struct), polygons 2 (MapPolygonDTO list), polylines 3
        // (MapPolyline list) and infoPoints 4 (MapInfoPoint list). A tile has no presence bits and
        // no required-field check, so an empty struct reads into a tile whose members keep
        // whatever values they held before.
        MapTileDTO tile = (MapTileDTO)struct;
        protocol.readStructBegin();
        while (true)
          {
            TField field = protocol.readFieldBegin();
            byte fieldType = field.type;
            if (fieldType == 0)
              {
                protocol.readStructEnd();
                LatLngMercator center = tile.center;
                return;
              }
            short fieldId = field.id;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  {
                    if (fieldId != 3)
                      {
                        if (fieldId != 4)
                          TProtocolUtil.skip(protocol, fieldType);
                        else if (fieldType == 15)
                          {
                            // Each MapInfoPoint is read through its own read(). An element that
                            // fails to parse ends the whole tile read with the list only partly
                            // filled.
                            TList list = protocol.readListBegin();
                            tile.infoPoints = new ArrayList(list.size);
                            for (int i = 0; i < list.size; ++i)
                              {
                                MapInfoPoint infoPoint = new MapInfoPoint();
                                infoPoint.read(protocol);
                                tile.infoPoints.add(infoPoint);
                              }
                            protocol.readListEnd();
                          }
                        else
                          TProtocolUtil.skip(protocol, fieldType);
                      }
                    else if (fieldType == 15)
                      {
                        // Each nested MapPolyline is filled by calling its own read(), which in
                        // turn reads its vertexes. Nesting depth therefore follows the data: tile,
                        // then polyline, then vertex.
                        TList list = protocol.readListBegin();
                        tile.polylines = new ArrayList(list.size);
                        for (int i = 0; i < list.size; ++i)
                          {
                            MapPolyline line = new MapPolyline();
                            line.read(protocol);
                            tile.polylines.add(line);
                          }
                        protocol.readListEnd();
                      }
                    else
                      TProtocolUtil.skip(protocol, fieldType);
                  }
                else if (fieldType == 15)
                  {
                    // The polygons list is rebuilt from scratch every time field 2 appears, in the
                    // same way as the other list fields.
                    TList list = protocol.readListBegin();
                    tile.polygons = new ArrayList(list.size);
                    for (int i = 0; i < list.size; ++i)
                      {
                        MapPolygonDTO shape = new MapPolygonDTO();
                        shape.read(protocol);
                        tile.polygons.add(shape);
                      }
                    protocol.readListEnd();
                  }
                else
                  TProtocolUtil.skip(protocol, fieldType);
              }
            else if (fieldType == 12)
              {
                // A fresh LatLngMercator is made for each field 1, so a repeated center field
                // drops the earlier object instead of merging into it.
                tile.center = new LatLngMercator();
                tile.center.read(protocol);
              }
            else
              {
                TProtocolUtil.skip(protocol, fieldType);
              }
            protocol.readFieldEnd();
          }
      case 3:
        // Field ids are gsmCid 1 and gsmLac 2 (both i32), then umtsPsc 3 and rssi 4 (both i16).
        // Each sets its own presence bit, which write() later reads back through the isSet
        // methods.
        NeighbouringCellStat cellStat = (NeighbouringCellStat)struct;
        protocol.readStructBegin();
        while (true)
          {
            TField field = protocol.readFieldBegin();
            byte fieldType = field.type;
            if (fieldType == 0)
              {
                protocol.readStructEnd();
                cellStat.getClass();
                return;
              }
            short fieldId = field.id;
            // Each numeric field of NeighbouringCellStat sets its own index in __isset_bitfield: gsmCid
            // 0, gsmLac 1, umtsPsc 2 and rssi 3. write() writes each of them only when its isSet
            // method says so, so a field that was never read is not written back.
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  {
                    if (fieldId != 3)
                      {
                        if (fieldId != 4)
                          TProtocolUtil.skip(protocol, fieldType);
                        else if (fieldType == 6)
                          {
                            cellStat.rssi = protocol.readI16();
                            // rssi and umtsPsc use the shorter integer type code and reader. A
                            // value sent with the wider type code goes to TProtocolUtil.skip instead of
                            // being narrowed.
                            cellStat.__isset_bitfield = EncodingUtils.setBit(cellStat.__isset_bitfield, 3, true);
                          }
                        else
                          TProtocolUtil.skip(protocol, fieldType);
                      }
                    else if (fieldType == 6)
                      {
                        cellStat.umtsPsc = protocol.readI16();
                        cellStat.__isset_bitfield = EncodingUtils.setBit(cellStat.__isset_bitfield, 2, true);
                      }
                    else
                      TProtocolUtil.skip(protocol, fieldType);
                  }
                else if (fieldType == 8)
                  {
                    // Only a type code 8 value is stored for gsmLac. The same id sent as i16 is
                    // skipped, leaving bit 1 clear, so write() will omit gsmLac.
                    cellStat.gsmLac = protocol.readI32();
                    cellStat.__isset_bitfield = EncodingUtils.setBit(cellStat.__isset_bitfield, 1, true);
                  }
                else
                  TProtocolUtil.skip(protocol, fieldType);
              }
            else if (fieldType == 8)
              {
                cellStat.gsmCid = protocol.readI32();
                cellStat.__isset_bitfield = EncodingUtils.setBit(cellStat.__isset_bitfield, 0, true);
              }
            else
              TProtocolUtil.skip(protocol, fieldType);
            protocol.readFieldEnd();
          }
      case 4:
        // Field ids are id 1, iconId 2, placeCount 4 and categoryCount 5 (all i32), plus name 3
        // (string). All five are required, and the checks run after the loop.
        PlaceCategory category = (PlaceCategory)struct;
        protocol.readStructBegin();
        while (true)
          {
            TField field = protocol.readFieldBegin();
            byte fieldType = field.type;
            // This kind leaves the loop with break instead of returning, so readStructEnd() and
            // the required-field checks below run once the stop field has been seen.
            if (fieldType == 0)
              break;
            short fieldId = field.id;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  {
                    if (fieldId != 3)
                      {
                        if (fieldId != 4)
                          {
                            if (fieldId != 5)
                              TProtocolUtil.skip(protocol, fieldType);
                            else if (fieldType == 8)
                              {
                                // The index passed to EncodingUtils.setBit must match the index tested below.
                                // For PlaceCategory these are id 0, iconId 1, placeCount 2 and
                                // categoryCount 3.
                                category.categoryCount = protocol.readI32();
                                category.setBits = EncodingUtils.setBit(category.setBits, 3, true);
                              }
                            else
                              TProtocolUtil.skip(protocol, fieldType);
                          }
                        else if (fieldType == 8)
                          {
                            category.placeCount = protocol.readI32();
                            category.setBits = EncodingUtils.setBit(category.setBits, 2, true);
                          }
                        else
                          TProtocolUtil.skip(protocol, fieldType);
                      }
                    else if (fieldType == 11)
                      category.name = protocol.readString();
                    else
                      TProtocolUtil.skip(protocol, fieldType);
                  }
                else if (fieldType == 8)
                  {
                    category.iconId = protocol.readI32();
                    category.setBits = EncodingUtils.setBit(category.setBits, 1, true);
                  }
                else
                  TProtocolUtil.skip(protocol, fieldType);
              }
            else if (fieldType == 8)
              {
                category.id = protocol.readI32();
                category.setBits = EncodingUtils.setBit(category.setBits, 0, true);
              }
            else
              {
                TProtocolUtil.skip(protocol, fieldType);
              }
            protocol.readFieldEnd();
          }
        // The checks run in the order id, iconId, placeCount, categoryCount, then name, and the
        // first one missing is the only one reported. For example, a stream carrying only id and
        // name fails on iconId, even though placeCount and categoryCount are also absent.
        protocol.readStructEnd();
        if (EncodingUtils.testBit(category.setBits, 0))
          {
            if (EncodingUtils.testBit(category.setBits, 1))
              {
                if (EncodingUtils.testBit(category.setBits, 2))
                  {
                    if (EncodingUtils.testBit(category.setBits, 3))
                      {
                        // name has no presence bit, so it is judged by being non-null. Its message
                        // says "was not present", where the bit-based checks say "not found in
                        // serialized data".
                        if (category.name == null)
                          throw new TProtocolException("Required field 'name' was not present! Struct: " + category.toString());
                      }
                    else
                      throw new TProtocolException("Required field 'categoryCount' was not found in serialized data! Struct: " + category.toString());
                  }
                else
                  throw new TProtocolException("Required field 'placeCount' was not found in serialized data! Struct: " + category.toString());
              }
            else
              throw new TProtocolException("Required field 'iconId' was not found in serialized data! Struct: " + category.toString());
          }
        else
          throw new TProtocolException("Required field 'id' was not found in serialized data! Struct: " + category.toString());
        return;
      case 5:
        // Field ids are id 1 and iconId 2 (i32, bits 0 and 1), geometry 4 (struct) and the strings
        // name 3, formattedAddress 5, phone 6 and url 7. Only id and iconId are checked by bit.
        PlaceDTO place = (PlaceDTO)struct;
        protocol.readStructBegin();
        while (true)
          {
            TField field = protocol.readFieldBegin();
            byte fieldType = field.type;
            if (fieldType == 0)
              break;
            // A switch on field.id is used here. Each break leaves only the switch, and the loop
            // goes on to readFieldEnd().
            switch (field.id)
              {
              case 1:
                if (fieldType == 8)
                  {
                    place.id = protocol.readI32();
                    place.issetBitfield = EncodingUtils.setBit(place.issetBitfield, 0, true);
                  }
                else
                  TProtocolUtil.skip(protocol, fieldType);
                break;
              case 2:
                if (fieldType == 8)
                  {
                    place.iconId = protocol.readI32();
                    place.issetBitfield = EncodingUtils.setBit(place.issetBitfield, 1, true);
                  }
                else
                  TProtocolUtil.skip(protocol, fieldType);
                break;
              case 3:
                if (fieldType == 11)
                  place.name = protocol.readString();
                else
                  TProtocolUtil.skip(protocol, fieldType);
                break;
              case 4:
                if (fieldType == 12)
                  {
                    // geometry is replaced by a new GeometryDTO each time field 4 appears, and
                    // that object's own read() consumes the nested struct.
                    place.geometry = new GeometryDTO();
                    place.geometry.read(protocol);
                  }
                else
                  {
                    TProtocolUtil.skip(protocol, fieldType);
                  }
                break;
              case 5:
                if (fieldType == 11)
                  place.formattedAddress = protocol.readString();
                else
                  TProtocolUtil.skip(protocol, fieldType);
                break;
              case 6:
                if (fieldType == 11)
                  place.phone = protocol.readString();
                else
                  TProtocolUtil.skip(protocol, fieldType);
                break;
              case 7:
                if (fieldType == 11)
                  place.url = protocol.readString();
                else
                  TProtocolUtil.skip(protocol, fieldType);
                break;
              default:
                TProtocolUtil.skip(protocol, fieldType);
              }
            protocol.readFieldEnd();
          }
        protocol.readStructEnd();
        // The id bit is tested first, so a place missing both id and iconId reports only id.
        if (EncodingUtils.testBit(place.issetBitfield, 0))
          {
            if (EncodingUtils.testBit(place.issetBitfield, 1))
              {
                // validate() runs only after both required bits have passed. Whatever it throws
                // propagates out of read() after the struct has already been consumed.
                place.validate();
                return;
              }
            else
              throw new TProtocolException("Required field 'iconId' was not found in serialized data! Struct: " + place.toString());
          }
        else
          throw new TProtocolException("Required field 'id' was not found in serialized data! Struct: " + place.toString());
      case 6:
        // Field ids are id 1 (i32, bit 0), variant 2 (i32 mapped to PlaceIconSize) and data 3
        // (binary under type code 11, the same code strings use).
        PlaceIconDTO icon = (PlaceIconDTO)struct;
        protocol.readStructBegin();
        while (true)
          {
            TField field = protocol.readFieldBegin();
            byte fieldType = field.type;
            if (fieldType == 0)
              break;
            short fieldId = field.id;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  {
                    if (fieldId != 3)
                      TProtocolUtil.skip(protocol, fieldType);
                    else if (fieldType == 11)
                      icon.data = protocol.readBinary();
                    else
                      TProtocolUtil.skip(protocol, fieldType);
                  }
                else if (fieldType == 8)
                  {
                    int value = protocol.readI32();
                    PlaceIconSize variant;
                    // Code 1 becomes SIZE_75, code 2 becomes SIZE_150, and any other code becomes
                    // null. A later variant field overwrites an earlier one. For example, a stream
                    // sending code 2 and then code 5 leaves variant null, and the check after the
                    // loop then throws.
                    if (value != 1)
                      {
                        if (value != 2)
                          variant = null;
                        else
                          variant = PlaceIconSize.SIZE_150;
                      }
                    else
                      variant = PlaceIconSize.SIZE_75;
                    icon.variant = variant;
                  }
                else
                  {
                    TProtocolUtil.skip(protocol, fieldType);
                  }
              }
            else if (fieldType == 8)
              {
                icon.id = protocol.readI32();
                icon.issetBitfield = EncodingUtils.setBit(icon.issetBitfield, 0, true);
              }
            else
              TProtocolUtil.skip(protocol, fieldType);
            protocol.readFieldEnd();
          }
        protocol.readStructEnd();
        // The id bit is tested before variant. A valid id with an unrecognised variant code, say
        // 3, therefore fails with the "variant was not present" message even though field 2 was
        // sent.
        if (EncodingUtils.testBit(icon.issetBitfield, 0))
          {
            if (icon.variant == null)
              throw new TProtocolException("Required field 'variant' was not present! Struct: " + icon.toString());
            return;
          }
        throw new TProtocolException("Required field 'id' was not found in serialized data! Struct: " + icon.toString());
      case 7:
        // Only field 1, a string message, is read. Every other id is skipped, and there is no
        // required check.
        RouteBuildingException routeException = (RouteBuildingException)struct;
        protocol.readStructBegin();
        while (true)
          {
            TField field = protocol.readFieldBegin();
            byte fieldType = field.type;
            if (fieldType == 0)
              {
                protocol.readStructEnd();
                routeException.getClass();
                return;
              }
            if (field.id != 1)
              TProtocolUtil.skip(protocol, fieldType);
            else if (fieldType == 11)
              routeException.message = protocol.readString();
            else
              TProtocolUtil.skip(protocol, fieldType);
            protocol.readFieldEnd();
          }
      case 8:
        // Field ids are routeId 1 (i32, bit 0) and routeSegments 2 (a list of RouteSegment). No
        // field is required on read.
        RouteDto route = (RouteDto)struct;
        protocol.readStructBegin();
        while (true)
          {
            TField field = protocol.readFieldBegin();
            byte fieldType = field.type;
            if (fieldType == 0)
              {
                protocol.readStructEnd();
                route.getClass();
                return;
              }
            short fieldId = field.id;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  TProtocolUtil.skip(protocol, fieldType);
                else if (fieldType == 15)
                  {
                    TList list = protocol.readListBegin();
                    route.routeSegments = new ArrayList(list.size);
                    for (int i = 0; i < list.size; ++i)
                      {
                        // Each RouteSegment element is read through its own read(), which parses
                        // its fields, its navigation action and its waypoints list.
                        RouteSegment routeSegment = new RouteSegment();
                        routeSegment.read(protocol);
                        route.routeSegments.add(routeSegment);
                      }
                    protocol.readListEnd();
                  }
                else
                  TProtocolUtil.skip(protocol, fieldType);
              }
            else if (fieldType == 8)
              {
                route.routeId = protocol.readI32();
                route.issetBitfield = EncodingUtils.setBit(route.issetBitfield, 0, true);
              }
            else
              TProtocolUtil.skip(protocol, fieldType);
            protocol.readFieldEnd();
          }
      case 9:
        // Field ids are edgeId 1 (i32), reversed 2, restricted 3 (bool), type 4 (i32 through
        // RoadType.fromCode), navigationActionType 5 (i32), costEstimated 6 (double), streetName 7
        // (string) and waypoints 8 (a LatLngWgs84 list). Presence bits are 0 to 3 for edgeId,
        // reversed, restricted and costEstimated.
        RouteSegment segment = (RouteSegment)struct;
        protocol.readStructBegin();
        while (true)
          {
            TField field = protocol.readFieldBegin();
            byte fieldType = field.type;
            if (fieldType == 0)
              {
                protocol.readStructEnd();
                segment.getClass();
                return;
              }
            // Here a switch on the field id takes the place of the nested if chains in the other
            // kinds. Its break statements end only the switch, and the loop continues to
            // protocol.readFieldEnd().
            switch (field.id)
              {
              case 1:
                if (fieldType == 8)
                  {
                    segment.edgeId = protocol.readI32();
                    segment.setFieldsBitmap = EncodingUtils.setBit(segment.setFieldsBitmap, 0, true);
                  }
                else
                  TProtocolUtil.skip(protocol, fieldType);
                break;
              case 2:
                if (fieldType == 2)
                  {
                    segment.reversed = protocol.readBool();
                    segment.setFieldsBitmap = EncodingUtils.setBit(segment.setFieldsBitmap, 1, true);
                  }
                else
                  TProtocolUtil.skip(protocol, fieldType);
                break;
              case 3:
                if (fieldType == 2)
                  {
                    segment.restricted = protocol.readBool();
                    segment.setFieldsBitmap = EncodingUtils.setBit(segment.setFieldsBitmap, 2, true);
                  }
                else
                  TProtocolUtil.skip(protocol, fieldType);
                break;
              case 4:
                if (fieldType == 8)
                  segment.type = RoadType.fromCode(protocol.readI32());
                else
                  TProtocolUtil.skip(protocol, fieldType);
                break;
              case 5:
                if (fieldType == 8)
                  {
                    // The raw i32 is mapped to a NavAction constant by the chain below. The value
                    // itself is not kept.
                    int value = protocol.readI32();
                    NavAction action;
                    // The mapping runs 1 SILENT_FORWARD, 2 FORWARD, 3 RIGHT, 4 LEFT, 5 EASY_RIGHT,
                    // 6 EASY_LEFT, 7 HARD_RIGHT, 8 HARD_LEFT, 9 KEEP_RIGHT, 10 KEEP_LEFT, 11
                    // OVERPASS_ON, 12 OVERPASS_OFF, 13 BRIDGE, 14 TUNNEL, 15 FERRY, 16
                    // HIGHWAY_EXIT, then 17 to 25 as ROUNDABOUT_1 to ROUNDABOUT_9, then 26
                    // ROUNDABOUT_SILENT_FORWARD and 27 ARRIVAL. For example, 19 gives
                    // ROUNDABOUT_3. write() sends the constant's code field, so a value survives a
                    // round trip only while each code equals the number mapped here.
                    if (value != 1)
                      {
                        if (value != 2)
                          {
                            if (value != 3)
                              {
                                if (value != 4)
                                  {
                                    if (value != 5)
                                      {
                                        if (value != 6)
                                          {
                                            if (value != 7)
                                              {
                                                if (value != 8)
                                                  {
                                                    if (value != 9)
                                                      {
                                                        if (value != 10)
                                                          {
                                                            if (value != 11)
                                                              {
                                                                if (value != 12)
                                                                  {
                                                                    if (value != 13)
                                                                      {
                                                                        if (value != 14)
                                                                          {
                                                                            if (value != 15)
                                                                              {
                                                                                if (value != 16)
                                                                                  {
                                                                                    if (value != 17)
                                                                                      {
                                                                                        if (value != 18)
                                                                                          {
                                                                                            if (value != 19)
                                                                                              {
                                                                                                if (value != 20)
                                                                                                  {
                                                                                                    if (value != 21)
                                                                                                      {
                                                                                                        if (value != 22)
                                                                                                          {
                                                                                                            if (value != 23)
                                                                                                              {
                                                                                                                if (value != 24)
                                                                                                                  {
                                                                                                                    if (value != 25)
                                                                                                                      {
                                                                                                                        if (value != 26)
                                                                                                                          {
                                                                                                                            if (value != 27)
                                                                                                                              action = null;
                                                                                                                            else
                                                                                                                              action = NavAction.ARRIVAL;
                                                                                                                          }
                                                                                                                        else
                                                                                                                          action = NavAction.ROUNDABOUT_SILENT_FORWARD;
                                                                                                                      }
                                                                                                                    else
                                                                                                                      action = NavAction.ROUNDABOUT_9;
                                                                                                                  }
                                                                                                                else
                                                                                                                  action = NavAction.ROUNDABOUT_8;
                                                                                                              }
                                                                                                            else
                                                                                                              action = NavAction.ROUNDABOUT_7;
                                                                                                          }
                                                                                                        else
                                                                                                          action = NavAction.ROUNDABOUT_6;
                                                                                                      }
                                                                                                    else
                                                                                                      action = NavAction.ROUNDABOUT_5;
                                                                                                  }
                                                                                                else
                                                                                                  action = NavAction.ROUNDABOUT_4;
                                                                                              }
                                                                                            else
                                                                                              action = NavAction.ROUNDABOUT_3;
                                                                                          }
                                                                                        else
                                                                                          action = NavAction.ROUNDABOUT_2;
                                                                                      }
                                                                                    else
                                                                                      action = NavAction.ROUNDABOUT_1;
                                                                                  }
                                                                                else
                                                                                  action = NavAction.HIGHWAY_EXIT;
                                                                              }
                                                                            else
                                                                              action = NavAction.FERRY;
                                                                          }
                                                                        else
                                                                          action = NavAction.TUNNEL;
                                                                      }
                                                                    else
                                                                      action = NavAction.BRIDGE;
                                                                  }
                                                                else
                                                                  action = NavAction.OVERPASS_OFF;
                                                              }
                                                            else
                                                              action = NavAction.OVERPASS_ON;
                                                          }
                                                        else
                                                          action = NavAction.KEEP_LEFT;
                                                      }
                                                    else
                                                      action = NavAction.KEEP_RIGHT;
                                                  }
                                                else
                                                  action = NavAction.HARD_LEFT;
                                              }
                                            else
                                              action = NavAction.HARD_RIGHT;
                                          }
                                        else
                                          action = NavAction.EASY_LEFT;
                                      }
                                    else
                                      action = NavAction.EASY_RIGHT;
                                  }
                                else
                                  action = NavAction.LEFT;
                              }
                            else
                              action = NavAction.RIGHT;
                          }
                        else
                          action = NavAction.FORWARD;
                      }
                    else
                      action = NavAction.SILENT_FORWARD;
                    // A null action is not rejected here. write() omits null, so an unrecognised code
                    // is lost when the segment is written again.
                    segment.navigationActionType = action;
                  }
                else
                  TProtocolUtil.skip(protocol, fieldType);
                break;
              case 6:
                if (fieldType == 4)
                  {
                    // costEstimated has to arrive as a double (type code 4). It sets bit 3, though
                    // write() sends it whether or not the bit is set.
                    segment.costEstimated = protocol.readDouble();
                    segment.setFieldsBitmap = EncodingUtils.setBit(segment.setFieldsBitmap, 3, true);
                  }
                else
                  TProtocolUtil.skip(protocol, fieldType);
                break;
              case 7:
                if (fieldType == 11)
                  segment.streetName = protocol.readString();
                else
                  TProtocolUtil.skip(protocol, fieldType);
                break;
              case 8:
                if (fieldType == 15)
                  {
                    TList list = protocol.readListBegin();
                    // waypoints is rebuilt from the list header on every field 8, and each
                    // LatLngWgs84 fills itself from the protocol.
                    segment.waypoints = new ArrayList(list.size);
                    for (int i = 0; i < list.size; ++i)
                      {
                        LatLngWgs84 waypoint = new LatLngWgs84();
                        waypoint.read(protocol);
                        segment.waypoints.add(waypoint);
                      }
                    protocol.readListEnd();
                  }
                else
                  TProtocolUtil.skip(protocol, fieldType);
                break;
              default:
                TProtocolUtil.skip(protocol, fieldType);
              }
            protocol.readFieldEnd();
          }
      case 10:
        // Field ids are edgeId 1 (i32), reversed 2 (bool), and costMeasured 3, costEstimated 4 and
        // maxStanding 5 (all doubles). Their bits are 0 to 4 in that order. write() sends all five
        // unconditionally, so the bits have no effect on output.
        RouteStatDTO stat = (RouteStatDTO)struct;
        protocol.readStructBegin();
        while (true)
          {
            TField field = protocol.readFieldBegin();
            byte fieldType = field.type;
            if (fieldType == 0)
              {
                protocol.readStructEnd();
                stat.getClass();
                return;
              }
            short fieldId = field.id;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  {
                    if (fieldId != 3)
                      {
                        if (fieldId != 4)
                          {
                            if (fieldId != 5)
                              TProtocolUtil.skip(protocol, fieldType);
                            else if (fieldType == 4)
                              {
                                stat.maxStanding = protocol.readDouble();
                                stat.setFieldsBitfield = EncodingUtils.setBit(stat.setFieldsBitfield, 4, true);
                              }
                            else
                              TProtocolUtil.skip(protocol, fieldType);
                          }
                        else if (fieldType == 4)
                          {
                            stat.costEstimated = protocol.readDouble();
                            stat.setFieldsBitfield = EncodingUtils.setBit(stat.setFieldsBitfield, 3, true);
                          }
                        else
                          TProtocolUtil.skip(protocol, fieldType);
                      }
                    else if (fieldType == 4)
                      {
                        stat.costMeasured = protocol.readDouble();
                        stat.setFieldsBitfield = EncodingUtils.setBit(stat.setFieldsBitfield, 2, true);
                      }
                    else
                      TProtocolUtil.skip(protocol, fieldType);
                  }
                else if (fieldType == 2)
                  {
                    stat.reversed = protocol.readBool();
                    stat.setFieldsBitfield = EncodingUtils.setBit(stat.setFieldsBitfield, 1, true);
                  }
                else
                  TProtocolUtil.skip(protocol, fieldType);
              }
            else if (fieldType == 8)
              {
                stat.edgeId = protocol.readI32();
                stat.setFieldsBitfield = EncodingUtils.setBit(stat.setFieldsBitfield, 0, true);
              }
            else
              TProtocolUtil.skip(protocol, fieldType);
            protocol.readFieldEnd();
          }
      case 11:
        // Field ids are id 1 (i32, bit 0) and name 2 (string). Neither is required on read.
        SettlementDTO settlement = (SettlementDTO)struct;
        protocol.readStructBegin();
        while (true)
          {
            TField field = protocol.readFieldBegin();
            byte fieldType = field.type;
            if (fieldType == 0)
              {
                protocol.readStructEnd();
                settlement.getClass();
                return;
              }
            short fieldId = field.id;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  TProtocolUtil.skip(protocol, fieldType);
                else if (fieldType == 11)
                  settlement.name = protocol.readString();
                else
                  TProtocolUtil.skip(protocol, fieldType);
              }
            else if (fieldType == 8)
              {
                settlement.id = protocol.readI32();
                settlement.setFieldsBitfield = EncodingUtils.setBit(settlement.setFieldsBitfield, 0, true);
              }
            else
              {
                TProtocolUtil.skip(protocol, fieldType);
              }
            protocol.readFieldEnd();
          }
      case 12:
        // Field ids are id 1 (i32), name 2 (string), and minHnumber 3 and maxHnumber 4 (both i16).
        // No field is required on read.
        StreetDto street = (StreetDto)struct;
        protocol.readStructBegin();
        while (true)
          {
            TField field = protocol.readFieldBegin();
            byte fieldType = field.type;
            if (fieldType == 0)
              {
                protocol.readStructEnd();
                street.getClass();
                return;
              }
            short fieldId = field.id;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  {
                    if (fieldId != 3)
                      {
                        if (fieldId != 4)
                          TProtocolUtil.skip(protocol, fieldType);
                        else if (fieldType == 6)
                          {
                            street.maxHnumber = protocol.readI16();
                            // StreetDto sets bits id 0, minHnumber 1 and maxHnumber 2. write() writes
                            // all three whatever the bits hold.
                            street.issetBitfield = EncodingUtils.setBit(street.issetBitfield, 2, true);
                          }
                        else
                          TProtocolUtil.skip(protocol, fieldType);
                      }
                    else if (fieldType == 6)
                      {
                        street.minHnumber = protocol.readI16();
                        street.issetBitfield = EncodingUtils.setBit(street.issetBitfield, 1, true);
                      }
                    else
                      TProtocolUtil.skip(protocol, fieldType);
                  }
                else if (fieldType == 11)
                  street.name = protocol.readString();
                else
                  TProtocolUtil.skip(protocol, fieldType);
              }
            else if (fieldType == 8)
              {
                street.id = protocol.readI32();
                street.issetBitfield = EncodingUtils.setBit(street.issetBitfield, 0, true);
              }
            else
              {
                TProtocolUtil.skip(protocol, fieldType);
              }
            protocol.readFieldEnd();
          }
      case 0:
        // Field ids are type 1 (i32 mapped to PlaceType) and vertexes 2 (a LatLngMercator list).
        // The polygon has no presence bits.
        MapPolygonDTO polygon = (MapPolygonDTO)struct;
        protocol.readStructBegin();
        while (true)
          {
            TField field = protocol.readFieldBegin();
            byte fieldType = field.type;
            if (fieldType == 0)
              {
                protocol.readStructEnd();
                polygon.getClass();
                return;
              }
            short fieldId = field.id;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  {
                    TProtocolUtil.skip(protocol, fieldType);
                  }
                else if (fieldType == 15)
                  {
                    TList list = protocol.readListBegin();
                    polygon.vertexes = new ArrayList(list.size);
                    for (int i = 0; i < list.size; ++i)
                      {
                        LatLngMercator vertex = new LatLngMercator();
                        vertex.read(protocol);
                        polygon.vertexes.add(vertex);
                      }
                    protocol.readListEnd();
                  }
                else
                  TProtocolUtil.skip(protocol, fieldType);
              }
            else if (fieldType == 8)
              {
                int value = protocol.readI32();
                PlaceType placeType;
                // The mapping runs 1 COUNTRY, 2 COUNTY, 3 SETTLEMENT, 4 MUNICIPAL_AREA, 5 RIVER, 6
                // LAKE, 7 RESERVOIR, 8 FOREST, 9 GARDEN_PLOT and 10 GREEN_AREA. Anything else
                // gives null. For example, 6 becomes LAKE. write() sends type.value, so the round
                // trip depends on each constant's value matching its number here.
                if (value != 1)
                  {
                    if (value != 2)
                      {
                        if (value != 3)
                          {
                            if (value != 4)
                              {
                                if (value != 5)
                                  {
                                    if (value != 6)
                                      {
                                        if (value != 7)
                                          {
                                            if (value != 8)
                                              {
                                                if (value != 9)
                                                  {
                                                    if (value != 10)
                                                      placeType = null;
                                                    else
                                                      placeType = PlaceType.GREEN_AREA;
                                                  }
                                                else
                                                  placeType = PlaceType.GARDEN_PLOT;
                                              }
                                            else
                                              placeType = PlaceType.FOREST;
                                          }
                                        else
                                          placeType = PlaceType.RESERVOIR;
                                      }
                                    else
                                      placeType = PlaceType.LAKE;
                                  }
                                else
                                  placeType = PlaceType.RIVER;
                              }
                            else
                              placeType = PlaceType.MUNICIPAL_AREA;
                          }
                        else
                          placeType = PlaceType.SETTLEMENT;
                      }
                    else
                      placeType = PlaceType.COUNTY;
                  }
                else
                  placeType = PlaceType.COUNTRY;
                // Null is stored without complaint, and write() omits a null type.
                polygon.type = placeType;
              }
            else
              TProtocolUtil.skip(protocol, fieldType);
            // Each field, whether stored or skipped, is closed before the next readFieldBegin().
            protocol.readFieldEnd();
          }
      }
  }

  /**
   * Writes struct to protocol according to kind, using the same casts as read(). Primitive fields
   * without a presence test are always written, whatever their isset bits hold. Nullable fields
   * are skipped when null. Some optional fields also need their has or isSet method to return
   * true. Every check that can throw runs before writeStructBegin, so a rejected struct leaves nothing
   * on the protocol.
   */
  @Override
  public final void write(TProtocol protocol, TSerializable struct)
    throws TException
  {
    // Each case ends with return, so no case falls through. The struct is cast exactly as in
    // read(), so a scheme and the struct it is given have to agree on kind in both directions.
    switch (kind)
      {
      default:
        // message is written only when non-null. unknownAddresses also needs hasUnknownAddresses()
        // to return true, so a non-null list can still be left out.
        UnknownAddressException addressException = (UnknownAddressException)struct;
        addressException.getClass();
        TField addressMessageDesc = UnknownAddressException.MESSAGE_FIELD_DESC;
        protocol.writeStructBegin(FieldScheme.ANONYMOUS_STRUCT);
        if (addressException.message != null)
          {
            protocol.writeFieldBegin(UnknownAddressException.MESSAGE_FIELD_DESC);
            protocol.writeString(addressException.message);
            protocol.writeFieldEnd();
          }
        if ((addressException.unknownAddresses != null) && (addressException.hasUnknownAddresses()))
          {
            protocol.writeFieldBegin(UnknownAddressException.UNKNOWN_ADDRESSES_FIELD_DESC);
            // The list header uses element type STRUCT and the list's size at this moment. A null
            // element throws NullPointerException from its write() after the header has gone out.
            protocol.writeListBegin(new TList(TType.STRUCT, addressException.unknownAddresses.size()));
            Iterator iterator = addressException.unknownAddresses.iterator();
            while (iterator.hasNext())
              {
                AddressDTO address = (AddressDTO)iterator.next();
                address.write(protocol);
              }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
          }
        // The stop field is the type code 0 that read() waits for. Leaving it out would make a
        // reader run on into whatever follows this struct.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
        return;
      case 1:
        // getClass() throws NullPointerException on a null struct before anything is written.
        MapPolyline polyline = (MapPolyline)struct;
        polyline.getClass();
        TField polylineTypeDesc = MapPolyline.TYPE_FIELD_DESC;
        protocol.writeStructBegin(FieldScheme.ANONYMOUS_STRUCT);
        // type is sent through its code field, the counterpart of RoadType.fromCode in read(). A
        // null type is omitted.
        if (polyline.type != null)
          {
            protocol.writeFieldBegin(MapPolyline.TYPE_FIELD_DESC);
            protocol.writeI32(polyline.type.code);
            protocol.writeFieldEnd();
          }
        if (polyline.vertexes != null)
          {
            protocol.writeFieldBegin(MapPolyline.VERTEXES_FIELD_DESC);
            protocol.writeListBegin(new TList(TType.STRUCT, polyline.vertexes.size()));
            Iterator iterator = polyline.vertexes.iterator();
            while (iterator.hasNext())
              {
                LatLngMercator vertex = (LatLngMercator)iterator.next();
                vertex.write(protocol);
              }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
          }
        // label needs both a non-null value and isSetLabel(). The other nullable members of this
        // struct only need to be non-null.
        if ((polyline.label != null) && (polyline.isSetLabel()))
          {
            protocol.writeFieldBegin(MapPolyline.LABEL_FIELD_DESC);
            protocol.writeString(polyline.label);
            protocol.writeFieldEnd();
          }
        // oneWay has no presence test, so it is always written, even when read() never saw field
        // 4.
        protocol.writeFieldBegin(MapPolyline.ONE_WAY_FIELD_DESC);
        protocol.writeBool(polyline.oneWay);
        protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
        return;
      case 2:
        MapTileDTO tile = (MapTileDTO)struct;
        // Reading tile.center throws NullPointerException on a null tile before writeStructBegin.
        LatLngMercator center = tile.center;
        TField tileCenterDesc = MapTileDTO.CENTER_FIELD_DESC;
        protocol.writeStructBegin(FieldScheme.ANONYMOUS_STRUCT);
        // Each of the four members is written only when non-null. A tile with all four null writes
        // just the stop field.
        if (tile.center != null)
          {
            protocol.writeFieldBegin(MapTileDTO.CENTER_FIELD_DESC);
            tile.center.write(protocol);
            protocol.writeFieldEnd();
          }
        if (tile.polygons != null)
          {
            protocol.writeFieldBegin(MapTileDTO.POLYGONS_FIELD_DESC);
            protocol.writeListBegin(new TList(TType.STRUCT, tile.polygons.size()));
            Iterator iterator = tile.polygons.iterator();
            while (iterator.hasNext())
              {
                MapPolygonDTO shape = (MapPolygonDTO)iterator.next();
                shape.write(protocol);
              }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
          }
        if (tile.polylines != null)
          {
            protocol.writeFieldBegin(MapTileDTO.POLYLINES_FIELD_DESC);
            protocol.writeListBegin(new TList(TType.STRUCT, tile.polylines.size()));
            Iterator iterator = tile.polylines.iterator();
            while (iterator.hasNext())
              {
                MapPolyline line = (MapPolyline)iterator.next();
                line.write(protocol);
              }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
          }
        if (tile.infoPoints != null)
          {
            protocol.writeFieldBegin(MapTileDTO.INFO_POINTS_FIELD_DESC);
            protocol.writeListBegin(new TList(TType.STRUCT, tile.infoPoints.size()));
            Iterator iterator = tile.infoPoints.iterator();
            while (iterator.hasNext())
              {
                MapInfoPoint infoPoint = (MapInfoPoint)iterator.next();
                infoPoint.write(protocol);
              }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
          }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
        return;
      case 3:
        NeighbouringCellStat cellStat = (NeighbouringCellStat)struct;
        cellStat.getClass();
        TField cellGsmCidDesc = NeighbouringCellStat.GSM_CID_FIELD_DESC;
        protocol.writeStructBegin(FieldScheme.ANONYMOUS_STRUCT);
        // Each isSet check here matches a bit that read() sets, so fields absent from the input
        // stay absent from the output. A field set through other means is written only if its bit
        // was also set.
        if (cellStat.isSetGsmCid())
          {
            protocol.writeFieldBegin(NeighbouringCellStat.GSM_CID_FIELD_DESC);
            protocol.writeI32(cellStat.gsmCid);
            protocol.writeFieldEnd();
          }
        if (cellStat.isSetGsmLac())
          {
            protocol.writeFieldBegin(NeighbouringCellStat.GSM_LAC_FIELD_DESC);
            protocol.writeI32(cellStat.gsmLac);
            protocol.writeFieldEnd();
          }
        if (cellStat.isSetUmtsPsc())
          {
            protocol.writeFieldBegin(NeighbouringCellStat.UMTS_PSC_FIELD_DESC);
            protocol.writeI16(cellStat.umtsPsc);
            protocol.writeFieldEnd();
          }
        if (cellStat.isSetRssi())
          {
            protocol.writeFieldBegin(NeighbouringCellStat.RSSI_FIELD_DESC);
            protocol.writeI16(cellStat.rssi);
            protocol.writeFieldEnd();
          }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
        return;
      case 4:
        PlaceCategory category = (PlaceCategory)struct;
        // A null name is rejected before writeStructBegin. This makes the null test further down
        // always true when it is reached.
        if (category.name == null)
          throw new TProtocolException("Required field 'name' was not present! Struct: " + category.toString());
        TField categoryIdDesc = PlaceCategory.ID_FIELD_DESC;
        protocol.writeStructBegin(FieldScheme.ANONYMOUS_STRUCT);
        // id and iconId are written unconditionally. write() never tests their bits, so a category
        // that read() would reject for a missing bit can still be written.
        protocol.writeFieldBegin(PlaceCategory.ID_FIELD_DESC);
        protocol.writeI32(category.id);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(PlaceCategory.ICON_ID_FIELD_DESC);
        protocol.writeI32(category.iconId);
        protocol.writeFieldEnd();
        if (category.name != null)
          {
            protocol.writeFieldBegin(PlaceCategory.NAME_FIELD_DESC);
            protocol.writeString(category.name);
            protocol.writeFieldEnd();
          }
        // placeCount and categoryCount are also written without a bit test, in id order after
        // name.
        protocol.writeFieldBegin(PlaceCategory.PLACE_COUNT_FIELD_DESC);
        protocol.writeI32(category.placeCount);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(PlaceCategory.CATEGORY_COUNT_FIELD_DESC);
        protocol.writeI32(category.categoryCount);
        protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
        return;
      case 5:
        PlaceDTO place = (PlaceDTO)struct;
        // validate() runs before writeStructBegin, so if it throws, nothing has been written for this
        // place.
        place.validate();
        TField placeIdDesc = PlaceDTO.ID_FIELD_DESC;
        protocol.writeStructBegin(FieldScheme.ANONYMOUS_STRUCT);
        // id and iconId always go out, whatever validate() allowed.
        protocol.writeFieldBegin(PlaceDTO.ID_FIELD_DESC);
        protocol.writeI32(place.id);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(PlaceDTO.ICON_ID_FIELD_DESC);
        protocol.writeI32(place.iconId);
        protocol.writeFieldEnd();
        // name, geometry and formattedAddress are written only when non-null. phone and url below
        // also need hasPhone() and hasUrl() respectively.
        if (place.name != null)
          {
            protocol.writeFieldBegin(PlaceDTO.NAME_FIELD_DESC);
            protocol.writeString(place.name);
            protocol.writeFieldEnd();
          }
        if (place.geometry != null)
          {
            protocol.writeFieldBegin(PlaceDTO.GEOMETRY_FIELD_DESC);
            place.geometry.write(protocol);
            protocol.writeFieldEnd();
          }
        if (place.formattedAddress != null)
          {
            protocol.writeFieldBegin(PlaceDTO.FORMATTED_ADDRESS_FIELD_DESC);
            protocol.writeString(place.formattedAddress);
            protocol.writeFieldEnd();
          }
        if ((place.phone != null) && (place.hasPhone()))
          {
            protocol.writeFieldBegin(PlaceDTO.PHONE_FIELD_DESC);
            protocol.writeString(place.phone);
            protocol.writeFieldEnd();
          }
        if ((place.url != null) && (place.hasUrl()))
          {
            protocol.writeFieldBegin(PlaceDTO.URL_FIELD_DESC);
            protocol.writeString(place.url);
            protocol.writeFieldEnd();
          }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
        return;
      case 6:
        PlaceIconDTO icon = (PlaceIconDTO)struct;
        // Only variant is enforced here. id is written without checking its bit, so this check is
        // weaker than the one in read().
        if (icon.variant == null)
          throw new TProtocolException("Required field 'variant' was not present! Struct: " + icon.toString());
        TField iconIdDesc = PlaceIconDTO.ID_FIELD_DESC;
        protocol.writeStructBegin(FieldScheme.ANONYMOUS_STRUCT);
        protocol.writeFieldBegin(PlaceIconDTO.ID_FIELD_DESC);
        protocol.writeI32(icon.id);
        protocol.writeFieldEnd();
        if (icon.variant != null)
          {
            protocol.writeFieldBegin(PlaceIconDTO.VARIANT_FIELD_DESC);
            // The variant's value field is written here, the counterpart of the 1 and 2 codes
            // mapped in read().
            protocol.writeI32(icon.variant.value);
            protocol.writeFieldEnd();
          }
        // data is sent with writeBinary, which matches the readBinary used for field 3 in read().
        // It needs both a non-null value and hasData().
        if ((icon.data != null) && (icon.hasData()))
          {
            protocol.writeFieldBegin(PlaceIconDTO.DATA_FIELD_DESC);
            protocol.writeBinary(icon.data);
            protocol.writeFieldEnd();
          }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
        return;
      case 7:
        // Only message is written, and only when non-null, so an exception with a null message
        // serialises as an empty struct.
        RouteBuildingException routeException = (RouteBuildingException)struct;
        routeException.getClass();
        TField routeMessageDesc = RouteBuildingException.MESSAGE_FIELD_DESC;
        protocol.writeStructBegin(FieldScheme.ANONYMOUS_STRUCT);
        if (routeException.message != null)
          {
            protocol.writeFieldBegin(RouteBuildingException.MESSAGE_FIELD_DESC);
            protocol.writeString(routeException.message);
            protocol.writeFieldEnd();
          }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
        return;
      case 8:
        RouteDto route = (RouteDto)struct;
        route.getClass();
        TField routeIdDesc = RouteDto.ROUTE_ID_FIELD_DESC;
        protocol.writeStructBegin(FieldScheme.ANONYMOUS_STRUCT);
        // routeId is always written, whether or not its bit is set.
        protocol.writeFieldBegin(RouteDto.ROUTE_ID_FIELD_DESC);
        protocol.writeI32(route.routeId);
        protocol.writeFieldEnd();
        // Each segment goes through RouteSegment's own write(). A segment whose write() throws
        // leaves this route partly written.
        if (route.routeSegments != null)
          {
            protocol.writeFieldBegin(RouteDto.ROUTE_SEGMENTS_FIELD_DESC);
            protocol.writeListBegin(new TList(TType.STRUCT, route.routeSegments.size()));
            Iterator iterator = route.routeSegments.iterator();
            while (iterator.hasNext())
              {
                RouteSegment routeSegment = (RouteSegment)iterator.next();
                routeSegment.write(protocol);
              }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
          }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
        return;
      case 9:
        RouteSegment segment = (RouteSegment)struct;
        segment.getClass();
        TField segmentEdgeIdDesc = RouteSegment.EDGE_ID_FIELD_DESC;
        protocol.writeStructBegin(FieldScheme.ANONYMOUS_STRUCT);
        // edgeId, reversed, restricted and costEstimated are always written. type,
        // navigationActionType, streetName and waypoints are written only when non-null, so a
        // navigation code that read() mapped to null disappears here.
        protocol.writeFieldBegin(RouteSegment.EDGE_ID_FIELD_DESC);
        protocol.writeI32(segment.edgeId);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(RouteSegment.REVERSED_FIELD_DESC);
        protocol.writeBool(segment.reversed);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(RouteSegment.RESTRICTED_FIELD_DESC);
        protocol.writeBool(segment.restricted);
        protocol.writeFieldEnd();
        if (segment.type != null)
          {
            protocol.writeFieldBegin(RouteSegment.TYPE_FIELD_DESC);
            protocol.writeI32(segment.type.code);
            protocol.writeFieldEnd();
          }
        if (segment.navigationActionType != null)
          {
            protocol.writeFieldBegin(RouteSegment.NAVIGATION_ACTION_TYPE_FIELD_DESC);
            protocol.writeI32(segment.navigationActionType.code);
            protocol.writeFieldEnd();
          }
        protocol.writeFieldBegin(RouteSegment.COST_ESTIMATED_FIELD_DESC);
        protocol.writeDouble(segment.costEstimated);
        protocol.writeFieldEnd();
        if (segment.streetName != null)
          {
            protocol.writeFieldBegin(RouteSegment.STREET_NAME_FIELD_DESC);
            protocol.writeString(segment.streetName);
            protocol.writeFieldEnd();
          }
        if (segment.waypoints != null)
          {
            protocol.writeFieldBegin(RouteSegment.WAYPOINTS_FIELD_DESC);
            protocol.writeListBegin(new TList(TType.STRUCT, segment.waypoints.size()));
            Iterator iterator = segment.waypoints.iterator();
            while (iterator.hasNext())
              {
                LatLngWgs84 waypoint = (LatLngWgs84)iterator.next();
                waypoint.write(protocol);
              }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
          }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
        return;
      case 10:
        RouteStatDTO stat = (RouteStatDTO)struct;
        stat.getClass();
        TField statEdgeIdDesc = RouteStatDTO.EDGE_ID_FIELD_DESC;
        protocol.writeStructBegin(FieldScheme.ANONYMOUS_STRUCT);
        // All five stat fields are written with no presence test, so they keep the same order and
        // count whatever was read.
        protocol.writeFieldBegin(RouteStatDTO.EDGE_ID_FIELD_DESC);
        protocol.writeI32(stat.edgeId);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(RouteStatDTO.REVERSED_FIELD_DESC);
        protocol.writeBool(stat.reversed);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(RouteStatDTO.COST_MEASURED_FIELD_DESC);
        protocol.writeDouble(stat.costMeasured);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(RouteStatDTO.COST_ESTIMATED_FIELD_DESC);
        protocol.writeDouble(stat.costEstimated);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(RouteStatDTO.MAX_STANDING_FIELD_DESC);
        protocol.writeDouble(stat.maxStanding);
        protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
        return;
      case 11:
        SettlementDTO settlement = (SettlementDTO)struct;
        settlement.getClass();
        TField settlementIdDesc = SettlementDTO.ID_FIELD_DESC;
        protocol.writeStructBegin(FieldScheme.ANONYMOUS_STRUCT);
        // id is always written. name is written only when non-null.
        protocol.writeFieldBegin(SettlementDTO.ID_FIELD_DESC);
        protocol.writeI32(settlement.id);
        protocol.writeFieldEnd();
        if (settlement.name != null)
          {
            protocol.writeFieldBegin(SettlementDTO.NAME_FIELD_DESC);
            protocol.writeString(settlement.name);
            protocol.writeFieldEnd();
          }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
        return;
      case 12:
        StreetDto street = (StreetDto)struct;
        street.getClass();
        TField streetIdDesc = StreetDto.ID_FIELD_DESC;
        protocol.writeStructBegin(FieldScheme.ANONYMOUS_STRUCT);
        // id, minHnumber and maxHnumber are always written, with name between them when it is
        // non-null. This keeps the field order 1 to 4.
        protocol.writeFieldBegin(StreetDto.ID_FIELD_DESC);
        protocol.writeI32(street.id);
        protocol.writeFieldEnd();
        if (street.name != null)
          {
            protocol.writeFieldBegin(StreetDto.NAME_FIELD_DESC);
            protocol.writeString(street.name);
            protocol.writeFieldEnd();
          }
        protocol.writeFieldBegin(StreetDto.MIN_HNUMBER_FIELD_DESC);
        protocol.writeI16(street.minHnumber);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(StreetDto.MAX_HNUMBER_FIELD_DESC);
        protocol.writeI16(street.maxHnumber);
        protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
        return;
      case 0:
        MapPolygonDTO polygon = (MapPolygonDTO)struct;
        polygon.getClass();
        TField polygonTypeDesc = MapPolygonDTO.TYPE_FIELD_DESC;
        protocol.writeStructBegin(FieldScheme.ANONYMOUS_STRUCT);
        // The polygon type is written through its value field. A type left null by an unrecognised
        // code in read() is omitted.
        if (polygon.type != null)
          {
            protocol.writeFieldBegin(MapPolygonDTO.TYPE_FIELD_DESC);
            protocol.writeI32(polygon.type.value);
            protocol.writeFieldEnd();
          }
        if (polygon.vertexes != null)
          {
            protocol.writeFieldBegin(MapPolygonDTO.VERTEXES_FIELD_DESC);
            protocol.writeListBegin(new TList(TType.STRUCT, polygon.vertexes.size()));
            Iterator iterator = polygon.vertexes.iterator();
            while (iterator.hasNext())
              {
                LatLngMercator vertex = (LatLngMercator)iterator.next();
                vertex.write(protocol);
              }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
          }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
        return;
      }
  }

  /**
   * Any int is accepted. Values 0 to 12 pick their case, and anything else, for example -1 or 13,
   * gives UnknownAddressException handling. The marker constructors below all pass through here.
   */
  public SchemeDispatcher(int kind)
  {
    this.kind = kind;
  }

  /**
   * The marker's type alone chooses kind 7, the RouteBuildingException case.
   */
  public SchemeDispatcher(RouteBuildingExceptionSchemeTag marker)
  {
    this(7);
    kind = 7;
  }

  /**
   * The marker's type chooses kind 11, the SettlementDTO case.
   */
  public SchemeDispatcher(SettlementDTOSchemeTag marker)
  {
    this(11);
    kind = 11;
  }

  /**
   * The marker's type chooses kind 8, the RouteDto case.
   */
  public SchemeDispatcher(RouteDtoSchemeTag marker)
  {
    this(8);
    kind = 8;
  }

  /**
   * Selects kind 13. No case has that value, so read() and write() take the default branch for
   * UnknownAddressException.
   */
  public SchemeDispatcher(UnknownAddressExceptionSchemeTag marker)
  {
    this(13);
    kind = 13;
  }

  /**
   * With no argument the scheme takes kind 0, the MapPolygonDTO case.
   */
  public SchemeDispatcher()
  {
    this(0);
    kind = 0;
  }

  /**
   * The marker's type chooses kind 6, the PlaceIconDTO case, which has required-field checks in
   * both directions.
   */
  public SchemeDispatcher(PlaceIconDTOSchemeTag marker)
  {
    this(6);
    kind = 6;
  }

  /**
   * The marker's type chooses kind 3, the NeighbouringCellStat case.
   */
  public SchemeDispatcher(NeighbouringCellStatSchemeTag marker)
  {
    this(3);
    kind = 3;
  }

  /**
   * The marker's type chooses kind 12, the StreetDto case.
   */
  public SchemeDispatcher(StreetDtoSchemeTag marker)
  {
    this(12);
    kind = 12;
  }

  /**
   * The marker's type chooses kind 10, the RouteStatDTO case.
   */
  public SchemeDispatcher(RouteStatDTOSchemeTag marker)
  {
    this(10);
    kind = 10;
  }

  /**
   * The marker's type chooses kind 4, the PlaceCategory case.
   */
  public SchemeDispatcher(PlaceCategorySchemeTag marker)
  {
    this(4);
    kind = 4;
  }

  /**
   * The marker's type chooses kind 5, the PlaceDTO case.
   */
  public SchemeDispatcher(PlaceDTOSchemeTag marker)
  {
    this(5);
    kind = 5;
  }

  /**
   * The marker's type chooses kind 9, the RouteSegment case.
   */
  public SchemeDispatcher(RouteSegmentSchemeTag marker)
  {
    this(9);
    kind = 9;
  }

  /**
   * This overload takes Object and chooses kind 1, the MapPolyline case. Java picks it for any
   * argument whose static type matches none of the more specific marker overloads, including a
   * marker passed through a variable typed as Object.
   */
  public SchemeDispatcher(Object marker)
  {
    this(1);
    kind = 1;
  }

  /**
   * The marker's type chooses kind 2, the MapTileDTO case.
   */
  public SchemeDispatcher(MapTileDTOSchemeTag marker)
  {
    this(2);
    kind = 2;
  }
}
