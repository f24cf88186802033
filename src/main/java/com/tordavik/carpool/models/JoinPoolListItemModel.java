/*
 * Data holder for one row in a list of joinable pools: arena, booking id, ride giver, start time,
 * free slots and status. It has no logic and every field is boxed, so missing values are null.
 */
package com.tordavik.carpool.models;

public class JoinPoolListItemModel {
  private String arena_name;
  private Integer arena_id;
  private Integer available_slots;
  private Integer booking_id;
  private String ride_giver;
  /**
   * Boxed Long, so rows with no start time are null and need a check before formatting.
   */
  private Long start_date_time;
  /**
   * A free string; nothing here restricts it to known status values.
   */
  private String status;

  public String getArena_name() {
    return arena_name;
  }

  public void setArena_name(String arena_name) {
    this.arena_name = arena_name;
  }

  public Integer getArena_id() {
    return arena_id;
  }

  public void setArena_id(Integer arena_id) {
    this.arena_id = arena_id;
  }

  public Integer getAvailable_slots() {
    return available_slots;
  }

  public void setAvailable_slots(Integer available_slots) {
    this.available_slots = available_slots;
  }

  public Integer getBooking_id() {
    return booking_id;
  }

  public void setBooking_id(Integer booking_id) {
    this.booking_id = booking_id;
  }

  public String getRide_giver() {
    return ride_giver;
  }

  public void setRide_giver(String ride_giver) {
    this.ride_giver = ride_giver;
  }

  public Long getStart_date_time() {
    return start_date_time;
  }

  public void setStart_date_time(Long start_date_time) {
    this.start_date_time = start_date_time;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
