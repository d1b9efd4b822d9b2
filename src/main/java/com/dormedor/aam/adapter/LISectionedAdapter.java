/*
 * Joins several row adapters into one list by laying their sections end to end, optionally with a
 * caption row before each section. Position lookups (getItem, getView, isEnabled) walk the
 * sections in order. Each caption passed subtracts one and each skipped section subtracts its
 * size, until the position falls inside a section. The pager handler is shared: each section's
 * adapter receives it when the section is added and again whenever it is replaced.
 */
package com.dormedor.aam.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.services.provider.ILIPagerProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A list made of sections, each with its own row adapter, with a caption row before each section
 * when section headers are shown.
 */
public class LISectionedAdapter extends BaseAdapter {

	private final Context context;
	private final List<LISection> sections = new ArrayList<LISection>();
	private boolean showSectionHeader;
	private boolean showFeaturedHeader;
	private ILIPagerProvider pagerHandler;

	public LISectionedAdapter(Context context) {
		this.context = context;
	}

	public List<LISection> getLISections() {
		return sections;
	}

	public void addSection(String caption, LIListAdapter adapter) {
		// Gives the new section the current pager handler, so setPagerHandler can be called before
		// or after sections are added; no change notification is sent here.
		adapter.setPagerHandler(pagerHandler);
		sections.add(new LISection(caption, adapter));
	}

	public void clear() {
		sections.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		int count = 0;
		for (LISection section : sections) {
			// Each section adds its rows, plus one caption row when headers are shown: sections of
			// 3 and 2 rows give 7 with headers and 5 without.
			count += section.getAdapter().getCount() + (showSectionHeader ? 1 : 0);
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Example with headers and sections of 3 and 2 rows: position 4 becomes 3 after the first
		// caption. It is not below 3, so it drops to 0 and then matches the second section's
		// caption. Past the end, null is returned.
		for (LISection section : sections) {
			if (showSectionHeader) {
				if (position == 0) return section.getCaption();
				position--;
			}
			int size = section.getAdapter().getCount();
			if (position < size) return section.getAdapter().getItem(position);
			position -= size;
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	/** Caption rows are recycled among themselves; item rows come new from their adapters. */
	@Override
	public int getItemViewType(int position) {
		return getItem(position) instanceof String ? 0 : AdapterView.ITEM_VIEW_TYPE_IGNORE;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return !showSectionHeader;
	}

	@Override
	public boolean isEnabled(int position) {
		return !(getItem(position) instanceof String);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		for (LISection section : sections) {
			if (showSectionHeader) {
				if (position == 0) return getHeaderView(section.getCaption(), convertView);
				position--;
			}
			int size = section.getAdapter().getCount();
			// Passes null instead of convertView, because the recycled view may be a caption
			// TextView or a row from another section.
			if (position < size) return section.getAdapter().getView(position, null, parent);
			position -= size;
		}
		return null;
	}

	private View getHeaderView(String caption, View convertView) {
		TextView header = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		// 4dp converted to pixels for this display; the left side gets twice that to indent the
		// caption.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
		header.setPadding(padding * 2, padding, padding, padding);
		header.setTypeface(Typeface.DEFAULT_BOLD);
		header.setText(caption);
		return header;
	}

	/** Every item of every section, in list order. */
	public LIListItem[] getListItemArray() {
		List<LIListItem> items = new ArrayList<LIListItem>();
		for (LISection section : sections) {
			for (int i = 0; i < section.getAdapter().getCount(); i++) items.add(section.getAdapter().getItem(i));
		}
		return items.toArray(new LIListItem[items.size()]);
	}

	/** The index of the item in getListItemArray(); the list position when it is not there. */
	public int getFixPosition(LIListItem item, int position) {
		LIListItem[] items = getListItemArray();
		for (int i = 0; i < items.length; i++) {
			// Compares by identity, so an equal but distinct item falls back to the given
			// position.
			if (items[i] == item) return i;
		}
		return position;
	}

	public void setShowSectionHeader(boolean showSectionHeader) {
		this.showSectionHeader = showSectionHeader;
	}

	public void setShowFeaturedHeader(boolean showFeaturedHeader) {
		this.showFeaturedHeader = showFeaturedHeader;
	}

	public ILIPagerProvider getPagerHandler() {
		return pagerHandler;
	}

	public void setPagerHandler(ILIPagerProvider pagerHandler) {
		this.pagerHandler = pagerHandler;
		for (LISection section : sections) section.getAdapter().setPagerHandler(pagerHandler);
	}
}
