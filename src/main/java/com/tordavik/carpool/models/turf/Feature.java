package com.tordavik.carpool.models.turf;

/**
 * The result of a TurfMisc calculation: a feature whose geometry is a Point.
 */
public class Feature {

  private final Point geometry;

  Feature(Point geometry) {
    this.geometry = geometry;
  }

  public Point getGeometry() {
    return geometry;
  }
}
