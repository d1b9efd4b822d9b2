package com.vallanor.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.dormedor.aam.util.LIUtils;
import com.vallanor.receiver.GCMBroadcastReceiver;

/**
 * Handles intents handed over by GCMBroadcastReceiver. The wake lock is released at the end of
 * every run.
 */
public class GCMIntentService extends IntentService {

    private static final String TAG = GCMIntentService.class.getSimpleName();

    public GCMIntentService() {
        super("GCMIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Log.d(TAG, "[Push][onHandleIntent] ");

        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        // With empty extras nothing is broadcast, but the wake lock below is still released.
        if (!extras.isEmpty()) { // has effect of unparcelling Bundle
            /**
             * Filter messages based on message type; any other message type is ignored.
             **/
            final String sendError = GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR;
            final String deletedMessages = GoogleCloudMessaging.MESSAGE_TYPE_DELETED;
            final String messageKey = GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE;

            // Message types other than these three are ignored.
            if (sendError.equals(messageType)) {
                sendNotification("Send error: " + extras.toString());

            } else if (deletedMessages.equals(messageType)) {
                sendNotification("Deleted messages on server: " + extras.toString());

            } else if (messageKey.equals(messageType)) {
                // The payload is read from the extra keyed "0". If that key is absent, the
                // broadcast carries a null msg.
                sendNotification(extras.getString("0"));
                Log.i(TAG, "Received: " + extras.toString() + " - " + extras.getString("0"));

            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GCMBroadcastReceiver.completeWakefulIntent(intent);

    }

    // Send the message as an ordered broadcast to the app's receivers.
    private void sendNotification(String msg) {
        Log.d(TAG, "[Push][sendNotification] " + msg);

        // No component is set, so delivery goes to this app's receivers that match the action
        // "<package>.CALLED_FROM_GCMSERVICE".
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        intent.putExtra("msg", msg);
        intent.setAction(LIUtils.getPackageName(getApplicationContext())
                + ".CALLED_FROM_GCMSERVICE");
        // Ordered, so receivers run one at a time by priority and any one can stop the rest. The
        // null permission means receivers need none.
        sendOrderedBroadcast(intent, null);
    }
}
