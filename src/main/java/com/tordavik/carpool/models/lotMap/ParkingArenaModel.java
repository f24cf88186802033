/*
 * Describes one parking area as received in JSON: its level number, a beacon id, a title, an arena
 * hash, whether it is the active area, and its map layout nested as a LotMapDataModel under
 * key_points.
 */
package com.tordavik.carpool.models.lotMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParkingArenaModel implements Serializable {

    /**
     * The full map layout for this area; because the class is Serializable, Java serialization
     * writes this nested model along with it.
     */
    @SerializedName("key_points")
    @Expose
    private LotMapDataModel keyPoints;

    @SerializedName("parking_level")
    @Expose
    private Integer parkingLevel;
    @SerializedName("beacon_id")
    @Expose
    private String beaconId;
    /**
     * Primitive boolean, so an area whose JSON lacks active_area reads as inactive, whereas
     * parkingLevel is boxed and reads null instead.
     */
    @SerializedName("active_area")
    @Expose
    private boolean activeArea;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("arena_hash")
    @Expose
    private String arenaHash;


    public LotMapDataModel getKeyPoints() {
        return keyPoints;
    }

    public void setKeyPoints(LotMapDataModel keyPoints) {
        this.keyPoints = keyPoints;
    }

    public Integer getParkingLevel() {
        return parkingLevel;
    }

    public void setParkingLevel(Integer parkingLevel) {
        this.parkingLevel = parkingLevel;
    }

    public String getBeaconId() {
        return beaconId;
    }

    public void setBeaconId(String beaconId) {
        this.beaconId = beaconId;
    }

    public boolean isActiveArea() {
        return activeArea;
    }

    public void setActiveArea(boolean activeArea) {
        this.activeArea = activeArea;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArenaHash() {
        return arenaHash;
    }

    public void setArenaHash(String arenaHash) {
        this.arenaHash = arenaHash;
    }
}
