/*
 * Checks when SplashActivity starts HomeActivity by advancing the paused Robolectric main looper
 * with idleFor. The first test brackets the moment of the switch between 1.4 s and 1.6 s. The
 * second checks that a stopped splash starts nothing, that showing it again leads to Home, and
 * that a splash left by Back and destroyed never starts Home. getNextStartedActivity removes the
 * intent it returns, so a null result means that nothing has been started since the last call.
 */
package com.tordavik.carpool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class SplashActivityTest extends ServerTest {

  @Test
  public void splashOpensHomeAfterTheLogoPlays() {
    ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
    SplashActivity splash = controller.get();
    // The placeholder GIF's frame delays add up to 1.5 s.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
    assertEquals(null, shadowOf(splash).getNextStartedActivity());
    // A further 200 ms brings the clock to 1600 ms, past the 1.5 s mark.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    // Splash finishes itself, so Back from Home cannot return to it.
    assertTrue(splash.isFinishing());
  }

  @Test
  public void splashLeftBeforeTheLogoEndsOpensNothingUntilShownAgain() {
    ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
    SplashActivity splash = controller.get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    // The user switches to another app, and comes back later.
    controller.pause().stop();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    assertEquals(null, shadowOf(splash).getNextStartedActivity());
    controller.restart().start().resume();
    // 1600 ms is more than a whole 1.5 s logo, so this holds whether the logo starts over or
    // resumes from 500 ms.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

    // Back during the logo leaves the app: Home is not opened after all.
    ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
    left.get().onBackPressed();
    left.pause().stop().destroy();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    // 2000 ms runs well past the 1.5 s mark.
    assertEquals(null, shadowOf(left.get()).getNextStartedActivity());
  }
}
