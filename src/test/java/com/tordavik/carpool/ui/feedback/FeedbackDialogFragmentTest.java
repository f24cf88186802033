/*
 * Tests the trip-feedback dialog that Home opens by itself once the signed-in giver has checked
 * out of a pool. Both tests seed the server through ServerTest: a booking by customer 1 at arena
 * 3, riders accepting it, then a check-out and a sign-in. The first test marks one rider as a
 * no-show, rates the other in the child dialog, submits the trip rating and reads back what the
 * server recorded. The second rebuilds Home from its saved state, expecting the prompt again but
 * without the child dialog, then stops the server and expects an error dialog instead of the
 * prompt closing.
 */
package com.tordavik.carpool.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordavik.carpool.R;
import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FeedbackDialogFragmentTest extends ServerTest {

  /** A common phone: on Robolectric's default 470 dp high screen the form leaves no room for the list. */
  @Config(qualifiers = "w360dp-h640dp")
  @Test
  public void checkoutAsksForFeedbackAndSubmitSendsTheRatings() {
    // Asha drives Ravi and Kari, then checks out.
    int booking = book(1, 3, "big");
    for (int rider : new int[] {2, 3}) {
      // Each rider accepts the giver's booking, so the pool has two members besides the giver.
      call("POST", "booking/pool/accept", "{\"customer_id\":" + rider + ",\"booking_id\":" + booking
          + ",\"address\":\"Koramangala\",\"place_id\":\"pl-blr-koramangala\"}");
    }
    checkedOut(1, booking);
    // Signed in as the giver at arena 3; Home's first load then finds the feedback the checked-out
    // trip is waiting for.
    signedIn(1, 3);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    FragmentManager fragments = home.getSupportFragmentManager();
    FeedbackDialogFragment feedback = shown(fragments, "FeedbackDialogFragment");
    RecyclerView members = (RecyclerView) find(feedback, R.id.poolList);
    // The other members only, not Asha herself.
    waitFor(() -> members.getChildCount() == 2);

    // A no-show is recorded without asking for a rating.
    member(members, "Kari").findViewById(R.id.noShow).performClick();
    // Gives a dialog that a no-show might have opened time to appear, so the null check that
    // follows means something.
    runFor(100);
    assertNull(feedback.getChildFragmentManager().findFragmentByTag("IndividualFeedbackDialogFragment"));
    member(members, "Ravi").findViewById(R.id.show).performClick();
    IndividualFeedbackDialogFragment ravi =
        shown(feedback.getChildFragmentManager(), "IndividualFeedbackDialogFragment");
    assertEquals("Ravi", textOf(ravi, R.id.name));
    find(ravi, R.id.punctualThumbUp).performClick();
    // Punctuality thumbs up and behaviour thumbs down; payment is left alone, and the server
    // receives 1, -1 and 0.
    find(ravi, R.id.behaveThumbDown).performClick();
    ((EditText) find(ravi, R.id.feedbackComments)).setText("On time");
    find(ravi, R.id.submit).performClick();
    // Submitting the child dialog dismisses it.
    waitFor(() -> ravi.getDialog() == null);

    ((RatingBar) find(feedback, R.id.ratingBar)).setRating(4);
    ((EditText) find(feedback, R.id.feedbackComments)).setText("Smooth ride");
    find(feedback, R.id.submit).performClick();
    // The feedback the server recorded for the booking; the wait ends at the first submission.
    waitFor(() -> !server.state().feedback(booking).isEmpty());

    JsonObject sent = server.state().feedback(booking).get(0);
    assertEquals(4.0, sent.get("trip_rating").getAsDouble(), 0);
    assertEquals("Smooth ride", sent.get("trip_comments").getAsString());
    Map<Integer, JsonObject> ratings = new HashMap<>();
    // Keyed by customer id, so the order of the array does not matter.
    for (JsonElement rating : sent.getAsJsonArray("traveller_rating")) {
      ratings.put(rating.getAsJsonObject().get("customer_id").getAsInt(), rating.getAsJsonObject());
    }
    assertEquals(Set.of(2, 3), ratings.keySet());
    // Customer 3 is Kari, marked as a no-show, so no participation is recorded for her.
    assertEquals(false, ratings.get(3).get("participation").getAsBoolean());
    JsonObject raviRating = ratings.get(2);
    assertEquals(true, raviRating.get("participation").getAsBoolean());
    assertEquals(1, raviRating.get("punctuality").getAsInt());
    assertEquals(0, raviRating.get("payment").getAsInt());
    assertEquals(-1, raviRating.get("behaviour").getAsInt());
    assertEquals("On time", raviRating.get("comments").getAsString());

    // The dialog closes and Home's redraw no longer asks: the server cleared the prompt.
    waitFor(() -> fragments.findFragmentByTag("FeedbackDialogFragment") == null);
    // Gives Home time to refresh after the dialog closes; were the prompt still set on the server,
    // the dialog would be shown again here.
    runFor(1000);
    assertNull(fragments.findFragmentByTag("FeedbackDialogFragment"));
  }

  @Config(qualifiers = "w360dp-h640dp")
  @Test
  public void aTurnedPhoneAsksAgainAndAFailedSubmitIsTold() {
    int booking = book(1, 3, "big");
    call("POST", "booking/pool/accept", "{\"customer_id\":2,\"booking_id\":" + booking
        + ",\"address\":\"Koramangala\",\"place_id\":\"pl-blr-koramangala\"}");
    checkedOut(1, booking);
    signedIn(1, 3);
    // The controller is kept so that the activity can be saved and destroyed like a rotated
    // screen.
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
    FeedbackDialogFragment feedback = shown(controller.get().getSupportFragmentManager(), "FeedbackDialogFragment");
    RecyclerView members = (RecyclerView) find(feedback, R.id.poolList);
    waitFor(() -> members.getChildCount() == 1);
    member(members, "Ravi").findViewById(R.id.show).performClick();
    shown(feedback.getChildFragmentManager(), "IndividualFeedbackDialogFragment");

    // Home and its dialogs are made again from their saved state: Home asks again for the trip.
    Bundle state = new Bundle();
    // The state is saved before teardown, and the bundle is passed to setup when the new Home is
    // built.
    controller.saveInstanceState(state).pause().stop().destroy();
    FragmentManager fragments = Robolectric.buildActivity(HomeActivity.class).setup(state).get()
        .getSupportFragmentManager();
    waitFor(() -> {
      Fragment asked = fragments.findFragmentByTag("FeedbackDialogFragment");
      // The fragment can exist before its view does, hence the null check ahead of the list
      // lookup.
      return asked != null && asked.getView() != null
          && ((RecyclerView) asked.requireView().findViewById(R.id.poolList)).getChildCount() == 1;
    });
    FeedbackDialogFragment again = (FeedbackDialogFragment) fragments.findFragmentByTag("FeedbackDialogFragment");
    // The rider's dialog that was open before the rebuild does not come back.
    assertNull(again.getChildFragmentManager().findFragmentByTag("IndividualFeedbackDialogFragment"));

    // A submit the server does not get is told of, and the form stays to send again.
    server.stop();
    find(again, R.id.submit).performClick();
    assertTrue(textOf(shown(again.getChildFragmentManager(), "ConfirmDialog"), R.id.second_title)
        .startsWith("Failed to connect"));
    // The form is not dismissed, so the user can submit again.
    assertNotNull(again.getDialog());
  }

  private static View member(RecyclerView members, String name) {
    // Scans only the rows laid out on screen; a member scrolled out of view is reported as
    // missing.
    for (int i = 0; i < members.getChildCount(); i++) {
      View row = members.getChildAt(i);
      // contentEquals because getText returns a CharSequence, which may not be a String.
      if (name.contentEquals(((TextView) row.findViewById(R.id.name)).getText())) {
        return row;
      }
    }
    throw new AssertionError("no member " + name);
  }
}
