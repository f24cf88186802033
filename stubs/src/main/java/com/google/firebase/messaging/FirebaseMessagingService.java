/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging).
 *
 * Why: the real service receives its messages from Google Play services, which this build has not.
 * Own code, written from the project's subclass (firebase.CarpoolMessagingService): a started
 * Service that, for an intent with the action com.google.firebase.MESSAGING_EVENT, turns the
 * intent's extras into a RemoteMessage (see RemoteMessage for the keys) and calls
 * onMessageReceived on the main thread, then stops itself. A message can be delivered the
 * platform way, e.g. startService(new Intent("com.google.firebase.MESSAGING_EVENT")
 * .setClass(context, CarpoolMessagingService.class).putExtra("gcm.notification.body", "..."))
 * under Robolectric with ServiceController.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    private static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
