/*
 * Tests the carpool dialog that Home opens from its activeCarpool button. One test makes a booking
 * with a time chosen on the wheel picker and an address picked by the user; the other shows and
 * cancels an existing booking. openFromHome and text are helpers with package access. After each
 * action the test checks both the screen and the server's record, read back with call or
 * server.state().
 */
package com.tordavik.carpool.ui.pool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.tordavik.carpool.R;
import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.models.SearchLocation;
import com.tordavik.carpool.ui.common.TimeDateUtil;
import com.tordavik.carpool.ui.dateTimepicker.widget.WheelPicker;
import com.tordavik.carpool.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

public class CarpoolFragmentTest extends ServerTest {

  /** Home with the customer signed in, and the carpool dialog its button opened. */
  static CarpoolFragment openFromHome(HomeActivity home, String button) {
    TextView activeCarpool = home.findViewById(R.id.activeCarpool);
    waitFor(() -> activeCarpool.getVisibility() == View.VISIBLE
        && button.equals(activeCarpool.getText().toString()));
    activeCarpool.performClick();
    waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("CarpoolFragment") != null);
    return (CarpoolFragment) home.getSupportFragmentManager().findFragmentByTag("CarpoolFragment");
  }

  /**
   * The text is read through requireView, so this fails if the dialog has no view yet.
   */
  static String text(DialogFragment dialog, int id) {
    return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
  }

  @Test
  public void reservesTheChosenTimeFromThePickedAddressNotALaterFix() {
    signedIn(1, 2);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location indiranagar = new Location(LocationManager.GPS_PROVIDER);
    indiranagar.setLatitude(12.9784);
    indiranagar.setLongitude(77.6408);
    // The fix carries a current wall time and elapsed-realtime stamp, so it is a complete, fresh
    // location when simulateLocation hands it to the location service.
    indiranagar.setTime(System.currentTimeMillis());
    indiranagar.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf((LocationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.LOCATION_SERVICE)).simulateLocation(indiranagar);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    CarpoolFragment carpool = openFromHome(home, "Employee Parking");

    // The picker is open at once: tomorrow 10:00 on its wheels, then done.
    FragmentManager children = carpool.getChildFragmentManager();
    waitFor(() -> children.findFragmentByTag("DateTimePickerDialog") != null);
    DialogFragment picker = (DialogFragment) children.findFragmentByTag("DateTimePickerDialog");
    // The chosen moment is tomorrow at exactly 10:00:00.000, so it can equal the server's
    // start_date_time to the millisecond.
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.add(Calendar.DATE, 1);
    tomorrow.set(Calendar.HOUR_OF_DAY, 10);
    tomorrow.set(Calendar.MINUTE, 0);
    tomorrow.set(Calendar.SECOND, 0);
    tomorrow.set(Calendar.MILLISECOND, 0);
    Date chosen = tomorrow.getTime();
    // All three wheels are set to the same date, so day, hour and minute together give the chosen
    // moment.
    for (int wheel : new int[] {R.id.daysPicker, R.id.hoursPicker, R.id.minutesPicker}) {
      ((WheelPicker) picker.requireView().findViewById(wheel)).selectDate(chosen);
    }
    picker.requireView().findViewById(R.id.datePickerDoneButton).performClick();
    // getDialog returns null once the picker has been dismissed.
    waitFor(() -> picker.getDialog() == null);
    assertEquals(TimeDateUtil.format(chosen.getTime(), 1), text(carpool, R.id.selectTime));

    String address = "Indiranagar, Bengaluru, Karnataka, India";
    // The address is first filled from the simulated Indiranagar fix.
    waitFor(() -> address.equals(text(carpool, R.id.address)));
    // A later fix of the device does not replace an address the user picked.
    SearchLocation picked = new SearchLocation();
    picked.setPlace_id("pl-blr-hsr-layout");
    picked.setAddress("HSR Layout, Bengaluru, Karnataka, India");
    picked.setDescription("HSR Layout, Bengaluru, Karnataka, India");
    // A place is picked and then the same fix is delivered again; runFor gives that fix time to be
    // handled before the address is checked.
    carpool.onSearchLocationItemClicked(picked);
    carpool.onLocationReceived(indiranagar);
    runFor(500);
    assertEquals("HSR Layout, Bengaluru, Karnataka, India", text(carpool, R.id.address));
    carpool.requireView().findViewById(R.id.confirmCarpool).performClick();
    TextView activeCarpool = home.findViewById(R.id.activeCarpool);
    waitFor(() -> "Upcoming Booking".equals(activeCarpool.getText().toString()));

    // The server's booking for arena 2 must carry the chosen start time and the picked place, not
    // the fix.
    JsonObject booking = call("GET", "booking/info?arena_id=2&customer_id=1", null)
        .getAsJsonObject().getAsJsonObject("booking_details");
    assertEquals(chosen.getTime(), booking.get("start_date_time").getAsLong());
    assertEquals("HSR Layout, Bengaluru, Karnataka, India", booking.get("address").getAsString());
    assertEquals("pl-blr-hsr-layout", booking.get("place_id").getAsString());
    assertEquals("small", booking.get("car_type").getAsString());
  }

  @Test
  public void showsAndCancelsTheUpcomingBooking() {
    signedIn(1, 6);
    int id = book(1, 6, "small");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    CarpoolFragment carpool = openFromHome(home, "Upcoming Booking");

    // The dialog fills its fields from the existing booking once the server's details arrive.
    waitFor(() -> "Koramangala".equals(text(carpool, R.id.address)));
    JsonObject booking = call("GET", "booking/info?arena_id=6&customer_id=1", null)
        .getAsJsonObject().getAsJsonObject("booking_details");
    assertEquals(TimeDateUtil.format(booking.get("start_date_time").getAsLong(), 1),
        text(carpool, R.id.selectTime));
    assertEquals("Electronic City Open Lot", text(carpool, R.id.arenaName));
    // An open lot (arenas 5 to 8) has no spot number to show.
    assertEquals(View.GONE, carpool.requireView().findViewById(R.id.spotNumber).getVisibility());

    carpool.requireView().findViewById(R.id.cancelCarpool).performClick();
    waitFor(() -> carpool.getChildFragmentManager().findFragmentByTag("ConfirmDialog") != null);
    DialogFragment confirm = (DialogFragment) carpool.getChildFragmentManager().findFragmentByTag("ConfirmDialog");
    // The confirm's yes button is reached through its dialog window.
    confirm.requireDialog().findViewById(R.id.yes).performClick();
    TextView activeCarpool = home.findViewById(R.id.activeCarpool);
    waitFor(() -> "Employee Parking".equals(activeCarpool.getText().toString()));
    // Cancelling closes the carpool dialog, Home returns to its Employee Parking label, and the
    // server holds the booking as canceled.
    assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("CarpoolFragment"));
    assertEquals("canceled", server.state().bookingStatus(id));
  }
}
