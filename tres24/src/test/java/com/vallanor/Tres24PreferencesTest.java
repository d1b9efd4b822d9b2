/*
 * One test runs the splash to register the device, then turns the preferences' push switch off and
 * on again. After each step it polls the server's /push record for this device's registration id
 * until the expected register flag appears.
 */
package com.vallanor;

import static org.junit.Assert.assertTrue;

import android.preference.Preference;

import com.dormedor.aam.services.manager.LIViewManager;
import com.vallanor.activity.Tres24SplashViewActivity;
import com.vallanor.activity.preference.Tres24PreferencesActivity;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start registers the device with the push backend (GCM, then the backend); the preferences' push
 * switch then tells the backend to stop (or start) sending to this device.
 */
@RunWith(RobolectricTestRunner.class)
public class Tres24PreferencesTest {

	@BeforeClass
	public static void server() throws Exception {
		Tres24Server.start();
	}

	/**
	 * Returns the server's whole record for a registration id. The "\A" delimiter makes Scanner
	 * return the entire body as a single token. A record the server doesn't have yet surfaces as
	 * FileNotFoundException and is returned as "", so waitFor keeps polling instead of failing.
	 */
	private static String backend(String regId) throws Exception {
		try (InputStream in = new URL(Tres24Server.base + "/push?regId=" + regId).openStream()) {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} catch (FileNotFoundException notYetRegistered) {
			return "";
		}
	}

	@Test
	@SuppressWarnings("deprecation")
	public void startRegistersAndPushSwitchUnregistersTheDevice() throws Exception {
		Tres24Application app = (Tres24Application) RuntimeEnvironment.getApplication();
		// Only the splash's side effect, the registration, matters here, so the built activity
		// isn't kept.
		Robolectric.buildActivity(Tres24SplashViewActivity.class).setup();
		// getRegistrationId is read again on each poll, because the id may only be set once
		// registration finishes in the background.
		Tres24Server.waitFor(() -> backend(app.getRegistrationId()).contains("\"register\": true"));

		Tres24PreferencesActivity preferences = Robolectric
				.buildActivity(Tres24PreferencesActivity.class, LIViewManager.getView(app, "PreferencesView")).setup().get();
		Preference push = preferences.findPreference(Tres24PreferencesActivity.PUSH_PREFS);
		// The push switch must be enabled once the device is registered.
		assertTrue(push.isEnabled());
		// The listener is called as a toggle would call it. Returning true means the change is
		// accepted; the backend call itself happens later, hence the wait that follows.
		assertTrue(push.getOnPreferenceChangeListener().onPreferenceChange(push, Boolean.FALSE));
		Tres24Server.waitFor(() -> backend(app.getRegistrationId()).contains("\"register\": false"));
		assertTrue(push.getOnPreferenceChangeListener().onPreferenceChange(push, Boolean.TRUE));
		Tres24Server.waitFor(() -> backend(app.getRegistrationId()).contains("\"register\": true"));
	}
}
