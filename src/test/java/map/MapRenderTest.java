/*
 * Fills a hand-made scene into the tiles of the 800-unit level, points NavigationManager at a
 * two-point route, and has a MapRenderer draw one FrameRequest into a canvas the caller supplies.
 * The first test reads Robolectric's legacy canvas history for the background, the path colours
 * and the accuracy circle in both themes. The second test runs with native graphics and overrides
 * drawTextOnPath to capture where a road label is placed. frame() clears the shared route after
 * drawing so that later tests do not see it.
 */
package map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.SurfaceView;

import app.map.DataCache;
import app.map.HighlightStyle;
import app.map.TileLevels;
import app.map.MapRenderer;
import app.map.ViewTransform;
import app.map.ThemedMapStyle;
import app.map.types.AreaType;
import app.map.types.RoadType;
import app.navigation.NavigationManager;
import app.route.LatLngMercator;
import app.route.RouteDto;

import state.MapStateHolder;

import coords.CoordinateConverter;

import geo.IntPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import mapdata.AreaPath;
import mapdata.FrameRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

import route.RouteSegment;

import tiles.PathSegment;
import tiles.Road;
import tiles.Tile;
import tiles.TileKey;

/**
 * A frame drawn by MapRenderer into a bitmap canvas (a Robolectric surface has none), read back
 * from the canvas's drawing history, which works on every machine.
 */
@RunWith(RobolectricTestRunner.class)
public class MapRenderTest {

    // a tile centre near Eger; the view is 800 map units across 200 px, so 4 units a pixel
    static final IntPoint K = new IntPoint(6085000, 2268000);

    /**
     * The point is offset from K, with lat holding the northing (x) and lon the easting (y), so dx
     * moves north and dy moves east.
     */
    static LatLngMercator m(int dx, int dy) {
        LatLngMercator p = new LatLngMercator();
        p.lat = K.x + dx;
        p.lon = K.y + dy;
        return p;
    }

    ShadowLegacyCanvas draw(int theme) {
        return (ShadowLegacyCanvas) Shadow.extract(
            frame(theme, new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888))));
    }

    Canvas frame(int theme, Canvas canvas) {
        Context context = RuntimeEnvironment.getApplication();
        ViewTransform transform = new ViewTransform(200, 200, 800, 800, K, K, 0F, 0F);
        DataCache level = TileLevels.instance.getCache(800);
        // Clearing the level means only the tiles put here exist. Every visible key gets an empty
        // Tile, so the renderer treats the whole view as loaded and no fetch is started.
        level.reset();
        for (Object key : level.tilesFor(transform.getVisibleBounds())) {
            ((Map) level.store).put(key, new Tile((TileKey) key));
        }
        // A freshly built key finds the stored tile because TileKey equality depends only on point
        // and size.
        Tile tile = (Tile) ((Map) level.store).get(new TileKey(K, level.tagKey));
        // a street straight west-east through the centre, a one-way dirt road south-north on the west,
        // and a forest to the north-east
        tile.segments.add(new PathSegment(new Road(new ArrayList(Arrays.asList(m(0, -400), m(0, 400))),
            RoadType.STREET, "Dobó utca", false)));
        // Only the street has a name; the dirt road's is null, so the street's label is the only
        // text drawn.
        tile.segments.add(new PathSegment(new Road(new ArrayList(Arrays.asList(m(-400, -308), m(400, -292))),
            RoadType.DIRT_ROAD, null, true)));
        tile.areas.add(new AreaPath(AreaType.FOREST,
            Arrays.asList(m(100, 100), m(300, 100), m(300, 300), m(100, 300))));

        MapRenderer renderer = new MapRenderer(new SurfaceView(context).getHolder(), new MapStateHolder());
        renderer.style = new ThemedMapStyle(context, theme);
        HighlightStyle accuracy = new HighlightStyle();
        // The circle's centre is 200 units south and 200 units east of K, with radius 40.
        accuracy.center = new IntPoint(K.x - 200, K.y + 200);
        accuracy.radius = 40F;
        renderer.markers.add(accuracy);
        // the route being navigated, west to east 200 units south of the street
        app.route.Route r = new app.route.Route(new RouteDto());
        // The route holds LatLng points, so the map-unit positions are converted back before being
        // added.
        r.snappedPoint = CoordinateConverter.toLatLng(new IntPoint(K.x - 200, K.y - 400));
        r.segments.add(new RouteSegment(new app.route.RouteSegment(),
            Arrays.asList(r.snappedPoint, CoordinateConverter.toLatLng(new IntPoint(K.x - 200, K.y + 400)))));
        NavigationManager.INSTANCE.route = r;
        renderer.canvas = canvas;
        renderer.drawFrame(new FrameRequest(transform, 2, true));
        NavigationManager.INSTANCE.route = null;
        return canvas;
    }

    /**
     * Collects the paint colour of every drawn path in draw order, so a colour passes if any path
     * used it.
     */
    static List<Integer> pathColours(ShadowLegacyCanvas canvas) {
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < canvas.getPathPaintHistoryCount(); i++) {
            colours.add(canvas.getDrawnPathPaint(i).getColor());
        }
        return colours;
    }

    @Test
    public void drawsAreasRoadsRouteAndAccuracyCircleInDayAndNightColours() {
        ShadowLegacyCanvas day = draw(0);
        assertTrue(day.getDescription().contains("draw color " + 0xFFF4EEDF));  // background
        List<Integer> colours = pathColours(day);
        assertTrue(colours.contains(0xFFA5CF94));  // forest
        assertTrue(colours.contains(0xFFC8BEB4));  // street casing
        assertTrue(colours.contains(0xFFFFFFFF));  // street fill
        assertTrue(colours.contains(0xFF59A1EC));  // route
        ShadowCanvas.CirclePaintHistoryEvent circle = day.getDrawnCircle(0);
        // The recorded circle is in map units: x is the easting and y the negated northing. The
        // canvas matrix, not the point itself, carries the projection to pixels, with north up.
        assertEquals(K.y + 200, circle.centerX, 0F);
        assertEquals(-(K.x - 200), circle.centerY, 0F);
        assertEquals(40F, circle.radius, 0F);

        ShadowLegacyCanvas nightCanvas = draw(1);
        assertTrue(nightCanvas.getDescription().contains("draw color " + 0xFF1B2025));
        List<Integer> night = pathColours(nightCanvas);
        assertTrue(night.contains(0xFF4F5B66));    // street fill by night
        assertFalse(night.contains(0xFFFFFFFF));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roadNameIsDrawnOnTheMiddleOfTheRoadWhereItsSpaceIsClaimed() {
        List<Float> offsets = new ArrayList<>();
        // The canvas subclass draws nothing. For each label it records the start offset and the
        // spare length, which is the path length minus the text width.
        frame(0, new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
                offsets.add(hOffset);
                offsets.add(new PathMeasure(path, false).getLength() - paint.measureText(text));
            }
        });
        // Dobó utca is 200 px long: its name starts half the spare length along it
        assertEquals(2, offsets.size());
        // A positive spare length means the name fits on the road, and a start offset of half the
        // spare, to within 0.5 px, centres the name.
        assertTrue(offsets.get(1) > 0F);
        assertEquals(offsets.get(1) / 2F, offsets.get(0), 0.5F);
    }
}
