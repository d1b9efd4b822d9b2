package com.vallanor.activity;

import android.os.Bundle;

import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.dormedor.aam.model.config.LIViewDefinition;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.util.LIUtils;
import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;

/**
 * Custom FeedViewActivity for Tres24 Application
 */
public class Tres24FeedVideosViewActivity extends Tres24FeedViewActivity {

    /*
     * (non-Javadoc)
     * @see
     * com.vallanor.activity.Tres24FeedViewActivity#openViewActivity
     * (java.lang.String, java.lang.String, java.lang.String,
     * com.dormedor.aam.model.list.LIListItem[], int)
     */
    @Override
    public void openViewActivity(String viewName, String source, String title, LIListItem[] itemArray, int position) {
        super.openViewActivity(viewName, source, title, itemArray, position);
    }

    /*
     * (non-Javadoc)
     * @see com.vallanor.activity.Tres24FeedViewActivity#onCreate
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs first, so the videos URL below replaces whatever source it
        // set.
        super.onCreate(savedInstanceState);

        // Videos url from the configuration
        String url = Tres24ConfigManager.getTres24Config(this).getVideos();

        // Setting the url
        if (LIUtils.hasValue(url)) {
            // An empty or missing videos URL keeps the parent's source.
            setUrlSource(url);
        }
    }

    /**
     * Return the current PageID
     * @return Id of the page
     */
    @Override
    protected String getPageID() {
        // Ads always use the VIDEOS page ID, whatever the view's title.
        return Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.VIDEOS);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.vallanor.activity.Tres24FeedViewActivity#updateViewDefinition
     * (com.dormedor.aam.model.config.LIViewDefinition,
     * java.lang.String, java.lang.String)
     */
    @Override
    protected void updateViewDefinition(LIViewDefinition viewDefinition, String source, String title) {
        // The parent update runs first, then its title is replaced by the displayed title text.
        super.updateViewDefinition(viewDefinition, source, title);

        // Override the Title
        if(viewDefinition != null){
            viewDefinition.setTitle(getTitleViewText());
        }
    }

    @Override
    protected void trackEvent(){
        // The parent event is sent first, then one "SC" event for VIDEOS with the fixed "Llistat
        // @" label.
        super.trackEvent();

        // Event
        LIAnalyticsManager.getInstance().trackEvent(this, "SC", Tres24Application.AD_PAGE.VIDEOS.name(), "Llistat @", null);
    }
}
