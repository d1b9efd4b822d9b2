package com.vallanor.activity;

import android.os.Bundle;

import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;

/**
 * Custom FeedViewActivity for Tres24 Application
 */
public class Tres24FeedPhotosViewActivity extends Tres24FeedViewActivity {

    /*
     * (non-Javadoc)
     * @see com.vallanor.activity.Tres24FeedViewActivity#onCreate
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // textDate is cleared only after the parent's onCreate has run, so any later code that
        // uses it must handle null.
        super.onCreate(savedInstanceState);

        // We don't need the date in this view
        textDate = null;

        // Setting the url
        setUrlSource(Tres24ConfigManager.getTres24Config(this).getGaleria());
    }

    /**
     * Return the current PageID
     * @return Id of the page
     */
    @Override
    protected String getPageID() {
        // Shares the gallery's page ID, while the tracked event below uses FOTOS_LLISTAT.
        return Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.FOTOS_GALERIA);
    }

    /*
     * (non-Javadoc)
     * @see com.vallanor.activity.Tres24FeedViewActivity#trackEvent()
     */
    @Override
    protected void trackEvent(){
        super.trackEvent();

        // Track event
        LIAnalyticsManager.getInstance().trackEvent(this, "SC", Tres24Application.AD_PAGE.FOTOS_LLISTAT.name(), "Llistat @", null);
    }
}
