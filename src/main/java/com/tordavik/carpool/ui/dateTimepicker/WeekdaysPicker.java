/*
 * Builds a horizontal row of seven equal-width toggle items, one per day from Sunday to Saturday,
 * and keeps a set of the selected Calendar day constants in step with them. Each item reports its
 * own state changes through a listener. That listener adds its day to selectedDays or removes it,
 * then passes the day constant, a three-letter name and the new state to the optional
 * OnWeekdaysChangeListener. Setting an item's state in code also fires that item's listener, so
 * clear and setSelectedDays update the set and notify the outside listener the same way a user tap
 * does.
 */
package com.tordavik.carpool.ui.dateTimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WeekdaysPicker extends LinearLayout {
    /**
     * Holds the Calendar constants of the days that are currently on. It is created in initView,
     * so it stays null when the view is built in edit mode.
     */
    private Set<Integer> selectedDays;
    private OnWeekdaysChangeListener changeListener = null;

    public WeekdaysPicker(Context context) {
        this(context, null);
    }

    public WeekdaysPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekdaysPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // In the layout editor preview, no day items are created and selectedDays is never
        // allocated.
        if (!isInEditMode()) {
            initView();
        }
    }

    public void setOnWeekdaysChangeListener(OnWeekdaysChangeListener listener) {
        this.changeListener = listener;
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        selectedDays = new HashSet<>();

      // Items are added in call order, so the row reads Sunday to Saturday from left to right.
      // Both weekend items show the label S, and only their tags tell them apart.
      WeekdaysPickerItem sunday= createDayView(Calendar.SUNDAY, "S",false);

      // The listener is attached after createDayView has already set the initial false state, so
      // that first state neither touches selectedDays nor reaches changeListener.
      sunday.setStateListener(new WeekdaysPickerItem.BooleanTextStateListener() {
          @Override
          public void onStateChange(boolean isSelected) {
              if(isSelected){
                  selectedDays.add(Calendar.SUNDAY);
              }else{
                  selectedDays.remove(Calendar.SUNDAY);
              }
              if (changeListener != null) {
                  changeListener.onChange(Calendar.SUNDAY, "Sun", isSelected);
              }
          }
      });

        WeekdaysPickerItem monday= createDayView(Calendar.MONDAY, "M",false);

        monday.setStateListener(new WeekdaysPickerItem.BooleanTextStateListener() {
            @Override
            public void onStateChange(boolean isSelected) {
                if(isSelected){
                    selectedDays.add(Calendar.MONDAY);
                }else{
                    selectedDays.remove(Calendar.MONDAY);
                }
                if (changeListener != null) {
                    changeListener.onChange(Calendar.MONDAY, "Mon", isSelected);
                }
            }
        });

        WeekdaysPickerItem tuesday= createDayView(Calendar.TUESDAY, "T",false);

        tuesday.setStateListener(new WeekdaysPickerItem.BooleanTextStateListener() {
            @Override
            public void onStateChange(boolean isSelected) {
                if(isSelected){
                    selectedDays.add(Calendar.TUESDAY);
                }else{
                    selectedDays.remove(Calendar.TUESDAY);
                }
                if (changeListener != null) {
                    changeListener.onChange(Calendar.TUESDAY, "Tue", isSelected);
                }
            }
        });

        WeekdaysPickerItem wed= createDayView(Calendar.WEDNESDAY, "W",false);

        wed.setStateListener(new WeekdaysPickerItem.BooleanTextStateListener() {
            @Override
            public void onStateChange(boolean isSelected) {
                if(isSelected){
                    selectedDays.add(Calendar.WEDNESDAY);
                }else{
                    selectedDays.remove(Calendar.WEDNESDAY);
                }
                if (changeListener != null) {
                    changeListener.onChange(Calendar.WEDNESDAY, "Wed", isSelected);
                }
            }
        });

        // Thursday is labelled TH to tell it apart from Tuesday's T.
        WeekdaysPickerItem thu= createDayView(Calendar.THURSDAY, "TH",false);

        thu.setStateListener(new WeekdaysPickerItem.BooleanTextStateListener() {
            @Override
            public void onStateChange(boolean isSelected) {
                if(isSelected){
                    selectedDays.add(Calendar.THURSDAY);
                }else{
                    selectedDays.remove(Calendar.THURSDAY);
                }
                if (changeListener != null) {
                    changeListener.onChange(Calendar.THURSDAY, "Thu", isSelected);
                }
            }
        });

        WeekdaysPickerItem fri= createDayView(Calendar.FRIDAY, "F",false);

        fri.setStateListener(new WeekdaysPickerItem.BooleanTextStateListener() {
            @Override
            public void onStateChange(boolean isSelected) {
                if(isSelected){
                    selectedDays.add(Calendar.FRIDAY);
                }else{
                    selectedDays.remove(Calendar.FRIDAY);
                }
                if (changeListener != null) {
                    changeListener.onChange(Calendar.FRIDAY, "Fri", isSelected);
                }
            }
        });

        WeekdaysPickerItem sat= createDayView(Calendar.SATURDAY, "S",false);

        sat.setStateListener(new WeekdaysPickerItem.BooleanTextStateListener() {
            @Override
            public void onStateChange(boolean isSelected) {
                if(isSelected){
                    selectedDays.add(Calendar.SATURDAY);
                }else{
                    selectedDays.remove(Calendar.SATURDAY);
                }
                if (changeListener != null) {
                    changeListener.onChange(Calendar.SATURDAY, "Sat", isSelected);
                }
            }
        });
    }

    /**
     * Each item gets width 0 and weight 1, so the seven items split the row width evenly. The tag
     * is the Calendar constant, which clear and setSelectedDays later pass to findViewWithTag to
     * find the item.
     */
    private WeekdaysPickerItem createDayView(int tag, String text, boolean selected) {
        WeekdaysPickerItem dayView = new WeekdaysPickerItem(getContext());
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        dayView.setLayoutParams(params);
        dayView.setGravity(Gravity.CENTER);
        dayView.setTag(tag);
        dayView.setText(text);
        dayView.setState(selected);

        addView(dayView);
        return dayView;
    }

     /**
      * Sets every item to false, which runs each item's listener: the day is removed from
      * selectedDays and changeListener is called seven times with false. Days that were already
      * off are included, because LiveData dispatches every setValue.
      */
     public void clear(){
         ((WeekdaysPickerItem) findViewWithTag(Calendar.SUNDAY)).setState(false);
         ((WeekdaysPickerItem) findViewWithTag(Calendar.MONDAY)).setState(false);
         ((WeekdaysPickerItem) findViewWithTag(Calendar.TUESDAY)).setState(false);
         ((WeekdaysPickerItem) findViewWithTag(Calendar.WEDNESDAY)).setState(false);
         ((WeekdaysPickerItem) findViewWithTag(Calendar.THURSDAY)).setState(false);
         ((WeekdaysPickerItem) findViewWithTag(Calendar.FRIDAY)).setState(false);
         ((WeekdaysPickerItem) findViewWithTag(Calendar.SATURDAY)).setState(false);
     }

    /**
     * Returns a sorted copy, so callers cannot change selectedDays through it. Calendar numbers
     * SUNDAY as 1 up to SATURDAY as 7, so with Friday and Monday selected the result is [2, 6].
     */
    public List<Integer> getSelectedDays() {
    ArrayList<Integer> days= new ArrayList<>(selectedDays);
    Collections.sort(days);
    return  days;
    }

    /**
     * Every value must be a Calendar day constant; any other value finds no view, and setState on
     * the null result throws. A day selected before and missing from the list is turned off
     * first. Each setState also fires that day's listener, so changeListener is called once per
     * day turned off and once per listed day.
     */
    public void setSelectedDays(List<Integer> days){
        // Iterates over a copy because each setState(false) removes the day from selectedDays
        // through its listener right away. Changing a HashSet while iterating over it would throw
        // ConcurrentModificationException.
        for (Integer i : new ArrayList<>(selectedDays)) {
            if (!days.contains(i)) {
                ((WeekdaysPickerItem) findViewWithTag(i)).setState(false);
            }
        }
        selectedDays.clear();
        selectedDays.addAll(days);
        // Each setState(true) adds its day again through the listener. The HashSet ignores the
        // repeat, but a day listed twice still notifies changeListener twice.
        for(Integer i:days){
            ((WeekdaysPickerItem) findViewWithTag(i)).setState(true);
        }
    }

    public boolean allDaysSelected(){
        // The set is expected to hold only the seven day constants, so seven entries mean every
        // day from Sunday to Saturday is on.
        return  selectedDays.size()==7;
    }

    public boolean noDaySelected(){
        return  selectedDays.size()==0;
    }
}
