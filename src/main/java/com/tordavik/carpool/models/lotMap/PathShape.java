/*
 * Extends android.graphics.Path so that a drawn outline carries its own Paint along with its
 * geometry.
 */
package com.tordavik.carpool.models.lotMap;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class PathShape extends Path {

    private Paint paint;

    public PathShape (){
        super();
    }

    public PathShape (Paint paint){
        super();
        this.paint = paint;
    }

    /**
     * With no paint set, this returns a new black paint with 5-pixel round-capped strokes on each
     * call; that paint is not stored, so changes made to it are lost.
     */
    public Paint getPaint() {
        if (this.paint == null)return getDefaultPaint();
        return paint;
    }

    public void setPaint(Paint inPaint) {
        this.paint = inPaint;
    }

    private Paint getDefaultPaint(){
        Paint p = new Paint();
        p.setColor(Color.BLACK);
        p.setStrokeWidth(5f);
        p.setStrokeCap(Paint.Cap.ROUND);
        return p;
    }


}
