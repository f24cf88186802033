/*
 * Drives the app's presenters against the test server from ServerTest, with one Screen object
 * standing in for every view interface and recording the last value each callback gave it. Before
 * each test a Hilt-injected HomeActivity is built and its DataManager is read out by reflection,
 * so that requests go through the same DataManager, and the same Retrofit behind it, that the
 * app's presenters use. A test attaches a presenter to the screen, calls it, and then waits until
 * the screen field it expects is no longer null. A new test instance per method gives each test a
 * fresh Screen with every field null.
 */
package com.tordavik.carpool.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.DashboardInfo;
import com.tordavik.carpool.models.SignUpResponse;
import com.tordavik.carpool.models.UserInfoRequest;
import com.tordavik.carpool.models.VerifyPoolRequestModel;
import com.tordavik.carpool.models.lotMap.AvailableSlotModel;
import com.tordavik.carpool.models.lotMap.ParkingArenaModel;
import com.tordavik.carpool.mvpView.AdvanceBookingMVPview;
import com.tordavik.carpool.mvpView.DashboardInfoMVPView;
import com.tordavik.carpool.mvpView.LotMapMVPview;
import com.tordavik.carpool.mvpView.SignUpMVPView;
import com.tordavik.carpool.mvpView.VerifyRiderMVPview;
import com.tordavik.carpool.ui.home.HomeActivity;
import com.tordavik.carpool.ui.home.HomeActivity_GeneratedInjector;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The server rules the jobs rest on, reached through the app's presenters, DataManager and Retrofit. */
public class ServerRulesTest extends ServerTest {

  private DataManager dataManager;
  private final Screen screen = new Screen();

  /** The app's own DataManager: the singleton Hilt's component puts into Home's presenters. */
  @Before
  public void injectDataManager() throws ReflectiveOperationException {
    // get() alone does not run onCreate, so nothing has been injected yet; the next line asks the
    // generated component to inject the activity by hand.
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
    ((HomeActivity_GeneratedInjector) home.generatedComponent()).injectHomeActivity(home);
    // The presenter and its dataManager are private, so both are reached through field; a renamed
    // field fails here with NoSuchFieldException.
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
    // The sign-up reply lands in screen.signUp through onSignUpSuccess; a failure would go to
    // showError and leave this wait unsatisfied.
    waitFor(() -> screen.signUp != null);
    int customerId = screen.signUp.getCustomer_id();
    // The new id must lie above the low ids that the other tests treat as existing customers.
    assertTrue(customerId > 4);

    DashboardInfo info = bookingInfo(3, customerId);
    assertEquals(DashboardInfo.DashboardState.BOOKING_NON_FOUND, info.getState());
    assertEquals(Integer.valueOf(3), info.getAvailable_slots());
    assertEquals(false, info.isBlocked_status());
  }

  @Test
  public void anAdvanceBookingIsConfirmedWithItsSlot() {
    // Customer 2 asks for arena 3 for a big car, starting one hour from now.
    advanceBooking(2, 3, "big");
    waitFor(() -> screen.booked != null);
    assertEquals("SUCCESS", screen.booked);

    DashboardInfo info = bookingInfo(3, 2);
    assertEquals(DashboardInfo.DashboardState.BOOKING_CONFIRM, info.getState());
    assertEquals("confirmed", info.getBooking_details().getStatus());
    assertEquals("P3", info.getBooking_details().getSlot_name());
    assertEquals("3", info.getBooking_details().getArena_id());
    // The dashboard also reports that the customer has no second booking.
    assertEquals(DashboardInfo.DashboardState.BOOKING_NON_FOUND, info.getOtherBookingState());
  }

  @Test
  public void aRefusedBookingShowsTheServersReason() {
    // Arena 3 has a single spot for a big car.
    book(1, 3, "big");
    advanceBooking(2, 3, "big");
    waitFor(() -> screen.error != null);
    assertEquals("No spot for a big car is free at Pearce Koramangala at that time", screen.error);
    // The refusal comes only through showError; onAdvanceBooking is never called.
    assertNull(screen.booked);
  }

  @Test
  public void aBookingLeftBeforeItsReplyDoesNotHoldUpTheNext() {
    AdvanceBookingPresenter presenter = new AdvanceBookingPresenter(dataManager);
    presenter.attach(screen);
    // The same presenter serves both requests: detached after the first, attached again for the
    // second, which is for arena 6 and a small car.
    presenter.advanceBooking(2, 3, System.currentTimeMillis() + 3_600_000L, "Koramangala", "pl-blr-koramangala", "big");
    // The screen closes before the reply, and opens again to book.
    presenter.detach();
    presenter.attach(screen);
    presenter.advanceBooking(2, 6, System.currentTimeMillis() + 3_600_000L, "Koramangala", "pl-blr-koramangala", "small");
    // This wait ends on whichever reply reaches the attached screen first, so the dashboard check
    // for arena 6 is what shows that the second request went through.
    waitFor(() -> screen.booked != null);
    assertEquals(DashboardInfo.DashboardState.BOOKING_CONFIRM, bookingInfo(6, 2).getState());
  }

