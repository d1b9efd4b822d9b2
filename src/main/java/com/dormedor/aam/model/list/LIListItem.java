/*
 * Stores every field of a list item as a string in one attribute map, so items built from config
 * attributes and from feed entries share one shape. Each typed getter and setter reads or writes a
 * fixed key in that map, which getAttributes exposes directly. An unset field reads as null.
 */
package com.dormedor.aam.model.list;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An item of a list: the attributes of a config ListItem element, or the fields of a feed entry,
 * all kept by name.
 */
public class LIListItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String ATT_VIEW_NAME = "viewName";
	public static final String ATT_SOURCE = "source";
	public static final String ATT_TITLE = "title";
	public static final String ATT_SUBTITLE = "subtitle";
	public static final String ATT_THUMBNAIL = "thumbnail";
	public static final String ATT_IMAGE = "image";
	public static final String ATT_LEAD = "lead";

	/**
	 * The getters and setters share this map with getAttributes, so a value put through either is
	 * seen by the other; a null value is stored as given.
	 */
	private HashMap<String, String> attributes = new HashMap<String, String>();

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public String getViewName() {
		return attributes.get(ATT_VIEW_NAME);
	}

	public void setViewName(String viewName) {
		attributes.put(ATT_VIEW_NAME, viewName);
	}

	public String getSource() {
		return attributes.get(ATT_SOURCE);
	}

	public void setSource(String source) {
		attributes.put(ATT_SOURCE, source);
	}

	public String getTitle() {
		return attributes.get(ATT_TITLE);
	}

	public void setTitle(String title) {
		attributes.put(ATT_TITLE, title);
	}

	public String getSubtitle() {
		return attributes.get(ATT_SUBTITLE);
	}

	public void setSubtitle(String subtitle) {
		attributes.put(ATT_SUBTITLE, subtitle);
	}

	public String getThumbnail() {
		return attributes.get(ATT_THUMBNAIL);
	}

	public void setThumbnail(String thumbnail) {
		attributes.put(ATT_THUMBNAIL, thumbnail);
	}

	public String getImage() {
		return attributes.get(ATT_IMAGE);
	}

	public void setImage(String image) {
		attributes.put(ATT_IMAGE, image);
	}

	public String getLead() {
		return attributes.get(ATT_LEAD);
	}

	public void setLead(String lead) {
		attributes.put(ATT_LEAD, lead);
	}
}
