package com.vallanor.analysis;

import android.app.Activity;

import com.adobe.adms.measurement.ADMS_Measurement;

/**
 * Sets up the measurement library (report suite and tracking server) and follows the screen in
 * front.
 */
public class TrackingHelper {

	private static final String TRACKING_RSID = "tres24";
	private static final String TRACKING_SERVER = "metrics.media.example";

	public static void configureAppMeasurement(Activity activity) {
		ADMS_Measurement.sharedInstance(activity).configureMeasurement(TRACKING_RSID, TRACKING_SERVER);
	}

	public static void startActivity(Activity activity) {
		ADMS_Measurement.sharedInstance(activity).setAppState(activity.getClass().getSimpleName());
	}

	public static void stopActivity() {
		ADMS_Measurement.sharedInstance().clearVars();
	}
}
