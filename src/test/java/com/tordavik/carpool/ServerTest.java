package com.tordavik.carpool;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tordavik.carpool.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.net.URI;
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
    server = StubServer.start(URI.create(BuildConfig.API_BASE_URL).getPort());
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Runs the main looper until the condition holds: replies arrive on other threads. */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("condition not met in time");
      }
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}
