/*
 * Describes one parking slot as read from JSON: its id, its display name, its outline as a list of
 * Points, a Bluetooth id, and a single Point for its Bluetooth location.
 */
package com.tordavik.carpool.models.lotMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SlotPoint implements Serializable {

    /**
     * Boxed Integer, so a slot sent without slot_id has a null id rather than 0.
     */
    @SerializedName("slot_id")
    @Expose
    private Integer slotId;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    /**
     * Null when the bounds key is absent; the getter returns this same list, so changes made
     * through it alter this slot.
     */
    @SerializedName("bounds")
    @Expose
    private List<com.tordavik.carpool.models.lotMap.Point> bounds = null;
    @SerializedName("bluetooth_id")
    @Expose
    private String bluetoothId;
    @SerializedName("ble_point")
    @Expose
    private com.tordavik.carpool.models.lotMap.Point blePoint;

    public Integer getSlotId() {
        return slotId;
    }

    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }

    public List<com.tordavik.carpool.models.lotMap.Point> getBounds() {
        return bounds;
    }

    public void setBounds(List<com.tordavik.carpool.models.lotMap.Point> bounds) {
        this.bounds = bounds;
    }

    public com.tordavik.carpool.models.lotMap.Point getBlePoint() {
        return blePoint;
    }

    public void setBlePoint(com.tordavik.carpool.models.lotMap.Point blePoint) {
        this.blePoint = blePoint;
    }

    public String getBluetoothId() {
        return bluetoothId;
    }

    public void setBluetoothId(String bluetoothId) {
        this.bluetoothId = bluetoothId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
