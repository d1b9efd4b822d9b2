/*
 * Static helpers used across the framework: value checks, date formatting and RSS date parsing,
 * MD5 cache names, share and gallery intents, resources looked up by name, colours, durations and
 * screen density. Each method works only on its arguments and the given Context and keeps no state
 * between calls; date formats are built per call, so no formatter is shared between threads.
 */
package com.dormedor.aam.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * Small helpers shared by the framework: value checks, dates, resources by name, sharing.
 */
public class LIUtils {

	/**
	 * Each constant's lowercase name is the resource type getIdentifier takes: drawable, layout or
	 * string.
	 */
	public enum LIResourceType {
		DRAWABLE, LAYOUT, STRING
	}

	private static final String RSS_DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss Z";
	private static final String DEFAULT_DATE_FORMAT = "dd/MM/yyyy HH:mm";

	/** A value is present when it is not null, and a text or a collection when it is not empty. */
	public static boolean hasValue(Object value) {
		if (value == null) return false;
		// Text counts only if something is left after trim, so '  ' is no value; any other
		// non-null object, an empty array included, counts.
		if (value instanceof CharSequence) return ((CharSequence) value).toString().trim().length() > 0;
		if (value instanceof Collection) return !((Collection<?>) value).isEmpty();
		return true;
	}

	public static boolean hasValue(int value) {
		// Zero and negatives count as no value; hasValueOr0 also accepts 0.
		return value > 0;
	}

	public static boolean hasValue(long value) {
		return value > 0;
	}

	public static boolean hasValueOr0(int value) {
		return value >= 0;
	}

	public static boolean hasValueOr0(String value) {
		return hasValue(value);
	}

	public static Map<String, String> attributesToHashMap(Attributes atts) {
		return attributesToHashMap(atts, 0);
	}

