/*
 * Built only through fromCoordinates, as the constructor is private; TurfMisc.pointOnLine reads
 * its coordinates and returns its result as one.
 */
package com.tordavik.carpool.models.turf;

/**
 * A point geometry at one Position.
 */
public class Point {

  private final Position coordinates;

  private Point(Position coordinates) {
    this.coordinates = coordinates;
  }

  public static Point fromCoordinates(Position coordinates) {
    return new Point(coordinates);
  }

  public Position getCoordinates() {
    return coordinates;
  }
}
