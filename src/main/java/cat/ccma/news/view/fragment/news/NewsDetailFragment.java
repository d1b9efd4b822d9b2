/*
 * Shows one news item. It reads the item id, item type, incoming type and two extra strings from
 * the fragment arguments, lets the injected presenter load the item, and renders it when the
 * presenter calls back newsDetail. The header shows either an image with its footnote or an
 * embedded video player, and the body is loaded by URL into an embedded web view.
 * initializeFragment runs injection first, then web client setup, then the presenter, so fields
 * exist before any callback arrives. Analytics go through updateAnalyticsAndAds, gated by two
 * flags so that a resume and a first load do not both report a visit opened from a notification.
 */
package cat.ccma.news.view.fragment.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import app.cast.CastMediaInfo;

import cat.ccma.news.GlideApp;
import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.permestard.model.PerMesTardStatus;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerNewsDetailFragmentComponent;
import cat.ccma.news.internal.di.component.NewsDetailFragmentComponent;
import cat.ccma.news.internal.di.module.NewsDetailFragmentModule;
import cat.ccma.news.model.MvpModel;
import cat.ccma.news.model.NewsDetailModel;
import cat.ccma.news.presenter.NewsDetailFragmentPresenter;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.util.web.NewsWebClient;
import cat.ccma.news.view.component.EmbeddedWebView;
import cat.ccma.news.view.fragment.RootVideoFragment;

import es.braratra.ccmaplayer.ui.PlayerWebView;

import contract.PlayerAppContract;

import app.cast.CastManager;

/**
 * News detail fragment
 */
