/*
 * Holds the per-screen list settings that LIAdapter reads back through its context: view name,
 * default thumbnail, thumbnail scale and size, and the empty-list label colour. onCreate builds
 * the pull-to-refresh helper, registers this screen as its refresh handler, and then builds the
 * paging helper. The paging and auto-refresh accessors forward to those two objects, so they work
 * only after onCreate has run.
 */
package com.dormedor.aam.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.dormedor.aam.services.provider.ILIRefreshProvider;
import com.dormedor.aam.util.LIPager;
import com.dormedor.aam.util.LIRefresh;

/**
 * Base of the list screens: the view their items open, thumbnail settings, the pull-to-refresh
 * header (LIRefresh) and the paging footer (LIPager).
 */
public class LIListViewActivity extends LIViewActivity implements ILIRefreshProvider {

	public final static String TYPE = ".activity.LIListViewActivity";

	private String _view;
	private Drawable _defaultThumbnail;
	/**
	 * Thumbnails stretch to fill their size unless a screen sets another scale type; LIAdapter
	 * reports null instead when its context is not a list screen.
	 */
	private ImageView.ScaleType _thumbnailContentMode = ImageView.ScaleType.FIT_XY;
	/**
	 * Width and height stay 0 until set, and LIAdapter also reports 0 when its context is not a
	 * list screen.
	 */
	private int _thumbnailSizeWidth;
	private int _thumbnailSizeHeight;
	private int _emptyListLabelColor;
	private LIPager _pager;
	private LIRefresh _refresh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_refresh = new LIRefresh(this);
		_refresh.initRefreshContentView(this);
		// Registers this screen, through its ILIRefreshProvider side, as the object the refresh
		// header reports to.
		_refresh.setRefreshHandler(this);
		_pager = new LIPager();
		_pager.initLoadingView(this);
	}

	/**
	 * Fulfils ILIRefreshProvider by running the base screen's refresh unchanged.
	 */
	@Override
	public void refresh(boolean showLoadingDialog) {
		super.refresh(showLoadingDialog);
	}

	public LIPager getPager() {
		return _pager;
	}

	public LIRefresh getRefresh() {
		return _refresh;
	}

	public String getView() {
		return _view;
	}

	public void setView(String view) {
		_view = view;
	}

	public Drawable getDefaultThumbnail() {
		return _defaultThumbnail;
	}

	public void setDefaultThumbnail(Drawable defaultThumbnail) {
		_defaultThumbnail = defaultThumbnail;
	}

	public ImageView.ScaleType getThumbnailContentMode() {
		return _thumbnailContentMode;
	}

	public void setThumbnailContentMode(ImageView.ScaleType thumbnailContentMode) {
		_thumbnailContentMode = thumbnailContentMode;
	}

	public int getThumbnailSizeWidth() {
		return _thumbnailSizeWidth;
	}

	public void setThumbnailSizeWidth(int thumbnailSizeWidth) {
		_thumbnailSizeWidth = thumbnailSizeWidth;
	}

	public int getThumbnailSizeHeight() {
		return _thumbnailSizeHeight;
	}

	public void setThumbnailSizeHeight(int thumbnailSizeHeight) {
		_thumbnailSizeHeight = thumbnailSizeHeight;
	}

	public int getEmptyListLabelColor() {
		return _emptyListLabelColor;
	}

	public void setEmptyListLabelColor(int emptyListLabelColor) {
		_emptyListLabelColor = emptyListLabelColor;
	}

	/**
	 * Paging settings go straight to the pager, which exists only once onCreate has run; before
	 * that _pager is null.
	 */
	public void setPagingEnabled(boolean pagingEnabled) {
		_pager.setPagingEnabled(pagingEnabled);
	}

	public void setPagingBeginsOnPage(int pagingBeginsOnPage) {
		_pager.setPagingBeginsOnPage(pagingBeginsOnPage);
	}

	/**
	 * The same order applies to the refresh helper, because _refresh is also created in onCreate.
	 */
	public boolean isAutoRefreshOnMoveUp() {
		return _refresh.isAutoRefreshOnMoveUp();
	}

	public void setAutoRefreshOnMoveUp(boolean autoRefreshOnMoveUp) {
		_refresh.setAutoRefreshOnMoveUp(autoRefreshOnMoveUp);
	}
}
