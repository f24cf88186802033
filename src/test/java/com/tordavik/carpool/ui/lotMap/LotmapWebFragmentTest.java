/*
 * Checks that the indoor-map switch on Home opens LotmapWebFragment and that its WebView loads the
 * lot map address built from the booking's arena, slot and status. The test waits for both the
 * fragment and its view, because the WebView exists only once the view has been created.
 */
package com.tordavik.carpool.ui.lotMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.tordavik.carpool.R;
import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LotmapWebFragmentTest extends ServerTest {

  @Test
  public void indoorMapLoadsTheLotMapOfTheBookedSlot() {
    signedIn(1, 3);
    book(1, 3, "big");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // The switch shows only after Home has loaded the booking it points to.
    waitFor(() -> home.findViewById(R.id.switchToIndoor).getVisibility() == View.VISIBLE);

    home.findViewById(R.id.switchToIndoor).performClick();
    waitFor(() -> {
      Fragment lotMap = home.getSupportFragmentManager().findFragmentByTag("LotmapWebFragment");
      return lotMap != null && lotMap.getView() != null;
    });
    // The Robolectric shadow's getLastLoadedUrl reports the last URL given to the WebView, so the
    // assert checks the query the fragment built.
    WebView webView = home.getSupportFragmentManager().findFragmentByTag("LotmapWebFragment")
        .requireView().findViewById(R.id.webView);
    // Arena 3's only big spot is P3 (slot 303).
    assertEquals("https://lotmap.example/?arena_id=3&slot_id=303&booking_status=confirmed",
        shadowOf(webView).getLastLoadedUrl());
  }
}
