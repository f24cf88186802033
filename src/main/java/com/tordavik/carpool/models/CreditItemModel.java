/*
 * Data holder for one settlement record between two customers: the customer ids, the amount owed,
 * a status string, start and confirmation times, and a transaction id and type. It does no
 * validation or computation.
 */
package com.tordavik.carpool.models;

public class CreditItemModel {
  /**
   * Every field is boxed, so any value missing from the source is null and must be checked before
   * unboxing.
   */
  private Integer customer_id;
  private Integer payable_customer;
  /**
   * Kept as a floating-point Double, so sums of several amounts can pick up rounding error.
   */
  private Double payable_amount;
  /**
   * The status and transaction type are free strings; nothing here limits them to a fixed set of
   * values.
   */
  private String settlement_status;
  /**
   * Both times are boxed Longs, so either may be null, and nothing here requires the confirmation
   * time to come after the start time.
   */
  private Long initiated_time;
  private Long confirmed_time;
  private Integer transaction_id;
  private String customer_name;
  private String transaction_type;

  public Integer getCustomer_id() {
    return customer_id;
  }

  public void setCustomer_id(Integer customer_id) {
    this.customer_id = customer_id;
  }

  public Integer getPayable_customer() {
    return payable_customer;
  }

  public void setPayable_customer(Integer payable_customer) {
    this.payable_customer = payable_customer;
  }

  public Double getPayable_amount() {
    return payable_amount;
  }

  public void setPayable_amount(Double payable_amount) {
    this.payable_amount = payable_amount;
  }

  public String getSettlement_status() {
    return settlement_status;
  }

  public void setSettlement_status(String settlement_status) {
    this.settlement_status = settlement_status;
  }

  public Long getInitiated_time() {
    return initiated_time;
  }

  public void setInitiated_time(Long initiated_time) {
    this.initiated_time = initiated_time;
  }

  public Long getConfirmed_time() {
    return confirmed_time;
  }

  public void setConfirmed_time(Long confirmed_time) {
    this.confirmed_time = confirmed_time;
  }

  public Integer getTransaction_id() {
    return transaction_id;
  }

  public void setTransaction_id(Integer transaction_id) {
    this.transaction_id = transaction_id;
  }

  public String getCustomer_name() {
    return customer_name;
  }

  public void setCustomer_name(String customer_name) {
    this.customer_name = customer_name;
  }

  public String getTransaction_type() {
    return transaction_type;
  }

  public void setTransaction_type(String transaction_type) {
    this.transaction_type = transaction_type;
  }
}
