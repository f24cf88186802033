/*
 * Carries one slot's availability update, read from the JSON keys slotId and status.
 */
package com.tordavik.carpool.models.lotMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocketSlotStatus {

    @SerializedName("slotId")
    @Expose
    private int slotId;

    public enum SlotAvailabilityStatus{
        UNKNOWN,
        AVAILABLE,
        UNAVAILABL
    }

    /**
     * Gson matches the status text against the constant names, so text that names no constant
     * leaves status null.
     */
    @SerializedName("status")
    @Expose
    private SlotAvailabilityStatus status;

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public SlotAvailabilityStatus getStatus() {
        return status;
    }

    public void setStatus(SlotAvailabilityStatus status) {
        this.status = status;
    }

}
