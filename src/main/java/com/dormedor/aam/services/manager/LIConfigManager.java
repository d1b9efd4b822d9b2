package com.dormedor.aam.services.manager;

import android.content.Context;

import com.dormedor.aam.LIApplication;
import com.dormedor.aam.model.config.LIConfig;
import com.dormedor.aam.services.provider.ILIConfigProvider;
import com.dormedor.aam.services.provider.xml.LIConfigParser;
import com.dormedor.aam.util.LIConstants;
import com.dormedor.aam.util.Log;

import java.io.InputStream;

import org.xml.sax.InputSource;

/**
 * The app's config: the one the application holds, else the newer of the copy cached from the
 * network and the one shipped in assets (app.xml).
 */
public class LIConfigManager {

	private static final String TAG = "LIConfigManager";

	public static LIConfig getConfig(Context context) {
		if (context.getApplicationContext() instanceof LIApplication) {
			LIConfig config = ((LIApplication) context.getApplicationContext()).getConfig();
			if (config != null) return config;
		}
		return getConfig(context, null);
	}

	/** Loads the config; a newer copy cached from the network (LIConfigProvider) wins over the shipped one. */
	public static LIConfig getConfig(Context context, ILIConfigProvider configHandler) {
		LIConfig config = null;
		try {
			InputStream in = context.getAssets().open(LIConstants.APP_FILE);
			try {
				config = new LIConfigParser().getConfig(context, new InputSource(in));
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		LIConfig cached = LIResourceManager.getConfig(context, LIConstants.APP_FILE);
		if (config == null || (cached != null && cached.getVersionCode() > config.getVersionCode())) {
			config = cached;
		}
		if (config == null) config = new LIConfig();
		return config;
	}
}
