package app.route;

import com.pribeza.egerut.thrift.RouteBuildingException;
import com.pribeza.egerut.thrift.UnknownAddressException;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Standard scheme shared by several structs; {@code kind} selects the struct that is read and written.
 */
public final class SchemeDispatcher extends scheme.StandardScheme
{
  /**
   * Values 0 to 12 each pick one struct type. Any other value, including the 13 set by the
   * UnknownAddressExceptionSchemeTag constructor, falls to the default branch and treats the struct as
   * UnknownAddressException. kind is public and mutable, so changing it after construction changes
   * which cast a() and b() apply to the same struct.
   */
  public int kind;

  /**
   * Fills struct from protocol according to kind. The cast at the top of each case throws
   * ClassCastException when struct is not the type that kind selects. Each field is stored only
   * when both its id and its type code match. Any other id, or a known id with an unexpected type
   * code, goes to n4.b_2.z, so a mistyped field leaves the member and its isset bit untouched. A
   * field that appears twice overwrites the earlier value, and a repeated list field replaces the
   * earlier list. Only kinds 4, 5 and 6 check required fields after the loop; the other kinds
   * return as soon as type code 0 is seen.
   */
  @Override
  public final void a(protocol.TProtocol protocol, base.ThriftStruct struct)
    throws TException
  {
    // Every case leaves only through return or throw, either from its own end-of-struct branch or
    // after its required-field checks. A new case must do the same, or it runs on into the next
    // case with the wrong cast.
    switch (kind)
      {
      // The default branch is reached by every kind with no case below, not just one reserved
      // value. For example, a dispatcher built with kind 13 casts its struct to
      // UnknownAddressException here.
      default:
        UnknownAddressException addressException = (UnknownAddressException)struct;
        protocol.y();
        while (true)
          {
            protocol.TField field = protocol.k();
            byte fieldType = field.b;
            // Type code 0 ends the struct. This case then returns without checking any field, so a
            // message with neither field still yields an instance with message and
            // unknownAddresses null.
            if (fieldType == 0)
              {
                protocol.z();
                addressException.getClass();
                return;
              }
            short fieldId = field.c;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  n4.b_2.z(protocol, fieldType);
                else if (fieldType == 15)
                  {
                    n5.c_2 list = protocol.p();
                    // The list is presized from the element count in the list header. A negative
                    // count makes the ArrayList constructor throw IllegalArgumentException before
                    // any element is read. A second field 2 replaces this list instead of
                    // appending to it.
                    addressException.unknownAddresses = new ArrayList(list.b);
                    for (int i = 0; i < list.b; ++i)
                      {
                        // Each element gets a fresh instance, so no two entries share state.
                        AddressDTO address = new AddressDTO();
                        address.h(protocol);
                        addressException.unknownAddresses.add(address);
                      }
                    protocol.q();
                  }
                else
                  n4.b_2.z(protocol, fieldType);
              }
            else if (fieldType == 11)
              addressException.message = protocol.x();
            else
              n4.b_2.z(protocol, fieldType);
            // Runs after every field that is not type 0, whether the field was stored or passed to
            // n4.b_2.z.
            protocol.l();
          }
      case 1:
        MapPolyline polyline = (MapPolyline)struct;
        protocol.y();
        while (true)
          {
            protocol.TField field = protocol.k();
            byte fieldType = field.b;
            if (fieldType == 0)
              {
                protocol.z();
                polyline.getClass();
                return;
              }
            // Field 1 goes through RoadType.fromCode, field 2 is the vertex list, field 3 is the
            // label and field 4 is oneWay. Only oneWay records an isset bit.
            short fieldId = field.c;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  {
                    if (fieldId != 3)
                      {
                        if (fieldId != 4)
                          n4.b_2.z(protocol, fieldType);
                        else if (fieldType == 2)
                          {
                            polyline.oneWay = protocol.h();
                            // Index 0 of isSetBitfield marks oneWay as read. b() writes oneWay
                            // whether or not this bit is set.
                            polyline.isSetBitfield = (byte)bits.BitFieldUtil.f(polyline.isSetBitfield, 0, true);
                          }
                        else
                          n4.b_2.z(protocol, fieldType);
                      }
                    else if (fieldType == 11)
                      polyline.label = protocol.x();
                    else
                      n4.b_2.z(protocol, fieldType);
                  }
                else if (fieldType == 15)
                  {
                    n5.c_2 list = protocol.p();
                    polyline.vertexes = new ArrayList(list.b);
                    for (int i = 0; i < list.b; ++i)
                      {
                        LatLngMercator vertex = new LatLngMercator();
                        vertex.h(protocol);
                        polyline.vertexes.add(vertex);
                      }
                    protocol.q();
                  }
                else
                  n4.b_2.z(protocol, fieldType);
              }
            else if (fieldType == 8)
              polyline.type = RoadType.fromCode(protocol.n());
            else
              n4.b_2.z(protocol, fieldType);
            protocol.l();
          }
      case 2:
        MapTileDTO tile = (MapTileDTO)struct;
        protocol.y();
        while (true)
          {
            protocol.TField field = protocol.k();
            byte fieldType = field.b;
            // MapTileDTO has no required fields. A tile ends with null center and lists for any
            // field that did not arrive.
            if (fieldType == 0)
              {
                protocol.z();
                LatLngMercator center = tile.center;
                return;
              }
            short fieldId = field.c;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  {
                    if (fieldId != 3)
                      {
                        if (fieldId != 4)
                          n4.b_2.z(protocol, fieldType);
                        else if (fieldType == 15)
                          {
                            n5.c_2 list = protocol.p();
                            tile.infoPoints = new ArrayList(list.b);
                            for (int i = 0; i < list.b; ++i)
                              {
                                MapInfoPoint infoPoint = new MapInfoPoint();
                                infoPoint.h(protocol);
                                tile.infoPoints.add(infoPoint);
                              }
                            protocol.q();
                          }
                        else
                          n4.b_2.z(protocol, fieldType);
                      }
                    else if (fieldType == 15)
                      {
                        n5.c_2 list = protocol.p();
                        tile.polylines = new ArrayList(list.b);
                        for (int i = 0; i < list.b; ++i)
                          {
                            MapPolyline line = new MapPolyline();
                            line.h(protocol);
                            tile.polylines.add(line);
                          }
                        protocol.q();
                      }
                    else
                      n4.b_2.z(protocol, fieldType);
                  }
                else if (fieldType == 15)
                  {
                    n5.c_2 list = protocol.p();
                    tile.polygons = new ArrayList(list.b);
                    for (int i = 0; i < list.b; ++i)
                      {
                        MapPolygonDTO shape = new MapPolygonDTO();
                        shape.h(protocol);
                        tile.polygons.add(shape);
                      }
                    protocol.q();
                  }
                else
                  n4.b_2.z(protocol, fieldType);
              }
            else if (fieldType == 12)
              {
                // A repeated field 1 replaces center with a new instance instead of merging into
                // the old one.
                tile.center = new LatLngMercator();
                tile.center.h(protocol);
              }
            else
              {
                n4.b_2.z(protocol, fieldType);
              }
            protocol.l();
          }
      case 3:
        NeighbouringCellStat cellStat = (NeighbouringCellStat)struct;
        protocol.y();
        while (true)
          {
            protocol.TField field = protocol.k();
            byte fieldType = field.b;
            if (fieldType == 0)
              {
                protocol.z();
                cellStat.getClass();
                return;
              }
            short fieldId = field.c;
            // Each numeric field of NeighbouringCellStat sets its own index in __isset_bitfield: gsmCid
            // 0, gsmLac 1, umtsPsc 2 and rssi 3. b() writes each of them only when its isSet
            // method says so, so a field that was never read is not written back.
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  {
                    if (fieldId != 3)
                      {
                        if (fieldId != 4)
                          n4.b_2.z(protocol, fieldType);
                        else if (fieldType == 6)
                          {
                            cellStat.rssi = protocol.m();
                            // rssi and umtsPsc use the shorter integer type code and reader. A
                            // value sent with the wider type code goes to n4.b_2.z instead of
                            // being narrowed.
                            cellStat.__isset_bitfield = (byte)bits.BitFieldUtil.f(cellStat.__isset_bitfield, 3, true);
                          }
                        else
                          n4.b_2.z(protocol, fieldType);
                      }
                    else if (fieldType == 6)
                      {
                        cellStat.umtsPsc = protocol.m();
                        cellStat.__isset_bitfield = (byte)bits.BitFieldUtil.f(cellStat.__isset_bitfield, 2, true);
                      }
                    else
                      n4.b_2.z(protocol, fieldType);
                  }
                else if (fieldType == 8)
                  {
                    cellStat.gsmLac = protocol.n();
                    cellStat.__isset_bitfield = (byte)bits.BitFieldUtil.f(cellStat.__isset_bitfield, 1, true);
                  }
                else
                  n4.b_2.z(protocol, fieldType);
              }
            else if (fieldType == 8)
              {
                cellStat.gsmCid = protocol.n();
                cellStat.__isset_bitfield = (byte)bits.BitFieldUtil.f(cellStat.__isset_bitfield, 0, true);
              }
            else
              n4.b_2.z(protocol, fieldType);
            protocol.l();
          }
      case 4:
        PlaceCategory category = (PlaceCategory)struct;
        protocol.y();
        while (true)
          {
            protocol.TField field = protocol.k();
            byte fieldType = field.b;
            // This break leads to the required-field checks after the loop, unlike the kinds that
            // return straight from the end-of-struct branch.
            if (fieldType == 0)
              break;
            short fieldId = field.c;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  {
                    if (fieldId != 3)
                      {
                        if (fieldId != 4)
                          {
                            if (fieldId != 5)
                              n4.b_2.z(protocol, fieldType);
                            else if (fieldType == 8)
                              {
                                // The index passed to bits.BitFieldUtil.f must match the index tested below.
                                // For PlaceCategory these are id 0, iconId 1, placeCount 2 and
                                // categoryCount 3.
                                category.categoryCount = protocol.n();
                                category.setBits = (byte)bits.BitFieldUtil.f(category.setBits, 3, true);
                              }
                            else
                              n4.b_2.z(protocol, fieldType);
                          }
                        else if (fieldType == 8)
                          {
                            category.placeCount = protocol.n();
                            category.setBits = (byte)bits.BitFieldUtil.f(category.setBits, 2, true);
                          }
                        else
                          n4.b_2.z(protocol, fieldType);
                      }
                    else if (fieldType == 11)
                      category.name = protocol.x();
                    else
                      n4.b_2.z(protocol, fieldType);
                  }
                else if (fieldType == 8)
                  {
                    category.iconId = protocol.n();
                    category.setBits = (byte)bits.BitFieldUtil.f(category.setBits, 1, true);
                  }
                else
                  n4.b_2.z(protocol, fieldType);
              }
            else if (fieldType == 8)
              {
                category.id = protocol.n();
                category.setBits = (byte)bits.BitFieldUtil.f(category.setBits, 0, true);
              }
            else
              {
                n4.b_2.z(protocol, fieldType);
              }
            protocol.l();
          }
        // The checks run in the order id, iconId, placeCount, categoryCount, then name, so only
        // the first missing field is reported. When all four bits are set but name is null, the
        // message says "not present" instead of "not found".
        protocol.z();
        if (bits.BitFieldUtil.h(category.setBits, 0))
          {
            if (bits.BitFieldUtil.h(category.setBits, 1))
              {
                if (bits.BitFieldUtil.h(category.setBits, 2))
                  {
                    if (bits.BitFieldUtil.h(category.setBits, 3))
                      {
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
        // Reached only when all four bits are set and name is non-null.
        return;
      case 5:
        PlaceDTO place = (PlaceDTO)struct;
        protocol.y();
        while (true)
          {
            protocol.TField field = protocol.k();
            byte fieldType = field.b;
            // This break exits the loop so the checks after it can run. The break statements
            // inside the inner switch only end that switch.
            if (fieldType == 0)
              break;
            switch (field.c)
              {
              case 1:
                if (fieldType == 8)
                  {
                    place.id = protocol.n();
                    place.issetBitfield = (byte)bits.BitFieldUtil.f(place.issetBitfield, 0, true);
                  }
                else
                  n4.b_2.z(protocol, fieldType);
                break;
              case 2:
                if (fieldType == 8)
                  {
                    place.iconId = protocol.n();
                    place.issetBitfield = (byte)bits.BitFieldUtil.f(place.issetBitfield, 1, true);
                  }
                else
                  n4.b_2.z(protocol, fieldType);
                break;
              case 3:
                if (fieldType == 11)
                  place.name = protocol.x();
                else
                  n4.b_2.z(protocol, fieldType);
                break;
              case 4:
                if (fieldType == 12)
                  {
                    place.geometry = new GeometryDTO();
                    place.geometry.h(protocol);
                  }
                else
                  {
                    n4.b_2.z(protocol, fieldType);
                  }
                break;
              case 5:
                if (fieldType == 11)
                  place.formattedAddress = protocol.x();
                else
                  n4.b_2.z(protocol, fieldType);
                break;
              case 6:
                if (fieldType == 11)
                  place.phone = protocol.x();
                else
                  n4.b_2.z(protocol, fieldType);
                break;
              case 7:
                if (fieldType == 11)
                  place.url = protocol.x();
                else
                  n4.b_2.z(protocol, fieldType);
                break;
              default:
                n4.b_2.z(protocol, fieldType);
              }
            protocol.l();
          }
        protocol.z();
        // id (bit 0) and iconId (bit 1) must both have arrived with the expected type. validate()
        // is called only after both checks pass.
        if (bits.BitFieldUtil.h(place.issetBitfield, 0))
          {
            if (bits.BitFieldUtil.h(place.issetBitfield, 1))
              {
                place.validate();
                return;
              }
            else
              throw new TProtocolException("Required field 'iconId' was not found in serialized data! Struct: " + place.toString());
          }
        else
          throw new TProtocolException("Required field 'id' was not found in serialized data! Struct: " + place.toString());
      case 6:
        PlaceIconDTO icon = (PlaceIconDTO)struct;
        protocol.y();
        while (true)
          {
            protocol.TField field = protocol.k();
            byte fieldType = field.b;
            if (fieldType == 0)
              break;
            short fieldId = field.c;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  {
                    if (fieldId != 3)
                      n4.b_2.z(protocol, fieldType);
                    else if (fieldType == 11)
                      icon.data = protocol.g();
                    else
                      n4.b_2.z(protocol, fieldType);
                  }
                else if (fieldType == 8)
                  {
                    // Variant codes map as 1 to SIZE_75 and 2 to SIZE_150. Any other code leaves
                    // variant null.
                    int value = protocol.n();
                    PlaceIconSize variant;
                    if (value != 1)
                      {
                        if (value != 2)
                          variant = null;
                        else
                          variant = PlaceIconSize.SIZE_150;
                      }
                    else
                      variant = PlaceIconSize.SIZE_75;
                    // An unrecognised variant code is stored as null. The check after the loop
                    // then rejects the whole icon as if field 2 had been absent.
                    icon.variant = variant;
                  }
                else
                  {
                    n4.b_2.z(protocol, fieldType);
                  }
              }
            else if (fieldType == 8)
              {
                icon.id = protocol.n();
                icon.issetBitfield = (byte)bits.BitFieldUtil.f(icon.issetBitfield, 0, true);
              }
            else
              n4.b_2.z(protocol, fieldType);
            protocol.l();
          }
        protocol.z();
        // Only id has an isset bit in PlaceIconDTO. variant counts as present when it is non-null.
        if (bits.BitFieldUtil.h(icon.issetBitfield, 0))
          {
            if (icon.variant == null)
              throw new TProtocolException("Required field 'variant' was not present! Struct: " + icon.toString());
            return;
          }
        throw new TProtocolException("Required field 'id' was not found in serialized data! Struct: " + icon.toString());
      case 7:
        RouteBuildingException routeException = (RouteBuildingException)struct;
        protocol.y();
        while (true)
          {
            protocol.TField field = protocol.k();
            byte fieldType = field.b;
            if (fieldType == 0)
              {
                protocol.z();
                routeException.getClass();
                return;
              }
            if (field.c != 1)
              n4.b_2.z(protocol, fieldType);
            else if (fieldType == 11)
              routeException.message = protocol.x();
            else
              n4.b_2.z(protocol, fieldType);
            protocol.l();
          }
      case 8:
        RouteDto route = (RouteDto)struct;
        protocol.y();
        while (true)
          {
            protocol.TField field = protocol.k();
            byte fieldType = field.b;
            if (fieldType == 0)
              {
                protocol.z();
                route.getClass();
                return;
              }
            short fieldId = field.c;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  n4.b_2.z(protocol, fieldType);
                else if (fieldType == 15)
                  {
                    n5.c_2 list = protocol.p();
                    route.routeSegments = new ArrayList(list.b);
                    for (int i = 0; i < list.b; ++i)
                      {
                        RouteSegment routeSegment = new RouteSegment();
                        routeSegment.h(protocol);
                        route.routeSegments.add(routeSegment);
                      }
                    protocol.q();
                  }
                else
                  n4.b_2.z(protocol, fieldType);
              }
            else if (fieldType == 8)
              {
                route.routeId = protocol.n();
                route.issetBitfield = (byte)bits.BitFieldUtil.f(route.issetBitfield, 0, true);
              }
            else
              n4.b_2.z(protocol, fieldType);
            protocol.l();
          }
      case 9:
        RouteSegment segment = (RouteSegment)struct;
        protocol.y();
        while (true)
          {
            protocol.TField field = protocol.k();
            byte fieldType = field.b;
            if (fieldType == 0)
              {
                protocol.z();
                segment.getClass();
                return;
              }
            // Here a switch on the field id takes the place of the nested if chains in the other
            // kinds. Its break statements end only the switch, and the loop continues to
            // protocol.l().
            switch (field.c)
              {
              case 1:
                if (fieldType == 8)
                  {
                    segment.edgeId = protocol.n();
                    // RouteSegment sets bits edgeId 0, reversed 1, restricted 2 and costEstimated
                    // 3. None of them is checked after reading.
                    segment.setFieldsBitmap = (byte)bits.BitFieldUtil.f(segment.setFieldsBitmap, 0, true);
                  }
                else
                  n4.b_2.z(protocol, fieldType);
                break;
              case 2:
                if (fieldType == 2)
                  {
                    segment.reversed = protocol.h();
                    segment.setFieldsBitmap = (byte)bits.BitFieldUtil.f(segment.setFieldsBitmap, 1, true);
                  }
                else
                  n4.b_2.z(protocol, fieldType);
                break;
              case 3:
                if (fieldType == 2)
                  {
                    segment.restricted = protocol.h();
                    segment.setFieldsBitmap = (byte)bits.BitFieldUtil.f(segment.setFieldsBitmap, 2, true);
                  }
                else
                  n4.b_2.z(protocol, fieldType);
                break;
              case 4:
                if (fieldType == 8)
                  segment.type = RoadType.fromCode(protocol.n());
                else
                  n4.b_2.z(protocol, fieldType);
                break;
              case 5:
                if (fieldType == 8)
                  {
                    // Codes 1 to 27 map in order: 1 SILENT_FORWARD, 2 FORWARD, 3 RIGHT, 4 LEFT, 5
                    // EASY_RIGHT, 6 EASY_LEFT, 7 HARD_RIGHT, 8 HARD_LEFT, 9 KEEP_RIGHT, 10
                    // KEEP_LEFT, 11 OVERPASS_ON, 12 OVERPASS_OFF, 13 BRIDGE, 14 TUNNEL, 15 FERRY,
                    // 16 HIGHWAY_EXIT, 17 to 25 ROUNDABOUT_1 to ROUNDABOUT_9 (21 gives
                    // ROUNDABOUT_5), 26 ROUNDABOUT_SILENT_FORWARD and 27 ARRIVAL. Codes 0, 28 and
                    // anything else give null.
                    int value = protocol.n();
                    NavAction action;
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
                    // A null action is not rejected here. b() omits null, so an unrecognised code
                    // is lost when the segment is written again.
                    segment.navigationActionType = action;
                  }
                else
                  n4.b_2.z(protocol, fieldType);
                break;
              case 6:
                if (fieldType == 4)
                  {
                    segment.costEstimated = protocol.j();
                    segment.setFieldsBitmap = (byte)bits.BitFieldUtil.f(segment.setFieldsBitmap, 3, true);
                  }
                else
                  n4.b_2.z(protocol, fieldType);
                break;
              case 7:
                if (fieldType == 11)
                  segment.streetName = protocol.x();
                else
                  n4.b_2.z(protocol, fieldType);
                break;
              case 8:
                if (fieldType == 15)
                  {
                    n5.c_2 list = protocol.p();
                    segment.waypoints = new ArrayList(list.b);
                    for (int i = 0; i < list.b; ++i)
                      {
                        LatLngWgs84 waypoint = new LatLngWgs84();
                        waypoint.h(protocol);
                        segment.waypoints.add(waypoint);
                      }
                    protocol.q();
                  }
                else
                  n4.b_2.z(protocol, fieldType);
                break;
              default:
                n4.b_2.z(protocol, fieldType);
              }
            protocol.l();
          }
      case 10:
        RouteStatDTO stat = (RouteStatDTO)struct;
        protocol.y();
        while (true)
          {
            protocol.TField field = protocol.k();
            byte fieldType = field.b;
            if (fieldType == 0)
              {
                protocol.z();
                stat.getClass();
                return;
              }
            short fieldId = field.c;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  {
                    if (fieldId != 3)
                      {
                        if (fieldId != 4)
                          {
                            if (fieldId != 5)
                              n4.b_2.z(protocol, fieldType);
                            else if (fieldType == 4)
                              {
                                stat.maxStanding = protocol.j();
                                // RouteStatDTO uses indices 0 to 4 of its byte bitfield: edgeId 0,
                                // reversed 1, costMeasured 2, costEstimated 3 and maxStanding 4. A
                                // byte leaves room for three more.
                                stat.setFieldsBitfield = (byte)bits.BitFieldUtil.f(stat.setFieldsBitfield, 4, true);
                              }
                            else
                              n4.b_2.z(protocol, fieldType);
                          }
                        else if (fieldType == 4)
                          {
                            stat.costEstimated = protocol.j();
                            stat.setFieldsBitfield = (byte)bits.BitFieldUtil.f(stat.setFieldsBitfield, 3, true);
                          }
                        else
                          n4.b_2.z(protocol, fieldType);
                      }
                    else if (fieldType == 4)
                      {
                        stat.costMeasured = protocol.j();
                        stat.setFieldsBitfield = (byte)bits.BitFieldUtil.f(stat.setFieldsBitfield, 2, true);
                      }
                    else
                      n4.b_2.z(protocol, fieldType);
                  }
                else if (fieldType == 2)
                  {
                    stat.reversed = protocol.h();
                    stat.setFieldsBitfield = (byte)bits.BitFieldUtil.f(stat.setFieldsBitfield, 1, true);
                  }
                else
                  n4.b_2.z(protocol, fieldType);
              }
            else if (fieldType == 8)
              {
                stat.edgeId = protocol.n();
                stat.setFieldsBitfield = (byte)bits.BitFieldUtil.f(stat.setFieldsBitfield, 0, true);
              }
            else
              n4.b_2.z(protocol, fieldType);
            protocol.l();
          }
      case 11:
        SettlementDTO settlement = (SettlementDTO)struct;
        protocol.y();
        while (true)
          {
            protocol.TField field = protocol.k();
            byte fieldType = field.b;
            if (fieldType == 0)
              {
                protocol.z();
                settlement.getClass();
                return;
              }
            short fieldId = field.c;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  n4.b_2.z(protocol, fieldType);
                else if (fieldType == 11)
                  settlement.name = protocol.x();
                else
                  n4.b_2.z(protocol, fieldType);
              }
            else if (fieldType == 8)
              {
                settlement.id = protocol.n();
                // Only id sets a bit for SettlementDTO. name is present when non-null.
                settlement.setFieldsBitfield = (byte)bits.BitFieldUtil.f(settlement.setFieldsBitfield, 0, true);
              }
            else
              {
                n4.b_2.z(protocol, fieldType);
              }
            protocol.l();
          }
      case 12:
        StreetDto street = (StreetDto)struct;
        protocol.y();
        while (true)
          {
            protocol.TField field = protocol.k();
            byte fieldType = field.b;
            if (fieldType == 0)
              {
                protocol.z();
                street.getClass();
                return;
              }
            short fieldId = field.c;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  {
                    if (fieldId != 3)
                      {
                        if (fieldId != 4)
                          n4.b_2.z(protocol, fieldType);
                        else if (fieldType == 6)
                          {
                            street.maxHnumber = protocol.m();
                            // StreetDto sets bits id 0, minHnumber 1 and maxHnumber 2. b() writes
                            // all three whatever the bits hold.
                            street.issetBitfield = (byte)bits.BitFieldUtil.f(street.issetBitfield, 2, true);
                          }
                        else
                          n4.b_2.z(protocol, fieldType);
                      }
                    else if (fieldType == 6)
                      {
                        street.minHnumber = protocol.m();
                        street.issetBitfield = (byte)bits.BitFieldUtil.f(street.issetBitfield, 1, true);
                      }
                    else
                      n4.b_2.z(protocol, fieldType);
                  }
                else if (fieldType == 11)
                  street.name = protocol.x();
                else
                  n4.b_2.z(protocol, fieldType);
              }
            else if (fieldType == 8)
              {
                street.id = protocol.n();
                street.issetBitfield = (byte)bits.BitFieldUtil.f(street.issetBitfield, 0, true);
              }
            else
              {
                n4.b_2.z(protocol, fieldType);
              }
            protocol.l();
          }
      case 0:
        MapPolygonDTO polygon = (MapPolygonDTO)struct;
        protocol.y();
        while (true)
          {
            protocol.TField field = protocol.k();
            byte fieldType = field.b;
            if (fieldType == 0)
              {
                protocol.z();
                polygon.getClass();
                return;
              }
            short fieldId = field.c;
            if (fieldId != 1)
              {
                if (fieldId != 2)
                  {
                    n4.b_2.z(protocol, fieldType);
                  }
                else if (fieldType == 15)
                  {
                    n5.c_2 list = protocol.p();
                    polygon.vertexes = new ArrayList(list.b);
                    for (int i = 0; i < list.b; ++i)
                      {
                        LatLngMercator vertex = new LatLngMercator();
                        vertex.h(protocol);
                        polygon.vertexes.add(vertex);
                      }
                    protocol.q();
                  }
                else
                  n4.b_2.z(protocol, fieldType);
              }
            else if (fieldType == 8)
              {
                // Codes map as 1 COUNTRY, 2 COUNTY, 3 SETTLEMENT, 4 MUNICIPAL_AREA, 5 RIVER, 6
                // LAKE, 7 RESERVOIR, 8 FOREST, 9 GARDEN_PLOT and 10 GREEN_AREA. Any other code
                // leaves placeType null.
                int value = protocol.n();
                PlaceType placeType;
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
                // Null is stored without complaint, and b() omits a null type.
                polygon.type = placeType;
              }
            else
              n4.b_2.z(protocol, fieldType);
            protocol.l();
          }
      }
  }

  /**
   * Writes struct to protocol according to kind, using the same casts as a(). Primitive fields
   * without a presence test are always written, whatever their isset bits hold. Nullable fields
   * are skipped when null. Some optional fields also need their has or isSet method to return
   * true. Every check that can throw runs before protocol.S(), so a rejected struct leaves nothing
   * on the protocol.
   */
  @Override
  public final void b(protocol.TProtocol protocol, base.ThriftStruct struct)
    throws TException
  {
    switch (kind)
      {
      default:
        UnknownAddressException addressException = (UnknownAddressException)struct;
        // getClass() throws NullPointerException on a null struct before anything is written.
        addressException.getClass();
        protocol.TField addressMessageDesc = UnknownAddressException.MESSAGE_FIELD_DESC;
        protocol.S();
        if (addressException.message != null)
          {
            protocol.D(UnknownAddressException.MESSAGE_FIELD_DESC);
            protocol.R(addressException.message);
            protocol.E();
          }
        // unknownAddresses is written only when it is non-null and hasUnknownAddresses() returns
        // true.
        if ((addressException.unknownAddresses != null) && (addressException.hasUnknownAddresses()))
          {
            protocol.D(UnknownAddressException.UNKNOWN_ADDRESSES_FIELD_DESC);
            // The list header takes its count from size() before iterating. The iterator must then
            // yield exactly that many elements, or the header disagrees with the body.
            protocol.J(new n5.c_2((byte)12, addressException.unknownAddresses.size()));
            Iterator iterator = addressException.unknownAddresses.iterator();
            while (iterator.hasNext())
              {
                AddressDTO address = (AddressDTO)iterator.next();
                address.l(protocol);
              }
            protocol.K();
            protocol.E();
          }
        protocol.F();
        protocol.T();
        return;
      case 1:
        MapPolyline polyline = (MapPolyline)struct;
        polyline.getClass();
        protocol.TField polylineTypeDesc = MapPolyline.TYPE_FIELD_DESC;
        protocol.S();
        if (polyline.type != null)
          {
            protocol.D(MapPolyline.TYPE_FIELD_DESC);
            protocol.H(polyline.type.code);
            protocol.E();
          }
        if (polyline.vertexes != null)
          {
            protocol.D(MapPolyline.VERTEXES_FIELD_DESC);
            protocol.J(new n5.c_2((byte)12, polyline.vertexes.size()));
            Iterator iterator = polyline.vertexes.iterator();
            while (iterator.hasNext())
              {
                LatLngMercator vertex = (LatLngMercator)iterator.next();
                vertex.l(protocol);
              }
            protocol.K();
            protocol.E();
          }
        if ((polyline.label != null) && (polyline.isSetLabel()))
          {
            protocol.D(MapPolyline.LABEL_FIELD_DESC);
            protocol.R(polyline.label);
            protocol.E();
          }
        // oneWay is written even when isSetBitfield never marked it, so a polyline read without
        // field 4 is written with whatever oneWay holds.
        protocol.D(MapPolyline.ONE_WAY_FIELD_DESC);
        protocol.B(polyline.oneWay);
        protocol.E();
        protocol.F();
        protocol.T();
        return;
      case 2:
        MapTileDTO tile = (MapTileDTO)struct;
        // Reading tile.center throws NullPointerException on a null tile before protocol.S().
        LatLngMercator center = tile.center;
        protocol.TField tileCenterDesc = MapTileDTO.CENTER_FIELD_DESC;
        protocol.S();
        if (tile.center != null)
          {
            protocol.D(MapTileDTO.CENTER_FIELD_DESC);
            tile.center.l(protocol);
            protocol.E();
          }
        if (tile.polygons != null)
          {
            protocol.D(MapTileDTO.POLYGONS_FIELD_DESC);
            protocol.J(new n5.c_2((byte)12, tile.polygons.size()));
            Iterator iterator = tile.polygons.iterator();
            while (iterator.hasNext())
              {
                MapPolygonDTO shape = (MapPolygonDTO)iterator.next();
                shape.l(protocol);
              }
            protocol.K();
            protocol.E();
          }
        if (tile.polylines != null)
          {
            protocol.D(MapTileDTO.POLYLINES_FIELD_DESC);
            protocol.J(new n5.c_2((byte)12, tile.polylines.size()));
            Iterator iterator = tile.polylines.iterator();
            while (iterator.hasNext())
              {
                MapPolyline line = (MapPolyline)iterator.next();
                line.l(protocol);
              }
            protocol.K();
            protocol.E();
          }
        if (tile.infoPoints != null)
          {
            protocol.D(MapTileDTO.INFO_POINTS_FIELD_DESC);
            protocol.J(new n5.c_2((byte)12, tile.infoPoints.size()));
            Iterator iterator = tile.infoPoints.iterator();
            while (iterator.hasNext())
              {
                MapInfoPoint infoPoint = (MapInfoPoint)iterator.next();
                infoPoint.l(protocol);
              }
            protocol.K();
            protocol.E();
          }
        protocol.F();
        protocol.T();
        return;
      case 3:
        NeighbouringCellStat cellStat = (NeighbouringCellStat)struct;
        cellStat.getClass();
        protocol.TField cellGsmCidDesc = NeighbouringCellStat.GSM_CID_FIELD_DESC;
        protocol.S();
        // Each cell field is gated by its isSet method rather than by its value, so a zero that
        // was set is still written.
        if (cellStat.isSetGsmCid())
          {
            protocol.D(NeighbouringCellStat.GSM_CID_FIELD_DESC);
            protocol.H(cellStat.gsmCid);
            protocol.E();
          }
        if (cellStat.isSetGsmLac())
          {
            protocol.D(NeighbouringCellStat.GSM_LAC_FIELD_DESC);
            protocol.H(cellStat.gsmLac);
            protocol.E();
          }
        if (cellStat.isSetUmtsPsc())
          {
            protocol.D(NeighbouringCellStat.UMTS_PSC_FIELD_DESC);
            protocol.G(cellStat.umtsPsc);
            protocol.E();
          }
        if (cellStat.isSetRssi())
          {
            protocol.D(NeighbouringCellStat.RSSI_FIELD_DESC);
            protocol.G(cellStat.rssi);
            protocol.E();
          }
        protocol.F();
        protocol.T();
        return;
      case 4:
        PlaceCategory category = (PlaceCategory)struct;
        // A null name is rejected before protocol.S(). This makes the null test further down
        // always true when it is reached.
        if (category.name == null)
          throw new TProtocolException("Required field 'name' was not present! Struct: " + category.toString());
        protocol.TField categoryIdDesc = PlaceCategory.ID_FIELD_DESC;
        protocol.S();
        // id, iconId, placeCount and categoryCount are written unconditionally. The isset checks
        // apply only when reading.
        protocol.D(PlaceCategory.ID_FIELD_DESC);
        protocol.H(category.id);
        protocol.E();
        protocol.D(PlaceCategory.ICON_ID_FIELD_DESC);
        protocol.H(category.iconId);
        protocol.E();
        if (category.name != null)
          {
            protocol.D(PlaceCategory.NAME_FIELD_DESC);
            protocol.R(category.name);
            protocol.E();
          }
        protocol.D(PlaceCategory.PLACE_COUNT_FIELD_DESC);
        protocol.H(category.placeCount);
        protocol.E();
        protocol.D(PlaceCategory.CATEGORY_COUNT_FIELD_DESC);
        protocol.H(category.categoryCount);
        protocol.E();
        protocol.F();
        protocol.T();
        return;
      case 5:
        PlaceDTO place = (PlaceDTO)struct;
        // validate() runs before protocol.S(), so if it throws, nothing has been written for this
        // place.
        place.validate();
        protocol.TField placeIdDesc = PlaceDTO.ID_FIELD_DESC;
        protocol.S();
        protocol.D(PlaceDTO.ID_FIELD_DESC);
        protocol.H(place.id);
        protocol.E();
        protocol.D(PlaceDTO.ICON_ID_FIELD_DESC);
        protocol.H(place.iconId);
        protocol.E();
        if (place.name != null)
          {
            protocol.D(PlaceDTO.NAME_FIELD_DESC);
            protocol.R(place.name);
            protocol.E();
          }
        if (place.geometry != null)
          {
            protocol.D(PlaceDTO.GEOMETRY_FIELD_DESC);
            place.geometry.l(protocol);
            protocol.E();
          }
        if (place.formattedAddress != null)
          {
            protocol.D(PlaceDTO.FORMATTED_ADDRESS_FIELD_DESC);
            protocol.R(place.formattedAddress);
            protocol.E();
          }
        // phone and url need both a non-null value and a true hasPhone() or hasUrl(). name,
        // geometry and formattedAddress need only to be non-null.
        if ((place.phone != null) && (place.hasPhone()))
          {
            protocol.D(PlaceDTO.PHONE_FIELD_DESC);
            protocol.R(place.phone);
            protocol.E();
          }
        if ((place.url != null) && (place.hasUrl()))
          {
            protocol.D(PlaceDTO.URL_FIELD_DESC);
            protocol.R(place.url);
            protocol.E();
          }
        protocol.F();
        protocol.T();
        return;
      case 6:
        PlaceIconDTO icon = (PlaceIconDTO)struct;
        // A null variant is rejected before anything is written, which matches the read side where
        // variant is required.
        if (icon.variant == null)
          throw new TProtocolException("Required field 'variant' was not present! Struct: " + icon.toString());
        protocol.TField iconIdDesc = PlaceIconDTO.ID_FIELD_DESC;
        protocol.S();
        protocol.D(PlaceIconDTO.ID_FIELD_DESC);
        protocol.H(icon.id);
        protocol.E();
        if (icon.variant != null)
          {
            protocol.D(PlaceIconDTO.VARIANT_FIELD_DESC);
            // The variant's value field is written here, the counterpart of the 1 and 2 codes
            // mapped in a().
            protocol.H(icon.variant.value);
            protocol.E();
          }
        // data is written only when it is non-null and hasData() returns true.
        if ((icon.data != null) && (icon.hasData()))
          {
            protocol.D(PlaceIconDTO.DATA_FIELD_DESC);
            protocol.A(icon.data);
            protocol.E();
          }
        protocol.F();
        protocol.T();
        return;
      case 7:
        RouteBuildingException routeException = (RouteBuildingException)struct;
        routeException.getClass();
        protocol.TField routeMessageDesc = RouteBuildingException.MESSAGE_FIELD_DESC;
        protocol.S();
        if (routeException.message != null)
          {
            protocol.D(RouteBuildingException.MESSAGE_FIELD_DESC);
            protocol.R(routeException.message);
            protocol.E();
          }
        protocol.F();
        protocol.T();
        return;
      case 8:
        RouteDto route = (RouteDto)struct;
        route.getClass();
        protocol.TField routeIdDesc = RouteDto.ROUTE_ID_FIELD_DESC;
        protocol.S();
        // routeId is always written, even if it never arrived when the route was read.
        protocol.D(RouteDto.ROUTE_ID_FIELD_DESC);
        protocol.H(route.routeId);
        protocol.E();
        if (route.routeSegments != null)
          {
            protocol.D(RouteDto.ROUTE_SEGMENTS_FIELD_DESC);
            protocol.J(new n5.c_2((byte)12, route.routeSegments.size()));
            Iterator iterator = route.routeSegments.iterator();
            while (iterator.hasNext())
              {
                RouteSegment routeSegment = (RouteSegment)iterator.next();
                routeSegment.l(protocol);
              }
            protocol.K();
            protocol.E();
          }
        protocol.F();
        protocol.T();
        return;
      case 9:
        RouteSegment segment = (RouteSegment)struct;
        segment.getClass();
        protocol.TField segmentEdgeIdDesc = RouteSegment.EDGE_ID_FIELD_DESC;
        protocol.S();
        // edgeId, reversed, restricted and costEstimated are always written. type,
        // navigationActionType, streetName and waypoints are skipped when null.
        protocol.D(RouteSegment.EDGE_ID_FIELD_DESC);
        protocol.H(segment.edgeId);
        protocol.E();
        protocol.D(RouteSegment.REVERSED_FIELD_DESC);
        protocol.B(segment.reversed);
        protocol.E();
        protocol.D(RouteSegment.RESTRICTED_FIELD_DESC);
        protocol.B(segment.restricted);
        protocol.E();
        if (segment.type != null)
          {
            protocol.D(RouteSegment.TYPE_FIELD_DESC);
            protocol.H(segment.type.code);
            protocol.E();
          }
        if (segment.navigationActionType != null)
          {
            protocol.D(RouteSegment.NAVIGATION_ACTION_TYPE_FIELD_DESC);
            protocol.H(segment.navigationActionType.code);
            protocol.E();
          }
        protocol.D(RouteSegment.COST_ESTIMATED_FIELD_DESC);
        protocol.C(segment.costEstimated);
        protocol.E();
        if (segment.streetName != null)
          {
            protocol.D(RouteSegment.STREET_NAME_FIELD_DESC);
            protocol.R(segment.streetName);
            protocol.E();
          }
        if (segment.waypoints != null)
          {
            protocol.D(RouteSegment.WAYPOINTS_FIELD_DESC);
            protocol.J(new n5.c_2((byte)12, segment.waypoints.size()));
            Iterator iterator = segment.waypoints.iterator();
            while (iterator.hasNext())
              {
                LatLngWgs84 waypoint = (LatLngWgs84)iterator.next();
                waypoint.l(protocol);
              }
            protocol.K();
            protocol.E();
          }
        protocol.F();
        protocol.T();
        return;
      case 10:
        RouteStatDTO stat = (RouteStatDTO)struct;
        stat.getClass();
        protocol.TField statEdgeIdDesc = RouteStatDTO.EDGE_ID_FIELD_DESC;
        protocol.S();
        // All five RouteStatDTO fields are written unconditionally.
        protocol.D(RouteStatDTO.EDGE_ID_FIELD_DESC);
        protocol.H(stat.edgeId);
        protocol.E();
        protocol.D(RouteStatDTO.REVERSED_FIELD_DESC);
        protocol.B(stat.reversed);
        protocol.E();
        protocol.D(RouteStatDTO.COST_MEASURED_FIELD_DESC);
        protocol.C(stat.costMeasured);
        protocol.E();
        protocol.D(RouteStatDTO.COST_ESTIMATED_FIELD_DESC);
        protocol.C(stat.costEstimated);
        protocol.E();
        protocol.D(RouteStatDTO.MAX_STANDING_FIELD_DESC);
        protocol.C(stat.maxStanding);
        protocol.E();
        protocol.F();
        protocol.T();
        return;
      case 11:
        SettlementDTO settlement = (SettlementDTO)struct;
        settlement.getClass();
        protocol.TField settlementIdDesc = SettlementDTO.ID_FIELD_DESC;
        protocol.S();
        protocol.D(SettlementDTO.ID_FIELD_DESC);
        protocol.H(settlement.id);
        protocol.E();
        if (settlement.name != null)
          {
            protocol.D(SettlementDTO.NAME_FIELD_DESC);
            protocol.R(settlement.name);
            protocol.E();
          }
        protocol.F();
        protocol.T();
        return;
      case 12:
        StreetDto street = (StreetDto)struct;
        street.getClass();
        protocol.TField streetIdDesc = StreetDto.ID_FIELD_DESC;
        protocol.S();
        protocol.D(StreetDto.ID_FIELD_DESC);
        protocol.H(street.id);
        protocol.E();
        if (street.name != null)
          {
            protocol.D(StreetDto.NAME_FIELD_DESC);
            protocol.R(street.name);
            protocol.E();
          }
        // minHnumber and maxHnumber are written even when never set.
        protocol.D(StreetDto.MIN_HNUMBER_FIELD_DESC);
        protocol.G(street.minHnumber);
        protocol.E();
        protocol.D(StreetDto.MAX_HNUMBER_FIELD_DESC);
        protocol.G(street.maxHnumber);
        protocol.E();
        protocol.F();
        protocol.T();
        return;
      case 0:
        MapPolygonDTO polygon = (MapPolygonDTO)struct;
        polygon.getClass();
        protocol.TField polygonTypeDesc = MapPolygonDTO.TYPE_FIELD_DESC;
        protocol.S();
        // The polygon type is written through its value field. A type left null by an unrecognised
        // code in a() is omitted.
        if (polygon.type != null)
          {
            protocol.D(MapPolygonDTO.TYPE_FIELD_DESC);
            protocol.H(polygon.type.value);
            protocol.E();
          }
        if (polygon.vertexes != null)
          {
            protocol.D(MapPolygonDTO.VERTEXES_FIELD_DESC);
            protocol.J(new n5.c_2((byte)12, polygon.vertexes.size()));
            Iterator iterator = polygon.vertexes.iterator();
            while (iterator.hasNext())
              {
                LatLngMercator vertex = (LatLngMercator)iterator.next();
                vertex.l(protocol);
              }
            protocol.K();
            protocol.E();
          }
        protocol.F();
        protocol.T();
        return;
      }
  }

  /**
   * Every other constructor delegates here. kind alone decides the struct, and the marker
   * arguments are never read.
   */
  public SchemeDispatcher(int kind)
  {
    this.kind = kind;
  }

  /**
   * Selects kind 7, the RouteBuildingException case.
   */
  public SchemeDispatcher(RouteBuildingExceptionSchemeTag marker)
  {
    this(7);
    kind = 7;
  }

  /**
   * Selects kind 11, the SettlementDTO case.
   */
  public SchemeDispatcher(SettlementDTOSchemeTag marker)
  {
    this(11);
    kind = 11;
  }

  /**
   * Selects kind 8, the RouteDto case.
   */
  public SchemeDispatcher(RouteDtoSchemeTag marker)
  {
    this(8);
    kind = 8;
  }

  /**
   * Selects kind 13. No case has that value, so a() and b() take the default branch for
   * UnknownAddressException.
   */
  public SchemeDispatcher(UnknownAddressExceptionSchemeTag marker)
  {
    this(13);
    kind = 13;
  }

  /**
   * Selects kind 0, the MapPolygonDTO case.
   */
  public SchemeDispatcher()
  {
    this(0);
    kind = 0;
  }

  /**
   * Selects kind 6, the PlaceIconDTO case.
   */
  public SchemeDispatcher(PlaceIconDTOSchemeTag marker)
  {
    this(6);
    kind = 6;
  }

  /**
   * Selects kind 3, the NeighbouringCellStat case.
   */
  public SchemeDispatcher(NeighbouringCellStatSchemeTag marker)
  {
    this(3);
    kind = 3;
  }

  /**
   * Selects kind 12, the StreetDto case.
   */
  public SchemeDispatcher(StreetDtoSchemeTag marker)
  {
    this(12);
    kind = 12;
  }

  /**
   * Selects kind 10, the RouteStatDTO case.
   */
  public SchemeDispatcher(RouteStatDTOSchemeTag marker)
  {
    this(10);
    kind = 10;
  }

  /**
   * Selects kind 4, the PlaceCategory case.
   */
  public SchemeDispatcher(PlaceCategorySchemeTag marker)
  {
    this(4);
    kind = 4;
  }

  /**
   * Selects kind 5, the PlaceDTO case.
   */
  public SchemeDispatcher(PlaceDTOSchemeTag marker)
  {
    this(5);
    kind = 5;
  }

  /**
   * Selects kind 9, the RouteSegment case.
   */
  public SchemeDispatcher(RouteSegmentSchemeTag marker)
  {
    this(9);
    kind = 9;
  }

  /**
   * Java picks this overload for any argument whose static type matches none of the more specific
   * marker types. It selects kind 1, the MapPolyline case.
   */
  public SchemeDispatcher(Object marker)
  {
    this(1);
    kind = 1;
  }

  /**
   * Selects kind 2, the MapTileDTO case.
   */
  public SchemeDispatcher(androidx.activity.result.d_2 marker)
  {
    this(2);
    kind = 2;
  }
}
