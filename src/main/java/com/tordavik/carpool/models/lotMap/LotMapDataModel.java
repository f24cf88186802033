/*
 * Holds the drawable layout of one parking level as read from JSON: entry, exit and other
 * features, path boundaries, slots, path points, exit path points and the arena bounds. Entry,
 * exit, feature and boundary records all share the FeatureObject type, so only the list that holds
 * a record tells them apart. Every list starts as null and stays null when its key is absent, so
 * each getter may return null and callers should check before iterating.
 */
package com.tordavik.carpool.models.lotMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LotMapDataModel implements Serializable {

    @SerializedName("entry_points")
    @Expose
    private List<FeatureObject> entryPoints = null;
    @SerializedName("exit_points")
    @Expose
    private List<FeatureObject> exitPoints = null;
    @SerializedName("feature_points")
    @Expose
    private List<FeatureObject> featureObjects = null;
    @SerializedName("path_points")
    @Expose
    private List<PathPoint> pathPoints = null;
    @SerializedName("slot_points")
    @Expose
    private List<SlotPoint> slotPoints = null;

    /**
     * Path boundaries reuse FeatureObject, so each boundary carries its own bounds list of Points.
     */
    @SerializedName("path_boundary")
    @Expose
    private List<FeatureObject> pathBoundary = null;

    @SerializedName("arena_points")
    @Expose
    private com.tordavik.carpool.models.lotMap.CoordBound arenaPoints = null;
    /**
     * Unlike the other fields, the Java name keeps the snake_case key, which is why its accessors
     * are getExit_path_points and setExit_path_points.
     */
    @SerializedName("exit_path_points")
    @Expose
    private List<PathPoint> exit_path_points =null;

    public List<FeatureObject> getEntryPoints() {
        return entryPoints;
    }

    public void setEntryPoints(List<FeatureObject> entryPoints) {
        this.entryPoints = entryPoints;
    }

    public List<FeatureObject> getExitPoints() {
        return exitPoints;
    }

    public void setExitPoints(List<FeatureObject> exitPoints) {
        this.exitPoints = exitPoints;
    }

    public List<FeatureObject> getFeatureObjects() {
        return featureObjects;
    }

    public void setFeatureObjects(List<FeatureObject> featureObjects) {
        this.featureObjects = featureObjects;
    }

    public List<PathPoint> getPathPoints() {
        return pathPoints;
    }

    public void setPathPoints(List<PathPoint> pathPoints) {
        this.pathPoints = pathPoints;
    }

    public List<SlotPoint> getSlotPoints() {
        return slotPoints;
    }

    public void setSlotPoints(List<SlotPoint> slotPoints) {
        this.slotPoints = slotPoints;
    }

    public com.tordavik.carpool.models.lotMap.CoordBound getArenaPoints() {
        return arenaPoints;
    }

    public void setArenaPoints(com.tordavik.carpool.models.lotMap.CoordBound arenaPoints) {
        this.arenaPoints = arenaPoints;
    }

    public List<PathPoint> getExit_path_points() {
        return exit_path_points;
    }

    public void setExit_path_points(List<PathPoint> exit_path_points) {
        this.exit_path_points = exit_path_points;
    }

    public List<FeatureObject> getPathBoundary() {
        return pathBoundary;
    }

    public void setPathBoundary(List<FeatureObject> pathBoundary) {
        this.pathBoundary = pathBoundary;
    }
}
