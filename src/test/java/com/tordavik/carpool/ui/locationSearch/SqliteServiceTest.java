/*
 * Tests SqliteService's recent-search store directly on a Robolectric database. Only the three
 * newest place ids are returned, newest first, and saving a place again moves it to the front with
 * its stored address and description. Both calls return reactive singles, which are read here with
 * blockingGet.
 */
package com.tordavik.carpool.ui.locationSearch;

import static org.junit.Assert.assertEquals;

import com.tordavik.carpool.models.SearchLocation;
import com.tordavik.carpool.ui.locationSearch.sqlite.PQDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqliteServiceTest {

  @Test
  public void keepsTheThreeNewestSearchesAndRefreshesARepeatedOne() throws InterruptedException {
    SqliteService service = new SqliteService(new PQDBHelper(RuntimeEnvironment.getApplication()));
    for (String place : new String[] {"a", "b", "c", "d"}) {
      save(service, place);
    }
    // After a, b, c and d are saved, the oldest, a, is no longer listed.
    assertEquals(List.of("d", "c", "b"), placeIds(service.getRecentSearch().blockingGet()));
    // Picking an older place again makes it the newest.
    save(service, "a");
    List<SearchLocation> recent = service.getRecentSearch().blockingGet();
    // a moves to the front, d and c follow, and b drops out as the fourth.
    assertEquals(List.of("a", "d", "c"), placeIds(recent));
    // The address and description come back as they were saved for a.
    assertEquals("Address a", recent.get(0).getAddress());
    assertEquals("Details a", recent.get(0).getDescription());
  }

  private static void save(SqliteService service, String placeId) throws InterruptedException {
    SearchLocation location = new SearchLocation();
    location.setPlace_id(placeId);
    location.setAddress("Address " + placeId);
    location.setDescription("Details " + placeId);
    // blockingGet waits for the write to finish before the next save starts.
    service.updateRecentSearch(location).blockingGet();
    // Rows are ranked by their millisecond time; a user's picks are never in the same one.
    Thread.sleep(2);
  }

  /**
   * Maps the rows to their place ids in the same order, so whole lists can be compared.
   */
  private static List<String> placeIds(List<SearchLocation> locations) {
    List<String> ids = new ArrayList<>();
    for (SearchLocation location : locations) {
      ids.add(location.getPlace_id());
    }
    return ids;
  }
}
