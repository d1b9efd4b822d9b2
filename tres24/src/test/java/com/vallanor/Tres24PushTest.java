/*
 * Tests deliver a push message by broadcasting a GCM RECEIVE intent to the app, then running by
 * hand the intent service that the receiver started. What the message becomes depends on the home
 * activity: a dialog when it is resumed, a notification when it is paused or was never built. The
 * background case also checks that the notification's id lets consumePush return the message only
 * once.
 */
package com.vallanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dormedor.aam.services.manager.LIViewManager;
import com.vallanor.activity.Tres24HomeViewActivity;
import com.vallanor.activity.Tres24SplashViewActivity;
import com.vallanor.service.GCMIntentService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A push message, from the GCM receiver through its service: with the home view in front it shows a
 * dialog; with no screen it becomes a notification that opens the app on it, once.
 */
@RunWith(RobolectricTestRunner.class)
public class Tres24PushTest {

	@BeforeClass
	public static void server() throws Exception {
		Tres24Server.start();
	}

	/**
	 * Robolectric records a started service but does not run it, so the recorded intent is handed
	 * to buildIntentService and handled here. The message travels in the extra named "0", and the
	 * category is the app's package name.
	 */
	private static void receivePush(String msg) {
		Context app = RuntimeEnvironment.getApplication();
		app.sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName()).putExtra("0", msg), null);
		// Running the main looper lets the receiver handle the broadcast and start the service
		// before that start is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildIntentService(GCMIntentService.class, service).create().handleIntent();
		// Running the main looper again lets any UI work the service posted, such as a dialog,
		// happen before the test asserts.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void pushInForegroundShowsDialog() throws Exception {
		Tres24Server.loadConfig(RuntimeEnvironment.getApplication());
		// A home left resumed by setup is what makes the push show up as a dialog.
		Robolectric.buildActivity(Tres24HomeViewActivity.class, LIViewManager.getView(RuntimeEnvironment.getApplication(), "HomeView")).setup();
		receivePush("Nova notícia destacada");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("Nova notícia destacada", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void pushWhileTheHomeIsPausedBecomesNotification() throws Exception {
		Tres24Server.loadConfig(RuntimeEnvironment.getApplication());
		// pause() leaves the home built but no longer in front, so the push must turn into a
		// notification instead.
		Robolectric.buildActivity(Tres24HomeViewActivity.class, LIViewManager.getView(RuntimeEnvironment.getApplication(), "HomeView")).setup().pause();
		receivePush("Avís de servei");
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("Avís de servei", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText().toString());
	}

	@Test
	public void pushInBackgroundBecomesNotification() throws Exception {
		// No activity is built in this test, so the app has no screen at all.
		receivePush("Avís de servei");
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Avís de servei", shadowOf(notification).getContentText().toString());
		// The notification's content intent is what tapping it starts, and it targets the splash.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(Tres24SplashViewActivity.class.getName(), open.getComponent().getClassName());
		// The notificationId extra is the key under which the push was saved; a missing extra
		// reads as 0.
		int id = open.getIntExtra("notificationId", 0);
		assertEquals("Avís de servei", Tres24Application.getInstance().consumePush(id).getString("msg"));
		// A second consume with the same id yields null, so a notification can open its message
		// only once.
		assertNull(Tres24Application.getInstance().consumePush(id));
	}
}
