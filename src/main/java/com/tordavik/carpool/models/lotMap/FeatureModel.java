/*
 * Bundles what is needed to draw one map feature: its outline as a PathShape, image models for the
 * feature and for its name, a label, and the Paint used for that label.
 */
package com.tordavik.carpool.models.lotMap;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class FeatureModel {

    private String displayName;
    private Paint textPaint;
    private PathShape pathShape;
    private ImageModel imageModel;
    private ImageModel nameModel;

    public PathShape getPathShape() {
        return pathShape;
    }

    public void setPathShape(PathShape pathShape) {
        this.pathShape = pathShape;
    }

    public ImageModel getImageModel() {
        return imageModel;
    }

    public void setImageModel(ImageModel imageModel) {
        this.imageModel = imageModel;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Builds the label paint on the first call and caches it, so later calls return the same
     * object and changes made to it persist; passing null to setTextPaint makes the next call
     * rebuild the default.
     */
    public Paint getTextPaint() {
        if (this.textPaint == null){
            this.textPaint = new Paint();
            textPaint.setColor(Color.BLACK);
            textPaint.setAntiAlias(true);
            textPaint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_OVER));
            textPaint.setTypeface(Typeface.MONOSPACE);
            // Letter spacing is measured in ems, so 0.07 adds 0.07 times the text size between
            // letters, which is 1.4 pixels at the default size of 20.
            textPaint.setLetterSpacing(0.07f);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(DEFAULT_TEXT_SIZE);
        }
        return textPaint;
    }

    public void setTextPaint(Paint textPaint) {
        this.textPaint = textPaint;
    }
    private final static int DEFAULT_TEXT_SIZE = 20;

    public ImageModel getNameModel() {
        return nameModel;
    }

    public void setNameModel(ImageModel nameModel) {
        this.nameModel = nameModel;
    }
}
