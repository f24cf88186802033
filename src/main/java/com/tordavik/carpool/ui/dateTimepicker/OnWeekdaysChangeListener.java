package com.tordavik.carpool.ui.dateTimepicker;

public interface OnWeekdaysChangeListener {

    /**
     * Reports the weekday (Calendar.SUNDAY to Calendar.SATURDAY), its name and its boolean status.
     */
    void onChange(int day, String dayOfWeek, boolean status);
}
