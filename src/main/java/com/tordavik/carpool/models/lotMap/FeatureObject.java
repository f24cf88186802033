/*
 * Describes one named feature of the lot map as read from JSON: a feature number, an image angle,
 * a display name, a name and the list of Points that bound it. It implements Serializable, and
 * LotMapDataModel holds lists of it.
 */
package com.tordavik.carpool.models.lotMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeatureObject implements Serializable {

    @SerializedName("feature_no")
    @Expose
    private int featureNumber;
    /**
     * A primitive int, as is featureNumber, so both read 0 when the key is missing, and that
     * cannot be told apart from an explicit 0.
     */
    @SerializedName("img_angle")
    @Expose
    private int imgAngle;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("bounds")
    @Expose
    private List<Point> bounds = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Point> getBounds() {
        return bounds;
    }

    public void setBounds(List<Point> bounds) {
        this.bounds = bounds;
    }

    public int getFeatureNumber() {
        return featureNumber;
    }

    public void setFeatureNumber(int featureNumber) {
        this.featureNumber = featureNumber;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getImgAngle() {
        return imgAngle;
    }

    public void setImgAngle(int imgAngle) {
        this.imgAngle = imgAngle;
    }
}
