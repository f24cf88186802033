/*
 * Drives HomeActivity under Robolectric against the server that ServerTest provides, to check
 * PointSummaryDialogFragment and its CreditAdaptor. The first test seeds two trips over HTTP and
 * opens the dialog for one customer. It checks each wallet row's amount and colour, then runs the
 * two-step reset: one side's click marks the row pending, and the other side's click removes it
 * from the list. The second test binds CreditAdaptor directly, with no server, to check what a
 * recycled row shows. The helpers trip, showPoints and row build the data, open a dialog and find
 * a list row by the name it shows.
 */
package com.tordavik.carpool.ui.profile;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordavik.carpool.R;
import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.models.CreditItemModel;
import com.tordavik.carpool.ui.SessionHelper;
import com.tordavik.carpool.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class PointSummaryDialogFragmentTest extends ServerTest {

  @Test
  public void listsTheWalletAndResetsARowToZero() {
    // Asha drives Kari, then rides with Ravi: Kari owes her, she owes Ravi.
    trip(1, "big", 3);
    trip(2, "small", 1);
    signedIn(1, 3);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    RecyclerView asha = (RecyclerView) find(showPoints(home.getSupportFragmentManager(), "asha"),
        R.id.creditList);
    // Rows come from the server on other threads, so the test polls until both unsettled balances
    // are bound instead of asserting at once.
    waitFor(() -> asha.getChildCount() == 2);
    TextView owed = row(asha, "Kari").findViewById(R.id.point);
    assertEquals("10.0", owed.getText().toString());
    // A row the signed-in customer is to receive is drawn in theme_green, and one they are to pay
    // is drawn in theme_red.
    assertEquals(ContextCompat.getColor(home, R.color.theme_green), owed.getCurrentTextColor());
    assertEquals(ContextCompat.getColor(home, R.color.theme_red),
        ((TextView) row(asha, "Ravi").findViewById(R.id.point)).getCurrentTextColor());

    // Reset on a pending row asks Kari to settle; the reloaded row waits for her.
    TextView reset = row(asha, "Kari").findViewById(R.id.resetButton);
    // The label holds a line break, so the exact text with "\n" is compared.
    assertEquals("Reset To\nZero", reset.getText().toString());
    reset.performClick();
    // The row is looked up again on each poll, because the reloaded list may bind this row to a
    // different view than the one clicked.
    waitFor(() -> "Reset \nPending".contentEquals(
        ((TextView) row(asha, "Kari").findViewById(R.id.resetButton)).getText()));

    // Kari confirms the initiated reset: the balance is settled and leaves her list.
    SessionHelper.setCustomerId(3);
    PointSummaryDialogFragment kariPoints = showPoints(home.getSupportFragmentManager(), "kari");
    RecyclerView kari = (RecyclerView) find(kariPoints, R.id.creditList);
    waitFor(() -> kari.getChildCount() == 1);
    // Clicking this side's reset answers the request that the first customer started, which
    // settles the balance.
    row(kari, "Asha").findViewById(R.id.resetButton).performClick();
    waitFor(() -> kari.getChildCount() == 0);
    // With no rows left, the dialog shows its empty-list view instead.
    assertEquals(View.VISIBLE, find(kariPoints, R.id.noCredits).getVisibility());
  }

  @Test
  public void aRowWithNoResetToOfferShowsNoneOnARecycledRow() {
    // One holder is bound twice, first to a pending row and then to a settled one, so any text the
    // first bind left behind would fail the assertion.
    CreditAdaptor adaptor = new CreditAdaptor();
    Gson gson = new Gson();
    adaptor.setModelList(List.of(
        gson.fromJson("{\"settlement_status\":\"pending\",\"payable_amount\":10,\"customer_name\":\"Kari\"}", CreditItemModel.class),
        gson.fromJson("{\"settlement_status\":\"settled\",\"payable_amount\":5,\"customer_name\":\"Ravi\"}", CreditItemModel.class)));
    // The FrameLayout is only a parent to inflate the row into, and 0 is the view type passed.
    CreditAdaptor.CreditViewHolder holder = adaptor.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
    adaptor.onBindViewHolder(holder, 0);
    adaptor.onBindViewHolder(holder, 1);
    assertEquals("", ((TextView) holder.itemView.findViewById(R.id.resetButton)).getText().toString());
  }

  /** A trip of the driver's pool at Pearce with one rider from Koramangala, checked out. */
  private static void trip(int driver, String carType, int rider) {
    // book gives the new booking's id, which the accept call then uses.
    int booking = book(driver, 3, carType);
    call("POST", "booking/pool/accept", "{\"customer_id\":" + rider + ",\"booking_id\":" + booking
        + ",\"address\":\"Koramangala\",\"place_id\":\"pl-blr-koramangala\"}");
    // The trip is checked out after the rider joins, and the wallet assertions in the first test
    // depend on it.
    checkedOut(driver, booking);
  }

  /**
   * Shows a fresh dialog under the given tag and returns the instance that the fragment manager
   * holds for that tag.
   */
  private static PointSummaryDialogFragment showPoints(FragmentManager fragments, String tag) {
    new PointSummaryDialogFragment().show(fragments, tag);
    return shown(fragments, tag);
  }

  /**
   * Scans only the children that the list currently has attached, so a row outside them fails the
   * lookup just as a missing name does.
   */
  private static View row(RecyclerView list, String name) {
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      // contentEquals compares the CharSequence a TextView returns, which need not be a String.
      if (name.contentEquals(((TextView) row.findViewById(R.id.name)).getText())) {
        return row;
      }
    }
    throw new AssertionError("no row for " + name);
  }
}
