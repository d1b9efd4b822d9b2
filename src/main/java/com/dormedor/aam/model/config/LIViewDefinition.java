package com.dormedor.aam.model.config;

import com.dormedor.aam.model.list.LIListItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A view of the config: its attributes (name, title, source, ...), its activity type and its list
 * items. A "type" attribute names the activity of a view whose element gives none (CustomView) and
 * wins over the element's.
 */
public class LIViewDefinition implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String ATT_NAME = "name";
	public static final String ATT_TITLE = "title";
	public static final String ATT_SOURCE = "source";
	public static final String ATT_TYPE = "type";

	private HashMap<String, String> attributes = new HashMap<String, String>();
	private String type;
	private List<LIListItem> listItems = new ArrayList<LIListItem>();

	public LIViewDefinition() {
	}

	public LIViewDefinition(Map<String, String> attributes) {
		this.attributes.putAll(attributes);
	}

	public String getType() {
		return attributes.containsKey(ATT_TYPE) ? attributes.get(ATT_TYPE) : type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return attributes.get(ATT_NAME);
	}

	public String getTitle() {
		return attributes.get(ATT_TITLE);
	}

	public void setTitle(String title) {
		attributes.put(ATT_TITLE, title);
	}

	public String getSource() {
		return attributes.get(ATT_SOURCE);
	}

	public void setSource(String source) {
		attributes.put(ATT_SOURCE, source);
	}

	public String getAttribute(String key) {
		return attributes.get(key);
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public List<LIListItem> getListItems() {
		return listItems;
	}
}
