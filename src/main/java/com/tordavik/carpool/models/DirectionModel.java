package com.tordavik.carpool.models;

import java.util.List;

/**
 * A route from booking/pool/directions. Field names are the JSON keys.
 */
public class DirectionModel {

  /**
   * The route as a Google encoded polyline. Empty means nothing is drawn.
   */
  private String points;
  /**
   * The stops in visiting order, from the start to the arena. Callers skip the first and the last
   * entry.
   */
  private List<UserLocationModel> ordered_location;

  public String getPoints() {
    return points;
  }

  public void setPoints(String points) {
    this.points = points;
  }

  public List<UserLocationModel> getOrdered_location() {
    return ordered_location;
  }

  public void setOrdered_location(List<UserLocationModel> ordered_location) {
    this.ordered_location = ordered_location;
  }

  public static class UserLocationModel {

    private double latitude;
    private double longitude;
    private String name;

    public double getLatitude() {
      return latitude;
    }

    public void setLatitude(double latitude) {
      this.latitude = latitude;
    }

    public double getLongitude() {
      return longitude;
    }

    public void setLongitude(double longitude) {
      this.longitude = longitude;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }
  }
}
