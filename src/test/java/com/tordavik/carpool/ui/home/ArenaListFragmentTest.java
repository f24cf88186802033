/*
 * Tests the arena picker that Home shows as a dialog, with arenas served by the test server. The
 * first test starts with nothing stored, so Home opens the picker itself; picking a country, a
 * city and an arena then makes that arena both current and favourite. The second starts with a
 * favourite and a stored country and city, and shows that the heart icon changes the favourite
 * while a row tap changes only the current arena. The third closes the picker before its reply
 * arrives and checks that no countries were cached. The pick and row helpers wait on or scan the
 * views the fragment shows.
 */
package com.tordavik.carpool.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavik.carpool.R;
import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.ui.SessionHelper;
import com.tordavik.carpool.ui.common.PlacePicker;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class ArenaListFragmentTest extends ServerTest {

  @Test
  public void theArenaPickedOnFirstStartBecomesCurrentAndFavourite() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // With no favourite stored, Home opens the picker itself.
    ArenaListFragment arenas = shown(home.getSupportFragmentManager(), "ArenaListFragment");
    // The picker caches the countries it receives in SessionHelper, so the cache shows when the
    // server's reply has arrived.
    waitFor(() -> SessionHelper.getCountryList().contains("India"));
    pick(arenas, R.id.countrySelection, "country", "India");
    waitFor(() -> SessionHelper.getCityList().contains("Bengaluru"));
    pick(arenas, R.id.citySelection, "city", "Bengaluru");
    // With no favourite stored yet, one row tap sets both the current and the favourite arena.
    row(arenas, "Pearce Koramangala").performClick();

    assertEquals(3, (int) SessionHelper.getCurrentArena().getArena_id());
    assertEquals(3, (int) SessionHelper.getFavArena().getArena_id());
    // Home then fetches the arena's dashboard: a visitor is offered sign-up.
    waitFor(() -> home.findViewById(R.id.signUpButton).getVisibility() == View.VISIBLE);
    assertEquals("Employee Parking Spots are currently available in Pearce Koramangala",
        ((TextView) home.findViewById(R.id.tvSlotsAround)).getText().toString());
    // The dashboard for arena 3 reports three available spots.
    assertEquals("3", ((TextView) home.findViewById(R.id.numParking)).getText().toString());
  }

  @Test
  public void theHeartNotARowTapChangesAStoredFavourite() {
    signedIn(1, 3);
    SessionHelper.setCountry("India");
    // With the country and city already stored, the list can load without anything being picked.
    SessionHelper.setCity("Bengaluru");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    home.findViewById(R.id.arenaListButton).performClick();
    ArenaListFragment arenas = shown(home.getSupportFragmentManager(), "ArenaListFragment");
    row(arenas, "MTIP Bellandur").findViewById(R.id.favIcon).performClick();
    assertEquals(2, (int) SessionHelper.getFavArena().getArena_id());
    row(arenas, "Electronic City Open Lot").performClick();
    // A row tap moves the current arena to 6, while the favourite stays at 2, which the heart set.
    assertEquals(6, (int) SessionHelper.getCurrentArena().getArena_id());
    assertEquals(2, (int) SessionHelper.getFavArena().getArena_id());
  }

  @Test
  public void aPickerClosedBeforeItsReplyHearsNoMore() {
    signedIn(1, 3);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    FragmentManager fragments = home.getSupportFragmentManager();
    ArenaListFragment arenas = new ArenaListFragment();
    arenas.show(fragments, "ArenaListFragment");
    // Opened and closed again before the countries arrive.
    fragments.executePendingTransactions();
    arenas.dismissAllowingStateLoss();
    fragments.executePendingTransactions();
    // Gives the countries reply time to arrive; the cache staying empty shows that the closed
    // picker did not handle it.
    runFor(1000);
    assertEquals(List.of(), SessionHelper.getCountryList());
  }

  /** Opens the picker from its field and taps the place. */
  static void pick(ArenaListFragment arenas, int field, String tag, String place) {
    // Tapping the field opens a child picker under the given tag.
    find(arenas, field).performClick();
    ListView places = (ListView) find(shown(arenas.getChildFragmentManager(), tag), R.id.placeList);
    for (int i = 0; i < places.getCount(); i++) {
      if (place.equals(places.getItemAtPosition(i))) {
        // Every item that matches is clicked, and a place that is missing is skipped without any
        // error; the id passed is the position.
        places.performItemClick(null, i, i);
      }
    }
  }

  /** The row of the arena, once the server's list is shown. */
  public static View row(ArenaListFragment arenas, String name) {
    RecyclerView list = (RecyclerView) find(arenas, R.id.arenaList);
    // A one-element array, because the lambda cannot assign to a local variable.
    View[] found = new View[1];
    waitFor(() -> {
      // Only attached rows are scanned, so an arena whose row is off screen is never found and the
      // wait does not succeed.
      for (int i = 0; i < list.getChildCount(); i++) {
        TextView arenaName = list.getChildAt(i).findViewById(R.id.arenaName);
        if (name.equals(arenaName.getText().toString())) {
          found[0] = list.getChildAt(i);
        }
      }
      return found[0] != null;
    });
    return found[0];
  }
}
