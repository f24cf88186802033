package com.tordavik.carpool.models;

/**
 * A place from address/autocomplete, address/current_location or the recent-search table. Field
 * names are the JSON keys. Also the data binding variable of a search suggestion row, so it stays
 * a plain bean.
 */
public class SearchLocation {

  private String address;
  private String description;
  /**
   * Keys the recent-search table, so it must be set and unique per place.
   */
  private String place_id;

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getPlace_id() {
    return place_id;
  }

  public void setPlace_id(String place_id) {
    this.place_id = place_id;
  }
}
