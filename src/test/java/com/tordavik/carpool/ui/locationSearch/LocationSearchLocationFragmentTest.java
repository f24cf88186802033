/*
 * Drives the address search inside the carpool dialog. Recent searches saved with SqliteService
 * appear before any typing, a query of three letters or more fetches results ordered by distance
 * to the arena, and a picked result fills the carpool address and becomes the newest recent
 * search. The carpool field holds the CarpoolFragment the test opened, and openSearch reopens the
 * search from it each time.
 */
package com.tordavik.carpool.ui.locationSearch;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavik.carpool.R;
import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.models.SearchLocation;
import com.tordavik.carpool.ui.home.HomeActivity;
import com.tordavik.carpool.ui.locationSearch.sqlite.PQDBHelper;
import com.tordavik.carpool.ui.pool.CarpoolFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationSearchLocationFragmentTest extends ServerTest {

  /**
   * The test sets this before calling openSearch, which reads it.
   */
  private CarpoolFragment carpool;

  private LocationSearchLocationFragment openSearch() {
    // The address field takes one tap a second.
    long next = System.currentTimeMillis() + 1100;
    // 1100 ms leaves a margin over the one-second limit since the previous tap, so the tap below
    // is not dropped.
    waitFor(() -> System.currentTimeMillis() > next);
    carpool.requireView().findViewById(R.id.address).performClick();
    waitFor(() -> carpool.getChildFragmentManager().findFragmentByTag("LocationSearchLocationFragment") != null);
    return (LocationSearchLocationFragment)
        carpool.getChildFragmentManager().findFragmentByTag("LocationSearchLocationFragment");
  }

  /**
   * Collects the texts of the laid-out rows in screen order; an empty list gives an empty result.
   */
  private static List<String> rows(LocationSearchLocationFragment search) {
    RecyclerView list = search.requireView().findViewById(R.id.searchResultListView);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      rows.add(((TextView) list.getChildAt(i).findViewById(R.id.searchItem)).getText().toString());
    }
    return rows;
  }

  @Test
  public void searchesFromThreeLettersAndListsThePickFirstNextTime() {
    SearchLocation whitefield = new SearchLocation();
    whitefield.setPlace_id("pl-blr-whitefield");
    whitefield.setAddress("Whitefield, Bengaluru, Karnataka, India");
    whitefield.setDescription("Whitefield");
    // A recent search is written to the database before Home starts, so the search opens with
    // Whitefield as its only recent row.
    new SqliteService(new PQDBHelper(RuntimeEnvironment.getApplication())).updateRecentSearch(whitefield);
    signedIn(1, 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    TextView activeCarpool = home.findViewById(R.id.activeCarpool);
    waitFor(() -> "Employee Parking".equals(activeCarpool.getText().toString()));
    activeCarpool.performClick();
    waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("CarpoolFragment") != null);
    carpool = (CarpoolFragment) home.getSupportFragmentManager().findFragmentByTag("CarpoolFragment");

    LocationSearchLocationFragment search = openSearch();
    waitFor(() -> rows(search).equals(List.of("Whitefield")));
    EditText input = search.requireView().findViewById(R.id.searchInputView);
    input.setText("Na");
    // Half a second gives a search time to run; since the rows are unchanged afterwards, two
    // letters sent no query.
    long later = System.currentTimeMillis() + 500;
    waitFor(() -> System.currentTimeMillis() > later);
    assertEquals(List.of("Whitefield"), rows(search));
    assertEquals(View.VISIBLE, search.requireView().findViewById(R.id.recentLocation).getVisibility());

    // Nearest to the arena (Bellandur) first.
    input.setText("Nag");
    // Three letters fetch results, which replace the recent list and hide its heading.
    waitFor(() -> rows(search).size() == 3);
    assertEquals("Indiranagar", rows(search).get(0));
    assertEquals(View.GONE, search.requireView().findViewById(R.id.recentLocation).getVisibility());
    RecyclerView list = search.requireView().findViewById(R.id.searchResultListView);
    list.getChildAt(0).findViewById(R.id.searchItem).performClick();
    // Picking a row closes the search and writes the place's name into the carpool address field.
    waitFor(() -> !search.isAdded());
    assertEquals("Indiranagar",
        ((TextView) carpool.requireView().findViewById(R.id.address)).getText().toString());

    LocationSearchLocationFragment again = openSearch();
    waitFor(() -> rows(again).size() == 2);
    // The picked place is now the newest recent search, listed above the older Whitefield.
    assertEquals(Arrays.asList("Indiranagar", "Whitefield"), rows(again));
  }
}
