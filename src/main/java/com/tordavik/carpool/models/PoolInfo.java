package com.tordavik.carpool.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One booking's pool as seen by a customer (booking/pool). The JSON keys are snake_case, the
 * accessors camelCase.
 */
public class PoolInfo {

    /**
     * Arrival time in epoch milliseconds.
     */
    @SerializedName("start_date_time")
    @Expose
    private Long startDateTime;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("arena_name")
    @Expose
    private String arenaName;
    /**
     * Gson fills a List field with an ArrayList, so callers may sort it and remove from it in
     * place.
     */
    @SerializedName("customers")
    @Expose
    private List<Customer> customers;

    public Long getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(Long startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArenaName() {
        return arenaName;
    }

    public void setArenaName(String arenaName) {
        this.arenaName = arenaName;
    }

    public List<Customer> getCustomers() {
        return customers;
    }

    public void setCustomers(List<Customer> customers) {
        this.customers = customers;
    }
}
