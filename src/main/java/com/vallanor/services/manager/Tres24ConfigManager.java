package com.vallanor.services.manager;

import android.content.Context;

import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.util.Log;
import com.vallanor.model.Tres24Config;
import com.vallanor.provider.ITres24ConfigProvider;
import com.vallanor.provider.Tres24ConfigProvider;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The remote Tres24 config (feed and page URLs, ads switch): fetched from CONFIG_URL and kept in
 * the cache under that URL.
 */
public class Tres24ConfigManager {

	private static final String CLASSTAG = Tres24ConfigManager.class.getSimpleName();

	/** Where the config is fetched; the system property tres24.config.url points it elsewhere. */
	public static final String CONFIG_URL = System.getProperty("tres24.config.url", "http://www.media.example/tres24/config.xml");

	/** The last config fetched, or an empty one. */
	public static Tres24Config getTres24Config(Context context) {
		Object config = LIResourceManager.getObject(context, CONFIG_URL);
		return config instanceof Tres24Config ? (Tres24Config) config : new Tres24Config();
	}

	/** Fetches the config and hands it to the handler. */
	public static void getTres24Config(Context context, ITres24ConfigProvider handler) {
		try {
			Tres24ConfigProvider provider = new Tres24ConfigProvider(context);
			provider.setUrl(new URL(CONFIG_URL));
			provider.setCacheName(CONFIG_URL);
			provider.setTres24Handler(handler);
			provider.execute();
		} catch (MalformedURLException e) {
			Log.e(CLASSTAG, e.getMessage(), e);
		}
	}

	/** Fetches the config again for the screens that read it next. */
	public static void refreshTres24Config(Context context) {
		getTres24Config(context, null);
	}
}
