package com.tordavik.carpool.models.turf;

/**
 * A geographic position in degrees. Longitude comes first, as in GeoJSON.
 */
public class Position {

  private final double longitude;
  private final double latitude;

  private Position(double longitude, double latitude) {
    this.longitude = longitude;
    this.latitude = latitude;
  }

  public static Position fromCoordinates(double longitude, double latitude) {
    return new Position(longitude, latitude);
  }

  public double getLongitude() {
    return longitude;
  }

  public double getLatitude() {
    return latitude;
  }
}
