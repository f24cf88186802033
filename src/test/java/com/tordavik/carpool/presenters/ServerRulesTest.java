package com.tordavik.carpool.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.DashboardInfo;
import com.tordavik.carpool.models.SignUpResponse;
import com.tordavik.carpool.models.UserInfoRequest;
import com.tordavik.carpool.mvpView.AdvanceBookingMVPview;
import com.tordavik.carpool.mvpView.DashboardInfoMVPView;
import com.tordavik.carpool.mvpView.SignUpMVPView;
import com.tordavik.carpool.ui.home.HomeActivity;
import com.tordavik.carpool.ui.home.HomeActivity_GeneratedInjector;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** The server rules the jobs rest on, reached through the app's presenters, DataManager and Retrofit. */
public class ServerRulesTest extends ServerTest {

  private DataManager dataManager;
  private final Screen screen = new Screen();

  /** The app's own DataManager: the singleton Hilt's component puts into Home's presenters. */
  @Before
  public void injectDataManager() throws ReflectiveOperationException {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
    ((HomeActivity_GeneratedInjector) home.generatedComponent()).injectHomeActivity(home);
    dataManager = (DataManager) field(field(home, "bookingInfoPresenter"), "dataManager");
  }

  @Test
  public void aNewCustomerHasNoBooking() {
    SignUpPresenter signUp = new SignUpPresenter(dataManager);
    signUp.attach(screen);
    UserInfoRequest request = new UserInfoRequest();
    request.setFirst_name("Nora");
    request.setUnique_id("EMP900");
    signUp.postUserDetails(request);
    waitFor(() -> screen.signUp != null);
    int customerId = screen.signUp.getCustomer_id();
    assertTrue(customerId > 4);

    DashboardInfo info = bookingInfo(3, customerId);
    assertEquals(DashboardInfo.DashboardState.BOOKING_NON_FOUND, info.getState());
    assertEquals(Integer.valueOf(3), info.getAvailable_slots());
    assertEquals(false, info.isBlocked_status());
  }

  @Test
  public void anAdvanceBookingIsConfirmedWithItsSlot() {
    advanceBooking(2, 3, "big");
    waitFor(() -> screen.booked != null);
    assertEquals("SUCCESS", screen.booked);

    DashboardInfo info = bookingInfo(3, 2);
    assertEquals(DashboardInfo.DashboardState.BOOKING_CONFIRM, info.getState());
    assertEquals("confirmed", info.getBooking_details().getStatus());
    assertEquals("P3", info.getBooking_details().getSlot_name());
    assertEquals("3", info.getBooking_details().getArena_id());
    assertEquals(DashboardInfo.DashboardState.BOOKING_NON_FOUND, info.getOtherBookingState());
  }

  @Test
  public void aRefusedBookingShowsTheServersReason() {
    // Arena 3 has a single spot for a big car.
    book(1, 3, "big");
    advanceBooking(2, 3, "big");
    waitFor(() -> screen.error != null);
    assertEquals("No spot for a big car is free at Pearce Koramangala at that time", screen.error);
    assertNull(screen.booked);
  }

  /** Presenter arguments in the order DataManager.advanceBooking takes them. */
  private void advanceBooking(int customerId, int arenaId, String carType) {
    AdvanceBookingPresenter presenter = new AdvanceBookingPresenter(dataManager);
    presenter.attach(screen);
    presenter.advanceBooking(customerId, arenaId, System.currentTimeMillis() + 3_600_000L,
        "Koramangala", "pl-blr-koramangala", carType);
  }

  private DashboardInfo bookingInfo(int arenaId, int customerId) {
    BookingInfoPresenter presenter = new BookingInfoPresenter(dataManager);
    presenter.attach(screen);
    presenter.getBookingInfo(arenaId, customerId);
    waitFor(() -> screen.info != null);
    return screen.info;
  }

  private static Object field(Object owner, String name) throws ReflectiveOperationException {
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }

  /** The view the presenters report to. */
  private static class Screen implements SignUpMVPView, DashboardInfoMVPView, AdvanceBookingMVPview {
    SignUpResponse signUp;
    DashboardInfo info;
    String booked;
    String error;

    @Override public void onSignUpSuccess(SignUpResponse response) {
      signUp = response;
    }

    @Override public void onBookingInfo(DashboardInfo bookingInfo) {
      info = bookingInfo;
    }

    @Override public void onAdvanceBooking(String success) {
      booked = success;
    }

    @Override public void showError(String message) {
      error = message;
    }

    @Override public void showLoading() {
    }

    @Override public void hideLoading() {
    }
  }
}
