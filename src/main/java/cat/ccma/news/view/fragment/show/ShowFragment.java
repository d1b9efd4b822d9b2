/*
 * Base screen for a single show, radio or not, with a collapsing header image, a toolbar menu and
 * a list of items loaded page by page. Subclasses supply the presenter, their own injection,
 * sharing, the podcast popup and paging. This class builds the component before asking the
 * subclass to inject itself. The presenter is started from onCreateOptionsMenu, after the podcast
 * menu item is captured. It reports back through showShowItem, which fills the adapter, header and
 * title and records analytics. Item clicks, play buttons and social links are routed to the
 * presenter or to the player listener.
 */
package cat.ccma.news.view.fragment.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cat.ccma.news.GlideApp;
import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerDetailFragmentComponent;
import cat.ccma.news.internal.di.component.DetailFragmentComponent;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.ShowItemModel;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.adapter.ShowAdapter;
import cat.ccma.news.view.component.EndlessParentScrollListener;
import cat.ccma.news.view.component.ShowMoreInfoDialog;
import cat.ccma.news.view.fragment.RootFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public abstract class ShowFragment extends RootFragment implements HasComponent<DetailFragmentComponent>, ShowAdapter.ShowListener {

    /**
     * Argument key read in initializeFragment; the fragment must be created with arguments, and a
     * missing key leaves itemId null.
     */
    public static final String EXTRA_ITEM_ID = "arg_item_id";

    @BindView(R.id.cl_show)
    CoordinatorLayout contentLayout;
    @BindView(R.id.ct_show)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tb_show)
    Toolbar toolbar;
    @BindView(R.id.iv_show_header_image)
    ImageView ivHeaderImage;
    @BindView(R.id.rv_show_list)
    RecyclerView recyclerView;
    @BindView(R.id.pb_loadmore)
    ProgressBar pbLoadMore;

    protected DetailFragmentComponent component;

    @Inject
    ShowAdapter adapter;

    /**
     * Null until showShowItem runs; the menu handler and sendAnalytics check it before use.
     */
    protected HomeItemModel showItem;

    protected String itemId;

    /**
     * Captured in onCreateOptionsMenu; showShowItem uses it without a check, so the menu must
     * exist first.
     */
    protected MenuItem podcastMenuItem;

    public abstract boolean isRadio();

    protected abstract void showShareOptions();

    protected abstract void showPodcastPopup();

    protected abstract void onLoadMoreItems();

    /**
     * Called from initializeInjector once component is built, so subclasses can inject their own
     * fields through it.
     */
    protected abstract void injectSubclass();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the options menu is never created, and since the presenter is started from
        // onCreateOptionsMenu, no data would load.
        setHasOptionsMenu(true);
    }

    @Override
    protected void initializeFragment(Bundle savedInstanceState) {
        // The id is stored before any injection or presenter setup runs.
        itemId = getArguments().getString(EXTRA_ITEM_ID);
        initializeInjector();
        initializePresenter();
        initializeViews();
    }

    @Override
    protected void initializeInjector() {
        this.component = DaggerDetailFragmentComponent.builder()
                .applicationComponent(((NewsApplication)getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(getFragmentModule())
                .build();

        // The subclass injects only after the component is built; calling it earlier would find
        // component null.
        injectSubclass();
    }

    private void initializePresenter() {
        // Only attaches the view; starting the presenter waits for the options menu.
        getPresenter().setView(this);
    }

    private void initializeViews() {
        getRootActivity().setSupportActionBar(toolbar);
        ActionBar actionBar = getRootActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(R.string.accessibility_go_back);
        }

        initializeRecyclerViewScrollListener();

        recyclerView.setAdapter(adapter);
        adapter.setRadio(isRadio());
        adapter.setShowListener(this);
    }

    private void initializeRecyclerViewScrollListener() {
        // The fragment sets no layout manager itself, so the layout must supply a
        // LinearLayoutManager for this cast and for paging.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // setOnScrollListener replaces any earlier listener, so calling this again gives a fresh
        // paging listener instead of stacking listeners.
        recyclerView.setOnScrollListener(new EndlessParentScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                ShowFragment.this.onLoadMoreItems();
            }
        });
    }

    public void showShowItem(ShowItemModel showItemModel) {
        // A null model leaves the screen as it was.
        if (showItemModel == null) return;

        showItem = showItemModel.getShowItem();
        // The podcast entry is shown only when the show has a non-empty podcast URL, replacing the
        // isRadio-based visibility set when the menu was built.
        podcastMenuItem.setVisible(!TextUtils.isEmpty(showItem.getPodcastUrl()));

        List<HomeItemModel> firstColumnData = showItemModel.getFirstColumnItems();
        List<HomeItemModel> secondColumnData = showItemModel.getSecondColumnItems();

        adapter.init(showItem, firstColumnData, secondColumnData);

        contentLayout.setVisibility(View.VISIBLE);
        // Without a context the header image is skipped, but the title and analytics below still
        // run.
        if (getContext() != null) {
            // The image text is loaded as the source; a missing image or empty text falls back to
            // the placeholder drawable.
            if (showItem.getImage() != null && !TextUtils.isEmpty(showItem.getImage().getText())) {
                GlideApp.with(getContext())
                        .load(showItem.getImage().getText())
                        .placeholder(R.drawable.placeholder_news)
                        .into(ivHeaderImage);
                ivHeaderImage.setContentDescription(showItemModel.getShowItem().getProgram());
            } else {
                ivHeaderImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.placeholder_news));
            }
        }

        collapsingToolbar.setTitle(showItem.getTitle());

        // Analytics run here as well as in onResume, because on the first resume showItem is still
        // null and sendAnalytics skips.
        sendAnalytics();
    }

    public void hideLoadMore() {
        pbLoadMore.setVisibility(View.GONE);
    }

    public void showLoadMore() {
        pbLoadMore.setVisibility(View.VISIBLE);
    }

    @Override
    protected @LayoutRes
    int getLayoutResourceId() {
        return R.layout.fragment_show;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_show, menu);

        uiUtil.tintMenuIcon(menu, R.id.menu_item_info, R.color.orange);
        uiUtil.tintMenuIcon(menu, R.id.menu_item_podcast, R.color.orange);
        uiUtil.tintMenuIcon(menu, R.id.menu_item_share, R.color.orange);

        podcastMenuItem = menu.findItem(R.id.menu_item_podcast);
        // Initial visibility follows isRadio; showShowItem later limits it to shows that have a
        // podcast URL.
        podcastMenuItem.setVisible(isRadio());

        // Starting here ensures podcastMenuItem is set before the presenter delivers the show.
        getPresenter().start();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;

        // The up button always works; the other actions need showItem, and while it is not loaded
        // the method returns false.
        if(item.getItemId()== android.R.id.home) {
            // Up button/Home button pressed
            getRootActivity().onBackPressed();
        } else if (showItem != null) {
            if (item.getItemId() == R.id.menu_item_info) {
                showInfoPopup();
            } else if (item.getItemId() == R.id.menu_item_podcast) {
                showPodcastPopup();
            } else if (item.getItemId() == R.id.menu_item_share) {
                showShareOptions();
            }
        } else {
            returnValue = false;
        }

        return returnValue;
    }

    private void showInfoPopup() {
        if(getContext() != null) {
            ShowMoreInfoDialog showMoreInfoDialog = new ShowMoreInfoDialog(getContext());
            showMoreInfoDialog.setDescription(showItem.getDescription());
            showMoreInfoDialog.show();
        }
    }

    @Override
    public void onItemClick(HomeItemModel item) {
        // Wraps the single item in a one-element list, so the detail screen opens at index 0 with
        // no neighbours.
        List<HomeItemModel> itemList = new ArrayList<>();
        itemList.add(item);
        getPresenter().openDetails(itemList, 0, ViewIncomingType.DEFAULT);
    }

    @Override
    public void onPlayItemClick(HomeItemModel item) {
        // Audio goes to the player listener and video asks the presenter for media info; an item
        // that is neither does nothing.
        if(item.isAudio()) {
            mvpListener.reproduceAudio(item);
        } else if(item.isVideo()) {
            getPresenter().getVideoInfoFromMediaJsp(item, "video");
        }
    }

    @Override
    public DetailFragmentComponent getComponent() {
        return this.component;
    }

    @Override
    public void onResume() {
        super.onResume();
        sendAnalytics();
    }

    @Override
    public void onPause() {
        super.onPause();
        adobeSiteCatalystHelper.pauseCollectingLifecycleData();
    }

    private void sendAnalytics() {
        // Skips reporting until a show with a non-empty title has loaded.
        if (showItem != null && !TextUtils.isEmpty(showItem.getTitle())) {
            adobeSiteCatalystHelper.collectLifecycleData(getActivity(), getString(R.string.menu_on_demand), getString(R.string.analytics_audiencies_program), getString(R.string.analytics_audiencies_show_detail, showItem.getTitle()), getString(R.string.analytics_audiencies_audio_video), new HashMap<>(), ViewIncomingType.ITEM_PROGRAM);
        }
    }

    @Override
    public void onYoutubeClick() {
        // These social handlers read showItem without a null check, so they assume the show has
        // already loaded.
        onSocialButtonClicked(showItem.getYoutubeUrl());
    }

    @Override
    public void onInstagramClick() {
        onSocialButtonClicked(showItem.getInstagramUrl());
    }

    @Override
    public void onTiktokClick() {
        onSocialButtonClicked(showItem.getTiktokUrl());
    }

    @Override
    public void onFacebookClick() {
        onSocialButtonClicked(showItem.getFacebookUrl());
    }

    @Override
    public void onTwitterClick() {
        onSocialButtonClicked(showItem.getTwitterUrl());
    }

    @Override
    public void onTelegramClick() {
        onSocialButtonClicked(showItem.getTelegramUrl());
    }

    @Override
    public void onSpotifyClick() {
        onSocialButtonClicked(showItem.getSpotifyUrl());
    }

    @Override
    public void onUrlClick() {
        onSocialButtonClicked(showItem.getUrl());
    }

    private void onSocialButtonClicked(String url) {
        // Every social and web link goes through this one presenter call, so URL handling lives in
        // one place.
        getPresenter().handleOpenUrl(url);
    }


    @Override
    public void onProgramsListChanged() {
        // Rebuilds the endless scroll listener so that paging starts over for the changed list.
        initializeRecyclerViewScrollListener();
    }
}
