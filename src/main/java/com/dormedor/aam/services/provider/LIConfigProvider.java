/*
 * Fetches configuration XML through the base provider task, parses it into an LIConfig and hands
 * the result to a registered ILIConfigProvider. The base task first asks getFromCache for a stored
 * config by cache name. On a miss it downloads the XML, calls process to parse it, then
 * storeOnCache, and finally dataReady. Parse failures are logged and yield null.
 */
package com.dormedor.aam.services.provider;

import android.content.Context;

import com.dormedor.aam.model.config.LIConfig;
import com.dormedor.aam.services.manager.LIConfigManager;
import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.services.provider.xml.LIConfigParser;
import com.dormedor.aam.util.Log;

import java.io.IOException;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Configuration provider data.
 * 
 * @see LIResourceManager
 * @see LIConfig
 * 
 */
public class LIConfigProvider extends LIDataProvider implements ILIDataProvider {
	private static final String TAG = "LIConfigManager";
	private ILIConfigProvider configHandler;
	
	public LIConfigProvider(Context context){
		super(context);
		// Registers itself so the base onPostExecute routes results into dataReady below.
		setDataHandler(this);
	}

	@Override
	protected Object process(InputSource input) {
		LIConfigParser configParser = new LIConfigParser();
		try {
			return configParser.getConfig(getContext(), input);
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
		} catch (SAXException e) {
			Log.e(TAG, e.getMessage());
		} catch (ParserConfigurationException e) {
			Log.e(TAG, e.getMessage());
		}
		return null;
	}

	@Override
	protected LIConfig getFromCache() {
		return LIResourceManager.getConfig(getContext(), getCacheName());
	}

	/**
	 * A downloaded config with the same version code as the current one, for example 3 against 3,
	 * is not cached; only 4 or higher replaces it.
	 */
	@Override
	protected void storeOnCache(Object data) {
		// Solo se guarda si la version nueva es mayor que la que ya existe
		if (LIConfigManager.getConfig(getContext()).getVersionCode() < ((LIConfig)data).getVersionCode()){
			LIResourceManager.cacheConfig(getContext(), (LIConfig)data, getCacheName());
		}
	}
	
	@Override
	public void dataReady(Object data, URL url) {
		// Without a config handler the result is dropped, and data may be null when parsing
		// failed.
		if (configHandler != null) configHandler.configDataReady((LIConfig)data, url);
	}

	@Override
	public void dataError(ErrorMessage message) {
	}
	
	public ILIConfigProvider getConfigHandler() {
		return configHandler;
	}

	public void setConfigHandler(ILIConfigProvider configHandler) {
		this.configHandler = configHandler;
	}
	
}
