package com.dormedor.aam.util;

/**
 * Base64 encoding, as android.util.Base64 does it.
 */
public class Base64 {

	public static String encodeToString(byte[] input, int flags) {
		return android.util.Base64.encodeToString(input, flags);
	}
}
