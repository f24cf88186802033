/*
 * Runs one push message at a time through the service the manifest registers for Firebase's
 * MESSAGING_EVENT action, then checks the notification tray and the app's local broadcasts. Both
 * deliveries go through deliver, which starts the service with Robolectric and then idles the main
 * looper so that work posted to the main thread has run before any assertion. The tray and the
 * broadcast list both keep their entries between the two deliveries, so each check after the
 * second delivery counts what the first left as well.
 */
package com.tordavik.carpool.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavik.carpool.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarpoolMessagingServiceTest {

  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void aPushWithABodyPostsTheNotificationAndEveryPushIsBroadcast() throws Exception {
    List<String> broadcasts = new ArrayList<>();
    // Registered before either delivery so that it hears both broadcasts; it keeps only the "data"
    // extra, which the last assertion shows is the same fixed text whatever the message carried.
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        broadcasts.add(intent.getStringExtra("data"));
      }
    }, new IntentFilter("MyData"));

    // The body goes in under the key that Firebase messaging reads a notification body from, so
    // this message counts as one with a notification part.
    deliver(new Intent().putExtra("gcm.notification.body", "Ravi joined your pool"));
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    List<Notification> posted = shadowOf(notifications).getAllNotifications();
    assertEquals(1, posted.size());
    assertEquals("Carpool", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Ravi joined your pool", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    // The notification's PendingIntent must open SplashActivity; Robolectric's shadow gives back
    // the intent saved inside it.
    assertEquals(SplashActivity.class.getName(),
        shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

    // A data-only message is broadcast too, but reaches no tray.
    deliver(new Intent().putExtra("pool", "7"));
    // Still 1: the notification from the first message stays posted, and the data-only message
    // added none.
    assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    assertEquals(List.of("New notification received", "New notification received"), broadcasts);
  }

  /** Delivers the message to the service the manifest registers for MESSAGING_EVENT. */
  @SuppressWarnings("unchecked")
  private void deliver(Intent message) throws ClassNotFoundException {
    // setPackage keeps the lookup to this app's own services, so a handler in another package
    // cannot be matched.
    message.setAction("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
    List<ResolveInfo> services = app.getPackageManager().queryIntentServices(message, 0);
    // Exactly one service may claim the action, otherwise the choice of which one to start would
    // be ambiguous.
    assertEquals(1, services.size());
    Class<? extends Service> service =
        (Class<? extends Service>) Class.forName(services.get(0).serviceInfo.name);
    // buildService hands the message to the service as its start intent, and startCommand(0, 1)
    // then calls onStartCommand with flags 0 and start id 1.
    Robolectric.buildService(service, message).create().startCommand(0, 1);
    // LocalBroadcastManager.sendBroadcast delivers through a handler on the main looper, so
    // without this idle the receiver would not have run yet.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
