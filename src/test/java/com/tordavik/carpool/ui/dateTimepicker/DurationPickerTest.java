/*
 * Puts a DurationPicker into a plain activity, starts it at 0:00 with 2-hour and 15-minute steps,
 * and drags its wheels with synthetic touch events. After each drag the last value the listener
 * received is compared, as hours and minutes joined by a colon. The listener receives both values
 * as numbers, so zero minutes prints as "0", not "00".
 */
package com.tordavik.carpool.ui.dateTimepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tordavik.carpool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DurationPickerTest {

  @Test
  public void reportsTheHoursAndMinutesTheWheelsAreDraggedTo() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    DurationPicker picker = new DurationPicker(activity);
    activity.setContentView(picker);
    // The layout pass must have run, because drag works out item heights from each wheel's
    // measured height.
    shadowOf(Looper.getMainLooper()).idle();
    Calendar midnight = Calendar.getInstance();
    midnight.set(Calendar.HOUR_OF_DAY, 0);
    midnight.set(Calendar.MINUTE, 0);
    // Only the hour and minute of this date matter here, so both wheels start at 0.
    picker.setDefaultDate(midnight.getTime());
    picker.setHoursStep(2);
    picker.setStepMinutes(15);
    List<String> reports = new ArrayList<>();
    picker.addOnDateChangedListener((hours, minutes) -> reports.add(hours + ":" + minutes));

    // Two 15-minute items up: 0 + 2 × 15 = 30.
    drag(picker.findViewById(R.id.minutesPicker), 2);
    assertEquals("0:30", reports.get(reports.size() - 1));
    // Three 2-hour items up: 0 + 3 × 2 = 6.
    drag(picker.findViewById(R.id.hoursPicker), 3);
    assertEquals("6:30", reports.get(reports.size() - 1));
    // Past 45 the minutes go round to 00 and carry one step into the hours.
    drag(picker.findViewById(R.id.minutesPicker), 2);
    // From 30, two steps pass 45 and wrap to 0, and the carry adds one 2-hour step: 6 + 2 = 8.
    assertEquals("8:0", reports.get(reports.size() - 1));
    assertEquals(8, (int) picker.getDate().first);
    assertEquals(0, (int) picker.getDate().second);
  }

  /** Drags the wheel up by that many items, slowly enough not to fling. */
  private static void drag(View wheel, int items) {
    // Assumes the wheel shows five items; with another count each drag would move by the wrong
    // number of items.
    float itemHeight = wheel.getHeight() / 5f;
    float y = wheel.getHeight() / 2f;
    // With a 500 px wheel, for example: item 100, start 250, and a two-item drag ends at 50.
    float to = y - items * itemHeight;
    long t = SystemClock.uptimeMillis();
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
    // Spreading the moves over a second each keeps the velocity low, so the wheel settles on an
    // item instead of flinging past it.
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, to, 0));
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, to, 0));
  }
}
