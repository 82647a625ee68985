/*
 * Draws map frames onto a SurfaceHolder from a render thread. run blocks on frameQueue for each
 * FrameRequest, locks the surface canvas, calls drawFrame, reports the frame's transform to the
 * listener, then posts the canvas. drawFrame picks a tile cache level for the current zoom and
 * rebuilds that level's RenderBatch only when its loaded tiles change. It then clips out tiles
 * that are not yet loaded and paints areas, roads, the active navigation route, labels and markers
 * in layers. Map points (x, y) are drawn at canvas (y, -x) throughout. The canvas field holds a
 * canvas only between lockCanvas and unlockCanvasAndPost inside run.
 */
package app.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import batch.RenderBatch;

import state.MapStateHolder;

import coords.CoordinateConverter;

import geo.IntPoint;
import geo.LatLng;
import geo.ViewRect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mapdata.AreaPath;
import app.map.types.AreaType;
import mapdata.FrameRequest;
import mapdata.Label;
import app.map.types.RoadType;

import tiles.PathSegment;
import tiles.Road;
import tiles.Tile;
import tiles.TileKey;

import app.navigation.NavigationManager;

import app.route.LatLngMercator;

import app.state.NavigationStateHelper;

import route.RouteSegment;

public final class MapRenderer implements Runnable {
  /**
   * The loop in run continues only while the executing thread is the one stored here; assigning
   * another thread or null ends it at the next check.
   */
  public volatile Thread thread;
  public final SurfaceHolder holder;
  public final MapStateHolder frameQueue;
  /**
   * Read once per frame into a local, so it can be replaced between frames.
   */
  public FrameListener listener;
  /**
   * Every drawing method casts this to RoadStyle, so it must hold a RoadStyle before the first
   * frame is drawn.
   */
  public RenderStyle style;
  /**
   * While installed on the canvas, this clears the anti-alias flag from every paint used.
   */
  public final PaintFlagsDrawFilter drawFilter;
  public Canvas canvas;
  /**
   * Repeated across the whole output behind the map whenever the batch has unloaded squares that
   * show through.
   */
  public Bitmap background;
  /**
   * Holds HighlightStyle entries that drawMarkers paints last, above everything else.
   */
  public final ArrayList markers;
  public final PathMeasure pathMeasure;
  /**
   * Never changed after construction, so it stays the identity matrix and lets labels be drawn in
   * screen pixels.
   */
  public final Matrix matrix;

