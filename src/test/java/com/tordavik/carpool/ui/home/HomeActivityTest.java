package com.tordavik.carpool.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.tordavik.carpool.R;
import com.tordavik.carpool.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends ServerTest {

  @Test
  public void showsTheUpcomingBookingWithItsSlot() {
    signedIn(1, 3);
    book(1, 3, "big");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    waitFor(() -> home.findViewById(R.id.activeCarpool).getVisibility() == View.VISIBLE);
    assertEquals("Upcoming Booking", ((TextView) home.findViewById(R.id.activeCarpool)).getText().toString());
    assertEquals("P3", ((TextView) home.findViewById(R.id.tokenTransfer)).getText().toString());
  }
}
