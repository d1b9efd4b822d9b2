/*
 * Shows the detail screen for one audio or video item: a list of media entries with endless
 * paging, swipe-to-refresh, an embedded player header and an ad slot. newInstance stores the item
 * id and type as arguments. initializeFragment reads them back, builds the injection component,
 * wires the views and listeners, and then configures and starts the presenter. The presenter
 * answers through the View callbacks: onMediaItemReceived fills the adapter, updatePagination
 * feeds the scroll listener, and that listener asks the presenter for further pages. The flags
 * analyticsSend and isMediaInfoAlreadyLoaded are shared by onResume, onPause and
 * onMediaItemReceived, and together they decide when analytics are reported.
 */
package cat.ccma.news.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.cast.CastManager;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.base.model.BaseItem;
import cat.ccma.news.domain.base.model.Pagination;
import cat.ccma.news.domain.permestard.model.PerMesTardStatus;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerMediaDetailFragmentComponent;
import cat.ccma.news.internal.di.component.MediaDetailFragmentComponent;
import cat.ccma.news.internal.di.module.MediaItemDetailFragmentModule;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.MvpModel;
import cat.ccma.news.model.VideoItemModel;
import cat.ccma.news.presenter.MediaItemDetailPresenter;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.adapter.MediaItemAdapter;
import cat.ccma.news.view.adapter.decorator.VerticalSpaceItemDecoration;
import cat.ccma.news.view.adapter.listener.MediaItemListener;
import cat.ccma.news.view.component.EndlessParentScrollListener;

import es.braratra.ccmaplayer.ui.PlayerWebView;

import java.util.List;

import app.cast.CastMediaInfo;

import contract.PlayerAppContract;

