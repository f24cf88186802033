/*
 * Gson model for trip feedback: the customer, the booking, an overall trip rating, comments, and a
 * list of per-traveller ratings.
 */
package com.tordavik.carpool.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tordavik.carpool.ui.common.Lists;

import java.util.List;

public class FeedbackModel {
  @SerializedName("customer_id")
  @Expose
  private Integer customerId;

  @SerializedName("trip_comments")
  @Expose
  private String tripComments;

  @SerializedName("booking_id")
  @Expose
  private Integer bookingId;

  /**
   * Starts as an empty list, so a new model can have ratings added without a null check;
   * setTravellerRating can still replace it with null.
   */
  @SerializedName("traveller_rating")
  @Expose
  private List<TravellerRating> travellerRating = Lists.newArrayList();

  /**
   * Boxed Float, so an unrated trip is null rather than 0.
   */
  @SerializedName("trip_rating")
  @Expose
  private Float tripRating;

  public Integer getCustomerId() {
    return customerId;
  }

  public void setCustomerId(Integer customerId) {
    this.customerId = customerId;
  }

  public String getTripComments() {
    return tripComments;
  }

  public void setTripComments(String tripComments) {
    this.tripComments = tripComments;
  }

  public Integer getBookingId() {
    return bookingId;
  }

  public void setBookingId(Integer bookingId) {
    this.bookingId = bookingId;
  }

  public List<TravellerRating> getTravellerRating() {
    return travellerRating;
  }

  public void setTravellerRating(List<TravellerRating> travellerRating) {
    this.travellerRating = travellerRating;
  }

  public Float getTripRating() {
    return tripRating;
  }

  public void setTripRating(Float tripRating) {
    this.tripRating = tripRating;
  }
}
