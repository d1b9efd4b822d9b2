/*
 * Shows a segmented weather view and, when the config's isPubliActiva flag is set, runs a two-step
 * ad sequence. An interstitial is requested first, and the bottom banner is requested only when
 * the interstitial is hidden or fails to load, through startLoadAd posted on adHandler. When the
 * flag is off, the banner view is hidden and no ad is requested. Both response handlers are built
 * in initBottomBanner and initInterstitial before any load can use them, and the lifecycle methods
 * drop pending banner loads on pause and release both ad views on destroy.
 */
package com.vallanor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.comscore.analytics.comScore;
import com.dormedor.aam.activity.LISegmentedViewActivity;
import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.dormedor.aam.util.Log;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.ui.SASRotatingImageLoader;
import com.vallanor.R;
import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;
import com.vallanor.utils.MVPPlayerHelper;

public class Tres24FeedWeatherItemViewActivity extends LISegmentedViewActivity {

    private static final String CLASSTAG = Tres24FeedWeatherItemViewActivity.class.getSimpleName();

    private SASBannerView bottomBannerView;
    /**
     * Built in initBottomBanner only when the banner view exists, and passed to every banner load
     * in startLoadAd.
     */
    private SASAdView.AdResponseHandler bottomBannerResponseHandler;
    private SASAdView.AdResponseHandler interstitialResponseHandler;

    private SASInterstitialView mInterstitialView;

