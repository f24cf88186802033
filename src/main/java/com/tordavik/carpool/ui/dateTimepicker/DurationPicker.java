/*
 * Compound view that lets the user choose a duration on an hour wheel and a minute wheel, read
 * back as an (hours, minutes) pair. The constructor inflates the layout and puts both wheels in
 * one list, so the styling setters and the enabled state reach each wheel. XML attributes are
 * applied unless the view is in the layout editor. Change callbacks and the stored default are
 * wired only when the view is attached; from then on every wheel change pushes the current pair to
 * the registered listeners. When the minute wheel finishes a loop, the hour wheel advances by one,
 * carrying minutes into hours.
 */
package com.tordavik.carpool.ui.dateTimepicker;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.tordavik.carpool.R;
import com.tordavik.carpool.ui.dateTimepicker.widget.WheelDurationHourPicker;
import com.tordavik.carpool.ui.dateTimepicker.widget.WheelDurationMinutePicker;
import com.tordavik.carpool.ui.dateTimepicker.widget.WheelPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Picker for a duration made of hours and minutes
 */
public class DurationPicker extends LinearLayout {

    //region Views
    private final WheelDurationMinutePicker minutesPicker;
    private final WheelDurationHourPicker hoursPicker;
    private View dtSelector;
    //endregion

    private static final int VISIBLE_ITEM_COUNT_DEFAULT = 5;
    public static final boolean IS_CYCLIC_DEFAULT = true;
    public static final boolean IS_CURVED_DEFAULT = false;

    private static final CharSequence FORMAT_24_HOUR = "EEE d MMM H:mm";
    private static final CharSequence FORMAT_12_HOUR = "EEE d MMM h:mm a";

    private boolean mustBeOnFuture;
    /**
     * Holds exactly the two wheels, added in the constructor, and every bulk setter iterates this
     * list.
     */
    private List<WheelPicker> pickers = new ArrayList<>();
    /**
     * An ArrayList, so duplicates are kept and a listener added twice is called twice per change.
     */
    private List<OnDurationChangedListener> listeners = new ArrayList<>();
    /**
     * Pushed into every wheel on attach and on each non-null setDefaultDate call.
     */
    private Date defaultDate;
    private Date minDate;
    private Date maxDate;
    private boolean displayMonth = false;
    private boolean displayMinutes = true;
    private boolean isAmPm;

    public DurationPicker(Context context) {
        this(context, null);
    }

    public DurationPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DurationPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Builds the starting default from the epoch in the default time zone, with the 12-hour
        // HOUR field set to 0 and MINUTE set to 15. The wheels only receive it in
        // onAttachedToWindow.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 15);
        defaultDate = new Date(calendar.getTime().getTime());

        isAmPm = !DateFormat.is24HourFormat(context);

        inflate(context, R.layout.layout_duration_picker, this);

        minutesPicker = findViewById(R.id.minutesPicker);
        hoursPicker = findViewById(R.id.hoursPicker);
        dtSelector = findViewById(R.id.dtSelector);

        pickers.addAll(Arrays.asList(minutesPicker, hoursPicker));

        // In the layout editor init is skipped, so the wheels keep their inflated appearance
        // there.
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // These callbacks are set here rather than in the constructor, so wheel changes before
        // attachment reach no listener, and each attach sets them again.
        minutesPicker.setOnMinuteChangedListener(new WheelDurationMinutePicker.OnMinuteChangedListener() {
            @Override
            public void onMinuteChanged(WheelDurationMinutePicker picker, int minute) {
                updateListener();
            }
        })
                .setOnFinishedLoopListener(new WheelDurationMinutePicker.OnFinishedLoopListener() {
                    @Override
                    public void onFinishedLoop(WheelDurationMinutePicker picker) {
                        // Carries the overflow, so a minute wheel wrapping from its last item back
                        // to the start moves the hour wheel one position on.
                        hoursPicker.scrollTo(hoursPicker.getCurrentItemPosition() + 1);
                    }
                });

        hoursPicker.setHourChangedListener(new WheelDurationHourPicker.OnHourChangedListener() {
            @Override
            public void onHourChanged(WheelDurationHourPicker picker, int hour) {
                updateListener();
            }
        });

