package com.tordavik.carpool.ui.dateTimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tordavik.carpool.ui.dateTimepicker.DateHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Wheel of the days from a first to a last day, today shown as "Today". Not cyclic.
 */
public class WheelDayPicker extends WheelPicker {

    private static final String FORMAT_DAY = "EEE d MMM";

    private final List<Date> days = new ArrayList<>();
    private OnDaySelectedListener daySelectedListener;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Date today = new Date();
        setDayRange(today, today);
    }

    public void setOnDaySelectedListener(OnDaySelectedListener listener) {
        this.daySelectedListener = listener;
    }

    /**
     * Offers the days from the day of first to the day of last and selects the first, without
     * reporting it.
     */
    public void setDayRange(Date first, Date last) {
        days.clear();
        Calendar day = startOfDay(first);
        Calendar lastDay = startOfDay(last);
        do {
            days.add(day.getTime());
            day.add(Calendar.DATE, 1);
        } while (!day.after(lastDay));

        Calendar today = startOfDay(new Date());
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DAY, Locale.getDefault());
        List<String> labels = new ArrayList<>();
        for (Date date : days) {
            labels.add(date.getTime() == today.getTimeInMillis() ? "Today" : format.format(date));
        }
        setData(labels, 0);
    }

    /**
     * Midnight at the start of the selected day.
     */
    public Date getCurrentDay() {
        return days.get(getCurrentItemPosition());
    }

    /**
     * The day of the date; a date outside the range selects the nearest end.
     */
    @Override
    protected int findIndexOfDate(Date date) {
        Date day = startOfDay(date).getTime();
        int index = 0;
        while (index < days.size() - 1 && days.get(index).before(day)) {
            index++;
        }
        return index;
    }

    @Override
    protected void onItemSelected(int position) {
        if (daySelectedListener != null) {
            daySelectedListener.onDaySelected(this, getCurrentDay());
        }
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = DateHelper.getCalendarOfDate(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public interface OnDaySelectedListener {
        void onDaySelected(WheelDayPicker picker, Date day);
    }
}
