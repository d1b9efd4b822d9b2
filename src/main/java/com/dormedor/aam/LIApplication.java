package com.dormedor.aam;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.dormedor.aam.activity.preference.LIPreferencesActivity;
import com.dormedor.aam.analysis.ILIAnalyticsManager;
import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.dormedor.aam.model.config.LIConfig;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.security.ILIAuthManager;
import com.dormedor.aam.security.LIAuthManager;
import com.dormedor.aam.services.manager.LIConfigManager;
import com.dormedor.aam.services.manager.LIFileManager;
import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LIApplication extends Application {
	
	public static final String CLASSTAG = "AAM";

	public static final String PARAM_VERSION_CODE = "versionCode";
	public static final String PARAM_DEVICE = "device";
	
	public static final String POSITION = "position";
	public static final String ITEMS = "items";
	
	private LIConfig config = null;
	
	private Locale locale = null;
	
	private LIListItem[] itemArray = null;
	private int itemPosition = 0;
	
	private Map<String, String> params = new HashMap<String, String>();
	
	public void onConfigurationChanged(Configuration newConfig)	{
		super.onConfigurationChanged(newConfig);
		// check if the user changed the configs from the Settings activity in the OS Settings
		checkLocalization();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// init logging, the application config and localization
		initLogs();
    	// Config loads before localization and the delegate setup, since all of them read
    	// this.config without a null check. Logging is set up first so later Log calls follow its
    	// flag.
    	initConfig();
    	initLocalization();
    	
    	initAnalyticsDelegate();
    	initAuthDelegate();
    	    	
    	Log.d(CLASSTAG, "onCreateApplication");
	}
	
	@Override
	public void onLowMemory() {		
		//Clear cached data that is no longer used and requires rebuild
		LIFileManager.deleteCache(this, LIResourceManager.LIResourceCacheType.MEMORY);
		LIFileManager.deleteCache(this, LIResourceManager.LIResourceCacheType.INTERNAL_CACHE);
		
		super.onLowMemory();
	}
	
	private void initLogs() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			
			// Logging is on only for debuggable builds. If the package lookup fails, Log.LOG keeps
			// whatever value it already had.
			Log.LOG = ((info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
			
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(CLASSTAG, e.getMessage());
		}
	}
	
	/**
	 * Load the app configuration now. This should be done before any
	 * AAM activity is started.
	 */
	private void initConfig() {
		// A config already given through setConfig is kept rather than reloaded.
		if (this.config == null)
			this.config = LIConfigManager.getConfig(this, null);
	}
	
	/**
	 * This gets called when the application is created and only acts
	 * while no locale has been set yet.
	 * 
	 * The localization rule is:
	 * A) if the user selected a language preference from the application settings
	 *    then set it for the application 
	 * B) else get the default locale
	 *    B.1) if the default locale is not supported
	 *    then get the default language from the application configuration settings, make it PREFERRED LANGUAGE
	 *    B.2) else use the default locale
	 *    and store its language as the PREFERRED LANGUAGE
	 */
	protected void initLocalization() {

		// Acts only while no locale is set. If the device language is unsupported and the config
		// has no default locale, locale stays null and a later call evaluates everything again.
		if (this.locale == null) {
			
			// get default language configured on this device
			Locale defaultLocale = Locale.getDefault();
			
			// get language chosen by user
			String selectedLanguage = LIPreferencesActivity.getLanguage(this);
			
			// if selected language is not the same with device language
			// set the application language with the selected language
			if (LIUtils.hasValue(selectedLanguage) && !defaultLocale.getLanguage().equals(selectedLanguage)) {
				
				// Built from the language code alone, e.g. a stored "es" on an "en" device gives
				// locale "es" with no country. The stored preference is left as it is.
				this.locale = new Locale(selectedLanguage);
				
				Locale.setDefault(this.locale);
    			Configuration config = new Configuration();
    			config.locale = this.locale;
    			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
				
			} else {
				// else (no language selected, or the same as the default device language)
				// we check if the device language is among the supported languages (configured in the app configuration)
				if (!this.config.isAcceptedLocale(defaultLocale)) {
					// The device language is not supported, so the config default replaces it and
					// is saved as the user's choice.
					this.locale = this.config.getDefaultLocale();
					// the default locale from the application config may be null
					
					if (this.locale != null) {
						Locale.setDefault(this.locale);
						Configuration config = new Configuration();
						config.locale = this.locale;
						getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	
						// store the configured default language as the one selected by user
						LIPreferencesActivity.setLanguage(this, this.locale.getLanguage());
					}
				} else {
					// The supported device locale is kept with its country, and only its language
					// is saved as the preference.
					this.locale = defaultLocale;
					// set the device language as the one selected by user
					LIPreferencesActivity.setLanguage(this, this.locale.getLanguage());
				}
			}
		}
	}
		
	@SuppressWarnings("unchecked")
	private void initAnalyticsDelegate() {
		
		// The named class needs a public no-argument constructor and must implement
		// ILIAnalyticsManager. Lookup and construction failures are only logged, so the app starts
		// without this delegate.
		String delegateName = this.config.getAnalyticsDelegate();

		// Cast the String to a Class object and initialize the delegated analytics manager
		if (LIUtils.hasValue(delegateName)) {
			
			Class delegateClass;
			
			try {
				
				delegateClass = Class.forName(delegateName);
				Constructor constructor = delegateClass.getConstructor();
				Object instance = constructor.newInstance();
				ILIAnalyticsManager delegateManager = (ILIAnalyticsManager) instance;
				LIAnalyticsManager.getInstance().setAnalyticsHandler(delegateManager);
				
			} catch (ClassNotFoundException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			} catch (SecurityException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			} catch (NoSuchMethodException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			} catch (IllegalArgumentException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			} catch (InstantiationException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			} catch (IllegalAccessException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			} catch (InvocationTargetException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			}
			
		}
	}
	
	@SuppressWarnings("unchecked")
	private void initAuthDelegate() {
		
		// Same contract as the analytics delegate, with ILIAuthManager as the required type.
		String delegateName = this.config.getAuthDelegate();
		
		// Cast the String to a Class object and initialize the delegated auth manager
		if (LIUtils.hasValue(delegateName)) {
			
			Class delegateClass;
			
			try {
				
				delegateClass = Class.forName(delegateName);
				Constructor constructor = delegateClass.getConstructor();
				Object instance = constructor.newInstance();
				ILIAuthManager delegateManager = (ILIAuthManager) instance;
				LIAuthManager.getInstance().setAuthHandler(delegateManager);
				
			} catch (ClassNotFoundException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			} catch (SecurityException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			} catch (NoSuchMethodException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			} catch (IllegalArgumentException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			} catch (InstantiationException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			} catch (IllegalAccessException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			} catch (InvocationTargetException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			}
			
		}
	}
	
	/**
	 * Change to locale if it is not equal to the default locale
	 * 
	 */
	private void checkLocalization() {
		if(this.locale != null) {
			// Compares language only, so a change of country alone is not undone. A system
			// configuration change resets resources, so the chosen locale is applied again.
			if (!this.locale.getLanguage().equals(Locale.getDefault().getLanguage())) {
    			Locale.setDefault(this.locale);
    			Configuration config = new Configuration();
    			config.locale = this.locale;
    			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
			}
		}
	}

	public Locale getLocale() {
		return this.locale;
	}
	
	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public LIConfig getConfig() {
		return this.config;
	}
	
	public void setConfig(LIConfig config) {
		this.config = config;
	}
	
	public LIListItem[] getItemArray() {
		return this.itemArray;
	}
	
	public void setItemArray(LIListItem[] itemArray) {
		this.itemArray = itemArray;
	}

	public void clearItemArray() {
		this.itemArray = null;
		// Position goes back to 0 with the array, so getItem on the next array starts at its first
		// item.
		this.itemPosition = 0;
	}
	
	public int getItemPosition() {
		return this.itemPosition;
	}
	
	public void setItemPosition(int itemPosition) {
		this.itemPosition = itemPosition;
	}

	public LIListItem getItem() {
		LIListItem item = null;
		
		if(getItemArray() != null && getItemArray().length > 0) {
			// The position is not checked against the length, so callers must keep it within
			// 0..length-1.
			item = getItemArray()[getItemPosition()];
		}
		
		return item;
	}
	
	public Map<String, String> getAppParams() {
		return params;
	}
	
	public void setParams(Map<String, String> params) {
		this.params = params;
	}
}