  @Test
  public void aRiderJoinsWithTheGiversCodeAndALeftScreenHearsNoReply() {
    int booking = book(1, 3, "big");
    VerifyRiderPresenter presenter = new VerifyRiderPresenter(dataManager);
    presenter.attach(screen);
    presenter.verifyRider(scanned(2, booking));
    waitFor(() -> screen.verified != null);
    assertEquals("SUCCESS", screen.verified);
    // The rider appears as the second entry in the pool's customer list, with the status "joined".
    assertEquals("joined", call("GET", "booking/pool?customer_id=1&booking_id=" + booking, null)
        .getAsJsonObject().getAsJsonArray("customers").get(1).getAsJsonObject().get("status").getAsString());

    // Scanned twice, then the screen closes before either reply.
    assertEquals(List.of(), crashes(() -> {
      presenter.verifyRider(scanned(3, booking));
      presenter.verifyRider(scanned(3, booking));
      presenter.detach();
      // Both replies arrive during this run, after detach; an error that RxJava could not deliver
      // would be collected by crashes and fail the assertion on an empty list.
      runFor(1000);
    }));
  }

  @Test
  public void theLotMapLevelTravelsSerializedAndALeftScreenHearsNoReply() throws Exception {
    LotMapPresenter presenter = new LotMapPresenter(dataManager);
    presenter.attach(screen);
    // The main screen's map request. It is never waited on by itself: the one-second run in the
    // block below also gives its reply time to arrive before screen.levels is checked.
    presenter.getMapData(3);
    // Another screen closes before its reply.
    LotMapPresenter left = new LotMapPresenter(dataManager);
    left.attach(new Screen());
    assertEquals(List.of(), crashes(() -> {
      left.getMapData(3);
      left.detach();
      runFor(1000);
    }));
    assertNotNull(screen.levels);

    // As in a bundle or an intent extra.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // A round trip through Java serialization; any field of the level or its key points that
    // cannot be serialized throws NotSerializableException here.
    new ObjectOutputStream(bytes).writeObject(screen.levels.get(0));
    ParkingArenaModel level = (ParkingArenaModel) new ObjectInputStream(
        new ByteArrayInputStream(bytes.toByteArray())).readObject();
    assertEquals("P3", level.getKeyPoints().getSlotPoints().get(2).getDisplayName());
    // The x of the second bound of the second slot point must survive the round trip as 130.
    assertEquals(130f, level.getKeyPoints().getSlotPoints().get(1).getBounds().get(1).getX(), 0);
  }

  /** What RxJava reports unhandled while the steps run, which on a device ends the app. */
  private static List<Throwable> crashes(Runnable steps) {
    List<Throwable> crashes = new ArrayList<>();
    // Replaces RxJava's global error handler, so that errors with no subscriber left to take them
    // are collected here instead.
    RxJavaPlugins.setErrorHandler(crashes::add);
    try {
      steps.run();
    } finally {
      // Resetting in finally restores the default handler even when the steps throw, so no later
      // test inherits this list.
      RxJavaPlugins.reset();
    }
    return crashes;
  }

  /** What the rider's scan of the giver's QR code sends. */
  private static VerifyPoolRequestModel scanned(int riderId, int bookingId) {
    VerifyPoolRequestModel.RideGiver giver = new VerifyPoolRequestModel.RideGiver();
    giver.setBooking_id(bookingId);
    // The giver's code carries its creation time; the current time stands for a code scanned just
    // after it was made.
    giver.setCreated_on(System.currentTimeMillis());
    VerifyPoolRequestModel request = new VerifyPoolRequestModel();
    request.setCustomer_id(riderId);
    request.setBooking_id(bookingId);
    request.setRide_giver(giver);
    return request;
  }

  /** Presenter arguments in the order DataManager.advanceBooking takes them. */
  private void advanceBooking(int customerId, int arenaId, String carType) {
    AdvanceBookingPresenter presenter = new AdvanceBookingPresenter(dataManager);
    presenter.attach(screen);
    // The start is one hour (3,600,000 ms) from now; the two strings are the address and the place
    // id.
    presenter.advanceBooking(customerId, arenaId, System.currentTimeMillis() + 3_600_000L,
        "Koramangala", "pl-blr-koramangala", carType);
  }

  /**
   * Waits for screen.info to become non-null, so it can be called at most once per test: a second
   * call would return the first answer at once, without waiting.
   */
  private DashboardInfo bookingInfo(int arenaId, int customerId) {
    BookingInfoPresenter presenter = new BookingInfoPresenter(dataManager);
    presenter.attach(screen);
    presenter.getBookingInfo(arenaId, customerId);
    waitFor(() -> screen.info != null);
    return screen.info;
  }

  private static Object field(Object owner, String name) throws ReflectiveOperationException {
    // getDeclaredField looks only at the object's exact runtime class, not at its superclasses.
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }

  /** The view the presenters report to. */
  private static class Screen implements SignUpMVPView, DashboardInfoMVPView, AdvanceBookingMVPview,
      VerifyRiderMVPview, LotMapMVPview {
    SignUpResponse signUp;
    DashboardInfo info;
    String booked;
    String verified;
    List<ParkingArenaModel> levels;
    String error;

    @Override public void onRiderVerify(String success) {
      verified = success;
    }

    @Override public void onMapDataLoad(List<ParkingArenaModel> data) {
      levels = data;
    }

    @Override public void onAvailableSlots(AvailableSlotModel responseData) {
    }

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
