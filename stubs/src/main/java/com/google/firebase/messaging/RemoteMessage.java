/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging).
 *
 * Why: the real class is built by the messaging library from what Google Play services delivers,
 * which this build has not. Own code, written from the project's caller
 * (CarpoolMessagingService.onMessageReceived).
 *
 * Built from the extras of a com.google.firebase.MESSAGING_EVENT intent, with the keys FCM uses
 * on the wire: the notification part is carried by the keys starting with "gcm.notification."
 * (the body by "gcm.notification.body"); a message without such a key has no notification
 * (getNotification() returns null). Every other String extra whose key does not start with
 * "google." or "gcm." is a data entry.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String NOTIFICATION_PREFIX = "gcm.notification.";
    private static final String KEY_BODY = NOTIFICATION_PREFIX + "body";

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        Map<String, String> data = new HashMap<>();
        boolean hasNotification = false;
        for (String key : extras.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                hasNotification = true;
            } else if (!key.startsWith("google.") && !key.startsWith("gcm.")) {
                String value = extras.getString(key);
                if (value != null) {
                    data.put(key, value);
                }
            }
        }
        this.data = Collections.unmodifiableMap(data);
        this.notification = hasNotification ? new Notification(extras.getString(KEY_BODY)) : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
