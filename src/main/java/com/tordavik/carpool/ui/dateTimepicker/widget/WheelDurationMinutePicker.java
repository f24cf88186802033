/*
 * Supplies two-digit minutes as wheel items and maps the selected row back to a minute as position
 * times step. It forwards two wheel events to optional listeners: a settle on another row and, on
 * a cyclic wheel, a forward wrap to 00. WheelPicker calls the wrap hook before the selection hook
 * for the same settle.
 */
package com.tordavik.carpool.ui.dateTimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Wheel of the minutes 0 to 59, in steps of stepMinutes. A cyclic wheel reports each forward pass
 * from its last minute to 00 as a finished loop.
 */
public class WheelDurationMinutePicker extends WheelPicker {

    private static final int MINUTES_IN_HOUR = 60;

    private int stepMinutes = 1;
    private OnMinuteChangedListener minuteChangedListener;
    private OnFinishedLoopListener finishedLoopListener;

    public WheelDurationMinutePicker(Context context) {
        this(context, null);
    }

    public WheelDurationMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateMinutes(0);
    }

    /**
     * Returns the picker so that setters can be chained.
     */
    public WheelDurationMinutePicker setOnMinuteChangedListener(OnMinuteChangedListener listener) {
        this.minuteChangedListener = listener;
        return this;
    }

    public void setOnFinishedLoopListener(OnFinishedLoopListener listener) {
        this.finishedLoopListener = listener;
    }

    public void setStepMinutes(int stepMinutes) {
        // Only steps from 1 to 59 are accepted; others leave the wheel unchanged. The minute is
        // read before the step changes, so 40 under step 1 becomes 30 under step 15, whose items
        // are 00, 15, 30, 45.
        if (stepMinutes > 0 && stepMinutes < MINUTES_IN_HOUR) {
            int minute = getCurrentMinute();
            this.stepMinutes = stepMinutes;
            updateMinutes(minute);
        }
    }

    public int getCurrentMinute() {
        return getCurrentItemPosition() * stepMinutes;
    }

    /**
     * Rebuilds the items for the step and keeps the minute, rounded down to a step.
     */
    private void updateMinutes(int minute) {
        List<String> minutes = new ArrayList<>();
        for (int item = 0; item < MINUTES_IN_HOUR; item += stepMinutes) {
            // Locale.US keeps the digits ASCII and two wide, so 5 becomes 05.
            minutes.add(String.format(Locale.US, "%02d", item));
        }
        setData(minutes, minute / stepMinutes);
    }

    /**
     * The minute of the date, rounded down to a step.
     */
    @Override
    protected int findIndexOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Minute 59 with step 15 gives index 3, the row for 45.
        return calendar.get(Calendar.MINUTE) / stepMinutes;
    }

    @Override
    protected void onItemSelected(int position) {
        if (minuteChangedListener != null) {
            minuteChangedListener.onMinuteChanged(this, getCurrentMinute());
        }
    }

    @Override
    protected void onFinishedLoop() {
        // With no listener set, the wrap is dropped.
        if (finishedLoopListener != null) {
            finishedLoopListener.onFinishedLoop(this);
        }
    }

    public interface OnMinuteChangedListener {
        void onMinuteChanged(WheelDurationMinutePicker picker, int minute);
    }

    public interface OnFinishedLoopListener {
        void onFinishedLoop(WheelDurationMinutePicker picker);
    }
}
