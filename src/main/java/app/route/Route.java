/*
 * Turns a RouteDto into segments of LatLng points and answers distance, time and next-segment
 * questions from the matched position in segmentIndex, pointIndex and snappedPoint. Every query
 * reads those three fields, so they must point into segments. A distance is the rest of the
 * current segment plus whole lengths of later ones.
 */
package app.route;

import geo.LatLng;

import java.util.ArrayList;
import java.util.List;

import route.RouteSegment;

/**
 * The route being followed, built from the server's RouteDto, with the position matched on it.
 */
public final class Route {

  public final int id;

  /**
   * Each with at least two points.
   */
  public final List<RouteSegment> segments = new ArrayList<>();

  /**
   * Segment the position is matched on.
   */
  public int segmentIndex;

  /**
   * Index in the current segment's points of the end of the matched piece (at least 1).
   */
  public int pointIndex = 1;

  /**
   * Position projected on the route; the start until the first match.
   */
  public LatLng snappedPoint;

  public Route(RouteDto dto) {
    this.id = dto.routeId;
    LatLng last = null;
    // Segments with fewer than two points are dropped, and only kept ones move last. For example,
    // a one-waypoint segment after a kept one that ends at P becomes [P, w] and is kept, but as
    // the first segment it stays [w] and is dropped.
    if (dto.routeSegments != null) {
      for (Object item : dto.routeSegments) {
        app.route.RouteSegment s = (app.route.RouteSegment) item;
        List<LatLng> points = new ArrayList<>();
        // a segment of one point continues from the end of the previous one
        if (last != null && (s.waypoints == null || s.waypoints.size() < 2)) {
          points.add(last);
        }
        if (s.waypoints != null) {
          for (Object w : s.waypoints) {
            points.add(new LatLng(((LatLngWgs84) w).lat, ((LatLngWgs84) w).lon));
          }
        }
        if (points.size() >= 2) {
          segments.add(new RouteSegment(s, points));
          last = points.get(points.size() - 1);
        }
      }
    }
    // When no segment is kept, snappedPoint stays null.
    if (!segments.isEmpty()) {
      snappedPoint = segments.get(0).points.get(0);
    }
  }

  /**
   * @return metres from p to the destination, along the rest of the route
   */
  public final float remainingDistance(LatLng p) {
    return distanceFrom(p, segmentIndex, segments.size() - 1);
  }

  /**
   * @return metres from the matched position to the destination
   */
  public final float getRemainingDistance(int segmentIndex) {
    // The argument shadows the field, but pointIndex still comes from the field.
    return distanceFrom(snappedPoint, segmentIndex, segments.size() - 1);
  }

  /**
   * @return metres from the matched position to the next action
   */
  public final float getNextDistance() {
    // indexOf(0, true) is the current segment when its action is not silent, so the distance then
    // ends at that segment's end.
    return distanceFrom(snappedPoint, segmentIndex, indexOf(0, true));
  }

  /**
   * @return seconds to the destination: the unfinished part of the current segment's estimate and
   * the estimates of the later ones
   */
  public final float getRemainingTime() {
    RouteSegment current = segments.get(segmentIndex);
    float left = snappedPoint.distanceTo(current.points.get(pointIndex)) + current.lengthFrom(pointIndex);
    // The cap at 1 keeps the share within the segment's estimate. For length 400, left 100 and
    // cost 60, this adds 15 s before the later estimates.
    double time = current.length > 0.0F ? current.estimatedCost * Math.min(1.0F, left / current.length) : 0.0D;
    for (int i = segmentIndex + 1; i < segments.size(); i++) {
      time += segments.get(i).estimatedCost;
    }
    return (float) time;
  }

  /**
   * @param offset     segments after the current one (negative: before it)
   * @param actionOnly count only segments whose action is not silent; the last one if none is left
   */
  public final RouteSegment getSegment(int offset, boolean actionOnly) {
    return segments.get(indexOf(offset, actionOnly));
  }

  private int indexOf(int offset, boolean actionOnly) {
    if (!actionOnly) {
      return segmentIndex + offset;
    }
    for (int i = segmentIndex; i < segments.size(); i++) {
      // offset counts down only on non-silent segments, so offset 1 returns the second of them. A
      // negative offset never reaches 0, so the last index comes back.
      if (!NavAction.isSilent(segments.get(i).actionType) && offset-- == 0) {
        return i;
      }
    }
    return segments.size() - 1;
  }

  private float distanceFrom(LatLng p, int index, int lastIndex) {
    RouteSegment current = segments.get(index);
    float total = p.distanceTo(current.points.get(pointIndex)) + current.lengthFrom(pointIndex);
    for (int i = index + 1; i <= lastIndex; i++) {
      total += segments.get(i).length;
    }
    return total;
  }
}
