package com.tordavik.carpool.models;

/**
 * One booking as sent inside booking/info (booking_details and other_bookings). Field names are
 * the JSON keys. arena_id and customer_id arrive as strings; callers parse arena_id with
 * Integer.parseInt.
 */
public class BookingDetails {

  /**
   * Primitive, so an absent id reads as 0, which DashboardInfo treats as no booking. The boxed
   * fields below read as null instead.
   */
  private int booking_id;
  private String arena_id;
  private String customer_id;
  private Integer slot_id;
  private String slot_name;
  /**
   * "confirmed" or "ongoing".
   */
  private String status;
  private String token;
  private String bluetooth_id;
  private String car_type;
  private Double latitude;
  private Double longitude;

  public int getBooking_id() {
    return booking_id;
  }

  public void setBooking_id(int booking_id) {
    this.booking_id = booking_id;
  }

  public String getArena_id() {
    return arena_id;
  }

  public void setArena_id(String arena_id) {
    this.arena_id = arena_id;
  }

  public String getCustomer_id() {
    return customer_id;
  }

  public void setCustomer_id(String customer_id) {
    this.customer_id = customer_id;
  }

  public Integer getSlot_id() {
    return slot_id;
  }

  public void setSlot_id(Integer slot_id) {
    this.slot_id = slot_id;
  }

  public String getSlot_name() {
    return slot_name;
  }

  public void setSlot_name(String slot_name) {
    this.slot_name = slot_name;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getBluetooth_id() {
    return bluetooth_id;
  }

  public void setBluetooth_id(String bluetooth_id) {
    this.bluetooth_id = bluetooth_id;
  }

  public String getCar_type() {
    return car_type;
  }

  public void setCar_type(String car_type) {
    this.car_type = car_type;
  }

  public Double getLatitude() {
    return latitude;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }
}
