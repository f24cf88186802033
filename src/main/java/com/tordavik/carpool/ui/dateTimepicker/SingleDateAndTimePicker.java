package com.tordavik.carpool.ui.dateTimepicker;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.tordavik.carpool.R;
import com.tordavik.carpool.ui.dateTimepicker.widget.WheelDayPicker;
import com.tordavik.carpool.ui.dateTimepicker.widget.WheelDurationHourPicker;
import com.tordavik.carpool.ui.dateTimepicker.widget.WheelDurationMinutePicker;
import com.tordavik.carpool.ui.dateTimepicker.widget.WheelPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Picker for a date and a time of day from three wheels: day, hour and minute (in quarter hours).
 * A date outside the min and max dates is not accepted: the wheels go back to the nearest bound,
 * and that bound is what getDate and the listeners get.
 */
public class SingleDateAndTimePicker extends LinearLayout {

    //region Views
    private final WheelDayPicker daysPicker;
    private final WheelDurationHourPicker hoursPicker;
    private final WheelDurationMinutePicker minutesPicker;
    private final View dtSelector;
    //endregion

    private static final int VISIBLE_ITEM_COUNT_DEFAULT = 5;
    private static final boolean IS_CYCLIC_DEFAULT = true;
    private static final boolean IS_CURVED_DEFAULT = false;
    private static final int STEP_MINUTES_DEFAULT = 15;
    /**
     * Days offered on either side of the default date where no bound is set.
     */
    private static final int DAYS_WITHOUT_BOUND = 30;

    private static final CharSequence FORMAT_24_HOUR = "EEE d MMM H:mm";
    private static final CharSequence FORMAT_12_HOUR = "EEE d MMM h:mm a";

    private final List<WheelPicker> pickers = new ArrayList<>();
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private Date defaultDate = new Date();
    private Date minDate;
    private Date maxDate;
    private final boolean isAmPm;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        isAmPm = !DateFormat.is24HourFormat(context);

        inflate(context, R.layout.layout_single_date_and_time_picker, this);

        daysPicker = findViewById(R.id.daysPicker);
        hoursPicker = findViewById(R.id.hoursPicker);
        minutesPicker = findViewById(R.id.minutesPicker);
        dtSelector = findViewById(R.id.dtSelector);

        pickers.addAll(Arrays.asList(daysPicker, hoursPicker, minutesPicker));

        minutesPicker.setStepMinutes(STEP_MINUTES_DEFAULT);

        if (!isInEditMode()) {
            init(context, attrs);
        }

        daysPicker.setOnDaySelectedListener((picker, day) -> onWheelChanged());
        hoursPicker.setHourChangedListener((picker, hour) -> onWheelChanged());
        minutesPicker.setOnMinuteChangedListener((picker, minute) -> onWheelChanged());

        setDefaultDate(defaultDate);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reports the starting date once the picker is shown, so that listeners added after the
        // setters know it before the first change.
        updateListener(getDate());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        for (WheelPicker picker : pickers) {
            picker.setEnabled(enabled);
        }
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * Set initial date. A null date is ignored.
     */
    public void setDefaultDate(Date date) {
        if (date != null) {
            defaultDate = date;
            updateDays();
            showDate(clamp(date));
        }
    }

    public void setMinDate(Date date) {
        minDate = date;
        keepSelectionInBounds();
    }

    public void setMaxDate(Date date) {
        maxDate = date;
        keepSelectionInBounds();
    }

    /**
     * The date and time of the wheels (seconds zero), moved into the min and max dates.
     */
    public Date getDate() {
        return clamp(getWheelDate());
    }

