/*
 * Gson model for a parking slot reached through a beacon: arena, slot, booking, fees, token and
 * request id. endDateTime and duration carry no @SerializedName or @Expose. Without
 * @SerializedName they map by their Java names, and they are skipped entirely if Gson is set to
 * require @Expose, so they may only ever hold values set in code.
 */
package com.tordavik.carpool.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeaconSlotInfoModel {
  /**
   * Primitive int, so a missing key reads as 0 and cannot be told apart from a real 0; the same
   * holds for parkingCharge, slotId and bookingId.
   */
  @SerializedName("parking_arena_id")
  @Expose
  private int parkingArenaId;

  @SerializedName("location")
  @Expose
  private String location;

  @SerializedName("parking_charge")
  @Expose
  private int parkingCharge;

  @SerializedName("slot_id")
  @Expose
  private int slotId;

  @SerializedName("slot_name")
  @Expose
  private String slotName;

  /**
   * Primitive long, so a missing key gives 0.
   */
  @SerializedName("available_until")
  @Expose
  private long availableUntil;

  @SerializedName("booking_id")
  @Expose
  private int bookingId;

  /**
   * The token and identifiers are kept as plain strings and are not parsed or checked here.
   */
  @SerializedName("token")
  @Expose
  private String token;

  @SerializedName("beacon_id")
  @Expose
  private String beaconId;

  @SerializedName("request_id")
  @Expose
  private String requestId;

  /**
   * Boxed Integer, so, unlike parkingCharge, a missing convenience fee or parking fee is null and
   * needs a check before arithmetic.
   */
  @SerializedName("convenience_fee")
  @Expose
  private Integer convenienceFee;

  @SerializedName("parking_fee")
  @Expose
  private Integer parkingFee;

  /**
   * Boxed Long that stays null until setEndDateTime is called.
   */
  private Long endDateTime;

  /**
   * Primitive long that stays 0 until setDuration is called.
   */
  private long duration;

  public int getParkingArenaId() {
    return parkingArenaId;
  }

  public void setParkingArenaId(int parkingArenaId) {
    this.parkingArenaId = parkingArenaId;
  }

  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public int getParkingCharge() {
    return parkingCharge;
  }

  public void setParkingCharge(int parkingCharge) {
    this.parkingCharge = parkingCharge;
  }

  public int getSlotId() {
    return slotId;
  }

  public void setSlotId(int slotId) {
    this.slotId = slotId;
  }

  public String getSlotName() {
    return slotName;
  }

  public void setSlotName(String slotName) {
    this.slotName = slotName;
  }

  public long getAvailableUntil() {
    return availableUntil;
  }

  public void setAvailableUntil(long availableUntil) {
    this.availableUntil = availableUntil;
  }

  public int getBookingId() {
    return bookingId;
  }

  public void setBookingId(int bookingId) {
    this.bookingId = bookingId;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getBeaconId() {
    return beaconId;
  }

  public void setBeaconId(String beaconId) {
    this.beaconId = beaconId;
  }

  public String getRequestId() {
    return requestId;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public Integer getConvenienceFee() {
    return convenienceFee;
  }

  public void setConvenienceFee(Integer convenienceFee) {
    this.convenienceFee = convenienceFee;
  }

  public Integer getParkingFee() {
    return parkingFee;
  }

  public void setParkingFee(Integer parkingFee) {
    this.parkingFee = parkingFee;
  }

  public Long getEndDateTime() {
    return endDateTime;
  }

  public void setEndDateTime(Long endDateTime) {
    this.endDateTime = endDateTime;
  }

  public long getDuration() {
    return duration;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }
}
