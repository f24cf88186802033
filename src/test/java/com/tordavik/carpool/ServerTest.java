package com.tordavik.carpool;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tordavik.carpool.models.ArenaItemModel;
import com.tordavik.carpool.stubserver.StubServer;
import com.tordavik.carpool.ui.SessionHelper;
import com.tordavik.carpool.ui.common.Loading;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the app against the stub server, on the port the build's
 * API_BASE_URL setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

  protected StubServer server;

  @Before
  public void startServer() {
    // The splash's background animation never ends: frames only run as the clock is advanced.
    ShadowChoreographer.setPaused(true);
    // On a device the manifest's FirebaseInitProvider does this; Robolectric starts no providers.
    FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    server = StubServer.start(URI.create(BuildConfig.API_BASE_URL).getPort());
  }

  @After
  public void stopServer() {
    server.stop();
    // The progress dialog is app-wide: one left showing would outlive this test's window.
    Loading.hide();
  }

  /** Calls the stub server directly, as a setup step: returns the data of its SUCCESS reply. */
  protected static JsonElement call(String method, String path, String json) {
    try {
      String body = HttpClient.newHttpClient().send(
          HttpRequest.newBuilder(URI.create(BuildConfig.API_BASE_URL + path))
              .header("Content-Type", "application/json")
              .method(method, json == null ? HttpRequest.BodyPublishers.noBody()
                  : HttpRequest.BodyPublishers.ofString(json))
              .build(),
          HttpResponse.BodyHandlers.ofString()).body();
      JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
      if (!"SUCCESS".equals(reply.get("status").getAsString())) {
        throw new AssertionError(body);
      }
      return reply.get("data");
    } catch (IOException | InterruptedException e) {
      throw new AssertionError(e);
    }
  }

  /** A confirmed booking of the customer at the arena, one hour from now: its id. */
  protected static int book(int customerId, int arenaId, String carType) {
    return call("POST", "booking/advance", "{\"customer_id\":" + customerId + ",\"arena_id\":" + arenaId
        + ",\"start_date_time\":" + (System.currentTimeMillis() + 3_600_000L)
        + ",\"address\":\"Koramangala\",\"place_id\":\"pl-blr-koramangala\",\"car_type\":\"" + carType + "\"}")
        .getAsJsonObject().get("booking_id").getAsInt();
  }

  /** Stores the arena as favourite and current, and the customer, as earlier runs of the app did. */
  protected static void signedIn(int customerId, int arenaId) {
    for (JsonElement arena : call("GET", "arena/list/global?customer_id=" + customerId, null).getAsJsonArray()) {
      if (arena.getAsJsonObject().get("arena_id").getAsInt() == arenaId) {
        ArenaItemModel model = new Gson().fromJson(arena, ArenaItemModel.class);
        SessionHelper.setFavArenaData(model);
        SessionHelper.setCurrentArenaData(model);
      }
    }
    SessionHelper.setCustomerId(customerId);
  }

  /** A GPS fix at the point, reported to the listeners of the context's location manager. */
  protected static void moveTo(Context context, double latitude, double longitude) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setAccuracy(5);
    location.setTime(System.currentTimeMillis());
    location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(location);
  }

  /**
   * Runs the main looper until the condition holds: replies arrive on other threads. The clock
   * moves a frame at a time, so drawing (and the message barrier it holds) goes on.
   */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("condition not met in time");
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
  }

  /** Waits until the dialog under the tag is showing, and returns it. */
  @SuppressWarnings("unchecked")
  protected static <T extends DialogFragment> T shown(FragmentManager fragments, String tag) {
    waitFor(() -> fragments.findFragmentByTag(tag) instanceof DialogFragment
        && ((DialogFragment) fragments.findFragmentByTag(tag)).getDialog() != null);
    return (T) fragments.findFragmentByTag(tag);
  }

  /** A view in a showing dialog. */
  protected static View find(DialogFragment dialog, int id) {
    return dialog.requireDialog().findViewById(id);
  }

  protected static String textOf(DialogFragment dialog, int id) {
    return ((TextView) find(dialog, id)).getText().toString();
  }

  /** The creator checks the booking in and out on the server. */
  protected static void checkedOut(int customerId, int bookingId) {
    String body = "{\"customer_id\":" + customerId + ",\"booking_id\":" + bookingId + "}";
    call("PATCH", "booking/pool/start", body);
    call("PATCH", "booking/pool/complete", body);
  }

  /** Runs the main looper for about this long, for checking that something does not happen. */
  protected static void runFor(long millis) {
    long end = System.currentTimeMillis() + millis;
    waitFor(() -> System.currentTimeMillis() > end);
  }
}
