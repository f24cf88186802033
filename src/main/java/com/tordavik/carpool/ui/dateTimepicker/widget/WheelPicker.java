package com.tordavik.carpool.ui.dateTimepicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A vertical wheel of text items with one selected item in the middle. Dragging moves the items,
 * a fling keeps them going, and on release the wheel settles on the nearest item. Subclasses give
 * the items and map a date to one of them.
 */
public abstract class WheelPicker extends View {

    private static final int VISIBLE_ITEM_COUNT_DEFAULT = 5;
    private static final float ITEM_HEIGHT_PER_TEXT_SIZE = 2.2f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int minimumFlingVelocity;
    private final int maximumFlingVelocity;
    private VelocityTracker velocityTracker;

    private List<String> data = new ArrayList<>();
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private int visibleItemCount = VISIBLE_ITEM_COUNT_DEFAULT;
    private boolean cyclic;
    private boolean curved;

    /**
     * Scroll distance in pixels. Item n of the endless row sits in the middle at n * itemHeight;
     * in cyclic mode n runs past the ends and is taken modulo the item count.
     */
    private int offset;
    /**
     * The endless row index the wheel last settled on.
     */
    private int settledIndex;
    private float lastTouchY;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                offset = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else {
                settle();
            }
        }
    };

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
    }

    /**
     * Position of the item to select for this date.
     */
    protected abstract int findIndexOfDate(Date date);

    /**
     * Called after the wheel has settled on another item.
     */
    protected void onItemSelected(int position) {
    }

    /**
     * Called when a cyclic wheel moved forward past its last item back to the first.
     */
    protected void onFinishedLoop() {
    }

    /**
     * Replaces the items and selects the one at position, without reporting it.
     */
    protected void setData(List<String> data, int position) {
        position = Math.max(0, Math.min(position, data.size() - 1));
        this.data = new ArrayList<>(data);
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        settledIndex = position;
        offset = settledIndex * getItemHeight();
        requestLayout();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return positionOf(settledIndex);
    }

    public void setDefaultDate(Date date) {
        moveTo(findIndexOfDate(date), false);
    }

    public void selectDate(Date date) {
        scrollTo(findIndexOfDate(date));
    }

    /**
     * Selects the item at position at once and reports it. On a cyclic wheel a position past the
     * last item goes on from the first, as a forward loop.
     */
    public void scrollTo(int position) {
        moveTo(position, true);
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        settledIndex = getCurrentItemPosition();
        offset = settledIndex * getItemHeight();
        invalidate();
    }

    public void setItemTextSize(int textSize) {
        paint.setTextSize(textSize);
        offset = settledIndex * getItemHeight();
        requestLayout();
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
        invalidate();
    }

    private void moveTo(int position, boolean notify) {
        if (data.isEmpty()) {
            return;
        }
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        int index;
        if (cyclic) {
            index = settledIndex + position - getCurrentItemPosition();
        } else {
            index = Math.max(0, Math.min(position, data.size() - 1));
        }
        offset = index * getItemHeight();
        if (notify) {
            settle();
        } else {
            settledIndex = index;
            invalidate();
        }
    }

    private int getItemHeight() {
        return Math.max(1, Math.round(paint.getTextSize() * ITEM_HEIGHT_PER_TEXT_SIZE));
    }

    private int positionOf(int index) {
        if (data.isEmpty()) {
            return 0;
        }
        return Math.floorMod(index, data.size());
    }

    private int minOffset() {
        return cyclic ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxOffset() {
        return cyclic ? Integer.MAX_VALUE / 2 : Math.max(0, data.size() - 1) * getItemHeight();
    }

    /**
     * Rounds the offset to the nearest item and reports a change of item. A forward loop is
     * reported first, so that listeners of both see the new item.
     */
    private void settle() {
        int itemHeight = getItemHeight();
        int index = Math.round(offset / (float) itemHeight);
        offset = index * itemHeight;
        invalidate();
        if (index == settledIndex) {
            return;
        }
        boolean looped = cyclic && !data.isEmpty()
                && Math.floorDiv(index, data.size()) > Math.floorDiv(settledIndex, data.size());
        boolean changed = positionOf(index) != positionOf(settledIndex);
        settledIndex = index;
        if (looped) {
            onFinishedLoop();
        }
        if (changed) {
            onItemSelected(getCurrentItemPosition());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(scrollStep);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up brings the following items to the middle.
                offset += Math.round(lastTouchY - event.getY());
                offset = Math.max(minOffset(), Math.min(offset, maxOffset()));
                lastTouchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                int velocity = Math.round(velocityTracker.getYVelocity());
                recycleVelocityTracker();
                if (Math.abs(velocity) > minimumFlingVelocity) {
                    scroller.fling(0, offset, 0, -velocity, 0, 0, minOffset(), maxOffset());
                    int itemHeight = getItemHeight();
                    int end = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                    scroller.setFinalY(Math.max(minOffset(), Math.min(end, maxOffset())));
                    postOnAnimation(scrollStep);
                } else {
                    settle();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                settle();
                return true;
            default:
                return true;
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
            removeCallbacks(scrollStep);
            settle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String item : data) {
            textWidth = Math.max(textWidth, paint.measureText(item));
        }
        int width = Math.round(textWidth) + getItemHeight() + getPaddingLeft() + getPaddingRight();
        int height = visibleItemCount * getItemHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        int itemHeight = getItemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float halfHeight = Math.max(1f, centerY - getPaddingTop());
        // Distance from the text's middle to its baseline.
        float baselineShift = -(paint.descent() + paint.ascent()) / 2f;

        int middleIndex = Math.floorDiv(offset, itemHeight);
        int range = visibleItemCount / 2 + 2;
        for (int index = middleIndex - range; index <= middleIndex + range; index++) {
            if (!cyclic && (index < 0 || index >= data.size())) {
                continue;
            }
            float itemCenterY = centerY + index * itemHeight - offset;
            float distance = Math.abs(itemCenterY - centerY);
            if (distance > halfHeight + itemHeight) {
                continue;
            }
            paint.setColor(distance < itemHeight / 2f ? selectedItemTextColor : itemTextColor);
            canvas.save();
            if (curved) {
                // Items away from the middle are squeezed as if drawn on a turning drum.
                float scale = (float) Math.cos(Math.min(1f, distance / (halfHeight + itemHeight)) * Math.PI / 2);
                canvas.scale(1f, Math.max(0.2f, scale), centerX, itemCenterY);
            }
            canvas.drawText(data.get(positionOf(index)), centerX, itemCenterY + baselineShift, paint);
            canvas.restore();
        }
    }
}
