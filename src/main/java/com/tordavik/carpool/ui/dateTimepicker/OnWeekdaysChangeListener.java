package com.tordavik.carpool.ui.dateTimepicker;

public interface OnWeekdaysChangeListener {

    /**
     * Reports the weekday at index, its name and its boolean status.
     */
    void onChange(int index, String dayOfWeek, boolean status);
}
