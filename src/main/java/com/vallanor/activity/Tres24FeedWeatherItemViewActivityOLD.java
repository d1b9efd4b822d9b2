/*
 * Shows a weather feed in a pager, with today, tomorrow and weekend segment buttons that choose
 * which variant of the configured temps URL is loaded. A button click rewrites the source in
 * setNewUrl and calls refresh, which hides the pager and starts LoadItemsTask. The task downloads
 * and parses the feed off the UI thread, then onPostExecute fills _itemList and initPagerAdapter
 * builds the pager and its dots. Ads run in sequence: an interstitial first, then the bottom
 * banner, posted through adHandler once the interstitial hides or fails. The weekend button is
 * removed on Saturdays and Sundays, and the visible buttons split the screen width.
 */
package com.vallanor.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.comscore.analytics.comScore;
import com.dormedor.aam.activity.LIFeedItemViewActivity;
import com.dormedor.aam.adapter.LIPagerAdapter;
import com.dormedor.aam.model.list.feed.LIFeed;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.services.manager.LIReachabilityManager;
import com.dormedor.aam.services.provider.xml.LIFeedParser;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.ui.SASRotatingImageLoader;
import com.vallanor.R;
import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Tres24FeedWeatherItemViewActivityOLD extends LIFeedItemViewActivity implements ViewSwitcher.ViewFactory {

    private static final String CLASSTAG = Tres24FeedWeatherItemViewActivityOLD.class.getSimpleName();

    private SASBannerView bottomBannerView;
    private SASAdView.AdResponseHandler bottomBannerResponseHandler;
    private SASAdView.AdResponseHandler interstitialResponseHandler;

    private SASInterstitialView mInterstitialView;

    private Handler adHandler = new Handler();
    /**
     * Loads the bottom banner for getPageID() with the BANNER_INF format. It is posted only from
     * the interstitial callbacks, and removeCallbacks drops any duplicate post that is still
     * queued.
     */
    private Runnable startLoadAd = new Runnable() {
        @Override
        public void run() {
            if (bottomBannerView != null) {
                Log.d(CLASSTAG, "/54813/" + getPageID() + "/" +  String.valueOf(Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_INF)));
                bottomBannerView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_INF), true, "", bottomBannerResponseHandler);
            }

            adHandler.removeCallbacks(this);
        }
    };

    /**
     * Selection lives in each button's selected flag. setNewUrl reads these flags in the order
     * today, tomorrow, weekend.
     */
    private TextView today;
    private TextView tomorrow;
    private TextView weekend;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Null when the layout lacks banner_bottom. Every later use checks for this.
        bottomBannerView = (SASBannerView) findViewById(R.id.banner_bottom);
        // The banner is set up before the interstitial so that its response handler exists before
        // an interstitial callback can post startLoadAd.
        if (Tres24ConfigManager.getTres24Config(this).isPubliActiva()) {
            initBottomBanner();
            initInterstitial();
        }
        else {
            if (bottomBannerView != null) {
                bottomBannerView.setVisibility(View.GONE);
            }
        }

        // Uses findViewById, so it relies on the layout set in super.onCreate. It also sets the
        // first source URL.
        prepareSegmentedButtons();

    }

    private void prepareSegmentedButtons() {

        today = (TextView)findViewById(R.id.left_btn);
        tomorrow = (TextView)findViewById(R.id.center_btn);
        weekend = (TextView)findViewById(R.id.right_btn);
        today.setOnClickListener(buttonsListener);
        tomorrow.setOnClickListener(buttonsListener);
        weekend.setOnClickListener(buttonsListener);
        // Today starts selected, so the first setNewUrl call builds the "today" URL.
        today.setSelected(true);

        int numCells = 3;

        // The weekend button is hidden on Saturdays and Sundays
        Calendar cal = Calendar.getInstance();
        // On a Wednesday there are three cells and tomorrow gets the centre segment background. On
        // a Saturday weekend is GONE and tomorrow takes the right-end background, so the control
        // still closes on its right edge.
        if (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            numCells = 3;
            weekend.setVisibility(View.VISIBLE);
            tomorrow.setBackgroundResource(R.drawable.segment_center);
        }
        else {
            numCells = 2;
            weekend.setVisibility(View.GONE);
            tomorrow.setBackgroundResource(R.drawable.segment_right);
        }

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Integer division. A 1080 px screen gives 360 px per button with three cells and 540 px
        // with two, and a 1081 px screen still gives 360, leaving 1 px unused. Weekend's width is
        // set even when it is hidden.
        int buttonWidth = screenWidth / numCells;
        ViewGroup.LayoutParams lp = today.getLayoutParams();
        lp.width = buttonWidth;
        today.setLayoutParams(lp);
        lp = tomorrow.getLayoutParams();
        lp.width = buttonWidth;
        tomorrow.setLayoutParams(lp);
        lp = weekend.getLayoutParams();
        lp.width = buttonWidth;
        weekend.setLayoutParams(lp);

        // Points the source at the URL for the current selection.
        setNewUrl();

    }

    @Override
    protected void refresh() {
        // Clearing the adapter and hiding the pager keeps stale items off screen while the new
        // feed loads. The pager becomes visible again only in initPagerAdapter, so a null or empty
        // result leaves it hidden.
        pagerAdapter = null;
        viewPager.setVisibility(View.INVISIBLE);

        new LoadItemsTask().execute();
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
        // Cancels a queued banner load that has not run yet. It is not reposted on resume.
        adHandler.removeCallbacks(startLoadAd);
        comScore.onExitForeground();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bottomBannerView != null) {
            bottomBannerView.onDestroy();
        }
        if (mInterstitialView != null) {
            mInterstitialView.onDestroy();
        }
    }

    private void trackEventSiteCatalyst() {
    }

    /////////////////
    // Banners
    /////////////////
    private void initBottomBanner() {
        // Reset the existing banner and prepare its response handler.
        if (bottomBannerView != null) {

            // Clears any earlier ad and keeps the banner closed until adLoadingCompleted shows it.
            bottomBannerView.reset();
            bottomBannerView.close();

            SASRotatingImageLoader loader = new SASRotatingImageLoader(this);
            // ARGB colour: alpha 0x66 (102 of 255) gives a translucent black backdrop behind the
            // loader.
            loader.setBackgroundColor(0x66000000);
            bottomBannerView.setLoaderView(loader);

            // Both callbacks switch to the UI thread with runOnUiThread before touching the banner
            // view.
            bottomBannerResponseHandler = new SASAdView.AdResponseHandler() {

                @Override
                public void adLoadingCompleted(SASAdElement sasAdElement) {
                    // Show ad view
                    Log.i(CLASSTAG, "Banner loading completed");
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

        if (mInterstitialView != null) {
            // Resets the old instance before it is replaced. The field is null on the first call.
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
                    // The banner load is posted on adHandler only after the interstitial is
                    // dismissed, so both ads are not requested at once.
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

        // On failure the banner is still loaded, so the page gets a bottom ad either way.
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

        // Uses the same page ID as the banner with the INTERSTITIAL format. The outcome is
        // reported to interstitialResponseHandler.
        mInterstitialView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.INTERSTITIAL), true, "", interstitialResponseHandler, 20000);

    }

    /**
     * Makes the clicked button the only selected one, then rebuilds the URL and reloads. Clicking
     * the already selected button reloads the same URL.
     */
    View.OnClickListener buttonsListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            if (!view.equals(today)) {
                today.setSelected(false);
            }
            if (!view.equals(tomorrow)) {
                tomorrow.setSelected(false);
            }
            if (!view.equals(weekend)) {
                weekend.setSelected(false);
            }
            view.setSelected(true);

            // setNewUrl must run before refresh, because LoadItemsTask reads getSource() when it
            // runs.
            setNewUrl();
            refresh();

        }
    };


    /**
     * Replaces every $TYPE$ placeholder in the configured temps URL with the selected segment
     * name. The dollar signs are escaped because replaceAll treats its pattern as a regex. If no
     * button is selected, url keeps its initial value, and setSource is called only when
     * LIUtils.hasValue accepts the URL; otherwise the previous source stays in place.
     */
    private void setNewUrl() {

        String url = "";

        if (today.isSelected()) {
            url = Tres24ConfigManager.getTres24Config(this).getTemps().replaceAll("\\$TYPE\\$", "today");
        }
        else if (tomorrow.isSelected()) {
            url = Tres24ConfigManager.getTres24Config(this).getTemps().replaceAll("\\$TYPE\\$", "tomorrow");
        }
        else if (weekend.isSelected()) {
            url = Tres24ConfigManager.getTres24Config(this).getTemps().replaceAll("\\$TYPE\\$", "weekend");
        }

        if (LIUtils.hasValue(url)) {
            setSource(url);
        }
    }

    protected String getPageID() {

        return Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.EL_TEMPS);

    }

    /**
     * Starts the asynchronous feed load instead of building an adapter here. The adapter is
     * created in initPagerAdapter once items arrive.
     */
    @Override
    protected void setViewPagerAdapter() {

        // Start loading task of feed
        new LoadItemsTask().execute();

    }

    private void initPagerAdapter() {
        // The page count is the item count, or 1 when the list is null or empty. For example, 5
        // feed items give 5 pages. onPostExecute calls this only with a non-empty list.
        pagerAdapter = new LIPagerAdapter(this, _itemList != null && _itemList.size() > 0 ? _itemList.size() : 1);
        pagerAdapter.setPagerHandler(this);
        viewPager.setAdapter(pagerAdapter);

        // set page listener
        viewPager.setOnPageChangeListener(getOnPageChangeListener());
        viewPager.setVisibility(View.VISIBLE);

        loadDots();

        trackEventSiteCatalyst();
    }

    @Override
    protected void share() {
        // Shares the link of the item at itemSelected, followed by a space and the extraShare
        // text.
        LIUtils.share(this, ((LIFeedItem) _itemList.get(itemSelected)).getLinkURL() + " " + getResources().getString(R.string.extraShare));
    }

    @SuppressLint("NewApi")
    @Override
    protected void initWebSettings(final WebSettings settings) {
        if (settings != null) {
            // JavaScript is on. Overview mode and wide viewport fit pages to the screen width, and
            // SINGLE_COLUMN lays content out in one column.
            settings.setJavaScriptEnabled(true);

            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
    }

    @Override
    public void setHtmlBaseUrl(String string) {
        // Ignores the argument and always clears htmlBaseUrl.
        htmlBaseUrl = null;
    }

    @Override
    public int getRootResourceLayout() {
        // The base class inflates this layout, which contains the segment buttons, pager and
        // banner.
        return R.layout.trescat24_weather_view;
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {

        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {
                // share() reads itemSelected, so it must be updated here for sharing to follow the
                // visible page.
                itemSelected = pos;
                _viewDots.changeDot(itemSelected);
                trackEventSiteCatalyst();
            }

        };
    }

    @Override
    protected void setupWebview(WebView webView) {
    }

    /**
     * Loads the weather feed in the background and fills the pager with its items.
     */
    private class LoadItemsTask extends AsyncTask<Integer, Void, LIFeed> implements DialogInterface.OnCancelListener {

        public LoadItemsTask() {

        }

        @Override
        protected void onPreExecute() {

        }

        /**
         * Getting all items in background thread.
         *
         * @param params
         */
        @Override
        protected LIFeed doInBackground(final Integer... params) {

            // Stays null when there is no network or when any step throws. onPostExecute treats
            // null as nothing to show.
            LIFeed feed = null;

            if (LIReachabilityManager.isNetworkAvailable()) {
                try {

                    // getSource() returns the URL last set by setNewUrl.
                    final URL url = new URL(getSource());
                    final URLConnection conn = url.openConnection();
                    // Both timeouts come from base class getters, so a stalled server fails with
                    // an IOException instead of blocking the task indefinitely.
                    conn.setConnectTimeout(getHttpTimeoutConnection());
                    conn.setReadTimeout(getHttpTimeoutSocket());
                    final InputStream in = conn.getInputStream();
                    try {
                        // Decodes with getSourceEncoding() through a 4096-character buffer before
                        // the SAX parse.
                        final BufferedReader br = new BufferedReader(new InputStreamReader(in, getSourceEncoding()), 4096);

                        final LIFeedParser feedParser = new LIFeedParser();
                        feed = feedParser.getFeed(new InputSource(br));
                    } finally {
                        // The stream is closed in finally even when parsing throws. The reader
                        // wraps this same stream.
                        in.close();
                    }

                } catch (MalformedURLException e) {
                    // Each failure is only logged, and feed stays null.
                    Log.e(CLASSTAG, e.getMessage());
                } catch (IOException e) {
                    Log.e(CLASSTAG, e.getMessage());
                } catch (SAXException e) {
                    Log.e(CLASSTAG, e.getMessage());
                } catch (ParserConfigurationException e) {
                    Log.e(CLASSTAG, e.getMessage());
                }
            }

            return feed;

        }

        /**
         * After completing background task.
         *
         * @param feed
         */
        @Override
        protected void onPostExecute(final LIFeed feed) {

            // Check for empty feed
            if (feed != null && !feed.getFeedItems().isEmpty()) {

                // Asign the list of feed content
                itemSelected = 0;
                // A fresh list replaces the old one, and itemSelected is reset to 0 so sharing and
                // the dots start at the first item.
                _itemList = new ArrayList<>();
                for (final LIFeedItem item : feed.getFeedItems()) {
                    _itemList.add(item);
                }

                // Reached only with a non-empty feed, so the pager is shown again only when there
                // is content.
                initPagerAdapter();
            }

        }
        @Override
        public void onCancel(DialogInterface dialog) {
            // Cancels the task and allows its background thread to be interrupted.
            cancel(true);
        }

    }

}
