package com.vallanor.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.dormedor.aam.activity.LISplashActivity;
import com.dormedor.aam.util.LIUtils;
import com.vallanor.Tres24Application;

import java.io.IOException;

/**
 * Splash screen that registers the device for push messages before the normal splash continues.
 */
public class Tres24GCMActivity extends LISplashActivity {
	private final static String CLASSTAG = Tres24GCMActivity.class
			.getSimpleName();
	GoogleCloudMessaging gcm;
	String regid;

	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	boolean hasAddsInitiated = false;

	@Override
	protected void initSplash() {
		initPushNotifications();
	}

	private void initPushNotifications() {
		// Check device for Play Services APK. If check succeeds, proceed
		// with GCM registration.
		if (checkPlayServices()) {
			gcm = GoogleCloudMessaging.getInstance(this);

			// This local shadows the field regid; the field is written only by
			// registerInBackground.
			String regid = ((Tres24Application) getApplication())
					.getRegistrationId();
			if (!LIUtils.hasValue(regid)) {
				// The splash continues from onPostExecute once registration ends, whether it
				// succeeded or failed.
				registerInBackground();
			} else {
				super.initSplash();
			}
		} else {
			Log.i(CLASSTAG, "No valid Google Play Services APK found.");
			super.initSplash();
		}
	}

	/**
	 * Check the device to make sure it has the Google Play Services APK. If it
	 * doesn't, display a dialog that allows users to download the APK from the
	 * Google Play Store or enable it in the device's system settings.
	 */
	private boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);
		// Returns false both when a resolution dialog is shown and when the device is unsupported,
		// so registration is skipped in either case.
		boolean valid = true;
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				// The dialog is posted to the UI thread, and 9000 is the request code that
				// identifies its result.
				runOnUiThread(new Runnable() {
					@SuppressWarnings("deprecation")
					public void run() {
						GooglePlayServicesUtil.getErrorDialog(resultCode,
								Tres24GCMActivity.this,
								PLAY_SERVICES_RESOLUTION_REQUEST).show();
					}
				});
			} else {
				Log.i(CLASSTAG, "This device is not supported.");
			}
			valid = false;
		}
		return valid;
	}

	/**
	 * Registers the application with GCM servers asynchronously and sends the
	 * registration ID to the backend.
	 */
	@SuppressWarnings("unchecked")
	private void registerInBackground() {
		// register() blocks on the network, so it runs off the main thread. onPostExecute then
		// runs on the UI thread.
		new AsyncTask<Void, Integer, String>() {
			@Override
			protected String doInBackground(Void... params) {
				String msg = "";
				try {
					if (gcm == null) {
						gcm = GoogleCloudMessaging
								.getInstance(Tres24GCMActivity.this);
					}
					// GCM sender ID (project number)
					regid = gcm.register("YOUR_GCM_SENDER_ID");
					msg = "Device registered, registration ID=" + regid;
					((Tres24Application) getApplication())
							.sendRegistrationIdToBackend(true, regid);

				} catch (IOException ex) {
					msg = "Error :" + ex.getMessage();
					// TODO: If there is an error, don't just keep trying to
					// register.
					// Require the user to click a button again, or perform
					// exponential back-off.
				}
				return msg;
			}

			@Override
			protected void onPostExecute(String msg) {
				Log.d(CLASSTAG, msg);
				 Tres24GCMActivity.super.initSplash();
			}
		}.execute(null, null, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(hasAddsInitiated){
			initPushNotifications();
		}
	}
}
