/*
 * Checks three things Home does on its own when it starts: it shows an upcoming booking with its
 * slot, it signs out a deactivated customer, and it blocks use when an update is forced. Each test
 * arranges server state through ServerTest, builds HomeActivity with Robolectric, and reads the
 * dialogs Home shows through shown, textOf and find.
 */
package com.tordavik.carpool.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tordavik.carpool.R;
import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.ui.SessionHelper;
import com.tordavik.carpool.ui.common.ConfirmDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends ServerTest {

  @Test
  public void showsTheUpcomingBookingWithItsSlot() {
    signedIn(1, 3);
    book(1, 3, "big");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    waitFor(() -> home.findViewById(R.id.activeCarpool).getVisibility() == View.VISIBLE);
    // Home labels a future booking Upcoming Booking and puts the slot name, P3, on tokenTransfer.
    assertEquals("Upcoming Booking", ((TextView) home.findViewById(R.id.activeCarpool)).getText().toString());
    assertEquals("P3", ((TextView) home.findViewById(R.id.tokenTransfer)).getText().toString());
  }

  @Test
  public void aDeactivatedCustomerIsSignedOutAndOfferedSignUpOnTheNextRedraw() {
    signedIn(1, 3);
    // The customer is deactivated before Home starts, so Home's first server reply already reports
    // it.
    server.state().deactivate(1);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    ConfirmDialog error = shown(home.getSupportFragmentManager(), "ConfirmDialog");
    assertEquals("User deactivated", textOf(error, R.id.top_title));
    // A customer id of -1 in SessionHelper marks the session as signed out, yet the sign-up button
    // stays hidden while the error is open.
    assertEquals(-1, (int) SessionHelper.getCustomerId());
    assertEquals(View.GONE, home.findViewById(R.id.signUpButton).getVisibility());
    find(error, R.id.yes).performClick();

    // Every dialog Home opens redraws it when closed.
    home.findViewById(R.id.availabilityButton).performClick();
    find(shown(home.getSupportFragmentManager(), "AvailabilityFragment"), R.id.back).performClick();
    waitFor(() -> home.findViewById(R.id.signUpButton).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, home.findViewById(R.id.profileIcon).getVisibility());
  }

  @Test
  public void aForcedUpdateLeavesOnlyTheWayToTheStore() {
    // The last argument marks the store version as forced, so Home demands the update as soon as
    // it starts.
    server.state().setStoreVersion(40, "1.1.0", true);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    ConfirmDialog update = shown(home.getSupportFragmentManager(), "ConfirmDialog");
    assertEquals("Please update the app to continue. We have made improvements to enhance your experience.",
        textOf(update, R.id.second_title));
    // The dialog is not cancelable and has no no button, so the store is the only way on.
    assertFalse(update.isCancelable());
    assertEquals(View.GONE, find(update, R.id.no).getVisibility());

    find(update, R.id.yes).performClick();
    // The yes button starts the store listing and finishes Home, so the user cannot go back into
    // the app.
    Intent store = shadowOf(home).getNextStartedActivity();
    assertEquals("https://play.google.com/store/apps/details?id=com.tordavik.carpool", store.getDataString());
    assertTrue(home.isFinishing());
  }
}