public class NewsDetailFragment extends RootVideoFragment implements NewsDetailFragmentPresenter.View, HasComponent<NewsDetailFragmentComponent>, NewsWebClient.NewsWebClientListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument keys shared by newInstance and the getters. The MREC and SPMLIST keys are written
     * inline in both places, so those literals must stay identical.
     */
    private static final String INTENT_EXTRA_PARAM_ITEM_ID = "cat.ccma.news.INTENT_EXTRA_PARAM_ITEM_ID";
    private static final String INTENT_EXTRA_PARAM_ITEM_TYPE = "cat.ccma.news.INTENT_EXTRA_PARAM_ITEM_TYPE";
    private static final String INTENT_EXTRA_PARAM_VIEW_INCOMING_TYPE = "cat.ccma.news.INTENT_EXTRA_PARAM_VIEW_INCOMING_TYPE";

    /**
     * True once updateAnalyticsAndAds has actually reported (title non-empty); onPause clears it
     * so the next onResume reports again.
     */
    private boolean analyticsSend = false;
    /**
     * Set when the first item arrives while visible and never cleared here; onResume reads it to
     * skip a second report for items opened from a notification.
     */
    private boolean analyticsSendOneTime = false;

    /**
     * Clickable header image, routed to onImageHeaderClicked; hidden by playVideoEmbed when a
     * video takes the header.
     */
    @BindView(R.id.ivNewsDetailHeader)
    ImageView ivNewsDetailHeader;

    @BindView(R.id.tvNewsDetailHeaderDesc)
    TextView tvNewsDetailHeaderDesc;

    @BindView(R.id.wvNewsDetailBody)
    EmbeddedWebView wvNewsDetailBody;

    /**
     * Made visible only for "2.AUDIO" featured media and hidden again when a video plays; a tap
     * goes to onActionMediaClicked.
     */
    @BindView(R.id.ivActionMediaIcon)
    ImageView ivActionMediaIcon;

    @BindView(R.id.rlHeaderNews)
    RelativeLayout rlHeaderNews;

    @BindView(R.id.refresh_view)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Starts hidden as far as this class goes; playVideoEmbed makes it visible and hands it to the
     * presenter's player.
     */
    @BindView(R.id.headerVideoDetail)
    PlayerWebView playerWebView;

    @Inject
    NewsDetailFragmentPresenter presenter;

    @Inject
    PreferencesUtil preferencesUtil;

    /**
     * Built in initializeInjector, so getComponent returns null before initializeFragment runs.
     */
    private NewsDetailFragmentComponent component;
    /**
     * Null until the first newsDetail callback and replaced on every refresh; most handlers return
     * early while it is null.
     */
    private NewsDetailModel newsItem;
    /**
     * Created in initWebView; newsDetail calls setStartingUrl on it, so initWebView must run
     * before the presenter can deliver an item.
     */
    private NewsWebClient newsWebClient;

    /**
     * TextUtils.isEmpty is true for null as well as "", so a missing footnote hides the view
     * instead of showing blank text.
     */
    private void bindTextView(TextView tv, String text) {
        if (TextUtils.isEmpty(text)) tv.setVisibility(View.GONE);
        else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }

    /**
     * Registering this fragment as listener is what routes body link taps to onLinkClicked and on
     * to the presenter.
     */
    private void initWebView() {
        newsWebClient = new NewsWebClient();
        newsWebClient.setNewsWebClientListener(this);
        wvNewsDetailBody.setWebViewClient(newsWebClient);
    }

    /**
     * Packs every value into the arguments Bundle, which survives fragment recreation; the getters
     * below read them back, and mRec and spmList are later passed to initCCMAPlayer.
     */
    public static Fragment newInstance(String itemId, String itemType, ViewIncomingType itemViewIncomingType,
                                       String mRec, String spmList) {
        Fragment fragment = new NewsDetailFragment();
        Bundle args = new Bundle();
        args.putString(INTENT_EXTRA_PARAM_ITEM_ID, itemId);
        args.putString(INTENT_EXTRA_PARAM_ITEM_TYPE, itemType);
        args.putSerializable(INTENT_EXTRA_PARAM_VIEW_INCOMING_TYPE, itemViewIncomingType);
        args.putString("cat.ccma.news.INTENT_EXTRA_PARAM_MREC", mRec);
        args.putString("cat.ccma.news.INTENT_EXTRA_PARAM_SPMLIST", spmList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sharing before an item has loaded does nothing.
     */
    private void newsShareOptions() {
        if (newsItem != null) presenter.newsShareOptions(newsItem);
    }

    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public NewsDetailFragmentComponent getComponent() {
        return component;
    }

    public NewsDetailModel getItem() {
        return this.newsItem;
    }

    /**
     * getArguments returns null when setArguments was never called, so these getters assume the
     * fragment was built through newInstance.
     */
    @Override
    public String getItemId() {
        return getArguments().getString(INTENT_EXTRA_PARAM_ITEM_ID);
    }

    @Override
    public String getItemType() {
        return getArguments().getString(INTENT_EXTRA_PARAM_ITEM_TYPE);
    }

    @Override
    public ViewIncomingType getItemViewIncomingType() {
        // Returns null when the argument was not stored.
        return (ViewIncomingType) getArguments().getSerializable(INTENT_EXTRA_PARAM_VIEW_INCOMING_TYPE);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_news_detail;
    }

    @Override
    public String getMRec() { return getArguments().getString("cat.ccma.news.INTENT_EXTRA_PARAM_MREC"); }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public String getSpmList() { return getArguments().getString("cat.ccma.news.INTENT_EXTRA_PARAM_SPMLIST"); }

    /**
     * Injection must come first because the later steps use presenter and
     * swipeRefreshLayout-dependent setup; the web client must exist before the presenter starts
     * and may call newsDetail.
     */
    @Override
    protected void initializeFragment(Bundle savedInstanceState) {
        this.initializeInjector();
        this.initWebView();
        this.initializePresenter();
        this.setListener();
    }

    @Override
    protected void initializeInjector() {
        // Needs an attached activity, since the application component is taken from the activity's
        // application; inject then fills both this class's and the base class's injected fields.
        this.component = DaggerNewsDetailFragmentComponent.builder()
                .applicationComponent(((NewsApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(getFragmentModule())
                .newsDetailFragmentModule(new NewsDetailFragmentModule())
                .build();
        this.component.inject(this);
    }

    @Override
    public void initializePresenter() {
        // The view is set before start so results from start reach this fragment; the base
        // initialization runs last.
        presenter.setView(this);
        presenter.start();
        super.initializePresenter();
    }

    @Override
    public void loadVideoEmbed() {
        // Only items whose featured media is "3.VIDEO" get the embedded player.
        if ((newsItem != null) && (newsItem.getFeaturedMedia() != null && "3.VIDEO".equals(newsItem.getFeaturedMedia())))
            playVideoEmbed(newsItem);
    }

    @Override
    public void newsDetail(NewsDetailModel item) {
        // A first load (no previous item) while visible marks the one-time flag and reports
        // analytics; refreshes, where newsItem is already set, do not report here.
        if (getUserVisibleHint()) {
            if (newsItem == null) {
                analyticsSendOneTime = true;
                updateAnalyticsAndAds();
            }
        }
        // Assigned only after the first-load check above, which must see the previous value.
        this.newsItem = item;
        // Media handling runs only while visible; any other media value leaves the icon and player
        // untouched.
        if (item.getFeaturedMedia() != null && getUserVisibleHint()) {
            switch (item.getFeaturedMedia()) {
                case "2.AUDIO":
                    ivActionMediaIcon.setVisibility(View.VISIBLE);
                    ivActionMediaIcon.setImageResource(R.drawable.play_audio_destacatgran_1x_30x30);
                    ivActionMediaIcon.setContentDescription(getContext().getString(R.string.accessibility_play_audio));
                    break;
                case "3.VIDEO": {
                    playVideoEmbed(item);
                    break;
                }
            }
        }
        // Header binding is skipped when the fragment is detached, but the body load below still
        // runs.
        if (getContext() != null) {
            View itemView = null;
            String description;
            // With an image URL the header is shown unless a video will replace it. Example:
            // footnote null and no video id, so the text view is hidden and the content
            // description falls back to the title.
            if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getText())) {
                if (!TextUtils.equals(item.getFeaturedMedia(), "3.VIDEO"))
                    ivNewsDetailHeader.setVisibility(View.VISIBLE);
                GlideApp.with(getContext())
                        .load(item.getImage().getText())
                        .placeholder(R.drawable.news_placeholder)
                        .into(ivNewsDetailHeader);
                if(item.getVideoId()==null){
                    bindTextView(tvNewsDetailHeaderDesc, item.getImage().getFootnote());
                }
                if (item.getImage().getFootnote() != null) {
                    bindTextView(tvNewsDetailHeaderDesc, item.getImage().getFootnote());
                    itemView = ivNewsDetailHeader;
                    description = item.getImage().getFootnote();
                } else {
                    itemView = ivNewsDetailHeader;
                    description = item.getTitle();
                }
            } else {
                // Without an image the placeholder and a no-image accessibility description are
                // used; the header's visibility is not changed here.
                ivNewsDetailHeader.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.news_placeholder));
                itemView = ivNewsDetailHeader;
                description = getString(R.string.accessibility_no_image);
            }
            // Every branch above points itemView at the header image, so it is never null here.
            itemView.setContentDescription(description);
        }
        // The client receives the starting URL before loadUrl begins the load.
        newsWebClient.setStartingUrl(item.getEmbedUrl());
        wvNewsDetailBody.loadUrl(item.getEmbedUrl());
        // Asks the inherited per-mes-tard presenter to check the newly loaded item.
        perMesTardPresenter.check(newsItem);
    }

    @OnClick(R.id.ivActionMediaIcon)
    public void onActionMediaClicked() {
        // For audio the held item's id is overwritten with the featured media id before playback,
        // so later uses of newsItem see that id.
        if ((newsItem != null) && (newsItem.getFeaturedMedia() != null && "2.AUDIO".equals(newsItem.getFeaturedMedia()))) {
            newsItem.setId(newsItem.getFeaturedMediaId());
            mvpListener.reproduceAudio(newsItem);
        }
    }

    @Override
    public void onCastUpdated(CastMediaInfo castMediaInfo) {
        if (getUserVisibleHint()) {
            // Reported only while visible; the name falls back to "No Informat" when there is no
            // item or video title.
            boolean isCasted = (castMediaInfo == CastMediaInfo.CONNECTED);
            String name = "No Informat";
            if (newsItem != null && !TextUtils.isEmpty(newsItem.getVideoTitle()))
                name = newsItem.getVideoTitle();
            CastManager.reportCastVideo(isCasted, name);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @OnClick(R.id.ivNewsDetailHeader)
    public void onImageHeaderClicked() {
        // newsItem may still be null here if the header is tapped before loading finishes.
        presenter.openImageViewer(newsItem);
    }

    @Override
    public void onLinkClicked(String url, String baseUrl, int errorCode) {
        presenter.handleOpenUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sharing is handled, then the menu event always falls through to the base class, whose
        // result is returned.
        if (item.getItemId() == R.id.action_share) newsShareOptions();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the next onResume report again.
        adobeSiteCatalystHelper.pauseCollectingLifecycleData();
        analyticsSend = false;
    }

    @Override
    public void onRefresh() {
        // Restarting the presenter reloads the item; newsDetail then sees a non-null newsItem and
        // skips first-load analytics.
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports only when visible, not yet reported since the last pause, and the interstitial
        // preference is on. For items opened from a notification the report is skipped if the
        // first load already sent one, and the flag is cleared so later resumes take the normal
        // branch.
        boolean showAdds = preferencesUtil.getIfInterstitialAdShow();
        if (getUserVisibleHint() && !analyticsSend && showAdds) {
            if (preferencesUtil.getItemFromNotification()) {
                if (!analyticsSendOneTime) updateAnalyticsAndAds();
                preferencesUtil.setItemFromNotification(false);
            } else updateAnalyticsAndAds();
        }

    }

    /**
     * Seek bar changes are ignored.
     */
    @Override
    public void onSeekBarChangeValue(long progress, long duration) {
    }

    /**
     * Reads newsItem, not the argument, so newsItem must already be set; both callers ensure it.
     * It also needs a video id and bound views, since ivActionMediaIcon is null after unbind.
     */
    @Override
    public void playVideoEmbed(MvpModel itemEmbed) {
        if ((!TextUtils.isEmpty(newsItem.getVideoId())) && (ivActionMediaIcon != null)) {
            ivActionMediaIcon.setVisibility(View.GONE);
            ivNewsDetailHeader.setVisibility(View.GONE);
            rlHeaderNews.setVisibility(View.GONE);

            if(playerWebView!=null)
                playerWebView.setVisibility(View.VISIBLE);

            // Full screen hides the audio player and returning to embedded mode shows it again;
            // the back-button and failure callbacks do nothing.
            presenter.initCCMAPlayer(newsItem.getVideoId(), getMRec(), getSpmList(), playerWebView, new PlayerAppContract() {
                @Override
                public void toggleFullScreen() {
                    onScreenModeChanged(playerWebView,true);
                    setAudioPlayerVisibility(false);
                }

                @Override
                public void toggleEmbed() {
                    onScreenModeChanged(playerWebView,false);
                    setAudioPlayerVisibility(true);
                }

                @Override
                public void closedFullScreenWithBtnBack(boolean nextVideoAvailable) {

                }

                @Override
                public void failureService(Integer integer) {

                }

            });
        }
    }

    @Override
    public void setEmptyView() {
        // The empty state shows whatever error message the presenter holds.
        emptyCase(presenter.getErrorMessage());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Update per mes tard status when the view is set to be visible to the user
            if (newsItem != null)
                onPerMesTardStatusChanged(newsItem.isPerMesTard() ? PerMesTardStatus.ADDED : PerMesTardStatus.NOT_ADDED);
        }
    }

    @Override
    protected void startPerMesTardFlow() {
        // The saved-for-later flow only starts once an item has loaded.
        if (newsItem != null) perMesTardPresenter.startFlow(newsItem);
    }

    @Override
    public void stopVideoEmbed() {
        // Stopping mirrors loadVideoEmbed: only "3.VIDEO" items touch the player.
        if ((newsItem != null) && (newsItem.getFeaturedMedia() != null && "3.VIDEO".equals(newsItem.getFeaturedMedia())))
            presenter.stopCCMAPlayerVideo(playerWebView);
    }

    public void updateAnalyticsAndAds() {
        // Without an injected presenter or with an empty title nothing is sent and analyticsSend
        // stays false, so a later onResume can retry.
        if (presenter != null && !TextUtils.isEmpty(presenter.getTitle())) {
            analyticsSend = true;
            adobeSiteCatalystHelper.collectLifecycleData(getActivity(), getString(R.string.analytics_audiencies_noticies),
                    getString(R.string.analytics_audiencies_no_informat), presenter.getTitle(),
                    getString(R.string.analytics_audiencies_audio_video), presenter.getNewsAdditionalParams(), getItemViewIncomingType());
        }
    }
}
