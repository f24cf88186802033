package com.tordavik.carpool.models.turf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

public class TurfMiscTest {

  // North from A to B, then east to C.
  private static final List<Position> ROUTE = List.of(
      Position.fromCoordinates(77.60, 12.90),
      Position.fromCoordinates(77.60, 12.91),
      Position.fromCoordinates(77.61, 12.91));

  @Test
  public void snapsToTheNearestSegmentOrEndOfABentLine() {
    assertSnaps(77.601, 12.905, 77.60, 12.905); // beside the first segment
    assertSnaps(77.605, 12.911, 77.605, 12.91); // beside the second segment
    assertSnaps(77.599, 12.912, 77.60, 12.91);  // outside the bend: its corner
    assertSnaps(77.60, 12.89, 77.60, 12.90);    // before the start
    assertSnaps(77.62, 12.912, 77.61, 12.91);   // past the end
  }

  private static void assertSnaps(double lng, double lat, double snappedLng, double snappedLat) {
    Position snapped = TurfMisc.pointOnLine(
        Point.fromCoordinates(Position.fromCoordinates(lng, lat)), ROUTE).getGeometry().getCoordinates();
    assertEquals(snappedLng, snapped.getLongitude(), 1e-9);
    assertEquals(snappedLat, snapped.getLatitude(), 1e-9);
  }
}
