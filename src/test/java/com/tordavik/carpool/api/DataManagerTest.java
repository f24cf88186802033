/*
 * Drives DataManager against the stub server for two customers at once and checks the success
 * path, the failure path and what the HTTP client's logger records. Replies come back on other
 * threads, so results are caught in atomic references and the main looper is run until both calls
 * have settled.
 */
package com.tordavik.carpool.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.models.ProfileDetails;
import com.tordavik.carpool.models.Response;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.ui.locationSearch.SqliteService;
import com.tordavik.carpool.ui.locationSearch.sqlite.PQDBHelper;
import com.tordavik.carpool.utils.IdProvider;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class DataManagerTest extends ServerTest {

  @Test
  public void readsASuccessReplyAndFailsWithTheServersReason() {
    Context app = RuntimeEnvironment.getApplication();
    // Wired as the app's singleton component wires it.
    DataManager dataManager = new DataManager(ApiService.Factory.createService(),
        new SqliteService(new PQDBHelper(app)), app);
    // What the client writes to the log.
    List<String> log = new ArrayList<>();
    // Collects every message logged by the okhttp3.OkHttpClient logger; flush and close have
    // nothing to do.
    Handler logged = new Handler() {
      @Override public void publish(LogRecord record) {
        log.add(record.getMessage());
      }

      @Override public void flush() {
      }

      @Override public void close() {
      }
    };
    Logger.getLogger("okhttp3.OkHttpClient").addHandler(logged);
    AtomicReference<Response<ProfileDetails>> active = new AtomicReference<>();
    AtomicReference<Response<ProfileDetails>> deactivated = new AtomicReference<>();
    AtomicReference<Throwable> activeError = new AtomicReference<>();
    AtomicReference<Throwable> deactivatedError = new AtomicReference<>();
    // The assertions below expect customer 1 to be served and customer 4 to be refused.
    dataManager.getProfileDetails(1).subscribe(active::set, activeError::set);
    dataManager.getProfileDetails(4).subscribe(deactivated::set, deactivatedError::set);
    // Each side counts as settled once either its data or its error has arrived.
    waitFor(() -> (active.get() != null || activeError.get() != null)
        && (deactivated.get() != null || deactivatedError.get() != null));

    assertNull(activeError.get());
    assertEquals(ResponseType.SUCCESS, ResponseType.parse(active.get().getStatus()));
    assertEquals("Asha", active.get().getData().getFirst_name());
    // A FAILURE body never reaches the subscriber as data: the client turns its reason into the error.
    assertNull(deactivated.get());
    assertEquals("User deactivated", deactivatedError.get().getMessage());
    // The customer's uuid header, which stands for the device, is kept out of the log.
    Logger.getLogger("okhttp3.OkHttpClient").removeHandler(logged);
    // The handler is removed from the shared named logger before asserting, so a failing check
    // cannot leave it attached for later tests; the header line must appear exactly in the form
    // asserted here.
    assertTrue(log.contains("customer_uuid: ██"));
    // The real device id must not appear in any header line.
    assertFalse(log.contains("customer_uuid: " + IdProvider.getDeviceId(app)));
  }
}