    /**
     * Created during construction on the main thread, so the runnables it posts run on the UI
     * thread even when they are posted from ad callbacks.
     */
    private Handler adHandler = new Handler();
    /**
     * Requests the bottom banner for getPageID() with the BANNER_INF format ID. It is posted only
     * by the interstitial callbacks, never directly from onCreate.
     */
    private Runnable startLoadAd = new Runnable() {
        @Override
        public void run() {
            if (bottomBannerView != null) {
                Log.d(CLASSTAG, "[ADS] Banner bottom 54813 " + getPageID() + " " +  String.valueOf(Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_INF)));
                bottomBannerView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_INF), true, "", bottomBannerResponseHandler);
            }

            // Drops any other queued copy of this runnable, so a double post (a failure and then a
            // hide) results in one banner load.
            adHandler.removeCallbacks(this);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Looked up before the config check so the disabled branch can hide it. It is null when
        // the layout has no banner_bottom, which is why every use is null-checked.
        bottomBannerView = (SASBannerView) findViewById(R.id.banner_bottom);
        // The banner is set up before the interstitial so that bottomBannerResponseHandler exists
        // before any interstitial callback can post startLoadAd.
        if (Tres24ConfigManager.getTres24Config(this).isPubliActiva()) {
            initBottomBanner();
            initInterstitial();
        }
        else {
            if (bottomBannerView != null) {
                bottomBannerView.setVisibility(View.GONE);
            }
        }

        ((Tres24Application)getApplication()).handleNavigationBottomBar(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // COMSCORE
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a banner load that is queued but has not run yet. It is not reposted on resume,
        // so that banner load is skipped.
        adHandler.removeCallbacks(startLoadAd);
        comScore.onExitForeground();
    }

    @Override
    public void onBackPressed() {
        // Radio status is updated with this view's definition name before super performs the back
        // navigation.
        MVPPlayerHelper.getInstance().handleRadioStatus(getViewDefinition().getName());
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either ad view may be null, because the interstitial is created only when ads are
        // enabled and the banner only when the layout has it.
        if (bottomBannerView != null) {
            bottomBannerView.onDestroy();
        }
        if (mInterstitialView != null) {
            mInterstitialView.onDestroy();
        }
    }

    /////////////////
    // Send Event
    /////////////////
    @Override
    protected void trackEvent() {
        super.trackEvent();

        // Runs after the base class's own tracking and adds an SC event for page EL_TEMPS_PREVISIO
        // with label "temps".
        LIAnalyticsManager.getInstance().trackEvent(this, "SC", Tres24Application.AD_PAGE.EL_TEMPS_PREVISIO.name(), "temps", null);
    }

    /////////////////
    // Banners
    /////////////////
    private void initBottomBanner() {

        if (bottomBannerView != null) {

            // Clears any earlier ad and leaves the banner closed until adLoadingCompleted makes it
            // visible.
            bottomBannerView.reset();
            bottomBannerView.close();

            SASRotatingImageLoader loader = new SASRotatingImageLoader(this);
            // ARGB colour: alpha 0x66 (102 of 255, about 40%) over black gives a translucent dark
            // backdrop while loading.
            loader.setBackgroundColor(0x66000000);
            bottomBannerView.setLoaderView(loader);

            // Both callbacks switch to the UI thread with runOnUiThread before touching the view.
            // Success shows the banner and failure closes it.
            bottomBannerResponseHandler = new SASAdView.AdResponseHandler() {

                @Override
                public void adLoadingCompleted(SASAdElement sasAdElement) {
                    Log.i(CLASSTAG, "Banner loading completed");

                    // Show ad view
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bottomBannerView != null) {
                                bottomBannerView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                @Override
                public void adLoadingFailed(Exception e) {
                    Log.i(CLASSTAG, "Banner loading failed: " + e.getMessage());

                    // Hide ad view
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bottomBannerView != null) {
                                bottomBannerView.close();
                            }
                        }
                    });
                }

            };
        }

    }

    private void initInterstitial() {

        // Resets the previous instance before a new one replaces the field. On the first call the
        // field is null and nothing is reset.
        if (mInterstitialView != null) {
            mInterstitialView.reset();
        }

        // Create interstitial.
        mInterstitialView = new SASInterstitialView(this);

        // Add a callback to receive MRAID actions from interstitial.
        mInterstitialView.setLoaderView(null);
        mInterstitialView.addStateChangeListener(new SASAdView.OnStateChangeListener() {
            /**
             * Invoked when the interstitial's MRAID state changes.
             *
             * @param event The MRAID event that has been triggered
             */
            @Override
            public void onStateChanged(SASAdView.StateChangeEvent event) {
                switch (event.getType()) {
                    // Posting through adHandler moves the banner load onto the UI thread after the
                    // interstitial is dismissed.
                    case 2: // HIDDEN
                        Log.i(CLASSTAG, "Interstitial MRAID state : HIDDEN");

                        // Call next ad
                        adHandler.post(startLoadAd);


                        break;

                    case 0: // EXPANDED
                        Log.i(CLASSTAG, "Interstitial MRAID state : EXPANDED");
                        break;

                    case 1: // DEFAULT
                        Log.i(CLASSTAG, "Interstitial MRAID state : DEFAULT");
                        break;

                    default:
                        break;
                }
            }
        });

        interstitialResponseHandler = new SASAdView.AdResponseHandler() {

            @Override
            public void adLoadingCompleted(SASAdElement sasAdElement) {
                Log.i(CLASSTAG, "Interstitial loading completed");
            }

            @Override
            public void adLoadingFailed(Exception e) {
                Log.i(CLASSTAG, "Interstitial loading failed: " + e.getMessage());

                // Load the bottom banner instead
                adHandler.post(startLoadAd);
            }
        };

        Log.d(CLASSTAG, "[ADS] Interstitial 54813 " + getPageID() + " " +  String.valueOf(Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.INTERSTITIAL)));
        // The result goes to interstitialResponseHandler. The state listener above handles the
        // later hide.
        mInterstitialView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.INTERSTITIAL), true, "", interstitialResponseHandler, 20000);

    }

    /**
     * Both ad requests use the page ID stored in Tres24Application.pageIDs under EL_TEMPS.
     */
    protected String getPageID() {

        return Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.EL_TEMPS);

    }
}