  public MapRenderer(SurfaceHolder holder, MapStateHolder frameQueue) {
    this.holder = holder;
    this.frameQueue = frameQueue;
    // RGB_565 uses 16 bits per pixel and has no alpha channel.
    holder.setFormat(PixelFormat.RGB_565);
    markers = new ArrayList();
    pathMeasure = new PathMeasure();
    drawFilter = new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, 0);
    matrix = new Matrix();
    SystemClock.uptimeMillis();
  }

  public final void drawFrame(FrameRequest request) {
    SystemClock.uptimeMillis();
    final RenderStyle style = this.style;
    final ViewTransform transform = request.transform;
    // Zoom measure: the view extent along the narrower output side. For example, an output of
    // 1080x1920 with a view of 540x960 gives 540.
    final int viewport = transform.outWidth < transform.outHeight ? transform.viewWidth : transform.viewHeight;
    final PaintFlagsDrawFilter filter = drawFilter;
    int mode = request.mode;
    // Mode 1 installs the no-anti-alias filter for the whole frame and is then treated as mode 2.
    if (mode == 1) {
      canvas.setDrawFilter(filter);
      mode = 2;
    }
    final ViewRect viewRect = transform.getVisibleBounds();
    final List caches = TileLevels.instance.levels;
    // first cache whose span range holds the viewport, and the cache after it
    DataCache cell = null;
    DataCache next = null;
    for (int i = 0; i < caches.size(); ++i) {
      DataCache candidate = (DataCache) caches.get(i);
      if (viewport >= candidate.minSdk && viewport <= candidate.maxSdk) {
        cell = candidate;
        next = i != caches.size() - 1 ? (DataCache) caches.get(i + 1) : null;
        break;
      }
    }
    // If the matched level covers none of the visible area but the next level does, the next level
    // is drawn instead.
    if (cell.coveragePercent(viewRect) <= 0 && next != null && next.coveragePercent(viewRect) > 0) {
      cell = next;
    }
    ArrayList<Tile> loadedObjs = new ArrayList<>();
    ArrayList<ViewRect> unloadedBounds = new ArrayList<>();
    // Places whose entry is cached get drawn. Every other place adds a square of side cell.tagKey at
    // its key, and those squares become the batch's blockers.
    for (TileKey objId : (List<TileKey>) cell.tilesFor(viewRect)) {
      if (((Map) cell.store).containsKey(objId)) {
        loadedObjs.add((Tile) ((Map) cell.store).get(objId));
      } else {
        int size = cell.tagKey;
        unloadedBounds.add(new ViewRect(objId.center, size, size));
      }
    }
    // The batch is rebuilt only when the list of cached tiles differs in content or order from the
    // list it was built from, so an unchanged view reuses the sorted batch.
    if (cell.batch == null || !cell.batchTiles.equals(loadedObjs)) {
      IdentityHashMap identityMap = new IdentityHashMap<>();
      // segments shared between places are collected only once
      Set segments = Collections.newSetFromMap(identityMap);
      ArrayList areas = new ArrayList<>();
      ArrayList labels = new ArrayList<>();
      for (Tile obj : loadedObjs) {
        for (PathSegment node : (List<PathSegment>) obj.segments) {
          segments.add(node.route);
        }
        areas.addAll(obj.areas);
        labels.addAll(obj.labels);
      }
      ArrayList sortedSegments = new ArrayList<>(segments);
      // The draw loops fetch a new paint each time the type changes from one item to the next, so
      // the sort order decides how often that happens.
      Collections.sort(sortedSegments);
      Collections.sort(areas);
      Collections.sort(labels);

      // The unloaded squares passed here come back as renderer.blockers below.
      cell.batch = new RenderBatch(sortedSegments, areas, labels, unloadedBounds, 5);
      cell.batchTiles = loadedObjs;
    }

    final RenderBatch renderer = cell.batch;
    final Canvas canvas = this.canvas;
    canvas.save();
    // The bitmap is tiled from the top-left in bitmap-sized steps before the map matrix is set, so
    // the pattern is in screen pixels; the last row and column may run past the edge.
    if (!((List) renderer.blockers).isEmpty()) {
      Bitmap bitmap = background;
      if (bitmap != null) {
        int cellWidth = bitmap.getWidth(), cellHeight = bitmap.getHeight();
        for (int x = 0; x < transform.outWidth; x += cellWidth) {
          for (int y = 0; y < transform.outHeight; y += cellHeight) {
            canvas.drawBitmap(bitmap, x, y, null);
          }
        }
      }
    }
    // From here on, drawing uses map coordinates.
    canvas.setMatrix(transform.getMatrix());

    app.route.Route activeRoute = NavigationManager.INSTANCE.route;
    ArrayList routePaths;
    if (request.showRoute && activeRoute != null) {
      List legs = activeRoute.segments;
      routePaths = new ArrayList<>(legs.size() - activeRoute.segmentIndex);
      // the current leg starts at the present position and skips the points already passed
      Path path = new Path();
      IntPoint start = CoordinateConverter.toIntPoint(activeRoute.snappedPoint);
      path.moveTo(start.y, start.x * -1);
      RouteSegment leg = (RouteSegment) legs.get(activeRoute.segmentIndex);
      // pointIndex is the first point of the current leg not yet passed, so this path runs from
      // the snapped position through the rest of the leg.
      for (int d = activeRoute.pointIndex; d < leg.points.size(); d++) {
        IntPoint point = CoordinateConverter.toIntPoint((LatLng) leg.points.get(d));
        path.lineTo(point.y, point.x * -1);
      }
      routePaths.add(path);
      // Later legs reuse their prebuilt paths unchanged.
      for (int i = activeRoute.segmentIndex + 1; i < legs.size(); i++) {
        routePaths.add(((RouteSegment) legs.get(i)).path);
      }
      if (!routePaths.isEmpty()) {
        ArrayList visible = new ArrayList<>(routePaths.size() / 2);
        final int count = routePaths.size();
        for (int i = 0; i < count; i++) {
          Path candidate = (Path) routePaths.get(i);
          // Route pieces that lie wholly outside the current clip are dropped before drawing.
          if (!offScreen(canvas, candidate)) {
            visible.add(candidate);
          }
        }
        routePaths = visible;
      }
    } else {
      routePaths = null;
    }

    // Each square is cut out of the clip in canvas space. For example, center (100, 200) with side
    // 10 removes left 195, top -105, right 205, bottom -95, so only the background shows there.
    for (ViewRect rect : (List<ViewRect>) renderer.blockers) {
      canvas.clipRect(rect.center.y - rect.width / 2,
                      (rect.height / 2 + rect.center.x) * -1,
                      rect.width / 2 + rect.center.y,
                      (rect.center.x - rect.height / 2) * -1,
                      Region.Op.DIFFERENCE);
    }
    List routes = (List) renderer.routes;
    if (routes != null && !routes.isEmpty()) {
      final List rects = new ArrayList(routes.size() / 2);
      final int count = routes.size();
      for (int i = 0; i < count; i++) {
        Road route = (Road) routes.get(i);
        // Roads wholly outside the clip, including the cut-out squares, are dropped before any
        // pass.
        if (!offScreen(canvas, route.path())) {
          rects.add(route);
        }
      }
      routes = rects;
    }

    // Index 0 draws a single pass and index 1 draws underlay and top passes plus labels; any other
    // index draws nothing after the background.
    int index = NavigationStateHelper.classify(mode);
    if (index == 0) {
      canvas.drawColor(((RoadStyle) style).haloColor);
      drawPaths((List) renderer.areas, style);
      // The filter is set after the areas, so areas keep anti-aliasing while roads and the route
      // in this branch lose it.
      canvas.setDrawFilter(filter);
      drawStyledPaths(routes, viewport, false, false, style);
      drawRoutes(routePaths, viewport, false, false, style);
      drawMarkers();
    } else if (index == 1) {
      canvas.drawColor(((RoadStyle) style).haloColor);
      drawPaths((List) renderer.areas, style);
      // Every road's underlay pass is drawn before any top pass, so no underlay is painted over
      // another road's top pass.
      drawStyledPaths(routes, viewport, true, true, style);
      drawStyledPaths(routes, viewport, false, true, style);
      drawRoutes(routePaths, viewport, true, true, style);
      drawRoutes(routePaths, viewport, false, true, style);
      List labels = (List) renderer.labels;
      // Labels, point labels included, are placed only when at least one road is visible.
      if (routes != null && !routes.isEmpty()) {
        // labels are placed in screen coordinates
        Matrix oldMatrix = canvas.getMatrix();
        canvas.setMatrix(matrix);
        // Each text is drawn at most once per frame, and each placed label reserves its box,
        // widened by 7 pixels per side, in boundsUsed.
        HashSet<String> drawnLabels = new HashSet<>();
        ArrayList<RectF> boundsUsed = new ArrayList<>();
        final int count = labels.size();
        for (int i = 0; i < count; i++) {
          Label label = (Label) labels.get(i);
          final String name = label.text;
          if (name != null && !drawnLabels.contains(name)) {
            final Paint paint = ((RoadStyle) style).labelPaints.get(label.paintKey);
            PointF position = transform.mapPoint(label.position);
            Rect bounds = new Rect();
            paint.getTextBounds(name, 0, name.length(), bounds);
            // The text box is moved so it is centered on the point's x, with its baseline at the
            // point's y.
            bounds.offset((int) (position.x - bounds.width() / 2), (int) position.y);
            bounds.inset(-7, -7);
            RectF b = new RectF(bounds);
            boolean blocked = false;
            for (RectF bound : boundsUsed) {
              if (RectF.intersects(b, bound)) {
                blocked = true;
                break;
              }
            }
            if (!blocked) {
              canvas.drawText(name, position.x, position.y, paint);
              drawnLabels.add(name);
              boundsUsed.add(b);
            }
          }
        }
        Path path = new Path();
        Path croppedPath = new Path();
        RoadStyle roadStyle = (RoadStyle) style;
        Paint paint = roadStyle.labelPaint;
        // Roads are tried from the end of the list backwards. Names already shown by a point label
        // or by an earlier road are skipped.
        for (int i = routes.size() - 1; i >= 0; i--) {
          Road seg = (Road) routes.get(i);
          String name = seg.name;
          if (name == null || drawnLabels.contains(name)) {
            continue;
          }
          // A road is named only while the viewport is at or below its type's threshold.
          if (roadStyle.zoomThresholds.get(seg.type) >= viewport) {
            path.reset();
            // The road is measured in screen pixels, because the canvas matrix is now the
            // identity.
            seg.path().transform(oldMatrix, path);
            PathMeasure measure = this.pathMeasure;
            measure.setPath(path, false);
            float width = paint.measureText(name),
                  pathLength = measure.getLength();
            // A road shorter than its text gets no name. Otherwise the text takes the centered
            // stretch: length 300 with text width 100 gives offset 100 and a stretch from 100 to
            // 200.
            if (width < pathLength) {
              croppedPath.reset();
              float offset = (pathLength - width) / 2.0F;
              measure.getSegment(offset, offset + width, croppedPath, true);
              // The stretch's box is widened by 7 per side. For example, a 100-pixel text on a
              // stretch boxed 60x60 gives 74x74, a diagonal of about 104.7 and a ratio of about
              // 0.96, so the road is kept.
              RectF b = new RectF();
              croppedPath.computeBounds(b, true);
              b.inset(-7.0F, -7.0F);
              // skip roads too curved for the text to follow
              if (width / (float) Math.sqrt(
                    b.width() * b.width() +
                    b.height() * b.height()) > 1.0F) {
                continue;
              }
              boolean blocked = false;
              for (RectF bound : boundsUsed) {
                if (RectF.intersects(b, bound)) {
                  blocked = true;
                  break;
                }
              }
              if (!blocked) {
                List pts = seg.points;
                LatLngMercator pt1 = (LatLngMercator) pts.get(0),
                    pt2 = (LatLngMercator) pts.get(pts.size() - 1);
                // This is the heading from the first point to the last, plus 180, plus the view
                // rotation. First (lat 0, lon 0) and last (lat 0, lon 10) give atan2(0, 10) = 0,
                // so 180 and the forward path. A last lon of -10 gives 180 + 180 = 360, which is
                // above 270, so the reversed path is used.
                double angle = Math.toDegrees(Math.atan2(pt1.lat - pt2.lat, pt2.lon - pt1.lon)) + 180.0;
                double rotation = transform.rotation;
                angle += rotation;
                if (angle > 360.0) {
                  angle -= 360.0;
                }
                // draw along the reversed segment so the text is not upside down
                if (angle < 90.0 || angle > 270.0) {
                  // The reversed path is built once per road, from its points last to first, and
                  // kept on the road for later frames.
                  if (seg.cachedPath == null) {
                    seg.cachedPath = new Path();
                    int pointCount = pts.size();
                    seg.cachedPath.incReserve(pointCount);
                    boolean moved = true;
                    for (int j = pointCount - 1; j >= 0; --j) {
                      LatLngMercator p = (LatLngMercator) pts.get(j);
                      if (moved) {
                        seg.cachedPath.moveTo(p.lon, p.lat * -1);
                        moved = false;
                      } else {
                        seg.cachedPath.lineTo(p.lon, p.lat * -1);
                      }
                    }
                  }
                  // The reversed path has the same length as the forward one, so the offset still
                  // centers the text.
                  seg.cachedPath.transform(oldMatrix, path);
                }
                // The vertical offset of a third of the text size moves the text off the path
                // line.
                canvas.drawTextOnPath(name, path, offset, paint.getTextSize() / 3.0F, paint);
                drawnLabels.add(name);
                boundsUsed.add(b);
              }
            }
          }
        }
        // Restores the map matrix so that drawMarkers draws in map coordinates.
        canvas.setMatrix(oldMatrix);
      }
      drawMarkers();
    }
  }

  /**
   * quickReject drops a path whose bounds have no area, as a road running exactly east-west or
   * north-south has, so the bounds are widened by one map unit first.
   */
  private static boolean offScreen(Canvas canvas, Path path) {
    RectF bounds = new RectF();
    path.computeBounds(bounds, false);
    bounds.inset(-1.0F, -1.0F);
    return canvas.quickReject(bounds, Canvas.EdgeType.BW);
  }

  /**
   * Each visible marker that has a center is drawn as a filled and then stroked circle at canvas
   * (y, -x). A radius at or below zero skips the marker, and a radius above 950 is capped at 950.
   */
  public final void drawMarkers() {
    final Canvas canvas = this.canvas;
    for (HighlightStyle marker : (ArrayList<HighlightStyle>) markers) {
      if (marker.visible && marker.center != null) {
        float radius = marker.radius;
        if (radius <= 0.0F) {
          continue;
        }
        if (radius > 950.0F) {
          radius = 950.0F;
        }
        canvas.drawCircle(marker.center.y, marker.center.x * -1, radius, marker.fillPaint);
        canvas.drawCircle(marker.center.y, marker.center.x * -1, radius, marker.strokePaint);
      }
    }
  }

  /**
   * Draws each area that the clip does not reject, fetching a new area paint only when its type
   * differs from the last drawn area's type.
   */
  public final void drawPaths(List paths, RenderStyle style) {
    if (paths != null && !paths.isEmpty()) {
      final Canvas canvas = this.canvas;
      AreaType type = null;
      final int count = paths.size();
      Paint paint = null;
      for (int i = 0; i < count; i++) {
        AreaPath areaPath = (AreaPath) paths.get(i);
        if (!canvas.quickReject(areaPath.path(), Canvas.EdgeType.BW)) {
          AreaType t1 = areaPath.type;
          if (type == null || t1 != type) {
            paint = ((RoadStyle) style).areaPaints.get(t1);
            type = t1;
          }
          canvas.drawPath(areaPath.path(), paint);
        }
      }
    }
  }

  /**
   * Draws the roads for one pass, underlay or top, using the paint that selectPaint returns for
   * the type and viewport; a null paint skips that road in this pass. Arrows are added on top
   * passes of selected drawing, for roads with arrow set, while the viewport is under 1000.
   */
  public final void drawStyledPaths(
      List paths, int viewport, boolean underlay, boolean selected, RenderStyle style) {
    if (paths == null || paths.isEmpty()) {
      return;
    }
    final Canvas canvas = this.canvas;
    RoadType type = null;
    Paint paint = null, arrowPaint = null;
    RoadType arrowType = null;
    final int count = paths.size();
    for (int i = 0; i < count; i++) {
      Road route = (Road) paths.get(i);
      RoadType t1 = route.type;
      if (type == null || t1 != type) {
        paint = ((RoadStyle) style).selectPaint(t1, viewport, underlay, selected);
        type = t1;
      }
      if (paint == null) {
        continue;
      }
      canvas.drawPath(route.path(), paint);
      if (!underlay
          && selected
          && route.arrow
          && viewport < 1000) {
        // The shared arrowPaint is recoloured only when the road type changes, so it keeps the
        // last colour set in this loop.
        if (arrowPaint == null || t1 != arrowType) {
          RoadStyle roadStyle = (RoadStyle) style;
          // Types without a selected paint (dirt road, borders) take the road's own colour.
          int color = (roadStyle.selectedPaints.get(t1) != null ? roadStyle.selectedPaints.get(t1) : paint).getColor();
          arrowPaint = roadStyle.arrowPaint;
          arrowPaint.setColor(color);
          arrowType = t1;
        }
        canvas.drawPath(route.path(), arrowPaint);
      }
    }
  }

  /**
   * Draws every route path with the single ROUTE paint chosen for this pass.
   */
  public final void drawRoutes(
      ArrayList routes, int viewport, boolean underlay, boolean selected, RenderStyle style) {
    if (routes == null || routes.isEmpty()) {
      return;
    }
    final Canvas canvas = this.canvas;
    final Paint paint = ((RoadStyle) style).selectPaint(
      RoadType.ROUTE, viewport, underlay, selected);
    final int count = routes.size();
    for (int i = 0; i < count; i++) {
      canvas.drawPath((Path) routes.get(i), paint);
    }
  }

  @Override
  public final void run() {
    for (;;) {
      if (Thread.currentThread() != thread) {
        break;
      }
      try {
        // Blocks until a request arrives. The thread check that follows lets a stop issued during
        // the wait skip drawing.
        FrameRequest request = (FrameRequest) frameQueue.take();
        if (Thread.currentThread() != thread) {
          break;
        }
        canvas = holder.lockCanvas();
        // With no surface available, the request is dropped and the loop waits for the next one.
        if (canvas == null) {
          continue;
        }
        drawFrame(request);
        FrameListener listener = this.listener;
        if (listener != null) {
          // The listener is called after drawing but before the canvas is posted in finally.
          listener.postUpdate(request.transform);
        }
      } catch (InterruptedException e) {
        // the loop condition decides whether to stop
      } catch (Exception e) {
          e.printStackTrace();
      } finally {
        // Posting in finally returns the canvas even when drawing threw, and clearing the field
        // keeps the same canvas from being posted twice.
        if (canvas != null) {
          holder.unlockCanvasAndPost(canvas);
          canvas = null;
        }
      }
    }
  }
}
