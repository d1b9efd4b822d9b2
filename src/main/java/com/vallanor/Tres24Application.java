package com.vallanor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormedor.aam.LIApplication;
import com.dormedor.aam.activity.LIViewActivity;
import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.dormedor.aam.model.config.LITabDefinition;
import com.dormedor.aam.services.manager.LIConfigManager;
import com.dormedor.aam.services.manager.LIViewManager;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;
import com.vallanor.activity.Tres24SplashViewActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * The Tres24 application: ad ids, analytics variables, the push registration id and its backend,
 * push notifications, and the bottom bar of the LI tabs.
 */
public class Tres24Application extends LIApplication {

	private static final String CLASSTAG = Tres24Application.class.getSimpleName();

	public enum AD_FORMAT {
		BANNER_SUP, BANNER_INF, INTERSTITIAL
	}

	public enum AD_PAGE {
		ALTRES_APPS, ANALISI, AUDIENCIA, CAMERES, CATALUNYA, COMARQUES, DESTACATS, ECONOMIA, EL_TEMPS, EL_TEMPS_MAPA,
		EL_TEMPS_PREVISIO, ESPORTS, FOTOS_GALERIA, FOTOS_ITEM, FOTOS_LLISTAT, HOME, ITEM_NOTICIA, MES, MES_NOTICIES, MON,
		OCI_CULTURA, PARTICIPA, POLITICA, PORTALS, PREFERITS, SECCIONS, SOCIETAT, TECNOLOGIA, VIDEOS
	}

	/** Ad format ids of the ad server. */
	public static final Map<AD_FORMAT, Integer> formatIDs = new EnumMap<AD_FORMAT, Integer>(AD_FORMAT.class);
	/** Ad page ids of the ad server, one a screen. */
	public static final Map<AD_PAGE, String> pageIDs = new EnumMap<AD_PAGE, String>(AD_PAGE.class);
	/** Analytics variables of each section title ("@" stands for the item's name). */
	public static final Map<String, String[]> evarsSiteCatalyst = new HashMap<String, String[]>();

	static {
		for (AD_FORMAT format : AD_FORMAT.values()) formatIDs.put(format, format.ordinal() + 1);
		for (AD_PAGE page : AD_PAGE.values()) pageIDs.put(page, page.name().toLowerCase());
		for (String section : new String[] { "Destacats", "Catalunya", "Societat", "Política", "Món", "Oci i cultura",
				"Esports", "Economia", "Tecnologia", "Anàlisi", "Vídeos", "Preferits" }) {
			evarsSiteCatalyst.put(section, new String[] { section, "@" });
		}
	}

	/** The push backend; the system property tres24.push.url points it elsewhere. */
	public static final String PUSH_BACKEND_URL = System.getProperty("tres24.push.url", "http://push.media.example/tres24/register");
	private static final String PROPERTY_REG_ID = "registration_id";
	private static final String PUSH_CHANNEL = "push";

	private static Tres24Application instance;

	private final Map<Integer, Bundle> pushes = new HashMap<Integer, Bundle>();
	private int lastNotificationId = 0;

	public static Tres24Application getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		instance = this;
		super.onCreate();
	}

	/** The GCM registration id stored on this device, or "". */
	public String getRegistrationId() {
		return PreferenceManager.getDefaultSharedPreferences(this).getString(PROPERTY_REG_ID, "");
	}

	/**
	 * Tells the push backend to send (register true) or stop sending pushes to this device, and
	 * keeps the id once the backend has taken it, so a start without one registers again. Blocks on the
	 * network: callers run it off the UI thread.
	 */
	public void sendRegistrationIdToBackend(boolean register, String regId) {
		try {
			URL url = new URL(PUSH_BACKEND_URL + "?regId=" + URLEncoder.encode(regId, "UTF-8") + "&register=" + register);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			InputStream in = connection.getInputStream();
			in.close();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(PROPERTY_REG_ID, regId).commit();
			Log.d(CLASSTAG, "[Push] backend " + connection.getResponseCode());
		} catch (IOException e) {
			Log.e(CLASSTAG, e.getMessage(), e);
		}
	}

	/** A push while no screen is in front: a notification that opens the app on it. */
	public void captureBackgroundPushNotification(BroadcastReceiver receiver, Context context, Intent intent) {
		int notificationId;
		synchronized (pushes) {
			notificationId = ++lastNotificationId;
			pushes.put(notificationId, intent.getExtras());
		}
		String msg = intent.getStringExtra("msg");
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.createNotificationChannel(new NotificationChannel(PUSH_CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		Intent open = new Intent(context, Tres24SplashViewActivity.class).putExtra("notificationId", notificationId)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pending = PendingIntent.getActivity(context, notificationId, open,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		manager.notify(notificationId, new android.app.Notification.Builder(context, PUSH_CHANNEL)
				.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(getString(R.string.app_name))
				.setContentText(msg).setContentIntent(pending).setAutoCancel(true).build());
	}

	/** A push while a screen is in front: the dialog to show, and no other receiver gets it. */
	public Dialog captureForegroundPushNotification(BroadcastReceiver receiver, Context context, Intent intent) {
		receiver.abortBroadcast();
		return new AlertDialog.Builder(context).setTitle(R.string.app_name).setMessage(intent.getStringExtra("msg"))
				.setPositiveButton(R.string.push_ok, null).create();
	}

	/** The push of a notification, once: null when it was already handled. */
	public Bundle consumePush(int notificationId) {
		synchronized (pushes) {
			return pushes.remove(notificationId);
		}
	}

	public void trackPushNotification(Activity activity, Bundle push) {
		LIAnalyticsManager.getInstance().trackEvent(activity, "SC_EVENT", "Push", push.getString("msg"), null);
	}

	/** A bar along the bottom of the screen with a button for each tab of the config, opening its view as the config defines it. */
	public void handleNavigationBottomBar(final Activity activity) {
		if (!(activity instanceof LIViewActivity) || ((LIViewActivity) activity).getRootLayout() == null) return;
		LinearLayout bar = new LinearLayout(activity);
		bar.setBackgroundResource(R.drawable.transparent_bar);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, activity.getResources().getDisplayMetrics());
		for (final LITabDefinition tab : LIConfigManager.getConfig(activity).getTabDefinitions()) {
			TextView button = new TextView(activity);
			button.setText(tab.getTitle(activity));
			button.setGravity(Gravity.CENTER);
			button.setPadding(0, padding, 0, padding);
			button.setTextColor(activity.getResources().getColorStateList(R.drawable.tab_text_color));
			button.setCompoundDrawablesWithIntrinsicBounds(null, LIUtils.getDrawable(activity, tab.getIcon()), null, null);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					activity.startActivity(LIViewManager.getView(activity, tab.getViewName()));
				}
			});
			bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		((LinearLayout) ((LIViewActivity) activity).getRootLayout()).addView(bar);
	}
}
