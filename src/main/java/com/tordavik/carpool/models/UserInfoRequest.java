package com.tordavik.carpool.models;

/**
 * Body of the user/details POST (sign-up) and PATCH (profile update). Field names are the JSON
 * keys. Gson leaves out null fields, so a sign-up sends no customer_id.
 */
public class UserInfoRequest {

  private String first_name;
  private String unique_id;
  private Integer customer_id;

  public String getFirst_name() {
    return first_name;
  }

  public void setFirst_name(String first_name) {
    this.first_name = first_name;
  }

  public String getUnique_id() {
    return unique_id;
  }

  public void setUnique_id(String unique_id) {
    this.unique_id = unique_id;
  }

  public Integer getCustomer_id() {
    return customer_id;
  }

  public void setCustomer_id(Integer customer_id) {
    this.customer_id = customer_id;
  }
}
