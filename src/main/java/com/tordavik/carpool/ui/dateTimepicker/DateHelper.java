package com.tordavik.carpool.ui.dateTimepicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers shared by the pickers.
 */
public class DateHelper {

    private DateHelper() {
    }

    /**
     * A calendar in the default time zone set to the date.
     */
    public static Calendar getCalendarOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
