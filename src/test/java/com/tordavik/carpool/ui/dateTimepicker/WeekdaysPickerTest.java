/*
 * Uses each day view's tag, a Calendar day constant, to click days on a WeekdaysPicker, and checks
 * the listener's reports and getSelectedDays. Calendar.MONDAY is 2 and Calendar.FRIDAY is 6, which
 * is why those numbers head the reported strings.
 */
package com.tordavik.carpool.ui.dateTimepicker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeekdaysPickerTest {

  @Test
  public void reportsTheDaysToggledOn() {
    WeekdaysPicker picker = new WeekdaysPicker(RuntimeEnvironment.getApplication());
    List<String> changes = new ArrayList<>();
    picker.setOnWeekdaysChangeListener((day, name, on) -> changes.add(day + " " + name + " " + on));
    // Each click toggles the tapped day, so the third click turns Monday off again.
    picker.findViewWithTag(Calendar.MONDAY).performClick();
    picker.findViewWithTag(Calendar.FRIDAY).performClick();
    picker.findViewWithTag(Calendar.MONDAY).performClick();
    assertEquals(List.of("2 Mon true", "6 Fri true", "2 Mon false"), changes);
    // Only the days still on are returned.
    assertEquals(List.of(Calendar.FRIDAY), picker.getSelectedDays());
  }

  @Test
  public void aSecondSelectionTurnsOffTheDaysItLeavesOut() {
    WeekdaysPicker picker = new WeekdaysPicker(RuntimeEnvironment.getApplication());
    picker.setSelectedDays(List.of(Calendar.MONDAY, Calendar.TUESDAY));
    // The second call replaces the first selection instead of adding to it.
    picker.setSelectedDays(List.of(Calendar.MONDAY));
    assertEquals(List.of(Calendar.MONDAY), picker.getSelectedDays());
    // Tuesday shows as off: a tap turns it on.
    picker.findViewWithTag(Calendar.TUESDAY).performClick();
    assertEquals(List.of(Calendar.MONDAY, Calendar.TUESDAY), picker.getSelectedDays());
  }
}
