/*
 * Data holder for one arena listing: address, id, name, coordinates, several slot counts and a
 * favourite flag. It keeps no logic and checks no values.
 */
package com.tordavik.carpool.models;

import java.io.Serializable;

/**
 * Serializable, so an instance can be put into an Intent extra or Bundle as a whole.
 */
public class ArenaItemModel implements Serializable {
  private String arena_address;
  private Integer arena_id;
  private String arena_name;
  /**
   * Latitude and longitude are boxed Doubles, so either can be null and must be checked before use
   * as a map position.
   */
  private Double latitude;
  private Double longitude;
  /**
   * The four slot counts are stored independently; nothing here keeps open_slots within
   * total_slots or ties pool and visitor slots to the total.
   */
  private Integer open_slots;
  private Integer pool_slots;
  private Integer total_slots;
  private Integer total_visitor_slots;
  /**
   * Primitive boolean, so an unset favourite reads as false rather than null.
   */
  private boolean fav;

  public String getArena_address() {
    return arena_address;
  }

  public void setArena_address(String arena_address) {
    this.arena_address = arena_address;
  }

  public Integer getArena_id() {
    return arena_id;
  }

  public void setArena_id(Integer arena_id) {
    this.arena_id = arena_id;
  }

  public String getArena_name() {
    return arena_name;
  }

  public void setArena_name(String arena_name) {
    this.arena_name = arena_name;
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

  public Integer getOpen_slots() {
    return open_slots;
  }

  public void setOpen_slots(Integer open_slots) {
    this.open_slots = open_slots;
  }

  public Integer getPool_slots() {
    return pool_slots;
  }

  public void setPool_slots(Integer pool_slots) {
    this.pool_slots = pool_slots;
  }

  public Integer getTotal_slots() {
    return total_slots;
  }

  public void setTotal_slots(Integer total_slots) {
    this.total_slots = total_slots;
  }

  public Integer getTotal_visitor_slots() {
    return total_visitor_slots;
  }

  public void setTotal_visitor_slots(Integer total_visitor_slots) {
    this.total_visitor_slots = total_visitor_slots;
  }

  public boolean isFav() {
    return fav;
  }

  public void setFav(boolean fav) {
    this.fav = fav;
  }
}
