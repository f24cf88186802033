/*
 * Holds what is needed to draw one slot: its outline as a PathShape and as a list of Points,
 * images for the slot and its number, a Paint, and an availability status.
 */
package com.tordavik.carpool.models.lotMap;

import android.graphics.Paint;

import java.util.List;

public class SlotShape {


    /**
     * This enum is a separate type from SocketSlotStatus.SlotAvailabilityStatus even though the
     * constant names match, so converting between them needs a mapping such as valueOf on the
     * other constant's name().
     */
    public enum SlotAvailabilityStatus{
        UNKNOWN,
        AVAILABLE,
        UNAVAILABL;
    }

    private ImageModel imageModel;
    private Paint paint;
    private PathShape pathShape;
    private SlotAvailabilityStatus status;
    private ImageModel slotNumberImage;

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

    /**
     * Returns null when no paint was set, because unlike PathShape this class has no default
     * paint.
     */
    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public SlotAvailabilityStatus getStatus() {
        return status;
    }

    public void setStatus(SlotAvailabilityStatus slotAvailabilityStatus){
        this.status = slotAvailabilityStatus;
    }

    public ImageModel getSlotNumberImage() {
        return slotNumberImage;
    }

    public void setSlotNumberImage(ImageModel slotNumberImage) {
        this.slotNumberImage = slotNumberImage;
    }

    private List<Point> bound;

    public List<Point> getBound(){
        return this.bound;
    }

    public void setBound(List<Point>bound){
        this.bound = bound;
    }
}
