/*
 * Shows one camera feed item at a time in a pager, with optional top and bottom ad banners,
 * analytics tracking and a hand-off to the media player. When the config turns ads on, onCreate
 * finds both banner views, resets them and builds their response handlers, then posts startLoadAd
 * once on adHandler to request both ads. onPause drops that post if it has not yet run, and
 * onDestroy releases the banners. The itemSelected index, moved by the page listener, is shared by
 * sharing, title updates and tracking, and tracking maps the lower-cased title text to an ad page
 * name. Each item's HTML gets its ${IMAGE} placeholder filled with the image, the thumbnail or a
 * bundled asset, after an HTTP check of the image URL.
 */
package com.vallanor.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.comscore.analytics.comScore;
import com.dormedor.aam.activity.LIFeedItemContentViewActivity;
import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.ui.SASRotatingImageLoader;
import com.vallanor.R;
import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;
import com.vallanor.utils.MVPPlayerHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class Tres24FeedCameraItemViewActivity extends LIFeedItemContentViewActivity {

    private static final String CLASSTAG = Tres24FeedCameraItemViewActivity.class.getSimpleName();
    private static final String CAMERA_ITEM_VIEW_NAME = "CameraItem";

    /**
     * Both banners stay null when ads are off in config, which is why every later use checks for
     * null.
     */
    private SASBannerView topBannerView;
    private SASBannerView bottomBannerView;
    /**
     * Built by initTopBanner and initBottomBanner and passed to loadAd in startLoadAd; they show
     * the banner on success and close it on failure.
     */
    private SASAdView.AdResponseHandler topBannerResponseHandler;
    private SASAdView.AdResponseHandler bottomBannerResponseHandler;
    private boolean audioPlayerWasPlaying;
    /**
     * Bound to the thread that constructs the activity; the only thing it runs is startLoadAd.
     */
    private Handler adHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each init runs before the post, so its response handler exists by the time startLoadAd
        // passes it to loadAd.
        if (Tres24ConfigManager.getTres24Config(this).isPubliActiva()) {
            //Look up for banner view
            topBannerView = (SASBannerView) findViewById(R.id.banner_top);
            initTopBanner();

            //Look up for banner view
            bottomBannerView = (SASBannerView) findViewById(R.id.banner_bottom);
            initBottomBanner();

            adHandler.post(startLoadAd);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // READ Form is visible
        comScore.onEnterForeground();

        // Tracking here happens only while the first item is shown, because onPageSelected tracks
        // items as the user pages; it runs again on every resume at position 0.
        if (itemSelected == 0) {
            // Para que se ejecute una vez para el primer ítem
            trackEventSiteCatalyst();
        }

        //QUE SEA LA ÚLTIMA COSA QUE HAGAMOS
        //Tenemos que volver a darle al play
        MVPPlayerHelper.getInstance().recoverRadioIfNeccesary(this);
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Cancels an ad request that is still pending; onCreate is the only place that posts it,
        // so it is not posted again on resume.
        adHandler.removeCallbacks(startLoadAd);

        //Close READ Form instance
        comScore.onExitForeground();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each view is released only if it was looked up, since both stay null when ads are
        // disabled.
        if (topBannerView != null)
            topBannerView.onDestroy();

        if (bottomBannerView != null)
            bottomBannerView.onDestroy();

    }

    // ------------------------------------------------------------------------
    // Restart and Share
    // ------------------------------------------------------------------------

    /**
     * Handler Restart
     */
    @Override
    protected void restartApplication() {
        // Restart here only closes this item screen and relaunches nothing.
        finish();
    }

    /**
     * Handler Share
     */
    @Override
    protected void share() {
        //Analytics Genérico
        LIAnalyticsManager.getInstance().trackEvent(this, "SC_EVENT", "42", "XS desconeguda :" + ((LIFeedItem) _itemList.get(itemSelected)).getLinkURL(), "event3");

        // Shares the current item's link, then a space, then the extraShare string, after the
        // event above has logged that same link.
        LIUtils.share(this, ((LIFeedItem) _itemList.get(itemSelected)).getLinkURL() + " " + getResources().getString(R.string.extraShare));
    }

    /**
     * Handler Add Favorite
     */
    @Override
    protected void addFavoriteFeedItem() {
        super.addFavoriteFeedItem();
        // Logs event1 after the base class has handled the favorite.
        LIAnalyticsManager.getInstance().trackEvent(this, "SC_EVENT", null, null, "event1");
    }

    /**
     * @param uri The URI
     */
    @Override
    protected void openLinkInBrowser(Uri uri) {
        LIAnalyticsManager.getInstance().trackEvent(this, "SC_TRACKLINK", uri.toString(), null, null);
        //Check if the url has the one of the attached video
        if ("tres24".equalsIgnoreCase(uri.getScheme()) &&
                "view".equalsIgnoreCase(uri.getHost()) &&
                uri.getQueryParameter("core") != null) {
            MVPPlayerHelper.getInstance().prepareToLaunchVideo(this);
        }
    }

    private void initTopBanner() {

        if (topBannerView != null) {
            // reset & close view to cleanup previous ad if existing then instantiate a new SASLoaderView
            topBannerView.reset();
            topBannerView.close();
            View loaderView = new SASRotatingImageLoader(this);
            // 0x66000000 is black at alpha 0x66 (102 of 255), a translucent backdrop behind the
            // rotating loader.
            loaderView.setBackgroundColor(0x66000000);
            topBannerView.setLoaderView(loaderView);

            // Success makes the banner visible and failure closes it; runOnUiThread makes the view
            // change on the UI thread whatever thread the SDK calls back on.
            topBannerResponseHandler = new SASAdView.AdResponseHandler() {
                @Override
                public void adLoadingCompleted(SASAdElement adElement) {
                    Log.i(CLASSTAG, "Banner loading completed");
                    runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (topBannerView != null) {
                                        topBannerView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                    );
                }

                @Override
                public void adLoadingFailed(Exception e) {
                    Log.i(CLASSTAG, "Banner loading failed: " + e.getMessage());
                    runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (topBannerView != null) {
                                        topBannerView.close();
                                    }
                                }
                            }
                    );
                }
            };
        }
    }

    private void initBottomBanner() {

        // Same steps as initTopBanner, applied to the bottom view and its own handler.
        if (bottomBannerView != null) {
            // reset & close view to cleanup previous ad if existing then instantiate a new SASLoaderView
            bottomBannerView.reset();
            bottomBannerView.close();
            View loaderView = new SASRotatingImageLoader(this);
            loaderView.setBackgroundColor(0x66000000);
            bottomBannerView.setLoaderView(loaderView);

            bottomBannerResponseHandler = new SASAdView.AdResponseHandler() {
                @Override
                public void adLoadingCompleted(SASAdElement adElement) {
                    Log.i(CLASSTAG, "Banner loading completed");
                    runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (bottomBannerView != null) {
                                        bottomBannerView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                    );
                }

                @Override
                public void adLoadingFailed(Exception e) {
                    Log.i(CLASSTAG, "Banner loading failed: " + e.getMessage());
                    runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (bottomBannerView != null) {
                                        bottomBannerView.close();
                                    }
                                }
                            }
                    );
                }
            };
        }
    }

    /**
     * Specific page ID for this activity
     *
     * @return Page ID
     */
    protected String getPageID() {
        // Both banner requests in startLoadAd use this page ID, taken from the MES_NOTICIES entry
        // of the application map.
        return Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.MES_NOTICIES);
    }

    /**
     * Use the image uri if present, otherwise the thumbnail uri or a placeholder
     *
     * @param feedItem the current feed item
     * @param record   the HTML content
     * @return the record with the image or thumbnail
     */
    @Override
    protected String replaceImage(LIListItem feedItem, String record) {
        //Getting the thumbnailand replace it in the record
        if (LIUtils.hasValue(feedItem.getImage()) && record.contains("${IMAGE}"))
            // Has the image so we show the image
            record = record.replaceAll("\\$\\{IMAGE\\}", this.getImage(feedItem));
        else {
            // Reached when the item has no image or the record has no ${IMAGE} token. In a view
            // whose name contains CameraItem, an item without an image gets its thumbnail, or the
            // no_disponible asset if there is no thumbnail; every other case removes the token.
            // Example: a CameraItem item with a thumbnail and no image gets ${IMAGE} replaced by
            // getThumbnail's result.
            if (record.contains("${IMAGE}") && getViewDefinition().getName().contains(CAMERA_ITEM_VIEW_NAME) && !LIUtils.hasValue(feedItem.getImage())) {
                if (LIUtils.hasValue(feedItem.getThumbnail()))
                    record = record.replaceAll("\\$\\{IMAGE\\}", this.getThumbnail(feedItem));
                else
                    record = record.replaceAll("\\$\\{IMAGE\\}", "file:///android_asset/img/no_disponible.png");
            } else
                record = record.replaceAll("\\$\\{IMAGE\\}", "");
        }

        // A record with no ${IMAGE} token comes back unchanged.
        return record;
    }

    /**
     * Opens an HTTP connection to the item's image URL and reads the status: 200 returns the base
     * class image value, any other code returns the fora_servei asset, and an IOException (a
     * malformed URL included) is logged and leaves the raw image URL as the result. The connection
     * is disconnected in finally whenever it was opened. The request blocks the calling thread
     * until the server answers, and replaceImage calls this only when the item has an image.
     */
    @Override
    protected String getImage(LIListItem feedItem) {
        URL url = null;
        String imageUrl = feedItem.getImage();
        HttpURLConnection urlConn = null;

        try {
            //Comprobamos si existe y si no mostramos desde el asset una alternativa
            url = new URL(imageUrl);
            urlConn = (HttpURLConnection) url.openConnection();
            urlConn.connect();

            if (HttpURLConnection.HTTP_OK == urlConn.getResponseCode()) {
                imageUrl = super.getImage(feedItem);
            } else {
                imageUrl = "file:///android_asset/img/fora_servei.png";
            }

        } catch (IOException e) {
            Log.e(CLASSTAG, e.getMessage(), e);
        } finally {
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }
        return imageUrl;
    }

    @Override
    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
                //nothing
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                //nothing
            }

            @Override
            public void onPageSelected(int pos) {
                // itemSelected is shared with share, onResume and tracking, so it is set before
                // the dot, title and tracking below read it.
                itemSelected = pos;

                //change dot
                _viewDots.changeDot(itemSelected);

                //Update title
                if (LIUtils.hasValue(_itemList.get(itemSelected)) && getViewDefinition().getName().contains(CAMERA_ITEM_VIEW_NAME)) {
                    // The title follows the page only in CameraItem views, and only when the list
                    // entry has a value.
                    setTitleViewText(((LIFeedItem) _itemList.get(itemSelected)).getTitle());
                }

                //Analytics
                trackEventSiteCatalyst();

            }
        };
    }

    // ------------------------------------------------------------------------
    // Event Site Catalyst
    // ------------------------------------------------------------------------

    /**
     * We send the type of location (SC) and the view name (titleview)
     */
    protected void trackEventSiteCatalyst() {
        if (!_itemList.isEmpty()) {
            // Guarded by the empty check so get cannot fail on an empty list; the ad page comes
            // from the current title text and the label from the selected item.
            LIAnalyticsManager.getInstance().trackEvent(this, "SC", getAdPage(getTitleViewText().toLowerCase()), _itemList.get(itemSelected).getTitle(), null);
        }
    }

    /**
     * Maps a lower-cased section title to an AD_PAGE name by exact match against each lower-cased
     * literal, and any unmatched title falls back to CAMERES. Example: the title text Esports
     * becomes esports, matches its branch and yields ESPORTS, while an unlisted title yields
     * CAMERES. titleviewName must not be null.
     */
    protected String getAdPage(String titleviewName) {
        String adPage = Tres24Application.AD_PAGE.CAMERES.name();

        if (titleviewName.equals("Catalunya".toLowerCase()))
            adPage = Tres24Application.AD_PAGE.CATALUNYA.name();
        else if (titleviewName.equals("Societat".toLowerCase()))
            adPage = Tres24Application.AD_PAGE.SOCIETAT.name();
        else if (titleviewName.equals("Política".toLowerCase()))
            adPage = Tres24Application.AD_PAGE.POLITICA.name();
        else if (titleviewName.equals("Món".toLowerCase()))
            adPage = Tres24Application.AD_PAGE.MON.name();
        else if (titleviewName.equals("Oci i cultura".toLowerCase()))
            adPage = Tres24Application.AD_PAGE.OCI_CULTURA.name();
        else if (titleviewName.equals("Esports".toLowerCase()))
            adPage = Tres24Application.AD_PAGE.ESPORTS.name();
        else if (titleviewName.equals("Economia".toLowerCase()))
            adPage = Tres24Application.AD_PAGE.ECONOMIA.name();
        else if (titleviewName.equals("Tecnologia".toLowerCase()))
            adPage = Tres24Application.AD_PAGE.TECNOLOGIA.name();
        else if (titleviewName.equals("Vídeos".toLowerCase()))
            adPage = Tres24Application.AD_PAGE.VIDEOS.name();
        else if (titleviewName.equals("Anàlisi".toLowerCase()))
            adPage = Tres24Application.AD_PAGE.ANALISI.name();
        else if (titleviewName.equals("destacats".toLowerCase()))
            adPage = Tres24Application.AD_PAGE.DESTACATS.name();
        else if (titleviewName.equals("Preferits".toLowerCase()))
            adPage = Tres24Application.AD_PAGE.PREFERITS.name();
        else if (titleviewName.equals("comarques".toLowerCase()))
            adPage = Tres24Application.AD_PAGE.COMARQUES.name();

        return adPage;
    }


    /**
     * Posted from onCreate; it requests the top and bottom ads with the same fixed first argument
     * 54813, this activity's page ID, the BANNER_SUP or BANNER_INF format ID and the matching
     * response handler, skipping any banner view that is null.
     */
    private Runnable startLoadAd = new Runnable() {
        @Override
        public void run() {

            if (topBannerView != null) {

                Log.d(CLASSTAG, "[ADS] Banner top 54813 " + getPageID() + " " + String.valueOf(Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_SUP)));

                topBannerView.loadAd(54813,
                        getPageID(),
                        Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_SUP),
                        true,
                        "",
                        topBannerResponseHandler);
            }

            if (bottomBannerView != null) {

                Log.d(CLASSTAG, "[ADS] Banner bottom 54813 " + getPageID() + " " + String.valueOf(Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_INF)));

                bottomBannerView.loadAd(54813,
                        getPageID(),
                        Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_INF),
                        true,
                        "",
                        bottomBannerResponseHandler);
            }

            // Drops any further copies of this runnable still queued, so a duplicate post cannot
            // start a second load.
            adHandler.removeCallbacks(this);
        }
    };
}
