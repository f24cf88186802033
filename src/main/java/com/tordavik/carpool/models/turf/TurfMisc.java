package com.tordavik.carpool.models.turf;

import java.util.List;

/**
 * Geometry on polylines given as positions in degrees.
 */
public class TurfMisc {

  private TurfMisc() {}

  /**
   * Returns the point of the line nearest to the given point: the point is snapped onto each
   * segment and the closest snap wins; a point beyond an end of the line snaps to that end. On a
   * tie the earlier segment wins. Distances are measured in a flat projection around the point,
   * in which a degree of longitude is cos(latitude) times a degree of latitude; this is accurate
   * for the short distances between a position fix and its route.
   * Example: the line (0,0)-(0,1)-(1,1) and the point (0.2,0.5) give (0,0.5).
   *
   * @throws IllegalArgumentException when the line has no positions
   */
  public static Feature pointOnLine(Point point, List<Position> line) {
    if (line.isEmpty()) {
      throw new IllegalArgumentException("The line has no positions");
    }
    Position target = point.getCoordinates();
    double lngScale = Math.cos(Math.toRadians(target.getLatitude()));
    Position nearest = line.get(0);
    double nearestDistance = squaredDistance(target, nearest, lngScale);
    for (int i = 1; i < line.size(); i++) {
      Position snapped = snapToSegment(target, line.get(i - 1), line.get(i), lngScale);
      double distance = squaredDistance(target, snapped, lngScale);
      if (distance < nearestDistance) {
        nearest = snapped;
        nearestDistance = distance;
      }
    }
    return new Feature(Point.fromCoordinates(nearest));
  }

  /**
   * The point of the segment from start to end nearest to target. A segment of zero length gives
   * its start.
   */
  private static Position snapToSegment(Position target, Position start, Position end,
      double lngScale) {
    double segmentX = (end.getLongitude() - start.getLongitude()) * lngScale;
    double segmentY = end.getLatitude() - start.getLatitude();
    double lengthSquared = segmentX * segmentX + segmentY * segmentY;
    if (lengthSquared == 0) {
      return start;
    }
    double targetX = (target.getLongitude() - start.getLongitude()) * lngScale;
    double targetY = target.getLatitude() - start.getLatitude();
    // Fraction of the way along the segment of the target's foot point.
    double fraction = (targetX * segmentX + targetY * segmentY) / lengthSquared;
    if (fraction <= 0) {
      return start;
    }
    if (fraction >= 1) {
      return end;
    }
    return Position.fromCoordinates(
        start.getLongitude() + fraction * (end.getLongitude() - start.getLongitude()),
        start.getLatitude() + fraction * segmentY);
  }

  private static double squaredDistance(Position from, Position to, double lngScale) {
    double x = (to.getLongitude() - from.getLongitude()) * lngScale;
    double y = to.getLatitude() - from.getLatitude();
    return x * x + y * y;
  }
}
