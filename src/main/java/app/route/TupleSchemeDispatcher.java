/*
 * Builds the presence bits of a tuple encoding for one of fourteen struct types, picked by kind at
 * construction, mostly through a tag-typed overload. write casts the struct, rejects a null
 * protocol and fills a BitSet in which each position flags one present field in field order, and
 * read does the same cast and null check. Presence comes from isSet or has methods for object
 * fields and from the struct's own isset bitfield for primitive ones, so each position's source
 * must follow that struct's field layout.
 */
package app.route;

import com.pribeza.egerut.thrift.RouteBuildingException;
import com.pribeza.egerut.thrift.UnknownAddressException;

import java.util.BitSet;
import java.util.Objects;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TProtocol;

/**
 * Per-type tuple scheme in which kind picks the struct handled by read (given iprot) and write (given
 * oprot). The indexes are: 0 MapPolygonDTO, 1 MapPolyline, 2 MapTileDTO, 3 NeighbouringCellStat, 4
 * PlaceCategory, 5 PlaceDTO, 6 PlaceIconDTO, 7 RouteBuildingException, 8 RouteDto, 9 RouteSegment,
 * 10 RouteStatDTO, 11 SettlementDTO and 12 StreetDto. Any other value, including 13, means
 * UnknownAddressException.
 */
public final class TupleSchemeDispatcher extends scheme.TupleScheme {
  // selects which struct type this scheme handles
  public int kind;

  /**
   * Every other constructor funnels here. kind is public and not final, so read and write take
   * whatever branch it holds at call time.
   */
  public TupleSchemeDispatcher(int kind) {
    super();
    this.kind = kind;
  }

  /**
   * The argument is ignored; this overload always selects 1, MapPolyline.
   */
  public TupleSchemeDispatcher(Object value) {
    this(1);
  }

  @Override
  public final void read(TProtocol iprot, TSerializable struct) {
    // Each cast throws ClassCastException when struct is not the type that kind selects.
    switch (kind) {
      // The cast runs before the null check, so a wrong struct raises ClassCastException even when
      // iprot is null.
      case 0:
        MapPolygonDTO polygon = (MapPolygonDTO) struct;
        Objects.requireNonNull(iprot);
        throw null;
      case 1:
        MapPolyline polyline = (MapPolyline) struct;
        Objects.requireNonNull(iprot);
        throw null;
      case 2:
        MapTileDTO tileDTO = (MapTileDTO) struct;
        Objects.requireNonNull(iprot);
        throw null;
      case 3:
        NeighbouringCellStat neighbouringCellStat = (NeighbouringCellStat) struct;
        Objects.requireNonNull(iprot);
        throw null;
      case 4:
        PlaceCategory placeCategory = (PlaceCategory) struct;
        Objects.requireNonNull(iprot);
        throw null;
      case 5:
        PlaceDTO placeDTO = (PlaceDTO) struct;
        Objects.requireNonNull(iprot);
        throw null;
      case 6:
        PlaceIconDTO placeIconDTO = (PlaceIconDTO) struct;
        Objects.requireNonNull(iprot);
        throw null;
      case 7:
        RouteBuildingException routeBuildingException = (RouteBuildingException) struct;
        Objects.requireNonNull(iprot);
        throw null;
      case 8:
        RouteDto routeDto = (RouteDto) struct;
        Objects.requireNonNull(iprot);
        throw null;
      case 9:
        RouteSegment routeSegment = (RouteSegment) struct;
        Objects.requireNonNull(iprot);
        throw null;
      case 10:
        RouteStatDTO routeStatDTO = (RouteStatDTO) struct;
        Objects.requireNonNull(iprot);
        throw null;
      case 11:
        SettlementDTO settlementDTO = (SettlementDTO) struct;
        Objects.requireNonNull(iprot);
        throw null;
      case 12:
        StreetDto streetDto = (StreetDto) struct;
        Objects.requireNonNull(iprot);
        throw null;
      default:
        // Negative kinds land here too.
        UnknownAddressException unknownAddressException = (UnknownAddressException) struct;
        Objects.requireNonNull(iprot);
        throw null;
    }
  }

