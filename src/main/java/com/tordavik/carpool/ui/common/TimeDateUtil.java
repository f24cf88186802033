package com.tordavik.carpool.ui.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds for display in the device's time zone and language.
 */
public class TimeDateUtil {

    /**
     * Day, date and 24-hour time, e.g. "Tue, 17 Dec 09:15". Used for arrival times.
     */
    public static final int DATE_TIME = 1;
    /**
     * 12-hour time only, e.g. "09:15 AM". Used under the date and time picker's wheels, which
     * already show the day.
     */
    public static final int TIME = 3;

    private TimeDateUtil() {}

    /**
     * @param style DATE_TIME (1) or TIME (3)
     * @throws IllegalArgumentException for any other style
     */
    public static String format(long millis, int style) {
        String pattern;
        switch (style) {
            case DATE_TIME:
                pattern = "EEE, dd MMM HH:mm";
                break;
            case TIME:
                pattern = "hh:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown date style " + style);
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
