package com.tordavik.carpool.ui.dateTimepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tordavik.carpool.R;
import com.tordavik.carpool.ui.dateTimepicker.widget.WheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleDateAndTimePickerTest {

  @Test
  public void keepsTheDateWithinItsBounds() {
    SingleDateAndTimePicker picker = new SingleDateAndTimePicker(RuntimeEnvironment.getApplication());
    List<Date> reported = new ArrayList<>();
    picker.addOnDateChangedListener((displayed, date) -> reported.add(date));
    Calendar at = Calendar.getInstance();
    at.add(Calendar.DATE, 1);
    at.set(Calendar.HOUR_OF_DAY, 10);
    at.set(Calendar.MINUTE, 20);
    at.set(Calendar.SECOND, 30);
    Date min = at.getTime();
    at.add(Calendar.DATE, 1);
    Date max = at.getTime();
    picker.setMinDate(min);
    picker.setMaxDate(max);

    // A default before the min date starts at the min date.
    picker.setDefaultDate(new Date(min.getTime() - 3_600_000L));
    assertEquals(min, picker.getDate());
    // Turning the hour wheel back to 9 on the min date's day goes back to the min date.
    WheelPicker hours = picker.findViewById(R.id.hoursPicker);
    hours.scrollTo(9);
    assertEquals(min, picker.getDate());
    assertEquals(min, reported.get(reported.size() - 1));
    // The last day at 23:00 is after the max date: it is not accepted either.
    ((WheelPicker) picker.findViewById(R.id.daysPicker)).scrollTo(1);
    hours.scrollTo(23);
    assertEquals(max, reported.get(reported.size() - 1));
    assertFalse(picker.getDate().after(max));
  }
}
