/*
 * Tests the availability dialog opened from Home. It checks the rows of free-spot counts per
 * quarter hour taken from the server, switching between days, switching arena through the nested
 * ArenaListFragment, and hosting the fragment in a layout instead of as a dialog. The cell helper
 * returns null for rows that are not laid out yet, so waitFor conditions can poll it before the
 * list fills.
 */
package com.tordavik.carpool.ui.home.availability;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavik.carpool.R;
import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.ui.SessionHelper;
import com.tordavik.carpool.ui.home.ArenaListFragment;
import com.tordavik.carpool.ui.home.ArenaListFragmentTest;
import com.tordavik.carpool.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.ZoneId;

public class AvailabilityFragmentTest extends ServerTest {

  @Test
  public void showsTheServersCountsPerDayAndOneTotalForAnOpenLot() {
    signedIn(1, 3);
    SessionHelper.setCountry("India");
    SessionHelper.setCity("Chennai");
    // Arena 3's only big spot is held tomorrow from 08:15.
    long tomorrow = LocalDate.now().plusDays(1).atTime(8, 15).atZone(ZoneId.systemDefault())
        .toInstant().toEpochMilli();
    // Customer 2 makes the booking, so the drop in free spots comes from the server and not from
    // the signed-in user's own booking.
    call("POST", "booking/advance", "{\"customer_id\":2,\"arena_id\":3,\"start_date_time\":" + tomorrow
        + ",\"address\":\"Koramangala\",\"place_id\":\"pl-blr-koramangala\",\"car_type\":\"big\"}");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    home.findViewById(R.id.availabilityButton).performClick();
    AvailabilityFragment availability = shown(home.getSupportFragmentManager(), "AvailabilityFragment");
    assertEquals("Pearce Koramangala", textOf(availability, R.id.arenaName));
    RecyclerView rows = (RecyclerView) find(availability, R.id.availabilityList);

    // Rows run from 08:00 in quarter hours.
    waitFor(() -> "1".equals(cell(rows, 1, R.id.sedanCount)));
    assertEquals("Today", textOf(availability, R.id.day1));
    assertEquals("08:15", cell(rows, 1, R.id.time));
    assertEquals("2", cell(rows, 1, R.id.compatCount));
    find(availability, R.id.day2).performClick();
    // Tomorrow the 08:15 row drops to 0 big spots, while 08:00, before the hold starts, still
    // shows 1.
    waitFor(() -> "0".equals(cell(rows, 1, R.id.sedanCount)));
    assertEquals("Tomorrow", textOf(availability, R.id.day2));
    assertEquals("1", cell(rows, 0, R.id.sedanCount));

    // Another arena picked inside the dialog: an open lot shows one total of its 8 small and 4 big spots.
    find(availability, R.id.arenaName).performClick();
    ArenaListFragment arenas = shown(availability.getChildFragmentManager(), "ArenaListFragment");
    ArenaListFragmentTest.row(arenas, "Guindy Open Lot").performClick();
    assertEquals("Guindy Open Lot", textOf(availability, R.id.arenaName));
    // For the open lot, 8 small plus 4 big spots give the single total 12, labelled Total, and the
    // small count is hidden.
    waitFor(() -> "12".equals(cell(rows, 0, R.id.sedanCount)));
    assertEquals("Total", cell(rows, 0, R.id.bigLabel));
    assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.compatCount).getVisibility());
  }

  @Test
  public void opensInsideALayoutToo() {
    signedIn(1, 3);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    AvailabilityFragment availability = new AvailabilityFragment();
    availability.setArenaId(3);
    availability.setArenaName("Pearce Koramangala");
    // With showsDialog false, the DialogFragment puts its view into the container given to add,
    // here the activity's content view; commitNow runs the transaction at once, so requireView
    // works on the next line.
    availability.setShowsDialog(false);
    home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, availability).commitNow();
    assertEquals("Pearce Koramangala",
        ((TextView) availability.requireView().findViewById(R.id.arenaName)).getText().toString());
  }

  /** The text of a view in a shown row, or null before the row is there. */
  private static String cell(RecyclerView rows, int row, int id) {
    // getChildAt counts only laid-out rows, so the index matches the row number only while the
    // list is scrolled to the top.
    View item = rows.getChildAt(row);
    return item == null ? null : ((TextView) item.findViewById(id)).getText().toString();
  }
}
