/*
 * Extends ArrayAdapter with what the concrete list and grid adapters share: the row layout id, an
 * inflater built once from the context, an optional pager handler, and read-only views of the
 * display settings of the screen that created the adapter. Each setting is looked up live on the
 * context, which is cast to the table, list or gallery screen type. When the context is not of
 * that type, the getter returns a neutral value (0, false or null) instead of failing.
 */
package com.dormedor.aam.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.dormedor.aam.activity.LIGalleryViewActivity;
import com.dormedor.aam.activity.LIListViewActivity;
import com.dormedor.aam.activity.LIVerticalTableViewActivity;
import com.dormedor.aam.services.provider.ILIPagerProvider;

/**
 * Base of the list and grid adapters: the row layout, the paging handler, and the cell, thumbnail
 * and grid settings of the screen that shows the list (its context).
 */
public abstract class LIAdapter<T> extends ArrayAdapter<T> {

	private final int resource;
	private final LayoutInflater inflater;
	private ILIPagerProvider pagerHandler;

	public LIAdapter(Context context, int resource) {
		super(context, resource);
		this.resource = resource;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Subclasses return their items as an array of the element type.
	 */
	public abstract T[] getItemArray();

	public LayoutInflater getInflater() {
		return inflater;
	}

	public int getResource() {
		return resource;
	}

	public ILIPagerProvider getPagerHandler() {
		return pagerHandler;
	}

	public void setPagerHandler(ILIPagerProvider pagerHandler) {
		this.pagerHandler = pagerHandler;
	}

	/** True at the last row of a paged list. */
	public boolean endOfPage(int count, int position) {
		// Needs a pager handler. With count 20, position 19 gives true and positions 0 to 18 give
		// false. An empty list (count 0) never matches, since position would have to be -1.
		return pagerHandler != null && position == count - 1;
	}

	public void loadNextPage() {
		// Does nothing without a pager handler, so unpaged lists can call it freely.
		if (pagerHandler != null) pagerHandler.loadNextPage();
	}

	/**
	 * Null when the context is not a vertical table screen; each getter below calls this twice,
	 * once to check and once to read.
	 */
	private LIVerticalTableViewActivity table() {
		return getContext() instanceof LIVerticalTableViewActivity ? (LIVerticalTableViewActivity) getContext() : null;
	}

	private LIListViewActivity list() {
		return getContext() instanceof LIListViewActivity ? (LIListViewActivity) getContext() : null;
	}

	private LIGalleryViewActivity grid() {
		return getContext() instanceof LIGalleryViewActivity ? (LIGalleryViewActivity) getContext() : null;
	}

	public int getCellHeight() {
		return table() != null ? table().getCellHeight() : 0;
	}

	public Drawable getCellAccessoryImage() {
		return table() != null ? table().getCellAccessoryImage() : null;
	}

	public int getCellBackgroundImage() {
		return table() != null ? table().getCellBackgroundImage() : 0;
	}

	public int getEvenColor() {
		return table() != null ? table().getEvenColor() : 0;
	}

	public int getOddColor() {
		return table() != null ? table().getOddColor() : 0;
	}

	public boolean isCellHideSubtitle() {
		return table() != null && table().isCellHideSubtitle();
	}

	public int getCellSubtitleColor() {
		return table() != null ? table().getCellSubtitleColor() : 0;
	}

	public float getCellSubtitleFontSize() {
		return table() != null ? table().getCellSubtitleFontSize() : 0;
	}

	public int getCellTitleColor() {
		return table() != null ? table().getCellTitleColor() : 0;
	}

	public float getCellTitleFontSize() {
		return table() != null ? table().getCellTitleFontSize() : 0;
	}

	public boolean isShowThumbnail() {
		return table() != null && table().isShowThumbnail();
	}

	/**
	 * Thumbnail settings are read through list() rather than table(), so any list screen context
	 * supplies them.
	 */
	public int getThumbnailSizeWidth() {
		return list() != null ? list().getThumbnailSizeWidth() : 0;
	}

	public int getThumbnailSizeHeight() {
		return list() != null ? list().getThumbnailSizeHeight() : 0;
	}

	public Drawable getDefaultThumbnail() {
		return list() != null ? list().getDefaultThumbnail() : null;
	}

	public ImageView.ScaleType getThumbnailContentMode() {
		return list() != null ? list().getThumbnailContentMode() : null;
	}

	public boolean isGridShowTitle() {
		return grid() != null && grid().isGridShowTitle();
	}

	public int getGridTitleColor() {
		return grid() != null ? grid().getGridTitleColor() : 0;
	}

	public int getGridTitleFontSize() {
		return grid() != null ? grid().getGridTitleFontSize() : 0;
	}
}
