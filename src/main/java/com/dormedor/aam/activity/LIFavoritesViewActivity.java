/*
 * Shows a favourites feed read from the device through LIFavoriteManager instead of a remote
 * source. Each reload clears the adapter first and passes the stored feed to feedDataReady.
 * doRefresh is a static flag that other screens can set; it is reset and triggers such a reload on
 * the next resume. Long-press removal is wired only after setEditOnHold(true).
 */
package com.dormedor.aam.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.dormedor.aam.R;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.services.manager.LIFavoriteManager;
import com.dormedor.aam.util.LIUtils;

/**
 * The favourites feed (LIFavoriteManager) as a list. doRefresh, set when a favourite is added or
 * removed elsewhere, reloads it on resume; with editOnHold a long press offers to remove one.
 */
public class LIFavoritesViewActivity extends LIFeedViewActivity {

	public final static String TYPE = ".activity.LIFavoritesViewActivity";

	/**
	 * Static, so one flag is shared by every instance; the first one to resume clears it and
	 * reloads.
	 */
	public static boolean doRefresh = false;

	private boolean editOnHold;

	@Override
	protected void onResume() {
		super.onResume();
		if (doRefresh) {
			// Reset before reloading, so the reload below does not trigger another on the next
			// resume.
			doRefresh = false;
			getAdapter().clear();
			loadFromSource(false);
		}
	}

	/** The favourites come from the device, not from the source. */
	@Override
	protected void loadFromSource(boolean showLoadingDialog) {
		// The whole stored feed is read each time, so the adapter is cleared before every call.
		feedDataReady(LIFavoriteManager.getFavoriteFeed(this, getFavoritesFeedName()), null);
	}

	private String getFavoritesFeedName() {
		// Without a value for getFavoritesName, the default feed name is used both for reading and
		// for removal.
		return LIUtils.hasValue(getFavoritesName()) ? getFavoritesName() : LIFavoriteManager.FAV_DEFAULT_FEEDNAME;
	}

	public boolean isEditOnHold() {
		return editOnHold;
	}

	public void setEditOnHold(boolean editOnHold) {
		this.editOnHold = editOnHold;
		// Passing null removes the listener when editing is turned off.
		getListView().setOnItemLongClickListener(!editOnHold ? null : new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				Object item = parent.getItemAtPosition(position);
				// Returning false leaves the long press unconsumed for rows that are not feed
				// items.
				if (!(item instanceof LIFeedItem)) return false;
				final LIFeedItem feedItem = (LIFeedItem) item;
				new AlertDialog.Builder(LIFavoritesViewActivity.this).setMessage(feedItem.getTitle())
						.setPositiveButton(R.string.remove_fav, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								LIFavoriteManager.removeFavoriteFeedItem(LIFavoritesViewActivity.this, feedItem, getFavoritesFeedName());
								// Clearing and reloading rebuilds the list from the stored feed,
								// which no longer holds the removed item.
								getAdapter().clear();
								loadFromSource(false);
							}
						}).setNegativeButton(android.R.string.cancel, null).show();
				// True consumes the long press, so no click follows it.
				return true;
			}
		});
	}
}
