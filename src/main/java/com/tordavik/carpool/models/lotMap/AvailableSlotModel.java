/*
 * Holds a slot-availability reply: a token string, the nearest slot and the list of free slot
 * numbers, each read from the JSON key named in its annotation.
 */
package com.tordavik.carpool.models.lotMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableSlotModel {

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("nearest_slot")
    @Expose
    private NearestSlot nearestSlot;
    /**
     * Gson also leaves this null when available_slots is absent, so callers must check it before
     * iterating.
     */
    @SerializedName("available_slots")
    @Expose
    private List<Integer> availableSlots = null;

    public List<Integer> getAvailableSlots() {
        return this.availableSlots;
    }

    public void setAvailableSlots(List<Integer> availableSlots) {
        this.availableSlots = availableSlots;
    }

    public NearestSlot getNearestSlot() {
        return nearestSlot;
    }

    public void setNearestSlot(NearestSlot nearestSlot) {
        this.nearestSlot = nearestSlot;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
