package com.tordavik.carpool.models.model;

/**
 * A position in degrees, for the app's own distance checks (LocationUtil.distance).
 */
public class LatLng {

  private final double lat;
  private final double lng;

  public LatLng(double lat, double lng) {
    this.lat = lat;
    this.lng = lng;
  }

  public double getLat() {
    return lat;
  }

  public double getLng() {
    return lng;
  }
}