  @Override
  public final void write(TProtocol oprot, TSerializable struct) {
    switch (kind) {
      // The cast and the null check come first, so the optionals work below runs only for a
      // matching struct and a non-null oprot.
      case 0:
        MapPolygonDTO polygon = (MapPolygonDTO) struct;
        Objects.requireNonNull(oprot);
        // Each optionals bit records one present field, in the struct's field order. Bit positions
        // must stay in step with the reading side.
        BitSet polygon_optionals = new BitSet();
        // Position 0 is type and position 1 is vertexes. A polygon with only vertexes present
        // gives just {1}.
        if (polygon.isSetType()) polygon_optionals.set(0);
        if (polygon.isSetVertexes()) polygon_optionals.set(1);
        throw null;
      case 1:
        MapPolyline polyline = (MapPolyline) struct;
        Objects.requireNonNull(oprot);
        BitSet polyline_optionals = new BitSet();
        // label, type and vertexes take positions 0 to 2, so the flagged primitive comes last, at
        // 3.
        if (polyline.isSetLabel()) polyline_optionals.set(0);
        if (polyline.isSetType()) polyline_optionals.set(1);
        if (polyline.isSetVertexes()) polyline_optionals.set(2);
        // Bit 3 comes from bit 0 of isSetBitfield rather than from an isSet method.
        if (EncodingUtils.testBit(polyline.isSetBitfield, 0)) polyline_optionals.set(3);
        throw null;
      case 2:
        MapTileDTO tileDTO = (MapTileDTO) struct;
        Objects.requireNonNull(oprot);
        BitSet tileDTO_optionals = new BitSet();
        // Positions 0 to 3 follow center, polygons, polylines and infoPoints. A tile with only a
        // center and info points gives {0, 3}.
        if (tileDTO.isSetCenter()) tileDTO_optionals.set(0);
        if (tileDTO.isSetPolygons()) tileDTO_optionals.set(1);
        if (tileDTO.isSetPolylines()) tileDTO_optionals.set(2);
        if (tileDTO.isSetInfoPoints()) tileDTO_optionals.set(3);
        throw null;
      case 3:
        NeighbouringCellStat neighbouringCellStat = (NeighbouringCellStat) struct;
        Objects.requireNonNull(oprot);
        BitSet neighbouringCellStat_optionals = new BitSet();
        // The four positions follow the order of NeighbouringCellStatField: gsmCid, gsmLac,
        // umtsPsc, rssi.
        if (neighbouringCellStat.isSetGsmCid()) neighbouringCellStat_optionals.set(0);
        if (neighbouringCellStat.isSetGsmLac()) neighbouringCellStat_optionals.set(1);
        if (neighbouringCellStat.isSetUmtsPsc()) neighbouringCellStat_optionals.set(2);
        if (neighbouringCellStat.isSetRssi()) neighbouringCellStat_optionals.set(3);
        throw null;
      case 4:
        PlaceCategory placeCategory = (PlaceCategory) struct;
        Objects.requireNonNull(oprot);
        int placeCategoryId = placeCategory.id;
        throw null;
      case 5:
        PlaceDTO placeDTO = (PlaceDTO) struct;
        Objects.requireNonNull(oprot);
        int placeId = placeDTO.id;
        throw null;
      case 6:
        PlaceIconDTO placeIconDTO = (PlaceIconDTO) struct;
        Objects.requireNonNull(oprot);
        int placeIconId = placeIconDTO.id;
        throw null;
      case 7:
        RouteBuildingException routeBuildingException = (RouteBuildingException) struct;
        Objects.requireNonNull(oprot);
        BitSet routeBuildingException_optionals = new BitSet();
        // A missing message leaves the set empty, so position 0 is the whole presence state.
        if (routeBuildingException.hasMessage()) routeBuildingException_optionals.set(0);
        throw null;
      case 8:
        RouteDto routeDto = (RouteDto) struct;
        Objects.requireNonNull(oprot);
        BitSet routeDto_optionals = new BitSet();
        // Position 0 comes from bit 0 of issetBitfield, a primitive field, and position 1 from
        // routeSegments. A RouteDto with both gives {0, 1}.
        if (EncodingUtils.testBit(routeDto.issetBitfield, 0)) routeDto_optionals.set(0);
        if (routeDto.isSetRouteSegments()) routeDto_optionals.set(1);
        throw null;
      case 9:
        RouteSegment routeSegment = (RouteSegment) struct;
        Objects.requireNonNull(oprot);
        // Bits 0 to 7 follow field ids 1 to 8. The primitive fields read setFieldsBitmap, so its
        // bit 3 (costEstimated) lands at position 5. For example, with edgeId flagged and
        // streetName non-null, positions 0 and 6 are set.
        BitSet routeSegment_optionals = new BitSet();
        if (EncodingUtils.testBit(routeSegment.setFieldsBitmap, 0)) routeSegment_optionals.set(0);
        if (EncodingUtils.testBit(routeSegment.setFieldsBitmap, 1)) routeSegment_optionals.set(1);
        if (EncodingUtils.testBit(routeSegment.setFieldsBitmap, 2)) routeSegment_optionals.set(2);
        if (routeSegment.hasType()) routeSegment_optionals.set(3);
        if (routeSegment.hasNavigationActionType()) routeSegment_optionals.set(4);
        if (EncodingUtils.testBit(routeSegment.setFieldsBitmap, 3)) routeSegment_optionals.set(5);
        if (routeSegment.hasStreetName()) routeSegment_optionals.set(6);
        if (routeSegment.hasWaypoints()) routeSegment_optionals.set(7);
        throw null;
      case 10:
        RouteStatDTO routeStatDTO = (RouteStatDTO) struct;
        Objects.requireNonNull(oprot);
        BitSet routeStatDTO_optionals = new BitSet();
        // The five positions mirror bits 0 to 4 of setFieldsBitfield one to one. A bitfield of
        // 0b10010 sets positions 1 and 4.
        if (EncodingUtils.testBit(routeStatDTO.setFieldsBitfield, 0)) routeStatDTO_optionals.set(0);
        if (EncodingUtils.testBit(routeStatDTO.setFieldsBitfield, 1)) routeStatDTO_optionals.set(1);
        if (EncodingUtils.testBit(routeStatDTO.setFieldsBitfield, 2)) routeStatDTO_optionals.set(2);
        if (EncodingUtils.testBit(routeStatDTO.setFieldsBitfield, 3)) routeStatDTO_optionals.set(3);
        if (EncodingUtils.testBit(routeStatDTO.setFieldsBitfield, 4)) routeStatDTO_optionals.set(4);
        throw null;
      case 11:
        SettlementDTO settlementDTO = (SettlementDTO) struct;
        Objects.requireNonNull(oprot);
        BitSet settlementDTO_optionals = new BitSet();
        // Position 0 is the primitive flagged by bit 0, and position 1 is name.
        if (EncodingUtils.testBit(settlementDTO.setFieldsBitfield, 0)) settlementDTO_optionals.set(0);
        if (settlementDTO.isSetName()) settlementDTO_optionals.set(1);
        throw null;
      case 12:
        StreetDto streetDto = (StreetDto) struct;
        Objects.requireNonNull(oprot);
        BitSet streetDto_optionals = new BitSet();
        // name sits at position 1, between primitives, so issetBitfield bits 1 and 2 move up to
        // positions 2 and 3. A StreetDto with only bit 1 set gives {2}.
        if (EncodingUtils.testBit(streetDto.issetBitfield, 0)) streetDto_optionals.set(0);
        if (streetDto.isSetName()) streetDto_optionals.set(1);
        if (EncodingUtils.testBit(streetDto.issetBitfield, 1)) streetDto_optionals.set(2);
        if (EncodingUtils.testBit(streetDto.issetBitfield, 2)) streetDto_optionals.set(3);
        throw null;
      default:
        // Any kind outside 0 to 12, negative ones included, is written as UnknownAddressException.
        UnknownAddressException unknownAddressException = (UnknownAddressException) struct;
        Objects.requireNonNull(oprot);
        BitSet unknownAddressException_optionals = new BitSet();
        // message takes position 0 and unknownAddresses takes position 1.
        if (unknownAddressException.hasMessage()) unknownAddressException_optionals.set(0);
        if (unknownAddressException.hasUnknownAddresses()) unknownAddressException_optionals.set(1);
        throw null;
    }
  }

