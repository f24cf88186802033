/*
 * Represents one map coordinate read from JSON, with an optional path type and an optional corner
 * point, and it can carry a Paint for drawing. x and y are public and also have accessors, so both
 * routes read and write the same values.
 */
package com.tordavik.carpool.models.lotMap;

import android.graphics.Color;
import android.graphics.Paint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Point implements Serializable {

    @SerializedName("path_type")
    @Expose
    private String pathType;

    @SerializedName("x")
    @Expose
    public float x;
    @SerializedName("y")
    @Expose
    public float y;

    @SerializedName("corner_point")
    @Expose
    private CenterPoint cornerPoint;

    /**
     * Has no serialization annotation and is set only through the constructor or setPaint;
     * getPaint falls back to a fresh default paint when it is null.
     */
    private Paint paint;

    public Point (float x, float y){
        this.x = x;
        this.y = y;
    }
    public Point (float x, float y , Paint p){
        this.x = x;
        this.y = y;
        this.paint=p;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Paint getPaint() {
        if (this.paint == null)return getDefaultPaint();
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    @Override
    public String toString() {
        // Joins the coordinates with one space, so new Point(3.5f, 2f) prints as "3.5 2.0".
        return this.x+" "+this.y;
    }

    private Paint getDefaultPaint(){
        Paint p = new Paint();
        p.setColor(Color.BLACK);
        p.setStrokeWidth(5f);
        p.setStrokeCap(Paint.Cap.ROUND);
        return p;
    }

    public String getPathType() {
        return pathType;
    }

    public void setPathType(String pathType) {
        this.pathType = pathType;
    }

    /**
     * Builds a new Point from the corner point's pqx and pqy on each call, so the result has no
     * paint or path type. cornerPoint must have been set or read from JSON, otherwise the
     * dereference throws a NullPointerException.
     */
    public com.tordavik.carpool.models.lotMap.Point getCornerPoint() {
        return new com.tordavik.carpool.models.lotMap.Point(cornerPoint.getPqx(), cornerPoint.getPqy());
    }

    public void setCornerPoint(CenterPoint cornerPoint) {
        this.cornerPoint = cornerPoint;
    }


    private class CenterPoint implements Serializable {

        private float pqx;
        private float pqy;

        public float getPqx() {
            return pqx;
        }

        public void setPqx(float pqx) {
            this.pqx = pqx;
        }

        public float getPqy() {
            return pqy;
        }

        public void setPqy(float pqy) {
            this.pqy = pqy;
        }
    }
}
