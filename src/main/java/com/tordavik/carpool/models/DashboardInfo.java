/*
 * Dashboard snapshot that works out a DashboardState from its main booking and, separately, from
 * its other booking, and decides whether feedback is allowed from the last completed booking.
 * getState and getOtherBookingState apply the same rule to different fields.
 */
package com.tordavik.carpool.models;

import com.tordavik.carpool.ui.common.Strings;

public class DashboardInfo {

  private Integer available_slots;
  private BookingDetails booking_details;
  private Integer last_completed_booking;
  private String block_msg;
  /**
   * Primitive boolean, so an unset block status reads as not blocked.
   */
  private boolean blocked_status;
  private String car_type;
  private BookingDetails other_bookings;

  public BookingDetails getOther_bookings() {
    return other_bookings;
  }

  public void setOther_bookings(BookingDetails other_bookings) {
    this.other_bookings = other_bookings;
  }

  public String getCar_type() {
    return car_type;
  }

  public void setCar_type(String car_type) {
    this.car_type = car_type;
  }

  public String getBlock_msg() {
    return block_msg;
  }

  public void setBlock_msg(String block_msg) {
    this.block_msg = block_msg;
  }

  public boolean isBlocked_status() {
    return blocked_status;
  }

  public void setBlocked_status(boolean blocked_status) {
    this.blocked_status = blocked_status;
  }

  /**
   * A null booking or a booking id of 0 or less gives BOOKING_NON_FOUND. Otherwise the status
   * "ongoing" gives BOOKING_ONGOING and any other status gives BOOKING_CONFIRM. For example, id 12
   * with status "confirmed" gives BOOKING_CONFIRM, while id 0 with status "ongoing" gives
   * BOOKING_NON_FOUND because the id is tested first.
   */
  public DashboardState getState() {
    if (booking_details != null && booking_details.getBooking_id() > 0) {
      if (Strings.areEqual(booking_details.getStatus(), "ongoing")) {
        return DashboardState.BOOKING_ONGOING;
      }
      return DashboardState.BOOKING_CONFIRM;
    }
    return DashboardState.BOOKING_NON_FOUND;
  }

  /**
   * Applies the same rule as getState to other_bookings, so the two states can differ, for example
   * ONGOING for the main booking and NON_FOUND here.
   */
  public DashboardState getOtherBookingState() {
    if (other_bookings != null && other_bookings.getBooking_id() > 0) {
      if (Strings.areEqual(other_bookings.getStatus(), "ongoing")) {
        return DashboardState.BOOKING_ONGOING;
      }
      return DashboardState.BOOKING_CONFIRM;
    }
    return DashboardState.BOOKING_NON_FOUND;
  }

  /**
   * Null or 0 gives false, so only a positive booking id such as 57 enables feedback.
   */
  public boolean enableFeedback() {
    return last_completed_booking != null && last_completed_booking > 0;
  }

  public Integer getAvailable_slots() {
    return available_slots;
  }

  public void setAvailable_slots(Integer available_slots) {
    this.available_slots = available_slots;
  }

  public BookingDetails getBooking_details() {
    return booking_details;
  }

  public void setBooking_details(BookingDetails booking_details) {
    this.booking_details = booking_details;
  }

  public Integer getLast_completed_booking() {
    return last_completed_booking;
  }

  public void setLast_completed_booking(Integer last_completed_booking) {
    this.last_completed_booking = last_completed_booking;
  }

  public enum DashboardState {
    BOOKING_NON_FOUND,
    BOOKING_CONFIRM,
    BOOKING_ONGOING;
  }

}
