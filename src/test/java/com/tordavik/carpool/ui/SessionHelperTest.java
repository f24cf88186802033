package com.tordavik.carpool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.tordavik.carpool.models.ArenaItemModel;
import com.tordavik.carpool.ui.home.ArenaListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SessionHelperTest {

  @Test
  public void keepsTheFavouriteArenaAndThePickersCountries() {
    // A first run has no favourite (Home then opens the arena picker) and no cached countries.
    assertNull(SessionHelper.getFavArena());
    assertTrue(SessionHelper.getCountryList().isEmpty());

    SessionHelper.setFavArenaData(new Gson().fromJson(
        "{\"arena_id\":3,\"arena_name\":\"Tech Park\",\"latitude\":12.9,\"longitude\":77.6}", ArenaItemModel.class));
    // The arena picker caches the countries it received, for its next opening.
    new ArenaListFragment().onCountryList(List.of("India", "Norway"));

    ArenaItemModel favourite = SessionHelper.getFavArena();
    assertEquals(Integer.valueOf(3), favourite.getArena_id());
    assertEquals("Tech Park", favourite.getArena_name());
    assertEquals(Set.of("India", "Norway"), new HashSet<>(SessionHelper.getCountryList()));
  }
}
