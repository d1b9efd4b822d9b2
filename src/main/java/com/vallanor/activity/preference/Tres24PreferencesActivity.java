/*
 * Extends the base preferences screen with a push-notification switch stored under PUSH_PREFS.
 * After the base preferences are set up, the switch is enabled only when LIUtils.hasValue accepts
 * the application's registration id. Toggling the switch sends the new state and that id to the
 * backend on a background thread. The static helpers read and write the same key from any Context.
 */
package com.vallanor.activity.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.dormedor.aam.activity.preference.LIPreferencesActivity;
import com.dormedor.aam.util.LIUtils;
import com.vallanor.Tres24Application;

public class Tres24PreferencesActivity extends LIPreferencesActivity {

	private static final String TAG = Tres24PreferencesActivity.class.getName();
	
	public static final String PUSH_PREFS = "push_preference";

	
	@Override
	protected void preferences() {
		super.preferences();
		
		pushPreferences();
	}

	private void pushPreferences() {
		// Found by PUSH_PREFS, the same key that isPushEnabled and setPushEnabled use.
		Preference pushPref = getPreferenceManager().findPreference(PUSH_PREFS);
		pushPref.setEnabled(LIUtils.hasValue(((Tres24Application) getApplication()).getRegistrationId()));
		pushPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				boolean enable = (Boolean) newValue;
				registerServer(enable);
				// Returning true lets the framework store the new value; the backend call is
				// started without waiting for its result.
				return true;
			}
		});
	}
	
	private void registerServer(final boolean register) {
		new AsyncTask<Void, Integer, String>() {
			@Override
			protected String doInBackground(Void... params) {
				((Tres24Application) getApplication()).sendRegistrationIdToBackend(register, ((Tres24Application) getApplication()).getRegistrationId());
				return null;
			}
			@Override
			protected void onPostExecute(String msg) {}
		}.execute(null, null, null);
	}
	
	public static boolean isPushEnabled(Context context) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		// Defaults to true, so push counts as enabled before any value has been stored.
		return settings.getBoolean(PUSH_PREFS, true);
	}
	
	public static void setPushEnabled(Context context, boolean activate) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(PUSH_PREFS, activate);
		editor.commit();
	}
}
