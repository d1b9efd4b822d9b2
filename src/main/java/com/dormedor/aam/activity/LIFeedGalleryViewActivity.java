/*
 * Fills the gallery from a feed fetched at the activity's source URL, with optional paging.
 * fillAdapter registers this activity as the adapter's pager handler and starts a load only when
 * the adapter is empty. Each load builds an LIFeedProvider that calls back into feedDataReady or
 * feedDataError. feedDataReady appends the items and then releases the pager lock with the item
 * count. Empty results show a no-results dialog only when paging is off or the first page is
 * loading.
 */
package com.dormedor.aam.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.dormedor.aam.R;
import com.dormedor.aam.model.list.feed.LIFeed;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.services.provider.ILIFeedProvider;
import com.dormedor.aam.services.provider.ILIPagerProvider;
import com.dormedor.aam.services.provider.LIDataProvider;
import com.dormedor.aam.services.provider.LIFeedProvider;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.net.MalformedURLException;
import java.net.URL;

public class LIFeedGalleryViewActivity extends LIGalleryViewActivity implements ILIFeedProvider, ILIPagerProvider {
	
	public static final String TYPE = ".activity.LIFeedGalleryViewActivity";
	
	/**
	 * Only stored and read by its accessors here; nothing in this class uses it for grouping.
	 */
	private boolean _groupByCategory;
		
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
		
		if (getPager().isPagingEnabled()) {
			getAdapter().setPagerHandler(this);
		}
		
		// Loading only when empty avoids fetching and appending the same items again on top of
		// ones already present.
		if (getAdapter().isEmpty()) {
			loadFromSource();
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dormedor.aam.services.provider.ILIPagerProvider#loadNextPage()
	 */
	@Override
	public void loadNextPage() {
		// The request is skipped unless the pager grants its loading lock; feedDataReady releases
		// that lock.
		if (getPager().lockLoadingResults()) {
			// Next pages load without a loading dialog.
			loadFromSource(false);
		}
	}

	@Override
	public void refresh(boolean loadingDialog) {
		loadFromSource(loadingDialog);
	}

	protected void loadFromSource() {
		loadFromSource(true);
	}
	
	protected void loadFromSource(boolean loadingDialog) {
		if (LIUtils.hasValue(getSource())) {
			
			LIFeedProvider provider; 
			
			// Inside a segmented view the provider is bound to the parent activity, as the
			// empty-result dialog is below.
			if (isInSegmentedViewActivity())
				provider = new LIFeedProvider(getParent());
			else
				provider = new LIFeedProvider(this);
			
			try {
				// Every load bypasses the cache, so refresh and paging always hit the network.
				provider.setIgnoreCache(true);
				provider.setShowLoadingDialog(loadingDialog);
				provider.setTimeoutConnection(getHttpTimeoutConnection());
				provider.setTimeoutSocket(getHttpTimeoutSocket());
				// A malformed source throws here, so nothing is executed and the error is only
				// logged.
				provider.setUrl(new URL(getSource()));
				provider.setEncoding(getSourceEncoding());
				provider.setFeedHandler(this);
				provider.execute();
				
			} catch (MalformedURLException e) {
				Log.e(TYPE, e.getMessage(), e);
			}
		}
	}
	
	public boolean isGroupByCategory() {
		return _groupByCategory;
	}

	public void setGroupByCategory(boolean groupByCategory) {
		_groupByCategory = groupByCategory;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dormedor.aam.services.provider.ILIFeedProvider#feedDataError(com.dormedor.aam.services.provider.LIDataProvider.ErrorMessage)
	 */
	@Override
	public void feedDataError(LIDataProvider.ErrorMessage errorMessage) {
		// Only TIMEOUT produces feedback, and only when a timeout message is configured; other
		// errors are ignored.
		switch (errorMessage) {
		case TIMEOUT:
			if (LIUtils.hasValue(getHttpTimeoutMessage())) {
				Toast.makeText(this, getHttpTimeoutMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.dormedor.aam.services.provider.ILIFeedProvider#feedDataReady(com.dormedor.aam.model.list.feed.LIFeed, java.net.URL)
	 */
	@Override
	public void feedDataReady(LIFeed feed, URL url) {
		int results = 0;
		
		if (feed == null || 
			feed.getFeedItems() == null ||
			feed.getFeedItems().isEmpty()) {
			feedDataEmpty();
		} else {
			results = feed.getFeedItems().size();
			for (LIFeedItem feedItem : feed.getFeedItems()) {
				getAdapter().add(feedItem);
			}
		}
		
		// Runs on both paths, passing 0 when the feed was empty, so the lock is never left held
		// after a result.
		getPager().unlockLoadingResults(results);
	}
	
	protected void feedDataEmpty() {
		// On later pages an empty result keeps the loaded items and shows no dialog.
		if (!getPager().isPagingEnabled() 
				|| getPager().isFirstPage()) {
			
			getAdapter().clear();
			
			AlertDialog alertDialog = null;
			
			if (isInSegmentedViewActivity()) {
				alertDialog = new AlertDialog.Builder(getParent()).create();
			} else {
				alertDialog = new AlertDialog.Builder(this).create();
			}
			
			
			alertDialog.setTitle(R.string.no_results_title);
			alertDialog.setMessage(feedDataEmptyMessage());
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.show();
		}
	}
	
	protected String feedDataEmptyMessage() {
		return getString(R.string.no_results_message);
	}
	
}
