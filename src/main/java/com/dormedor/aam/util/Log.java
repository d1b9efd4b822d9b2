/*
 * Static wrappers that pass messages to android.util.Log only while the shared LOG flag is true.
 * Each one wraps the message with String.valueOf, so a null message is logged as the text "null".
 */
package com.dormedor.aam.util;

/**
 * Logging switch over android.util.Log: nothing is written while LOG is false.
 */
public class Log {

	/**
	 * False by default; setting it at any time switches every wrapper below on for all callers.
	 */
	public static boolean LOG = false;

	public static void d(String tag, String msg) {
		if (LOG) android.util.Log.d(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg, Throwable tr) {
		if (LOG) android.util.Log.d(tag, String.valueOf(msg), tr);
	}

	public static void i(String tag, String msg) {
		if (LOG) android.util.Log.i(tag, String.valueOf(msg));
	}

	public static void w(String tag, String msg) {
		if (LOG) android.util.Log.w(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		if (LOG) android.util.Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (LOG) android.util.Log.e(tag, String.valueOf(msg), tr);
	}
}
