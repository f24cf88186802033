/*
 * Drives HomeActivity under Robolectric against the ServerTest server to check three things:
 * check-in is offered only when the device's location is near the booked lot, confirming it makes
 * the booking ongoing, and check-out completes it. Each test signs a customer in, books or starts
 * a booking through the server, builds Home, then polls views with waitFor, because the screen
 * changes only after server replies and location updates. Check-in and check-out both pass through
 * a dialog tagged ConfirmDialog, whose yes button sends the request. The booking's status is then
 * read back from server.state().
 */
package com.tordavik.carpool.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tordavik.carpool.R;
import com.tordavik.carpool.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class CheckInTest extends ServerTest {

  @Test
  public void checksInOnlyNearALot() {
    // The location permission is granted before Home is built, so Home can read the positions set
    // with moveTo below.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    signedIn(1, 3);
    int bookingId = book(1, 3, "big");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // The tokenTransfer view shows only once Home has loaded the booking, so the test waits for it
    // before moving the device.
    waitFor(() -> home.findViewById(R.id.tokenTransfer).getVisibility() == View.VISIBLE);

    moveTo(home, 59.8957, 10.629);
    // There is nothing positive to wait for at the far point, so an always-true condition just
    // lets the move be handled before the negative checks.
    waitFor(() -> true);
    assertFalse(home.findViewById(R.id.tokenTransfer).isClickable());
    assertNotEquals("Tap to check in", text(home, R.id.tvSlotsAround));

    moveTo(home, 12.934210, 77.615293);
    // Near the lot the label turns into the check-in prompt, and only then does tokenTransfer
    // become clickable.
    waitFor(() -> "Tap to check in".equals(text(home, R.id.tvSlotsAround)));
    assertTrue(home.findViewById(R.id.tokenTransfer).isClickable());

    home.findViewById(R.id.tokenTransfer).performClick();
    DialogFragment dialog = shown(home.getSupportFragmentManager(), "ConfirmDialog");
    // The confirm text names the booked spot, P3, so the user confirms the spot they parked at.
    assertEquals("Are you sure you are parked at spot P3 ?", textOf(dialog, R.id.second_title));
    find(dialog, R.id.yes).performClick();
    waitFor(() -> "You are parked at this spot number".equals(text(home, R.id.tvSlotsAround)));
    // After yes, the server holds the booking as ongoing and Home shows the checkout button.
    assertEquals("ongoing", server.state().bookingStatus(bookingId));
    assertEquals(View.VISIBLE, home.findViewById(R.id.checkout).getVisibility());
  }

  @Test
  public void theOpenLotsImageChecksInOnlyNearALotToo() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    signedIn(1, 6);
    // A small car at arena 6 gets the image form of the check-in view instead of the text one.
    book(1, 6, "small");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    waitFor(() -> home.findViewById(R.id.tokenTransferImage).getVisibility() == View.VISIBLE);
    moveTo(home, 59.8957, 10.629);
    waitFor(() -> true);
    home.findViewById(R.id.tokenTransferImage).performClick();
    // The device is still at the far point, so the tap must open nothing; runFor(300) gives a late
    // dialog time to appear before the null check.
    runFor(300);
    assertNull(home.getSupportFragmentManager().findFragmentByTag("ConfirmDialog"));
  }

  @Test
  public void aTurnedPhoneAsksAgainAndActsOnNoStaleDialog() {
    signedIn(1, 3);
    int bookingId = book(1, 3, "big");
    // Starting the pool directly on the server makes the booking ongoing without the check-in
    // screen, so Home opens straight at checkout.
    call("PATCH", "booking/pool/start", "{\"customer_id\":1,\"booking_id\":" + bookingId + "}");
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
    waitFor(() -> controller.get().findViewById(R.id.checkout).getVisibility() == View.VISIBLE);
    controller.get().findViewById(R.id.checkout).performClick();
    shown(controller.get().getSupportFragmentManager(), "ConfirmDialog");

    // Home and its dialog are made again from their saved state.
    Bundle state = new Bundle();
    // Saving state and then tearing the activity down mimics a configuration change; the bundle
    // carries the fragment manager's open ConfirmDialog.
    controller.saveInstanceState(state).pause().stop().destroy();
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup(state).get();
    waitFor(() -> home.findViewById(R.id.checkout).getVisibility() == View.VISIBLE);
    // The rebuilt Home shows no ConfirmDialog, so a confirm left over from the old screen cannot
    // act, and checkout has to be tapped again.
    assertNull(home.getSupportFragmentManager().findFragmentByTag("ConfirmDialog"));
    home.findViewById(R.id.checkout).performClick();
    find(shown(home.getSupportFragmentManager(), "ConfirmDialog"), R.id.yes).performClick();
    waitFor(() -> "completed".equals(server.state().bookingStatus(bookingId)));
  }

  @Test
  public void checksOut() {
    signedIn(1, 3);
    int bookingId = book(1, 3, "big");
// The same server shortcut as in the turned-phone test puts the booking straight into the ongoing
// state.
call("PATCH", "booking/pool/start", "{\"customer_id\":1,\"booking_id\":" + bookingId + "}");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    waitFor(() -> home.findViewById(R.id.checkout).getVisibility() == View.VISIBLE);

    home.findViewById(R.id.checkout).performClick();
    find(shown(home.getSupportFragmentManager(), "ConfirmDialog"), R.id.yes).performClick();
    // After checkout, Home falls back to its Employee Parking label, the booking is completed and
    // the checkout button is gone.
    waitFor(() -> "Employee Parking".equals(text(home, R.id.activeCarpool)));
    assertEquals("completed", server.state().bookingStatus(bookingId));
    assertEquals(View.GONE, home.findViewById(R.id.checkout).getVisibility());
  }

  /**
   * This is used inside waitFor conditions, so the view's text is read afresh on every poll.
   */
  private static String text(HomeActivity home, int id) {
    return ((TextView) home.findViewById(id)).getText().toString();
  }
}
