/*
 * Holds the parsed app config: top-level attributes as raw strings, the tab list, the named views,
 * a default view and an optional search view. Typed getters read the attributes on demand and
 * convert them where needed, so the map is the single source of values. The object is
 * Serializable, and its collections are returned directly, so callers fill it through the getters.
 */
package com.dormedor.aam.model.config;

import com.dormedor.aam.util.LIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's config: the App (and Tabs) attributes, the tabs, and the views by name.
 */
public class LIConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String ATT_VERSION_CODE = "versionCode";
	/** Pipe list of the accepted languages, e.g. "ca|es"; none given accepts every language. */
	public static final String ATT_LOCALES = "locales";
	public static final String ATT_DEFAULT_LOCALE = "defaultLocale";
	public static final String ATT_ANALYTICS_DELEGATE = "analyticsDelegate";
	public static final String ATT_AUTH_DELEGATE = "authDelegate";
	public static final String ATT_SPLASH_TIME = "splashTime";
	public static final String ATT_INFO_VIEW = "infoView";
	public static final String ATT_PREFERENCES_VIEW = "preferencesView";

	private HashMap<String, String> attributes = new HashMap<String, String>();
	private List<LITabDefinition> tabDefinitions = new ArrayList<LITabDefinition>();
	private HashMap<String, LIViewDefinition> viewDefinitions = new HashMap<String, LIViewDefinition>();
	private LIViewDefinition defaultViewDefinition = new LIViewDefinition();
	private LIViewDefinition searchViewDefinition;

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public List<LITabDefinition> getTabDefinitions() {
		return tabDefinitions;
	}

	public Map<String, LIViewDefinition> getViewDefinitions() {
		return viewDefinitions;
	}

	public LIViewDefinition getViewDefinition(String name) {
		// A null name returns null without a map lookup, and an unknown name also gives null.
		return name == null ? null : viewDefinitions.get(name);
	}

	public LIViewDefinition getDefaultViewDefinition() {
		return defaultViewDefinition;
	}

	public void setDefaultViewDiefinition(LIViewDefinition defaultViewDefinition) {
		this.defaultViewDefinition = defaultViewDefinition;
	}

	public LIViewDefinition getSearchViewDefinition() {
		return searchViewDefinition;
	}

	public void setSearchViewDiefinition(LIViewDefinition searchViewDefinition) {
		this.searchViewDefinition = searchViewDefinition;
	}

	public int getVersionCode() {
		String value = attributes.get(ATT_VERSION_CODE);
		// A missing or empty value gives 0. A value such as " 12 " is trimmed and parsed to 12,
		// while a non-number throws NumberFormatException.
		return LIUtils.hasValue(value) ? Integer.parseInt(value.trim()) : 0;
	}

	public boolean isAcceptedLocale(Locale locale) {
		String locales = attributes.get(ATT_LOCALES);
		if (!LIUtils.hasValue(locales)) return true;
		// split takes a regular expression, so the pipe is escaped. With "ca|es", a locale whose
		// language is "es" matches the second entry, and "en" returns false.
		for (String language : locales.split("\\|")) {
			if (language.trim().equalsIgnoreCase(locale.getLanguage())) return true;
		}
		return false;
	}

	public Locale getDefaultLocale() {
		String value = attributes.get(ATT_DEFAULT_LOCALE);
		// Only a language is built from the value, e.g. "ca" gives new Locale("ca"); the result is
		// null when the attribute is not set.
		return LIUtils.hasValue(value) ? new Locale(value.trim()) : null;
	}

	public String getAnalyticsDelegate() {
		return attributes.get(ATT_ANALYTICS_DELEGATE);
	}

	public String getAuthDelegate() {
		return attributes.get(ATT_AUTH_DELEGATE);
	}

	/** Milliseconds the splash stays, as written in the config, or null. */
	public String getSplashTime() {
		return attributes.get(ATT_SPLASH_TIME);
	}

	public String getInfoView() {
		return attributes.get(ATT_INFO_VIEW);
	}

	public String getPreferencesView() {
		return attributes.get(ATT_PREFERENCES_VIEW);
	}
}
