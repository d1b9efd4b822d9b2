package com.vallanor.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.comscore.analytics.comScore;
import com.dormedor.aam.activity.LIFeedGalleryViewActivity;
import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.dormedor.aam.model.list.LIListItem;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.ui.SASRotatingImageLoader;
import com.vallanor.R;
import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;

/**
 * Custom FeedGalleryViewActivity for Tres24 Application
 */
public class Tres24FeedGalleryViewActivity extends LIFeedGalleryViewActivity {

    // Logger
    private static final String CLASSTAG = Tres24FeedGalleryViewActivity.class.getSimpleName();

    // Handler for Banner start
    private Handler adHandler = new Handler();

    // Banner views
    private SASBannerView topBannerView;
    private SASBannerView bottomBannerView;
    private SASAdView.AdResponseHandler topBannerResponseHandler;
    private SASAdView.AdResponseHandler bottomBannerResponseHandler;

    // Banners runnable
    private Runnable startLoadAd = new Runnable() {
        @Override
        public void run() {
            if (topBannerView != null ) {
                // Logs the same page and format values that the loadAd call below sends, joined
                // with "/" after the fixed number.
                Log.d(CLASSTAG, "/54813/" + getPageID() + "/" + Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_SUP));
                // The fixed number, page ID and format ID must stay in step with the log line
                // above. topBannerResponseHandler is already set here, because the runnable is
                // only posted after both init methods have run.
                topBannerView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_SUP), true, "", topBannerResponseHandler);
            }

            if (bottomBannerView != null) {
                Log.d(CLASSTAG, "/54813/" + getPageID() + "/" + Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_INF));
                bottomBannerView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_INF), true, "", bottomBannerResponseHandler);
            }

            // Drops any further pending posts of this runnable, so a repeated post before it runs
            // still loads each banner only once.
            adHandler.removeCallbacks(this);
        }
    };

    /*
     * (non-Javadoc)
     * @see com.dormedor.aam.activity.LIFeedGalleryViewActivity#onCreate
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Parent onCreate
        super.onCreate(savedInstanceState);

        // Banners are only looked up when the config enables them. Otherwise both views stay null,
        // and every null check in this class skips the ad code.
        if (Tres24ConfigManager.getTres24Config(this).isPubliActiva()) {

            // Init Top Banner
            topBannerView = (SASBannerView) findViewById(R.id.banner_top);
            // Must run before the post below, because the runnable passes the response handler
            // created here to loadAd.
            initTopBanner();

            // Init Bottom Banner
            bottomBannerView = (SASBannerView) findViewById(R.id.banner_bottom);
            initBottomBanner();

            // Posted rather than called directly, so loading starts after onCreate returns. It is
            // only posted here, so a later resume never reloads the banners.
            adHandler.post(startLoadAd);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.dormedor.aam.activity.LIFeedGalleryViewActivity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Stats
        comScore.onEnterForeground();
    }

    /*
     * (non-Javadoc)
     * @see com.dormedor.aam.activity.LIFeedGalleryViewActivity#onPause()
     */
    @Override
    protected void onPause() {
        // Cancels the load if the activity is paused before the posted runnable has run. In that
        // case no banner is requested for this instance.
        super.onPause();
        // Cancel start ad view
        adHandler.removeCallbacks(startLoadAd);
        // Stats
        comScore.onExitForeground();
    }

    /*
     * (non-Javadoc)
     * @see com.dormedor.aam.activity.LIFeedGalleryViewActivity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Banner views
        if (topBannerView != null) {
            // Each banner is destroyed only if it was found at creation, so this is a no-op when
            // ads are disabled.
            topBannerView.onDestroy();
        }
        if (bottomBannerView != null) {
            bottomBannerView.onDestroy();
        }
    }

    /*
     * (non-Javadoc)
     * Init the ad view, connect different handlers to the components
     */
    private void initTopBanner() {
        // Null when ads are disabled or the layout has no banner_top. Then no response handler is
        // created either.
        if(topBannerView != null){
            topBannerView.reset();
            // Starts closed. Only adLoadingCompleted makes the banner visible again.
            topBannerView.close();

            // set a default SASRotatingImageLoader view as loader
            View loaderView = new SASRotatingImageLoader(this);
            // Alpha 102 of 255 gives black at 40% opacity behind the loader.
            loaderView.setBackgroundColor(Color.argb(102, 0, 0, 0));
            topBannerView.setLoaderView(loaderView);

            // create a response handler that will receive loadings notifications
            topBannerResponseHandler = new SASAdView.AdResponseHandler() {

                @Override
                public void adLoadingCompleted(final SASAdElement adElement) {
                    Log.i(CLASSTAG, "Banner loading completed");

                    // The listener may not be called on the UI thread,
                    // so the calls related to views are made in a UI thread
                    Tres24FeedGalleryViewActivity.this.runOnUiThread(new Runnable(){
                        @Override
                        public void run() {
                            // This touches views, so it runs inside the runOnUiThread block.
                            if(topBannerView != null){
                                // Show the loaded banner
                                topBannerView.setVisibility(View.VISIBLE);
                            }
                        }}
                    );
                }

                @Override
                public void adLoadingFailed(final Exception e) {
                    // Logging the message
                    Log.i(CLASSTAG, "Banner loading failed: " + e.getMessage());

                    // The listener may not be called on the UI thread,
                    // so the calls related to views are made in a UI thread
                    Tres24FeedGalleryViewActivity.this.runOnUiThread(new Runnable(){
                        @Override
                        public void run() {
                            if(topBannerView != null){
                                // Close the banner that could not be loaded
                                topBannerView.close();
                            }
                        }
                    });
                }
            };
        }
    }

    /*
     * (non-Javadoc)
     * Init the ad view, connect different handlers to the components
     */
    private void initBottomBanner() {
        if (bottomBannerView != null) {
            bottomBannerView.reset();
            bottomBannerView.close();

            // set a default SASRotatingImageLoader view as loader
            View loaderView = new SASRotatingImageLoader(this);
            loaderView.setBackgroundColor(Color.argb(102, 0, 0, 0));
            bottomBannerView.setLoaderView(loaderView);

            // create a response handler that will receive loadings notifications
            bottomBannerResponseHandler = new SASAdView.AdResponseHandler() {

                @Override
                public void adLoadingCompleted(final SASAdElement adElement) {
                    Log.i(CLASSTAG, "Banner loading completed");

                    // The listener may not be called on the UI thread,
                    // so the calls related to views are made in a UI thread
                    Tres24FeedGalleryViewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bottomBannerView != null) {
                                // Show the loaded banner
                                bottomBannerView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    );
                }

                @Override
                public void adLoadingFailed(final Exception e) {
                    // Logging the message
                    Log.i(CLASSTAG, "Banner loading failed: " + e.getMessage());

                    // The listener may not be called on the UI thread,
                    // so the calls related to views are made in a UI thread
                    Tres24FeedGalleryViewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bottomBannerView != null) {
                                // Close the banner that could not be loaded
                                bottomBannerView.close();
                            }
                        }
                    });
                }
            };
        }
    }

    /**
     * Return the current PageID
     * @return Id of the page
     */
    protected String getPageID() {
        // Same page ID as the photos list, so ads for the gallery and the list are requested under
        // one page.
        return Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.FOTOS_GALERIA);
    }

    /*
     * (non-Javadoc)
     * @see com.dormedor.aam.activity.LIFeedGalleryViewActivity#openViewActivity(java.lang.String,
     * java.lang.String, java.lang.String, com.dormedor.aam.model.list.LIListItem[], int)
     */
    @Override
    public void openViewActivity(String viewName, String source, String title, LIListItem[] itemArray, int position) {
        // Ignores the title argument and passes the current title text instead. The extra null
        // selects the six-argument overload.
        openViewActivity(viewName, source, this.getTitleViewText(), itemArray, position, null);
    }

    /*
     * (non-Javadoc)
     * @see com.dormedor.aam.activity.LIFeedGalleryViewActivity#trackEvent()
     */
    @Override
    protected void trackEvent(){
        // The parent event is sent first. This adds one "SC" event for FOTOS_GALERIA, labelled
        // with the gallery title.
        super.trackEvent();

        // Track event
        LIAnalyticsManager.getInstance().trackEvent(this, "SC", Tres24Application.AD_PAGE.FOTOS_GALERIA.name(), this.getTitleViewText(), null);
    }
}