	/** Attribute name to value; deviceType is 1 on tablets and 0 on phones. */
	public static Map<String, String> attributesToHashMap(Attributes atts, int deviceType) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < atts.getLength(); i++) {
			// Falls back to the qualified name when the local name is empty; a later attribute
			// with the same name replaces an earlier one.
			String name = hasValue(atts.getLocalName(i)) ? atts.getLocalName(i) : atts.getQName(i);
			map.put(name, atts.getValue(i));
		}
		return map;
	}

	public static boolean isTablet(Context context) {
		// Masks the size bits of screenLayout; large and xlarge screens count as tablets.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static void hideView(View view) {
		if (view != null) view.setVisibility(View.GONE);
	}

	public static void showView(View view) {
		if (view != null) view.setVisibility(View.VISIBLE);
	}

	public static String stringFromDate(Date date) {
		return stringFromDate(date, DEFAULT_DATE_FORMAT);
	}

	public static String stringFromDate(Date date, String format) {
		// Formats in the device's default locale and time zone.
		return stringFromDate(date, new SimpleDateFormat(format));
	}

	public static String stringFromDate(Date date, DateFormat format) {
		return date == null ? "" : format.format(date);
	}

	/** "5 min", "3 h", or the date for anything older than a day. */
	public static String twitterStyleStringFromDate(Context context, Date date) {
		if (date == null) return "";
		// Whole minutes since the date, rounded down: 59 gives '59 min' and 150 gives '2 h'; a
		// future date gives a negative count, shown as '0 min'.
		long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
		if (minutes < 60) return Math.max(minutes, 0) + " min";
		if (minutes < 24 * 60) return (minutes / 60) + " h";
		return stringFromDate(date, "dd/MM/yyyy");
	}

	public static Date parseRSSDate(String date) {
		// Locale.US lets English day and month names parse whatever the device language.
		return parseRSSDate(date, new SimpleDateFormat(RSS_DATE_FORMAT, Locale.US));
	}

	public static Date parseRSSDate(String date, DateFormat format) {
		// Blank input and any parse failure give null instead of an exception.
		if (!hasValue(date)) return null;
		try {
			return format.parse(date.trim());
		} catch (ParseException e) {
			Log.w("LIUtils", e.getMessage());
			return null;
		}
	}

	/** Hex MD5 of the text: the name of a cache file. */
	public static String hash(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			// Each byte formats as two hex digits, a negative one as its unsigned value, giving 32
			// characters.
			for (byte b : digest) sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Falls back to the String hash in hex if MD5 or UTF-8 is unavailable; the name is
			// shorter but still the same for the same text.
			return Integer.toHexString(s.hashCode());
		} catch (IOException e) {
			return Integer.toHexString(s.hashCode());
		}
	}

	public static void share(Context context, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the chooser.
		context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** An e-mail to the addresses with the image attached and the text as its body. */
	public static void shareImage(Context context, Uri uri, String[] to, String text) {
		shareFile(context, uri, to, text, "image/*");
	}

	public static void shareVideo(Context context, Uri uri, String[] to, String text) {
		shareFile(context, uri, to, text, "video/*");
	}

	/**
	 * Fills the send intent with recipients, body and stream and shows a chooser; unlike share, it
	 * adds no FLAG_ACTIVITY_NEW_TASK.
	 */
	private static void shareFile(Context context, Uri uri, String[] to, String text, String type) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType(type);
		intent.putExtra(Intent.EXTRA_EMAIL, to);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		context.startActivity(Intent.createChooser(intent, null));
	}

	public static void openGallery(Activity activity, String mimeType, String action, int requestCode) {
		Intent intent = new Intent(action);
		intent.setType(mimeType);
		activity.startActivityForResult(intent, requestCode);
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	/** A top-to-bottom gradient from the colour to a darker shade of it. */
	public static Drawable getGradient(int color) {
		// Each channel drops to three quarters, e.g. 200 becomes 150; the darker colour is opaque,
		// since Color.rgb sets full alpha.
		int darker = Color.rgb(Color.red(color) * 3 / 4, Color.green(color) * 3 / 4, Color.blue(color) * 3 / 4);
		return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { color, darker });
	}

	/** Seconds as m:ss, or h:mm:ss from one hour. */
	public static String getTimeString(int seconds) {
		// 3723 gives '1:02:03'; 125 gives '2:05'.
		int h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
		return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%d:%02d", m, s);
	}

	public static int getResourceID(Context context, String name, LIResourceType type) {
		// Blank names and names not found both give 0.
		if (!hasValue(name)) return 0;
		return context.getResources().getIdentifier(name, type.name().toLowerCase(), context.getPackageName());
	}

	public static Map<String, String> getParams(Uri uri) {
		Map<String, String> params = new HashMap<String, String>();
		for (String name : uri.getQueryParameterNames()) {
			params.put(name, uri.getQueryParameter(name));
		}
		return params;
	}

	/** The string resource of that name, or the text itself when there is none. */
	public static String getI18NString(Context context, String name) {
		int id = getResourceID(context, name, LIResourceType.STRING);
		// Lets config text be either a string resource name or literal text.
		return id != 0 ? context.getString(id) : name;
	}

	public static boolean classExists(String className) {
		try {
			Class.forName(className);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/** The link to share; no shortening service is reachable, so the link is kept whole. */
	public static String UrlShortener(String url) {
		return url;
	}

	public static String readStream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Reads until read returns 0 or -1, then decodes everything as UTF-8.
		for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
		return out.toString("UTF-8");
	}

	public static boolean isURL(String source) {
		try {
			// Only checks that java.net.URL accepts the syntax and protocol; nothing is connected.
			new URL(source);
			return true;
		} catch (MalformedURLException e) {
			return false;
		}
	}

	/** A drawable resource by name, or null. */
	public static Drawable getDrawable(Context context, String name) {
		int id = getResourceID(context, name, LIResourceType.DRAWABLE);
		return id != 0 ? context.getResources().getDrawable(id) : null;
	}

	/** The device's platform and density, e.g. "android_hdpi", for the {DEVICE} mark of a source. */
	public static String getDensityPlatform(Context context) {
		int dpi = context.getResources().getDisplayMetrics().densityDpi;
		// Each bucket takes densities up to its limit: 240 dpi is hdpi, and anything above
		// DENSITY_HIGH, however dense, is xhdpi.
		String density = dpi <= DisplayMetrics.DENSITY_LOW ? "ldpi" : dpi <= DisplayMetrics.DENSITY_MEDIUM ? "mdpi"
				: dpi <= DisplayMetrics.DENSITY_HIGH ? "hdpi" : "xhdpi";
		return "android_" + density;
	}
}
