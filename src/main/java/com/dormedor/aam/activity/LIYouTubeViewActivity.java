/*
 * A vertical table screen that fills itself from a YouTube feed at the source URL. When the view
 * definition gives no rows, and on each refresh, it starts an LIYoutubeProvider, which hands
 * results back through youtubeDataReady. That callback replaces the list's content with a single
 * section of feed items. An empty feed clears the list and shows a no-results alert, but only
 * without paging or on the first page.
 */
package com.dormedor.aam.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.dormedor.aam.R;
import com.dormedor.aam.adapter.LIListAdapter;
import com.dormedor.aam.model.list.youtube.LIYoutubeFeed;
import com.dormedor.aam.model.list.youtube.LIYoutubeItem;
import com.dormedor.aam.services.provider.ILIYoutubeProvider;
import com.dormedor.aam.services.provider.LIYoutubeProvider;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.net.MalformedURLException;
import java.net.URL;

public class LIYouTubeViewActivity extends LIVerticalTableViewActivity implements ILIYoutubeProvider {

	public static final String TYPE = ".activity.LIYouTubeViewActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}
	
	@Override
	protected void fillAdapter() {
		super.fillAdapter();	
		
		// Loads from the source only when the view definition produced no rows.
		if (getAdapter().isEmpty()) {
			loadFromSource();
		}
	}	
	
	public void refresh(boolean dialog) {
		super.refresh(dialog);
		
		// Reloads the feed, passing on whether to show the loading dialog.
		loadFromSource(dialog);
	}
	
	protected void loadFromSource() {
		loadFromSource(true);
	}
	
	/**
	 * Does nothing when there is no source. Inside a segmented view, the parent activity serves as
	 * the provider's context.
	 */
	protected void loadFromSource(boolean showDialog) {
		if (LIUtils.hasValue(this.getSource())) {
			LIYoutubeProvider provider;
			if (isInSegmentedViewActivity()) {
				provider = new LIYoutubeProvider(getParent());
			} else {
				provider = new LIYoutubeProvider(this);
			}

			try {
				// Each load bypasses the provider's cache.
				provider.setIgnoreCache(true);
				provider.setShowLoadingDialog(showDialog);
				provider.setUrl(new URL(this.getSource()));
				provider.setYoutubeHandler(this);
				provider.execute();
			} catch (MalformedURLException e) {
				Log.e(TYPE, e.getMessage(), e);
			}
		}
	}
	
	@Override
	public String getCellViewClass() {
		return "com.dormedor.aam.adapter.LIYoutubeAdapter";
	}

	protected LIListAdapter getListAdapter(Context context) {
		return super.getListAdapter(context);
	}

	public void youtubeDataReady(LIYoutubeFeed feedData, URL url) {
		if (feedData != null  && feedData.getYoutubeItems() != null && !feedData.getYoutubeItems().isEmpty()) {
			@SuppressWarnings("unused")
			int size = feedData.getYoutubeItems().size();

			// A new row adapter each time, so every delivery replaces the list's content rather
			// than adding to it.
			LIListAdapter listAdapter = getListAdapter(this);
			this.getAdapter().clear();

			for (LIYoutubeItem item : feedData.getYoutubeItems()) {
				listAdapter.add(item);
			}

			this.getAdapter().addSection(getString(R.string.unknown_category), listAdapter);
			this.getAdapter().notifyDataSetChanged();
		} else {
			feedDataEmpty();
		}
	}

	protected void feedDataEmpty() {
		// With paging on and past the first page, an empty result leaves the list as it is and
		// shows no alert.
		if (!this.getPager().isPagingEnabled() || this.getPager().isFirstPage()) {
			this.getAdapter().clear();

			AlertDialog alert;
			if (isInSegmentedViewActivity()) {
				alert = (new AlertDialog.Builder(getParent())).create();
			} else {
				alert = (new AlertDialog.Builder(this)).create();
			}

			alert.setTitle(R.string.no_results_title);
			alert.setMessage(getString(R.string.no_results_message));
			alert.setCanceledOnTouchOutside(true);
			alert.show();
		}
	}
}
