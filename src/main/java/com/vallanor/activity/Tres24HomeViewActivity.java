/*
 * Home feed screen. When a feed arrives, the first item with category "featured" becomes a list
 * header with image, title and play icon. The first item with category "highlight" becomes a
 * red-prefixed text strip. Both are removed from the list the base class draws. A private copy of
 * the remaining items, with the featured one at position 0, is kept so that opening an item can
 * pass the full sequence. The screen also adds a radio play/pause button and a TV button to the
 * navigation bar, and it tracks push notifications that arrive in the launch intent or while the
 * screen is in the foreground.
 */
package com.vallanor.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.dormedor.aam.model.config.LIViewDefinition;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.model.list.feed.LIFeed;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;
import com.dormedor.aam.view.LIImageView;
import com.vallanor.R;
import com.vallanor.Tres24Application;
import com.vallanor.model.Tres24SpecialItem;
import com.vallanor.utils.MVPPlayerHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Tres24HomeViewActivity extends Tres24FeedViewActivity {

    private static final String CLASSTAG = Tres24HomeViewActivity.class.getName();

    private Dialog alertDialog = null;

    private RelativeLayout rlFeatured;
    private RelativeLayout rlHighlight;
    private RelativeLayout playContainer;
    private RelativeLayout textContainerFeatured;
    private TextView textHighlight;
    private TextView textFeatured;
    private ImageView playFeatured;
    private LIImageView thumbFeatured;

    private boolean isFeatured = false;
    private LIFeedItem highlight;
    private LIFeedItem featured;
    private List<LIFeedItem> items;

    private ImageButton playBtn;

    private RelativeLayout navigationBarView;

    /**
     * The dialog built by the application for a foreground push is kept in `alertDialog` so that
     * `onDestroy` can dismiss it.
     */
    @Override
    protected void onPushReceiver(BroadcastReceiver receiver, Context context, Intent intent){
        Log.d(CLASSTAG, "[Push][onPushReceiver]");
        alertDialog = Tres24Application.getInstance().captureForegroundPushNotification(receiver, context, intent);
        if(alertDialog != null) {
            alertDialog.show();
        }
    }

    /**
     * The featured header views are inflated before `super.onCreate`, because `addHeaderFeatured`
     * hands this same `rlFeatured` to the list. `rlHighlight` and the navigation bar are looked up
     * only after `super.onCreate`, once the content view exists. `initTVButton` needs
     * `navigationBarView` to be assigned first.
     */
    public void onCreate(Bundle savedInstanceState) {
        rlFeatured = (RelativeLayout) getLayoutInflater().inflate(R.layout.trescat24_home_item,
                null);
        thumbFeatured = (LIImageView) rlFeatured.findViewById(R.id.trescat24_thumbnail);
        textContainerFeatured = (RelativeLayout) rlFeatured
                .findViewById(R.id.trescat24_text_container);
        textFeatured = (TextView) rlFeatured.findViewById(R.id.trescat24_text);

        playContainer = (RelativeLayout) rlFeatured.findViewById(R.id.trescat24_play_container);
        playFeatured = (ImageView) playContainer.findViewById(R.id.trescat24_item_play);
        super.onCreate(savedInstanceState);
        MVPPlayerHelper.getInstance().initRadio(this, null);
        rlHighlight = (RelativeLayout)findViewById(R.id.trescat24_highlight_text_container);
        textHighlight = (TextView) rlHighlight.findViewById(R.id.trescat24_highlight_text);
        
        navigationBarView = (RelativeLayout) this.findViewById(R.id.navigation_bar);
        initAudioButton();
        initTVButton();
        onPushHandleData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MVPPlayerHelper.getInstance().destroyRadio(this);
        if(alertDialog != null){
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * The title bar is blanked. The highlight strip is made inert. The featured header opens the
     * featured item on click and forwards touches to the refresh helper's touch listener.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        TextView title = ((TextView) findViewById(R.id.title_bar_text));
        title.setText("");
        rlHighlight.setOnClickListener(null);
        rlFeatured.setOnClickListener(onFeaturedClickListener);
        rlFeatured.setOnTouchListener(getRefresh().getOnTouchListener());
        loadSpecialBannerView();
    }

    /**
     * Refreshes the feed on every resume. The radio icon is first reset to off and switched to on
     * only if the player reports the radio on after `recoverRadioIfNeccesary`.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
        playBtn.setImageResource(R.drawable.bt_radio_off);
        MVPPlayerHelper.getInstance().recoverRadioIfNeccesary(this);
        if (MVPPlayerHelper.getInstance().isRadioOn()) {
            playBtn.setImageResource(R.drawable.bt_radio_on);
        }
    }

    /**
     * The launch intent may carry a `notificationId` extra, which defaults to 0. Only ids above 0
     * are handled. `consumePush` returning null is logged as an already-consumed push, so each
     * push is tracked at most once.
     */
    private void onPushHandleData() {
        if((getIntent() != null) && (getIntent().hasExtra("notificationId"))){
            int notifId = getIntent().getIntExtra("notificationId", 0);
            if(notifId > 0) {
                Log.d(CLASSTAG, "[Push][onPushHandleData] Gestionando la notificación recibida con identificador: " + notifId);
                Bundle bundlePush = Tres24Application.getInstance().consumePush(notifId);
                if(bundlePush != null) {
                    Tres24Application.getInstance().trackPushNotification(this, bundlePush);
                } else {
                    Log.d(CLASSTAG, "[Push][startMainActivity] La notificación con identificador: " + notifId + " ya fue consumida");
                }
            } else {
                Log.d(CLASSTAG, "[Push][onPushHandleData] No se han encontrado notificaciones pendientes por gestionar...");
            }
        } else {
            Log.d(CLASSTAG, "[Push][onPushHandleData] No se han encontrado notificaciones pendientes por gestionar...");
        }
    }

    private void initAudioButton() {
        playBtn = (ImageButton) findViewById(R.id.pausa_play_background);
        playBtn.setTag(true);
        playBtn.setVisibility(View.VISIBLE);
        playBtn.setOnClickListener(onPlayRadioClickListener);
    }

    @Override
    protected void addHeaderFeatured(ListView listView) {
        listView.addHeaderView(rlFeatured);
    }

    /**
     * Each auto-refresh tick also reloads the feed through `refresh`.
     */
    @Override
    protected void autoRefreshRunnable() {
        super.autoRefreshRunnable();
        refresh();
    }

    @Override
    protected void drawSpecialBannerView(Tres24SpecialItem specialItem) {
        super.drawSpecialBannerView(specialItem);
    }

    /**
     * The featured header's own click sets `isFeatured`; that call is passed through unchanged and
     * the flag is reset. Any other click while the header is visible swaps in `this.items`, which
     * has the featured item at 0, and adds one to the index. For example, index 2 becomes 3, and 3
     * in `this.items` is the same item. If `this.items` is null, the caller's arguments are used.
     */
    @Override
    public void openViewActivity(String viewName, String source, String label,
            LIListItem[] items, int index) {
        if (isFeatured) {
            isFeatured = false;
        } else if (rlFeatured.getVisibility() == View.VISIBLE) {
            if (this.items != null) {
                items = this.items.toArray(new LIListItem[this.items.size()]);
                index += 1;
            }
        }
        super.openViewActivity(viewName, source, label, items, index);
    }

    /**
     * Changes the feed's own list before handing it to the base class, so the base list shows
     * neither picked item. The highlight item is removed only when it has a title. For example, [A
     * featured, B, C highlight, D] leaves the list [B, D] and `this.items` [A, B, D]. A null or
     * empty feed goes straight to the base class, and `this.items` keeps its previous value.
     */
    @Override
    public void feedDataReady(LIFeed feed, URL sourceURL) {
        if (feed != null && feed.getFeedItems() != null && !feed.getFeedItems().isEmpty()) {
            List<LIFeedItem> items = feed.getFeedItems();
            featured = findFeaturedItem(items);
            highlight = findHighlightItem(items);

            if (highlight != null && LIUtils.hasValue(highlight.getTitle())) {
                fillHighlight(highlight);
                items.remove(highlight);
                LIUtils.showView(rlHighlight);
            } else {
                LIUtils.hideView(rlHighlight);
            }

            if (featured != null) {
                fillFeatured(featured);
                items.remove(featured);
                LIUtils.showView(rlFeatured);
            } else {
                LIUtils.hideView(rlFeatured);
            }

            this.items = new ArrayList<LIFeedItem>();
            for (LIFeedItem item : items) {
                this.items.add(item);
            }
            if (featured != null) {
                this.items.add(0, featured);
            }
        }
        super.feedDataReady(feed, sourceURL);
    }

    @Override
    protected void feedDataEmpty() {
        LIUtils.hideView(rlFeatured);
        LIUtils.hideView(rlHighlight);
        super.feedDataEmpty();
    }

    /**
     * The title of the view definition is replaced with the current title bar text.
     */
    @Override
    protected void updateViewDefinition(LIViewDefinition viewDefinition, String source, String label) {
        super.updateViewDefinition(viewDefinition, source, label);

        if (viewDefinition != null) {
            viewDefinition.setTitle(getTitleViewText());
        }
    }

    protected String getPageID() {
    	return Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.HOME);
    }

    /**
     * Returns the first item whose trimmed category is exactly "featured" (case-sensitive), or
     * null if none matches.
     */
    private LIFeedItem findFeaturedItem(List<LIFeedItem> feeds) {
        LIFeedItem featured = null;
        for (LIFeedItem itemFeed : feeds) {
            if (LIUtils.hasValue(itemFeed.getCategory()))
                if (itemFeed.getCategory().trim().equals("featured")) {
                    featured = itemFeed;
                    break;
                }
        }
        return featured;
    }

    /**
     * Same search as `findFeaturedItem`, for the exact category "highlight".
     */
    private LIFeedItem findHighlightItem(List<LIFeedItem> feeds) {
        LIFeedItem highlight = null;
        for (LIFeedItem itemFeed : feeds) {
            if (LIUtils.hasValue(itemFeed.getCategory()))
                if (itemFeed.getCategory().trim().equals("highlight")) {
                    highlight = itemFeed;
                    break;
                }
        }
        return highlight;
    }

    /**
     * The "last hour" string is wrapped in an HTML font tag, so it renders red in front of the
     * item title.
     */
    private void fillHighlight(LIFeedItem highlight) {
        textHighlight.setText(Html.fromHtml("<font color='red'>"
                + getResources().getString(R.string.lastHour) + "</font> " + highlight.getTitle()));

    }

    /**
     * Image, sizing and layout rules are applied only when the item has a thumbnail. The thumbnail
     * and the play overlay both get the `home_topbanner_height`, so the overlay covers the image.
     * The text container is aligned to the image's bottom. The full image is preferred over the
     * thumbnail, and an unparsable address is logged and no load is started.
     */
    private void fillFeatured(LIFeedItem featured) {
        if (LIUtils.hasValue(featured.getThumbnail())) {
            ViewGroup.LayoutParams lp = thumbFeatured.getLayoutParams();
            int height =  (int) getResources().getDimension(R.dimen.home_topbanner_height);
            lp.height = height;

            lp = playContainer.getLayoutParams();
            lp.height = height;

            thumbFeatured.setDefaultImage(
                    LIResourceManager.getImage(this, "no_image"));
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) textContainerFeatured
                    .getLayoutParams();
            lp2.addRule(RelativeLayout.ALIGN_BOTTOM, thumbFeatured.getId());
            String image = "";
            if (LIUtils.hasValue(featured.getImage())) {
                image = featured.getImage();
            } else if (LIUtils.hasValue(featured.getThumbnail())) {
                image = featured.getThumbnail();
            }
            if (LIUtils.hasValue(image)) {
                URL imageURL = null;
                try {
                    imageURL = new URL(image);
                } catch (MalformedURLException ex) {
                    Log.e(CLASSTAG, ex.getMessage(), ex);
                }

                if (imageURL != null) {
                    thumbFeatured.loadImageFromURL(imageURL);
                }
            }
        }

        if (LIUtils.hasValue(featured.getVideo())) {
            playFeatured.setVisibility(View.VISIBLE);

        } else {
            playFeatured.setVisibility(View.GONE);
        }

        if (LIUtils.hasValue(featured.getTitle())) {
            textFeatured.setText(featured.getTitle());
            LIUtils.showView(textContainerFeatured);
        } else {
            LIUtils.hideView(textContainerFeatured);
        }
    }

    /**
     * The view name falls back to this screen's view. The source falls back to the link URL, then
     * to null. All of `this.items` is passed with index 0, which is the featured item.
     * `isFeatured` is set so `openViewActivity` skips the index shift.
     */
    private View.OnClickListener onFeaturedClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            String viewName = "";
            String source = null;
            String title = "";

            if (LIUtils.hasValue(featured.getViewName())) {
                viewName = featured.getViewName();
            } else {
                viewName = getView();
            }

            if (LIUtils.hasValue(featured.getSource())) {
                source = featured.getSource();
            } else {
                if (LIUtils.hasValue(featured.getLinkURL())) {
                    source = featured.getLinkURL();
                }
            }

            title = featured.getTitle();

            LIListItem[] items = null;
            if (Tres24HomeViewActivity.this.items != null) {
                items = Tres24HomeViewActivity.this.items.toArray(new LIListItem[Tres24HomeViewActivity.this.items
                        .size()]);
            }
            isFeatured = true;
            openViewActivity(viewName, source, title, items, 0);
        }
    };

    /**
     * The icon is updated before the player call. It reflects the intended state, even while
     * `launchRadio` is still starting.
     */
    private View.OnClickListener onPlayRadioClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (MVPPlayerHelper.getInstance().isRadioOn()) {
                playBtn.setImageResource(R.drawable.bt_radio_off);
                MVPPlayerHelper.getInstance().pauseRadio();
            } else {
                playBtn.setImageResource(R.drawable.bt_radio_on);
                MVPPlayerHelper.getInstance().launchRadio(Tres24HomeViewActivity.this);
            }
        }
    };

    /**
     * The TV button is built in code. Its sizes in dp are converted to pixels for the device: 10
     * dp right padding, 7 dp top padding and a 24 dp right margin. At density 2.0 these are 20, 14
     * and 48 px. It is pinned to the right edge of the navigation bar.
     */
    private void initTVButton() {
        Drawable drawableTV = getResources().getDrawable(R.drawable.ic_bt_tv);
        int imagePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        int imagePadding2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7,
                getResources().getDisplayMetrics());
        int marginRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());

        ImageView videoImage = new ImageView(this);
        videoImage.setPadding(0, imagePadding2, imagePadding, 0);
        videoImage.setImageDrawable(drawableTV);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.rightMargin = marginRight;

        videoImage.setLayoutParams(lp);
        videoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MVPPlayerHelper.getInstance().launchVideo(Tres24HomeViewActivity.this);

            }
        });

        navigationBarView.addView(videoImage);
    }

    /**
     * After the base tracking, a home screen event is also sent under the "SC" tracker key.
     */
    @Override
    protected void trackEvent() {

        super.trackEvent();

        LIAnalyticsManager.getInstance().trackEvent(this, "SC",
                Tres24Application.AD_PAGE.HOME.name(), "home", null);
    }

}
