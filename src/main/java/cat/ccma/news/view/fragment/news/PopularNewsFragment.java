/*
 * Shows a vertical list of popular home items loaded by a presenter, with pull-to-refresh, item
 * clicks and audio playback. initializeFragment runs a fixed sequence: it builds the dependency
 * component and injects, hands the view to the presenter and starts it, then wires the recycler
 * view and the swipe listener. Results arrive through showMostPopularItems, which appends them to
 * the injected adapter. A refresh clears the adapter and starts the presenter again. On resume,
 * audience reporting goes to an external tab listener unless a parent has taken over analytics, in
 * which case this fragment sends nothing.
 */
package cat.ccma.news.view.fragment.news;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerPopularNewsComponent;
import cat.ccma.news.internal.di.component.PopularNewsComponent;
import cat.ccma.news.internal.di.module.PopularNewsModule;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.presenter.PopularNewsFragmentPresenter;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.adapter.HomeAdapter;
import cat.ccma.news.view.adapter.decorator.VerticalSpaceItemDecoration;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.listener.OnResumeTabListener;

import java.util.List;

import javax.inject.Inject;

public class PopularNewsFragment extends RootFragment implements PopularNewsFragmentPresenter.View, HomeAdapter.HomeListener, SwipeRefreshLayout.OnRefreshListener, HasComponent<PopularNewsComponent> {

    @Inject
    PopularNewsFragmentPresenter presenter;

    /**
     * Set by the hosting container; while it is null, sendAnalytics reports nothing.
     */
    private OnResumeTabListener onResumeTabListener;
    /**
     * When true, audience reporting is left to the parent and sendAnalytics does nothing; it
     * defaults to false, so the fragment reports for itself.
     */
    private boolean analyticsControllerByMainFragment = false;

    private PopularNewsComponent component;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    HomeAdapter adapter;

    public static PopularNewsFragment newInstance() {
        return new PopularNewsFragment();
    }

    @Override
    protected void initializeFragment(Bundle savedInstanceState) {
        // Injection must come first because presenter and adapter stay null until it runs, and the
        // next three steps all use them.
        initializeInjector();
        initializePresenter();
        initializeRecyclerView();
        setListener();
    }

    private void initializeRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 8 dp is converted to pixels for the screen density and used as the gap between rows; at
        // a density of 2 this gives 16 px.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int) uiUtil.dpToPixels(8)));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setSasPageId("424177");
        adapter.setHomeListener(this);
    }

    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void sendAnalytics() {
        // Reporting needs both a listener and no parent control; if either is missing, nothing is
        // sent.
        if(onResumeTabListener != null && !analyticsControllerByMainFragment) {
            // An empty adapter means nothing has loaded yet, so no audience is reported for a
            // blank list.
            if(!adapter.isEmpty()) {
                onResumeTabListener.sendAudience();
            }
        }
    }

    private void initializePresenter() {
        presenter.setView(this);
        presenter.start();
    }

    @Override
    protected void initializeInjector() {
        // Builds the component from the application-wide component plus the fragment and
        // popular-news modules, and keeps it so getComponent can hand it out.
        this.component = DaggerPopularNewsComponent.builder()
                .applicationComponent(((NewsApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(getFragmentModule())
                .popularNewsModule(new PopularNewsModule())
                .build();
        this.component.inject(this);
    }

    @Override
    protected @LayoutRes
    int getLayoutResourceId() {
        return R.layout.fragment_popular_news;
    }

    @Override
    protected Presenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void showMostPopularItems(List<HomeItemModel> itemList) {
        // Appends rather than replaces; onRefresh clears first so that a reload does not duplicate
        // rows.
        adapter.addAll(itemList);
    }

    @Override
    public void onItemClick(HomeItemModel item, int position) {
        // Passes the whole adapter list with the clicked index, so the detail screen can page
        // through the neighbouring items.
        presenter.openDetails(adapter.getData(), position, ViewIncomingType.DEFAULT);
    }

    @Override
    public void onPlayAudioClick(HomeItemModel item) {
        mvpListener.reproduceAudio(item);
    }

    @Override
    public void onPlayVideoClick(HomeItemModel item) {
        // unused on this fragment
    }

    @Override
    public PopularNewsComponent getComponent() {
        return this.component;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!getUserVisibleHint()) {
            return; // We are scrolled out of current tab
        }
        // Reached only when the fragment is the visible tab.
        sendAnalytics();
    }

    @Override
    public void onRefresh() {
        // Clearing before the restart is what stops the append in showMostPopularItems from
        // duplicating items.
        adapter.clear();
        presenter.start();
    }

    public void setOnResumeTabListener(OnResumeTabListener listener) {
        this.onResumeTabListener = listener;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses lifecycle analytics collection whenever the fragment leaves the foreground.
        adobeSiteCatalystHelper.pauseCollectingLifecycleData();
    }

    /**
     * Lets the container check whether analytics have been handed to the parent.
     */
    public boolean ifAnalyticsControllerByMainFragment() {
        return analyticsControllerByMainFragment;
    }

    public void setAnalyticsControllerByMainFragment(boolean analyticsControllerByMainFragment) {
        this.analyticsControllerByMainFragment = analyticsControllerByMainFragment;
    }

}
