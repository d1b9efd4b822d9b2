package com.dormedor.aam.services.manager;

import android.content.Context;

import com.dormedor.aam.LIApplication;
import com.dormedor.aam.model.config.LIConfig;
import com.dormedor.aam.services.provider.ILIConfigProvider;
import com.dormedor.aam.services.provider.LIConfigProvider;
import com.dormedor.aam.services.provider.xml.LIConfigParser;
import com.dormedor.aam.util.LIConstants;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.io.InputStream;
import java.net.URL;

import org.xml.sax.InputSource;

/**
 * The app's config: the one the application holds, else the newer of the copy cached from the
 * network and the one shipped in assets (app.xml).
 */
public class LIConfigManager {

	private static final String TAG = "LIConfigManager";
	/** App attribute with the URL of a newer config, fetched when a handler is given. */
	public static final String ATT_CONFIG_URL = "configUrl";

	public static LIConfig getConfig(Context context) {
		if (context.getApplicationContext() instanceof LIApplication) {
			LIConfig config = ((LIApplication) context.getApplicationContext()).getConfig();
			if (config != null) return config;
		}
		return getConfig(context, null);
	}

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

		String configUrl = config.getAttributes().get(ATT_CONFIG_URL);
		if (configHandler != null && LIUtils.hasValue(configUrl)) {
			try {
				LIConfigProvider provider = new LIConfigProvider(context);
				provider.setUrl(new URL(configUrl));
				provider.setCacheName(LIConstants.APP_FILE);
				provider.setIgnoreCache(true);
				provider.setConfigHandler(configHandler);
				provider.execute();
			} catch (java.net.MalformedURLException e) {
				Log.e(TAG, e.getMessage(), e);
			}
		}
		return config;
	}
}