public class MediaItemDetailFragment extends RootVideoFragment
        implements MediaItemDetailPresenter.View, MediaItemListener,
        SwipeRefreshLayout.OnRefreshListener , HasComponent<MediaDetailFragmentComponent> {

    /**
     * Argument keys. newInstance writes both values, and initializeFragment and getItemType read
     * them back.
     */
    private static final String INTENT_EXTRA_PARAM_ITEM_ID = "cat.ccma.news.INTENT_EXTRA_PARAM_ITEM_ID";
    private static final String INTENT_EXTRA_PARAM_ITEM_TYPE = "cat.ccma.news.INTENT_EXTRA_PARAM_ITEM_TYPE";
    private static final String TAG = "MediaItemDetailFragment";

    /**
     * Filled by the members injector, so initializeInjector must run before initializeViews or
     * setListeners touches it.
     */
    MediaItemAdapter mediaItemAdapter;

    @BindView(R.id.rv_media_item_details) RecyclerView rvMediaItemDetails;
    @BindView(R.id.refresh_view) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pb_loadmore) ProgressBar pbLoadMore;
    @BindView(R.id.headerVideoDetail) PlayerWebView playerWebView;

    PreferencesUtil preferencesUtil;

    /**
     * Built in initializeInjector and returned by getComponent, so it stays null until
     * initializeFragment has run.
     */
    public MediaDetailFragmentComponent component;
    private EndlessParentScrollListener scrollListener;
    private String itemId;
    private String itemType;
    /**
     * Set in sendAnalytics and cleared in onPause, so each new resume may report the screen again.
     */
    private boolean analyticsSend = false;
    /**
     * Set only when the first batch arrives while the fragment is visible; onResume needs it so
     * analytics are not sent before any data exists.
     */
    private boolean isMediaInfoAlreadyLoaded = false;

    /**
     * Supplied by the presenter through setupPerMesTardItemCheck. The embed fallback, the
     * PerMesTard flow and the cast title all read it, and each one copes with it still being null.
     */
    private MvpModel mediaItemModel;

    MediaItemDetailPresenter presenter;

    public MediaItemDetailFragment() {
        /*no-op*/
    }

    private void initializeRecyclerViewScrollListener() {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) rvMediaItemDetails.getLayoutManager();
        // Each page request is forwarded to the presenter. The listener gets its pagination from
        // updatePagination, and onRefresh resets it.
        scrollListener = new EndlessParentScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                onLoadMoreMediaItems();
            }
        };
        rvMediaItemDetails.addOnScrollListener(scrollListener);
    }

    private void initializeViews() {
        rvMediaItemDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        // A 2 dp gap between rows, converted to pixels; uiUtil is set by the parent injection
        // step, which has already run.
        rvMediaItemDetails.addItemDecoration(new VerticalSpaceItemDecoration((int)uiUtil.dpToPixels(2)));
        rvMediaItemDetails.setHasFixedSize(true);
        rvMediaItemDetails.setAdapter(mediaItemAdapter);
        initializeRecyclerViewScrollListener();
        // Picks the adapter's ad page id from the item type; any type other than audio or video
        // leaves it unchanged.
        if ("audio".equals(itemType)){
            mediaItemAdapter.setSasPageId("810242");
        } else if ("video".equals(itemType)){
            mediaItemAdapter.setSasPageId("810241");
        }

    }

    public static Fragment newInstance(final String itemId, final String itemType) {
        Fragment fragment = new MediaItemDetailFragment();
        Bundle args = new Bundle();
        args.putString(INTENT_EXTRA_PARAM_ITEM_ID, itemId);
        args.putString(INTENT_EXTRA_PARAM_ITEM_TYPE, itemType);
        fragment.setArguments(args);
        return fragment;
    }

    private void setListeners() {
        mediaItemAdapter.setListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Does nothing while the adapter is empty. If no ad row exists yet, one is inserted at
     * position 1, the second row, and the list is refreshed. If an ad row exists but has not
     * loaded, it returns without refreshing. If the ad row has loaded, it only refreshes.
     */
    private void updateAds() {
        if (mediaItemAdapter != null && mediaItemAdapter.getItemCount() > 0) {
            if (!mediaItemAdapter.containsAds() ) {
                // Inserted silently so that the single notifyDataSetChanged below redraws
                // everything once.
                mediaItemAdapter.addAtPositionWithoutNotify(1, HomeItemModel.buildItem("ROBAPLANES"));
            } else if (!mediaItemAdapter.isAdLoaded()) {
                return;
            }
            mediaItemAdapter.notifyDataSetChanged();
        }
    }

    protected void onLoadMoreMediaItems() {
        presenter.loadMoreMediaItems();
    }



    /*****
     * UI MANAGEMENT
     *****/
    @Override protected int getLayoutResourceId() {
        return R.layout.fragment_media_item_detail;
    }

    /*****
     * LIFECYCLE
     *****/

    @Override public MediaDetailFragmentComponent getComponent() {
        return component;
    }

    @Override protected Presenter getPresenter() {
        return presenter;
    }

    @Override protected String getItemType() {
        // Reads the arguments directly instead of the itemType field, so it works even before
        // initializeFragment has copied them.
        return getArguments().getString(INTENT_EXTRA_PARAM_ITEM_TYPE);
    }

    @Override
    protected void initializeFragment(final Bundle savedInstanceState) {
        itemId = getArguments().getString(INTENT_EXTRA_PARAM_ITEM_ID);
        itemType = getArguments().getString(INTENT_EXTRA_PARAM_ITEM_TYPE);
        initializeInjector();
        initializeViews();
        setListeners();
        initializePresenter();
    }

    @Override protected void initializeInjector() {
        component = DaggerMediaDetailFragmentComponent.builder()
                .applicationComponent(((NewsApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(getFragmentModule())
                .mediaItemDetailFragmentModule(new MediaItemDetailFragmentModule())
                .build();
        component.inject(this);
    }

    @Override public void initializePresenter() {
        // Id, type and view are given to the presenter before start, so it has them when it
        // begins.
        presenter.setId(itemId);
        presenter.setType(itemType);
        presenter.setView(this);
        presenter.start();
        super.initializePresenter();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to receive the share action.
        setHasOptionsMenu(true);
    }

    /**
     * Sends the analytics when the visible fragment resumes with its media info already loaded.
     */
    @Override public void onResume() {
        super.onResume();
        // Besides the loaded check, this needs the interstitial preference to be on and the item
        // not to have been opened from a notification. onMediaItemReceived clears that
        // notification flag.
        boolean showAd = preferencesUtil.getIfInterstitialAdShow();
        if (getUserVisibleHint() && !analyticsSend && showAd && isMediaInfoAlreadyLoaded
                && !preferencesUtil.getItemFromNotification()) {
            sendAnalytics();
        }
    }

    @Override public void onPause() {
        // Clearing this lets the next onResume send analytics again.
        analyticsSend = false;
        super.onPause();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Guards against the list or the scroll listener never having been set.
        if (rvMediaItemDetails != null && scrollListener != null) {
            rvMediaItemDetails.removeOnScrollListener(scrollListener);
        }
    }

    /**
     * Options listener
     *
     * @param item item selected.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            presenter.mediaShare();
        }
        // The share action is handled here, and the item is still passed to the parent afterwards.
        return super.onOptionsItemSelected(item);
    }

    /*****
     * SwipeRefreshLayout.OnRefreshListener
     *****/

    @Override public void onRefresh() {
        // Restarts the presenter and resets pagination, so endless scrolling counts pages from the
        // start again.
        presenter.start();
        if (scrollListener != null) {
            scrollListener.resetPagination();
        }
    }

    @Override public void onFirstTabClicked() {
        presenter.onFirstTabClicked();
    }

    @Override public void onSecondTabClicked() {
        presenter.onSecondTabClicked();
    }

    /*****
     * View.View - MVP
     *****/

    @Override public void onMediaItemReceived(final List<Object> mediaItems) {
        // Only the first batch that arrives while visible and with an empty adapter marks the info
        // as loaded, may send analytics, clears the notification flag and starts the embed. Later
        // batches, and batches that arrive while hidden, are only appended.
        if (getUserVisibleHint() && mediaItemAdapter.isEmpty()) {
            isMediaInfoAlreadyLoaded = true;
            final boolean showAd = preferencesUtil.getIfInterstitialAdShow();
            if (!analyticsSend && showAd) {
                sendAnalytics();
            }
            // From now on onResume is no longer blocked by the notification path.
            preferencesUtil.setItemFromNotification(false);
            loadVideoEmbed();
        }
        mediaItemAdapter.addAllMediaItems(mediaItems);
        if (getUserVisibleHint()) {
            // Ad rows are only adjusted while the fragment is visible.
            updateAds();
        }
    }

    @Override public void showMoreMediaItems(List<BaseItem> mediaItems) {
        // Extra pages are dropped while the adapter is still empty, meaning the first batch has
        // not been shown yet.
        if (mediaItemAdapter != null && mediaItemAdapter.getItemCount() > 0) {
            mediaItemAdapter.addAll(mediaItems);
        }
    }

    @Override public void updateRelated(final List<Object> mediaItems) {
        mediaItemAdapter.updateRelatedItems(mediaItems);
    }

    @Override public void showLoadMore() {
        if (pbLoadMore != null) {
            pbLoadMore.setVisibility(View.VISIBLE);
        }
    }

    @Override public void hideLoadMore() {
        if (pbLoadMore != null) {
            pbLoadMore.setVisibility(View.GONE);
        }
    }

    @Override public boolean isLoadMore() {
        // The visibility of the progress bar doubles as the "loading more" state.
        return pbLoadMore != null && pbLoadMore.getVisibility() == View.VISIBLE;

    }

    @Override public void hideLoading() {
        super.hideLoading();
    }

    @Override public void showPtrLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override public void loadVideoEmbed() {
        // Embedding applies to video only; mediaItemModel may still be null here, and
        // playVideoEmbed handles that.
        if ("video".equals(itemType)) {
            playVideoEmbed(mediaItemModel);
        }
    }

    @Override public void stopVideoEmbed() {
        if ("video".equals(itemType)) {
            presenter.stopCCMAPlayerVideo(playerWebView);
        }
    }

    /**
     * View.View - MVP
     *
     * @param pagination pagination.
     */
    @Override public void updatePagination(final Pagination pagination) {
        if (scrollListener != null) {
            scrollListener.setPagination(pagination);
        }
    }

    /*****
     * MediaItemListener
     *****/

    @Override
    public void onContinueReadingClicked(String alertText) {
        if (!TextUtils.isEmpty(alertText)) {
            UiUtil.showInformationAlertDialog(getContext(), alertText);
        }
    }

    @Override public void onRelatedClicked(final HomeItemModel mediaItemModel) {
        presenter.openRelatedItem(mediaItemModel);
    }

    @Override public void onRelatedPlayClicked(final HomeItemModel mediaItemModel) {
        presenter.playRelatedItem(mediaItemModel);
    }

    @Override
    protected void startPerMesTardFlow() {
        // Does nothing until the presenter has supplied the item through setupPerMesTardItemCheck.
        if (mediaItemModel != null) {
            perMesTardPresenter.startFlow(mediaItemModel);
        }
    }

    @Override
    public void setupPerMesTardItemCheck(MvpModel item) {
        mediaItemModel = item;
        perMesTardPresenter.check(mediaItemModel);
    }

    /**
     * When the fragment becomes visible, refreshes the PerMesTard status of the item.
     * @param isVisibleToUser whether the fragment is visible to the user.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Uses the cached isPerMesTard flag of the stored item rather than asking the presenter
        // again, and does nothing before the item arrives.
        if (isVisibleToUser) {
            if (mediaItemModel != null) {
                onPerMesTardStatusChanged(mediaItemModel.isPerMesTard() ? PerMesTardStatus.ADDED :
                        PerMesTardStatus.NOT_ADDED);
            }
        }
    }

    /*****
    * PlayerWebView
     *****/

    @Override public void playAudio(final MvpModel mediaItemModel) {
        mvpListener.reproduceAudio(mediaItemModel);
    }

    @Override public void playVideoEmbed(final MvpModel mediaItemModel) {
        // The player view is shown even when no item is available, in which case no player is
        // started.
        if (playerWebView != null) {
            playerWebView.setVisibility(View.VISIBLE);
        }
        MvpModel item = mediaItemModel;
        // A null argument falls back to the item stored by setupPerMesTardItemCheck.
        if (item == null && this.mediaItemModel != null) {
            item = this.mediaItemModel;
        }
        if (item != null) {
            presenter.initCCMAPlayer(item.getId(), null, null,
                    playerWebView, new PlayerAppContract() {
                        @Override public void closedFullScreenWithBtnBack(boolean b) {
                            //do nothing
                        }

                        @Override
                        public void failureService(Integer integer) {
                            //do nothing
                        }

                        @Override
                        public void toggleEmbed() {
                            // Leaving full screen shows the audio player again, and entering full
                            // screen below hides it.
                            onScreenModeChanged(playerWebView, false);
                            setAudioPlayerVisibility(true);
                        }

                        @Override
                        public void toggleFullScreen() {
                            onScreenModeChanged(playerWebView, true);
                            setAudioPlayerVisibility(false);
                        }
                    });
        }
    }

    @Override public void onMediaItemPlayClicked(final VideoItemModel mediaItemModel) {
        presenter.playMediaItem(mediaItemModel);
    }

    @Override public void onCastUpdated(final CastMediaInfo castMediaInfo) {
        if (getUserVisibleHint()) {
            // Reports to cast with the item title, using a fixed fallback text when the item or
            // its title is missing.
            final boolean connected = castMediaInfo == CastMediaInfo.CONNECTED;
            final String title = mediaItemModel != null && !TextUtils.isEmpty(mediaItemModel.getTitle())
                    ? mediaItemModel.getTitle() : "No Informat";
            CastManager.reportCastVideo(connected, title);
        }
    }

    @Override
    public void onSeekBarChangeValue(long pos, long duration) {
        //do nothing
    }

    /*****
    * Analytics
    *****/

    public void sendAnalytics() {
        // Item types other than audio or video keep these empty levels and the DEFAULT incoming
        // type.
        ViewIncomingType viewIncomingType = ViewIncomingType.DEFAULT;
        String podCastLevel2 = "";
        String podCastLevel3 = "";
        String podCastLevel4 = "";

        if ("audio".equals(itemType)) {
            podCastLevel2 = getString(R.string.analytics_audiencies_audios);
            podCastLevel3 = getString(R.string.analytics_audiencies_audio_detail, presenter.getTitle());
            podCastLevel4 = getString(R.string.analytics_audiencies_audio);
            viewIncomingType = ViewIncomingType.ITEM_AUDIO;
        } else if ("video".equals(itemType)) {
            podCastLevel2 = getString(R.string.analytics_audiencies_videos);
            podCastLevel3 = getString(R.string.analytics_audiencies_video_detail, presenter.getTitle());
            podCastLevel4 = getString(R.string.analytics_audiencies_video);
            viewIncomingType = ViewIncomingType.ITEM_VIDEO;
        }
        // The flag is set before reporting, so onResume and onMediaItemReceived skip further sends
        // until onPause.
        analyticsSend = true;
        adobeSiteCatalystHelper.collectLifecycleData(getActivity(), getString(R.string.analytics_audiencies_on_demand),
                podCastLevel2, podCastLevel3, podCastLevel4, presenter.getMediaItemAdditionalParams(), viewIncomingType);
    }

    /**
     * Sends analytics without checking analyticsSend, then adjusts the ad row.
     */
    public void updateAnalyticsAndAds() {
        sendAnalytics();
        updateAds();
    }

}
