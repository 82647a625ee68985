/*
 * Fetches map tiles from the routing server in a single getMap call and converts each returned
 * tile into the map's roads, areas and labels. loadTiles sends every tile's origin as a mercator
 * centre, indexes the replies by their centre, then replaces each list entry with a fresh Tile
 * filled from the matching reply. fill turns a reply's polylines, polygons and info points into
 * PathSegment, AreaPath and Label objects, mapping server type names onto the local enums by name.
 */
package api;

import app.map.types.AreaType;
import app.map.types.LabelLevel;
import app.map.types.RoadType;
import app.route.LatLngMercator;
import app.route.MapInfoPoint;
import app.route.MapPolygonDTO;
import app.route.MapPolyline;
import app.route.MapTileDTO;
import app.server.RoutingServerClient;

import com.pribeza.egerut.server.TConnectionException;

import geo.IntPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mapdata.AreaPath;
import mapdata.Label;

import org.apache.thrift.TException;

import tiles.PathSegment;
import tiles.Road;
import tiles.Tile;

/**
 * Loads map tiles from the routing server (getMap) and turns them into the map's roads, areas and
 * labels.
 */
public enum TileApi {
    INSTANCE;

    /**
     * Loads the tiles of the given size. Each list element is replaced with a new Tile of the same
     * key, since the renderer rebuilds a cell only when its tile objects change.
     */
    public boolean loadTiles(int tileSize, List<Tile> tiles) throws TException, TConnectionException {
        // Centres are sent in list order, but replies are matched by value, not by position, so
        // the server may return them in any order or leave some out.
        ArrayList<LatLngMercator> centres = new ArrayList<>();
        for (Tile tile : tiles) {
            centres.add(toMercator(tile.origin));
        }
        Map<IntPoint, MapTileDTO> byCentre = new HashMap<>();
        for (MapTileDTO dto : RoutingServerClient.INSTANCE.getMap(centres, tileSize, true)) {
            // A later reply with the same centre replaces an earlier one.
            byCentre.put(toPoint(dto.center), dto);
        }
        for (int i = 0; i < tiles.size(); i++) {
            Tile tile = new Tile(tiles.get(i).key);
            // A tile with no matching reply still replaces the old entry and is left empty.
            MapTileDTO dto = byCentre.get(tile.origin);
            if (dto != null) {
                fill(tile, dto);
            }
            tiles.set(i, tile);
        }
        // Always true; failures arrive only as exceptions, and a getMap failure propagates before
        // any entry of the list has been replaced.
        return true;
    }

    // A type the map does not draw is left out.
    private static void fill(Tile tile, MapTileDTO dto) {
        if (dto.polylines != null) {
            for (Object item : dto.polylines) {
                MapPolyline line = (MapPolyline) item;
                // Items missing a type or vertexes are skipped; the casts expect the DTO
                // collections to hold only these element types.
                if (line.type != null && line.vertexes != null) {
                    tile.segments.add(new PathSegment(new Road(line.vertexes, RoadType.valueOf(line.type.name()),
                            line.label, line.oneWay)));
                }
            }
        }
        if (dto.polygons != null) {
            for (Object item : dto.polygons) {
                MapPolygonDTO polygon = (MapPolygonDTO) item;
                if (polygon.type != null && polygon.vertexes != null) {
                    tile.areas.add(new AreaPath(AreaType.valueOf(polygon.type.name()), polygon.vertexes));
                }
            }
        }
        if (dto.infoPoints != null) {
            for (Object item : dto.infoPoints) {
                MapInfoPoint point = (MapInfoPoint) item;
                // A label needs a type, a position and text; its position is converted back to a
                // map point in the same way as a tile centre.
                if (point.type != null && point.position != null && point.label != null) {
                    tile.labels.add(new Label(point.label, LabelLevel.valueOf(point.type.name()),
                            toPoint(point.position)));
                }
            }
        }
    }

    // Map points hold the northing in x and the easting in y.
    private static LatLngMercator toMercator(IntPoint point) {
        LatLngMercator mercator = new LatLngMercator();
        mercator.lat = point.x;
        mercator.lon = point.y;
        return mercator;
    }

    private static IntPoint toPoint(LatLngMercator mercator) {
        return new IntPoint(mercator.lat, mercator.lon);
    }
}
