package com.dormedor.aam.adapter;

/**
 * A captioned part of a sectioned list, with the adapter of its rows.
 */
public class LISection {

	private final String caption;
	private final LIListAdapter adapter;

	public LISection(String caption, LIListAdapter adapter) {
		this.caption = caption;
		this.adapter = adapter;
	}

	public String getCaption() {
		return caption;
	}

	public LIListAdapter getAdapter() {
		return adapter;
	}
}