  /**
   * Each tag overload fixes the index for its struct type. 13 falls to the default branch,
   * UnknownAddressException.
   */
  public TupleSchemeDispatcher(PlaceIconTupleTag tag) {
    // The tag argument is never read, so a null tag selects the same index.
    this(6);
  }

  public TupleSchemeDispatcher(RouteBuildingExceptionTupleTag tag) {
    this(7);
  }

  public TupleSchemeDispatcher(RouteDtoTupleTag tag) {
    this(8);
  }

  /**
   * This tag type selects 2, MapTileDTO.
   */
  public TupleSchemeDispatcher(MapTileDTOSchemeTag tag) {
    this(2);
  }

  public TupleSchemeDispatcher(StreetTupleTag tag) {
    this(12);
  }

  public TupleSchemeDispatcher(NeighbouringCellStatTupleTag tag) {
    this(3);
  }

  public TupleSchemeDispatcher(PlaceTupleTag tag) {
    this(5);
  }

  public TupleSchemeDispatcher(SettlementTupleTag tag) {
    this(11);
  }

  public TupleSchemeDispatcher(RouteStatTupleTag tag) {
    this(10);
  }

  public TupleSchemeDispatcher(UnknownAddressExceptionTupleTag tag) {
    this(13);
  }

  public TupleSchemeDispatcher(PlaceCategoryTupleTag tag) {
    this(4);
  }

  public TupleSchemeDispatcher(RouteSegmentTupleTag tag) {
    this(9);
  }

  /**
   * With no argument the index is 0, MapPolygonDTO.
   */
  public TupleSchemeDispatcher() {
    this(0);
  }
}
