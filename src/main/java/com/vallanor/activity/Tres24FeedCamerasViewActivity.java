/*
 * Shows the cameras list by reusing the generic feed screen: after the base onCreate it clears
 * textDate and points the source at the cameras URL from config. Ads use the FOTOS_LLISTAT page
 * ID, and a CAMERES list event is added to the base tracking.
 */
package com.vallanor.activity;

import android.os.Bundle;

import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;

/**
 * Cameras
 *
 */

public class Tres24FeedCamerasViewActivity extends Tres24FeedViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        textDate = null;
        setUrlSource(Tres24ConfigManager.getTres24Config(this).getCameres());
    }

    @Override
    protected String getPageID() {
        return Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.FOTOS_LLISTAT);
    }

    @Override
    protected void trackEvent() {
        super.trackEvent();
        LIAnalyticsManager.getInstance().trackEvent(this, "SC", Tres24Application.AD_PAGE.CAMERES.name(), "@. Llistat", null);

    }
}
