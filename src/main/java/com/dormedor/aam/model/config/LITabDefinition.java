package com.dormedor.aam.model.config;

import android.content.Context;

import com.dormedor.aam.util.LIUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A tab of the main screen: the view it opens, its title (a string resource name or the text) and
 * icon.
 */
public class LITabDefinition implements Serializable {

	private static final long serialVersionUID = 1L;

	private HashMap<String, String> attributes = new HashMap<String, String>();

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public String getViewName() {
		return attributes.get("viewName");
	}

	public CharSequence getTitle(Context context) {
		String title = attributes.get("title");
		return LIUtils.hasValue(title) ? LIUtils.getI18NString(context, title) : "";
	}

	public String getIcon() {
		return attributes.get("icon");
	}
}
