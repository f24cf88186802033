/*
 * Turns each incoming Firebase Cloud Messaging push into a local broadcast for in-app listeners
 * and, when the push has a non-empty notification body, into a system notification that opens
 * SplashActivity when tapped. onCreate must run before onMessageReceived, because it sets the
 * broadcaster that onMessageReceived uses.
 */
package com.tordavik.carpool.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tordavik.carpool.R;
import com.tordavik.carpool.ui.SplashActivity;
import com.tordavik.carpool.ui.common.Strings;

public class CarpoolMessagingService extends FirebaseMessagingService {
  /**
   * On Android O and later this value is used as both the channel id and the channel name shown to
   * the user.
   */
  private static final String NOTIFICATION_CHANNEL_ID = "default";

  private LocalBroadcastManager broadcaster;

  @Override
  public void onCreate() {
    super.onCreate();
    // Set once per service instance; onMessageReceived depends on it being non-null.
    broadcaster = LocalBroadcastManager.getInstance(this);
  }

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);

    Log.d("notification", "notification");

    // Sent for every push, including data-only ones, before the body check; receivers registered
    // for action "MyData" get fixed text in extra "data", not the message content.
    Intent intent = new Intent("MyData");
    intent.putExtra("data", "New notification received");
    broadcaster.sendBroadcast(intent);

    // A data-only push or an empty body posts no notification, though the broadcast above has
    // already gone out.
    if (remoteMessage.getNotification() != null && !Strings.isEmpty(remoteMessage.getNotification().getBody())) {
      sendNotification(remoteMessage.getNotification().getBody());
    }
  }

  private void sendNotification(String message) {
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,
        NOTIFICATION_CHANNEL_ID).setSmallIcon(R.drawable.ic_feedback_pq)
        .setContentText(message);

    notificationBuilder.setContentTitle("Carpool");

    Intent intent = new Intent(this, SplashActivity.class);

    // FLAG_IMMUTABLE is required by Android 12+ targets; FLAG_UPDATE_CURRENT reuses the existing
    // PendingIntent for request code 0 and replaces its extras.
    int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);
    notificationBuilder.setContentIntent(pendingIntent);

    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    if (notificationManager == null) {
      Log.d("TAG", "notification manager is null");
      return;
    }

    // Without a channel, O+ devices drop the notification; creating an existing channel again does
    // not change its importance.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID,
          NotificationManager.IMPORTANCE_HIGH);
      notificationManager.createNotificationChannel(channel);
    }

    // The fixed id 1 makes each new notification replace the previous one instead of stacking.
    notificationManager.notify(1, notificationBuilder.build());
  }
}