        // Reapplies the stored default on every attach, which also applies a setDefaultDate call
        // made before the view was attached.
        setDefaultDate(defaultDate);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Keeps both wheels in step with the container's enabled state.
        for (WheelPicker picker : pickers) {
            picker.setEnabled(enabled);
        }
    }

    //region Devs methods : DateFormat to add using xml

    public void setDisplayMinutes(boolean display) {
        displayMinutes = display;
        // GONE takes the minute wheel out of the layout, but getDate still reads its current
        // minute.
        minutesPicker.setVisibility(display ? View.VISIBLE : View.GONE);
    }
    //endregion

    //region Devs methods : Item drawing

    public void setCurved(boolean curved) {
        for (WheelPicker picker : pickers) {
            picker.setCurved(curved);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelPicker picker : pickers) {
            picker.setCyclic(cyclic);
        }
    }

    public void setTextSize(int textSize) {
        for (WheelPicker picker : pickers) {
            picker.setItemTextSize(textSize);
        }
    }

    public void setSelectedTextColor(int selectedTextColor) {
        for (WheelPicker picker : pickers) {
            picker.setSelectedItemTextColor(selectedTextColor);
        }
    }

    public void setTextColor(int textColor) {
        for (WheelPicker picker : pickers) {
            picker.setItemTextColor(textColor);
        }
    }
    //endregion

    //region Devs methods : Selector

    public void setSelectorColor(int color) {
        dtSelector.setBackgroundColor(color);
    }

    public void setSelectorHeight(int height) {
        // The params object is edited in place and then set again so that the selector is laid out
        // at the new height. This needs dtSelector to already have layout params from the inflated
        // layout.
        ViewGroup.LayoutParams selectorParams = dtSelector.getLayoutParams();
        selectorParams.height = height;
        dtSelector.setLayoutParams(selectorParams);
    }

    public void setVisibleItemCount(int count) {
        for (WheelPicker picker : pickers) {
            picker.setVisibleItemCount(count);
        }
    }
    //endregion

    //region Devs methods : Min/Max date

    public Date getMinDate() {
        return minDate;
    }

    public void setMinDate(Date date) {
        minDate = date;
    }

    public Date getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(Date date) {
        maxDate = date;
    }

    private boolean isBeforeMinDate(Date date) {
        return DateHelper.getCalendarOfDate(date).before(DateHelper.getCalendarOfDate(minDate));
    }

    private boolean isAfterMaxDate(Date date) {
        return DateHelper.getCalendarOfDate(date).after(DateHelper.getCalendarOfDate(maxDate));
    }
    //endregion

    //region Devs methods : Listeners and selection
    public void addOnDateChangedListener(OnDurationChangedListener listener) {
        listeners.add(listener);
    }

    public void removeOnDateChangedListener(OnDurationChangedListener listener) {
        // List.remove drops only the first matching entry, so a listener added twice needs two
        // removals.
        listeners.remove(listener);
    }

    public Pair<Integer, Integer> getDate() {
        int hours = hoursPicker.getCurrentHour();
        int minutes = minutesPicker.getCurrentMinute();
        // first is hours and second is minutes, the order updateListener unpacks.
        return new Pair<Integer, Integer>(hours, minutes);
    }

    /**
     * Sets one picker minute step
     */
    public void setStepMinutes(int minutesStep) {
        minutesPicker.setStepMinutes(minutesStep);
    }

    /**
     * Sets number of hours step
     */
    public void setHoursStep(int hoursStep) {
        hoursPicker.setHoursStep(hoursStep);
    }

    /**
     * Set initial date
     */
    public void setDefaultDate(Date date) {
        // A null date is ignored and the previous default is kept.
        if (date != null) {
            this.defaultDate = date;
            for (WheelPicker picker : pickers) {
                picker.setDefaultDate(this.defaultDate);
            }
        }
    }

    /**
     * Select a date, will set all pickers to this date
     */
    public void selectDate(Calendar date) {
        if (date == null) {
            return;
        }
        // Converted once, and the same Date is handed to every wheel.
        final Date mdate = date.getTime();
        for (WheelPicker picker : pickers) {
            picker.selectDate(mdate);
        }
    }

    /**
     * Updates listeners with current date in the pickers
     */
    private void updateListener() {
        // Both wheels are read fresh, so listeners get the combined value even when only one wheel
        // moved.
        final Pair<Integer, Integer> date = getDate();
        for (OnDurationChangedListener listener : listeners) {
            listener.onDateChanged(date.first.intValue(),
                    date.second.intValue()
            );
        }
    }
    //endregion

    //region Devs methods : Future/Past

    public void setMustBeOnFuture(boolean mustBeOnFuture) {
        this.mustBeOnFuture = mustBeOnFuture;

        if (mustBeOnFuture) {
            // Captures the moment of this call as minDate. Passing false leaves any earlier
            // minDate in place.
            minDate = Calendar.getInstance().getTime();
        }
    }

    public boolean mustBeOnFuture() {
        return mustBeOnFuture;
    }

    public interface OnDurationChangedListener {

        /**
         * Returns when the date of the picker change
         */
        void onDateChanged(int hours, int minutes);
    }

    private void init(Context context, AttributeSet attrs) {
        // Reads the SingleDateAndTimePicker styleable, so the same XML attributes style this view,
        // and each attribute falls back to a resource or constant default.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SingleDateAndTimePicker);
        final Resources resources = getResources();

        setTextColor(a.getColor(R.styleable.SingleDateAndTimePicker_picker_textColor,
                ContextCompat.getColor(context, R.color.theme_black_base)));
        setSelectedTextColor(a.getColor(R.styleable.SingleDateAndTimePicker_picker_selectedTextColor,
                ContextCompat.getColor(context, R.color.picker_default_selected_text_color)));
        setSelectorHeight(a.getDimensionPixelSize(R.styleable.SingleDateAndTimePicker_picker_selectorHeight,
                resources.getDimensionPixelSize(R.dimen.wheelSelectorHeight)));
        setTextSize(a.getDimensionPixelSize(R.styleable.SingleDateAndTimePicker_picker_textSize,
                resources.getDimensionPixelSize(R.dimen.WheelItemTextSize)));

        setCurved(a.getBoolean(R.styleable.SingleDateAndTimePicker_picker_curved, IS_CURVED_DEFAULT));
        setCyclic(a.getBoolean(R.styleable.SingleDateAndTimePicker_picker_cyclic, IS_CYCLIC_DEFAULT));
        setVisibleItemCount(a.getInt(R.styleable.SingleDateAndTimePicker_picker_visibleItemCount,
                VISIBLE_ITEM_COUNT_DEFAULT));

        // displayMonth is only stored; nothing else in this class reads it.
        displayMonth = a.getBoolean(R.styleable.SingleDateAndTimePicker_picker_displayMonths, displayMonth);
        setDisplayMinutes(a.getBoolean(R.styleable.SingleDateAndTimePicker_picker_displayMinutes, displayMinutes));

        // The TypedArray must be recycled once its values are read, and it must not be used
        // afterwards.
        a.recycle();
    }
    //endregion
}
