/*
 * Shows the preferences screen and gives static access to the same settings through the app's
 * default SharedPreferences. Other code can read and write the language and the mobile-data
 * download answers without opening the screen. Each setter commits at once.
 */
package com.dormedor.aam.activity.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.dormedor.aam.R;

/**
 * The preferences screen (res/xml/preferences) and the stored settings: the chosen language and
 * the questions about downloads over mobile data.
 */
@SuppressWarnings("deprecation")
public class LIPreferencesActivity extends PreferenceActivity {

	public static final String LANGUAGE_PREFS = "language_preference";
	public static final String NOTIFY_DOWNLOAD_3G_PREFS = "notify_download_3g_preference";
	public static final String ALLOW_DOWNLOAD_3G_PREFS = "allow_download_3g_preference";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences();
	}

	/**
	 * Called from onCreate to load the screen from the XML resource; a subclass can override it to
	 * load something else.
	 */
	protected void preferences() {
		addPreferencesFromResource(R.xml.preferences);
	}

	private static SharedPreferences settings(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static String getLanguage(Context context) {
		// Null until a language has been saved.
		return settings(context).getString(LANGUAGE_PREFS, null);
	}

	public static void setLanguage(Context context, String language) {
		// commit() writes before returning, and its success flag is not checked.
		settings(context).edit().putString(LANGUAGE_PREFS, language).commit();
	}

	/** True once the user has answered whether downloads may use mobile data. */
	public static boolean isNotifyDownload3G(Context context) {
		// False until setNotifyDownload3G(context, true) has been stored.
		return settings(context).getBoolean(NOTIFY_DOWNLOAD_3G_PREFS, false);
	}

	public static void setNotifyDownload3G(Context context, boolean notify) {
		settings(context).edit().putBoolean(NOTIFY_DOWNLOAD_3G_PREFS, notify).commit();
	}

	public static void setAllowDownload3G(Context context, boolean allow) {
		settings(context).edit().putBoolean(ALLOW_DOWNLOAD_3G_PREFS, allow).commit();
	}
}
