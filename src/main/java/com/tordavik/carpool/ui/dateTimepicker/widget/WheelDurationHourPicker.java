/*
 * Supplies whole hours as wheel items and turns the selected row back into an hour by multiplying
 * its position by the step. Changing the step rebuilds the items from the hour read under the old
 * step, and settling on a different row reports the new hour.
 */
package com.tordavik.carpool.ui.dateTimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Wheel of the hours 0 to 23, in steps of hoursStep.
 */
public class WheelDurationHourPicker extends WheelPicker {

    private static final int HOURS_IN_DAY = 24;

    private int hoursStep = 1;
    private OnHourChangedListener hourChangedListener;

    public WheelDurationHourPicker(Context context) {
        this(context, null);
    }

    public WheelDurationHourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateHours(0);
    }

    public void setHourChangedListener(OnHourChangedListener listener) {
        this.hourChangedListener = listener;
    }

    public void setHoursStep(int hoursStep) {
        // Steps of zero or less are ignored. The hour is read before the step changes, since
        // getCurrentHour multiplies by the current step: hour 7 under step 1 becomes 6 under step
        // 3.
        if (hoursStep > 0) {
            int hour = getCurrentHour();
            this.hoursStep = hoursStep;
            updateHours(hour);
        }
    }

    public int getCurrentHour() {
        return getCurrentItemPosition() * hoursStep;
    }

    /**
     * Rebuilds the items for the step and keeps the hour, rounded down to a step.
     */
    private void updateHours(int hour) {
        List<String> hours = new ArrayList<>();
        // Items stop below 24, so step 5 gives 0, 5, 10, 15, 20 and a step of 24 or more leaves
        // only 0.
        for (int item = 0; item < HOURS_IN_DAY; item += hoursStep) {
            hours.add(String.valueOf(item));
        }
        setData(hours, hour / hoursStep);
    }

    /**
     * The hour of day of the date, rounded down to a step.
     */
    @Override
    protected int findIndexOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Uses the default time zone; 23:40 with step 5 gives index 4, the row for 20.
        return calendar.get(Calendar.HOUR_OF_DAY) / hoursStep;
    }

    @Override
    protected void onItemSelected(int position) {
        if (hourChangedListener != null) {
            hourChangedListener.onHourChanged(this, getCurrentHour());
        }
    }

    public interface OnHourChangedListener {
        void onHourChanged(WheelDurationHourPicker picker, int hour);
    }
}
