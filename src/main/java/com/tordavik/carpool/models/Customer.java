package com.tordavik.carpool.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One member of a pool. equals is identity, so a list removes only this very object.
 */
public class Customer {

    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    /**
     * The member's place in the pool: "created", "joined", "accepted" or "pending".
     */
    @SerializedName("status")
    @Expose
    private String status;

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
