/*
 * The host's part of starting the app on this machine, where Robolectric stands in for the
 * device: it runs the stub server, launches the manifest's launcher activity, lets the splash
 * pass into the screen it opens, prints the texts that screen shows and saves a screenshot of it
 * under target/. The README's start command runs it (it is no test, so `mvn test` skips it).
 */
package com.tordavik.carpool.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.tordavik.carpool.BuildConfig;
import com.tordavik.carpool.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

  @Test
  public void start() throws Exception {
    StubServer server = StubServer.start(URI.create(BuildConfig.API_BASE_URL).getPort());
    try {
      // What the device does before the first activity: frames at their own pace, providers.
      ShadowChoreographer.setPaused(true);
      FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
      Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
          .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
      Activity splash = Robolectric.buildActivity(
          Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
          .setup().get();
      Intent next = null;
      for (int i = 0; i < 500 && next == null; i++) {
        run(Duration.ofMillis(16));
        next = shadowOf(splash).getNextStartedActivity();
      }
      Activity screen = Robolectric.buildActivity(
          Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
          .setup().get();
      // Replies come from the server on other threads.
      for (int i = 0; i < 100; i++) {
        run(Duration.ofMillis(16));
        Thread.sleep(10);
      }
      System.out.println("== " + screen.getClass().getSimpleName() + " shows:");
      View root = screen.getWindow().getDecorView();
      printTexts(root);
      for (Dialog dialog : ShadowDialog.getShownDialogs()) {
        if (dialog.isShowing()) {
          System.out.println("== and over it, a dialog:");
          printTexts(dialog.getWindow().getDecorView());
        }
      }
      System.out.println("== screenshot: " + screenshot(root, new File("target/screenshot.png")));
    } finally {
      server.stop();
    }
  }

  private static void run(Duration duration) {
    shadowOf(Looper.getMainLooper()).idleFor(duration);
  }

  private static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }

  private static String screenshot(View root, File file) throws IOException {
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file.getAbsolutePath();
  }
}
