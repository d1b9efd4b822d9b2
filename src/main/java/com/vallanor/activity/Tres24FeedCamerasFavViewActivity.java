/*
 * Lists favorite cameras, refreshing the stored favorites against the current cameras feed before
 * showing them. loadFromSource fetches the cameras URL from config without using the cache and
 * sets this activity as the feed handler. feedDataReady then replaces each stored favorite with
 * the fresh feed item that has the same guid, keeps any favorite with no match, writes the list
 * back to the external cache and hands it to the base class. Foreground state is reported to
 * comScore on resume and pause, and the list is tracked under the CAMERES page.
 */
package com.vallanor.activity;

import android.os.Bundle;

import com.comscore.analytics.comScore;
import com.dormedor.aam.activity.LIFavoritesViewActivity;
import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.dormedor.aam.model.config.LIViewDefinition;
import com.dormedor.aam.model.list.feed.LIFeed;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.services.manager.LIConfigManager;
import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.services.provider.LIFeedProvider;
import com.dormedor.aam.util.Log;
import com.vallanor.R;
import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Tres24FeedCamerasFavViewActivity extends LIFavoritesViewActivity {

    private static final String CLASSTAG = Tres24FeedCamerasFavViewActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // READ Form is visible
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {

        super.onPause();

        //Close READ Form instance
        comScore.onExitForeground();
    }

    // ------------------------------------------------------------------------
    // Data Connection
    // ------------------------------------------------------------------------

    /**
     * Starts the services to get the data from source
     *
     * @param showLoadingDialog true to show the loading dialog
     */
    @Override
    protected void loadFromSource(boolean showLoadingDialog) {
        URL url = null;

        try {
            // Nothing is loaded unless the Tres24FeedCamerasView definition exists in config; a
            // malformed cameras URL is logged and likewise leaves url null.
            LIViewDefinition view = LIConfigManager.getConfig(this).getViewDefinition("Tres24FeedCamerasView");

            if (view != null)
                url = new URL(Tres24ConfigManager.getTres24Config(this).getCameres());
        } catch (MalformedURLException e) {
            Log.e(CLASSTAG, e.getMessage(), e);
        }

        if (url != null) {
            LIFeedProvider feedProvider = new LIFeedProvider(this);
            // The cache is skipped so favorites are always compared with fresh data; feedDataReady
            // is the callback that receives it.
            feedProvider.setIgnoreCache(true);
            feedProvider.setShowLoadingDialog(showLoadingDialog);
            feedProvider.setUrl(url);
            feedProvider.setEncoding(getSourceEncoding());
            feedProvider.setFeedHandler(this);
            feedProvider.execute();
        }
    }

    // ------------------------------------------------------------------------
    // FeedHandler
    // ------------------------------------------------------------------------

    /**
     * Implementation of FeedHandler interface
     *
     * @param feed   the feed information
     * @param urlPag the url of the content
     */
    @Override
    public void feedDataReady(LIFeed feed, URL urlPag) {
        //Calculamos la nueva feed en base a la antigua
        LIFeed favoritesFeed = LIResourceManager.getFeed(this, getFavoritesName());
        // This ends up holding the refreshed favorites in their original order: the matching fresh
        // item where one exists, otherwise the old favorite. Example: favorites A and B with a
        // feed holding a newer A give new A, then old B.
        List<LIFeedItem> feedItemsToDelete = new ArrayList<LIFeedItem>();

        // The merge and the cache write happen only when both lists are non-empty; otherwise the
        // stored favorites, possibly null, reach the base class unchanged.
        if (favoritesFeed != null && !favoritesFeed.getFeedItems().isEmpty() && feed != null && !feed.getFeedItems().isEmpty()) {
            for (LIFeedItem itemFavoritos : favoritesFeed.getFeedItems()) {
                //check if exists in the new list
                LIFeedItem favoritosEliminar = existsFavItemInFeed(feed.getFeedItems(), itemFavoritos);

                if (favoritosEliminar != null) {
                    feedItemsToDelete.add(favoritosEliminar);
                    Log.d(".activity.LIFavoritesViewActivity", "item existe");
                } else {
                    feedItemsToDelete.add(itemFavoritos);
                    Log.d(".activity.LIFavoritesViewActivity", "item no existe");
                }
            }

            favoritesFeed.setFeedItems(feedItemsToDelete);

            // Writing back keeps the refreshed items for the next time the favorites are read.
            LIResourceManager.cacheFeed(this, favoritesFeed, getFavoritesName(), LIResourceManager.LIResourceCacheType.EXTERNAL_CACHE);
        }

        super.feedDataReady(favoritesFeed, urlPag);
    }

    /**
     * A linear scan that returns the first feed item whose guid equals the favorite's, or null if
     * none does; the favorite's guid must not be null. Each call walks the whole feed at worst, so
     * the merge costs favorites times feed items.
     */
    private LIFeedItem existsFavItemInFeed(List<LIFeedItem> feedItems, LIFeedItem favItem) {
        LIFeedItem exitst = null;

        Iterator<LIFeedItem> iterator = feedItems.iterator();

        while (iterator.hasNext()) {
            exitst = iterator.next();

            if (favItem.getGuid().equals(exitst.getGuid())) {
                return exitst;
            }

        }

        return null;
    }

    // ------------------------------------------------------------------------
    // Implementation of abstract methods
    // ------------------------------------------------------------------------

    /**
     * @return the default message if the feed has no items
     */
    @Override
    protected String feedDataEmptyMessage() {
        return this.getString(R.string.no_results_camera_fav_message);
    }

    // ------------------------------------------------------------------------
    // Site catalyst
    // ------------------------------------------------------------------------

    /**
     * Track event
     */
    @Override
    protected void trackEvent() {
        super.trackEvent();
        // Adds a CAMERES page event labelled as the favorites list after the base tracking.
        LIAnalyticsManager.getInstance().trackEvent(this, "SC", Tres24Application.AD_PAGE.CAMERES.name(), "@. Llistat. Prefes", null);

    }

}
