/*
 * Data holder for a customer profile: ids, name, address, picture URL, badge and its description,
 * a partner id, and running totals for co-passengers, vehicles prevented, CO2 emission and
 * rewards. Every field is boxed or a String, so missing values are null and need checks before
 * unboxing or display.
 */
package com.tordavik.carpool.models;

public class ProfileDetails {

  private Integer customer_id;
  private Integer co_passengers;
  private Integer vehicles_prevented;
  /**
   * Kept as a whole number; any fractional part must be dropped before it is stored here.
   */
  private Integer co2_emission;
  private String address;
  private String first_name;
  /**
   * A string identifier kept apart from the numeric customer_id; nothing here ties the two
   * together.
   */
  private String unique_id;
  private String badge;
  private Integer partner_id;
  /**
   * Stored as a plain string and not checked to be a well-formed URL.
   */
  private String img_url;
  private Integer total_rewards;
  /**
   * Meant to go with badge, but the two are set separately, so one can be set while the other is
   * null.
   */
  private String badge_desc;


  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getBadge() {
    return badge;
  }

  public void setBadge(String badge) {
    this.badge = badge;
  }

  public Integer getCo2_emission() {
    return co2_emission;
  }

  public void setCo2_emission(Integer co2_emission) {
    this.co2_emission = co2_emission;
  }

  public Integer getCo_passengers() {
    return co_passengers;
  }

  public void setCo_passengers(Integer co_passengers) {
    this.co_passengers = co_passengers;
  }

  public Integer getCustomer_id() {
    return customer_id;
  }

  public void setCustomer_id(Integer customer_id) {
    this.customer_id = customer_id;
  }

  public String getFirst_name() {
    return first_name;
  }

  public void setFirst_name(String first_name) {
    this.first_name = first_name;
  }

  public Integer getPartner_id() {
    return partner_id;
  }

  public void setPartner_id(Integer partner_id) {
    this.partner_id = partner_id;
  }

  public Integer getTotal_rewards() {
    return total_rewards;
  }

  public void setTotal_rewards(Integer total_rewards) {
    this.total_rewards = total_rewards;
  }

  public String getUnique_id() {
    return unique_id;
  }

  public void setUnique_id(String unique_id) {
    this.unique_id = unique_id;
  }

  public Integer getVehicles_prevented() {
    return vehicles_prevented;
  }

  public void setVehicles_prevented(Integer vehicles_prevented) {
    this.vehicles_prevented = vehicles_prevented;
  }

  public String getImg_url() {
    return img_url;
  }

  public void setImg_url(String img_url) {
    this.img_url = img_url;
  }

  public String getBadge_desc() {
    return badge_desc;
  }

  public void setBadge_desc(String badge_desc) {
    this.badge_desc = badge_desc;
  }
}
