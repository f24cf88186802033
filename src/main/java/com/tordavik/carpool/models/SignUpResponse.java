package com.tordavik.carpool.models;

/**
 * Reply data of a sign-up. Field names are the JSON keys.
 */
public class SignUpResponse {

  private Integer customer_id;

  public Integer getCustomer_id() {
    return customer_id;
  }

  public void setCustomer_id(Integer customer_id) {
    this.customer_id = customer_id;
  }
}
