package com.mivalio.fcm;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * The push service; setCallback hands the device's push token to the listener once per call.
 */
public class FCMInstanceIdService extends FirebaseMessagingService {

    public static void setCallback(FCMTokenInterface listener, Context context) {
        FirebaseMessaging.getInstance(context).getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null && !task.getResult().isEmpty()) {
                listener.onTokenReceived(task.getResult());
            } else {
                listener.onFailure();
            }
        });
    }
}