    private Date getWheelDate() {
        final Calendar calendar = DateHelper.getCalendarOfDate(daysPicker.getCurrentDay());
        calendar.set(Calendar.HOUR_OF_DAY, hoursPicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, minutesPicker.getCurrentMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private Date clamp(Date date) {
        if (minDate != null && date.before(minDate)) {
            return minDate;
        }
        if (maxDate != null && date.after(maxDate)) {
            return maxDate;
        }
        return date;
    }

    private void keepSelectionInBounds() {
        final Date selected = getWheelDate();
        updateDays();
        showDate(clamp(selected));
    }

    /**
     * The day wheel runs from the min date's day to the max date's day, or a month around the
     * default date on a side without a bound.
     */
    private void updateDays() {
        final Calendar first = DateHelper.getCalendarOfDate(defaultDate);
        first.add(Calendar.DATE, -DAYS_WITHOUT_BOUND);
        final Calendar last = DateHelper.getCalendarOfDate(defaultDate);
        last.add(Calendar.DATE, DAYS_WITHOUT_BOUND);
        final Date firstDay = minDate != null ? minDate : first.getTime();
        final Date lastDay = maxDate != null ? maxDate : last.getTime();
        daysPicker.setDayRange(firstDay, lastDay.before(firstDay) ? firstDay : lastDay);
    }

    /**
     * Moves the wheels to the date without reporting it.
     */
    private void showDate(Date date) {
        for (WheelPicker picker : pickers) {
            picker.setDefaultDate(date);
        }
    }

    private void onWheelChanged() {
        final Date wheelDate = getWheelDate();
        final Date date = clamp(wheelDate);
        if (!date.equals(wheelDate)) {
            showDate(date);
        }
        updateListener(date);
    }

    private void updateListener(Date date) {
        final String displayed = DateFormat.format(isAmPm ? FORMAT_12_HOUR : FORMAT_24_HOUR, date).toString();
        for (OnDateChangedListener listener : listeners) {
            listener.onDateChanged(displayed, date);
        }
    }

    public interface OnDateChangedListener {

        /**
         * Returns when the date of the picker change
         */
        void onDateChanged(String displayed, Date date);
    }

    private void init(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SingleDateAndTimePicker);
        final Resources resources = getResources();

        final int textColor = a.getColor(R.styleable.SingleDateAndTimePicker_picker_textColor,
                ContextCompat.getColor(context, R.color.theme_black_base));
        final int selectedTextColor = a.getColor(R.styleable.SingleDateAndTimePicker_picker_selectedTextColor,
                ContextCompat.getColor(context, R.color.picker_default_selected_text_color));
        final int textSize = a.getDimensionPixelSize(R.styleable.SingleDateAndTimePicker_picker_textSize,
                resources.getDimensionPixelSize(R.dimen.WheelItemTextSize));
        final boolean curved = a.getBoolean(R.styleable.SingleDateAndTimePicker_picker_curved, IS_CURVED_DEFAULT);
        final int visibleItemCount = a.getInt(R.styleable.SingleDateAndTimePicker_picker_visibleItemCount,
                VISIBLE_ITEM_COUNT_DEFAULT);
        for (WheelPicker picker : pickers) {
            picker.setItemTextColor(textColor);
            picker.setSelectedItemTextColor(selectedTextColor);
            picker.setItemTextSize(textSize);
            picker.setCurved(curved);
            picker.setVisibleItemCount(visibleItemCount);
        }

        // Days have ends; the hour and minute wheels run round.
        final boolean cyclic = a.getBoolean(R.styleable.SingleDateAndTimePicker_picker_cyclic, IS_CYCLIC_DEFAULT);
        hoursPicker.setCyclic(cyclic);
        minutesPicker.setCyclic(cyclic);

        final ViewGroup.LayoutParams selectorParams = dtSelector.getLayoutParams();
        selectorParams.height = a.getDimensionPixelSize(R.styleable.SingleDateAndTimePicker_picker_selectorHeight,
                resources.getDimensionPixelSize(R.dimen.wheelSelectorHeight));
        dtSelector.setLayoutParams(selectorParams);

        a.recycle();
    }
}
