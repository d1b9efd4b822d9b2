/*
 * Receives a broadcast, logs it, and passes the receiver, its context and the intent to the
 * application singleton's background push handler.
 */
package com.vallanor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dormedor.aam.util.Log;
import com.vallanor.Tres24Application;

public class GCMSendNotificationReceiver extends BroadcastReceiver {

    private static final String TAG = GCMSendNotificationReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "[Push][onReceive] ");

        Tres24Application.getInstance().captureBackgroundPushNotification(this, context, intent);
    }

}
