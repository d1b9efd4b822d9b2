/*
 * Base for the on-demand tabs: it builds a DI component for each fragment, wires the presenter to
 * this view with the subclass's service name, and sets up a linear RecyclerView with the
 * subclass's adapter plus swipe-to-refresh. initializeFragment runs the injector first, because
 * the presenter and adapter exist only after the subclass has been injected. Items arrive through
 * showHomeItems, which appends them and calls updateAds only while the tab is selected and
 * shouldUpdateAds is set.
 */
package cat.ccma.news.view.fragment.demand;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerOnDemandFragmentComponent;
import cat.ccma.news.internal.di.component.OnDemandFragmentComponent;
import cat.ccma.news.internal.di.module.OnDemandFragmentModule;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.presenter.OnDemandTabFragmentPresenter;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.listener.OnResumeTabListener;

import java.util.List;

/**
 * Abstract fragment that is fathers of the fragments that compose the OnDemand
 * It implements the OnDemandTabFragmentPresenter.View and HasComponent interface.
 * The classes that extend from this class are AudiosTVFragment, LastNewsFragment and ShowsRadioFragment.
 */
public abstract class OnDemandTabFragment extends RootFragment
    implements OnDemandTabFragmentPresenter.View, SwipeRefreshLayout.OnRefreshListener,
    HasComponent<OnDemandFragmentComponent> {
  /**
   * Null until injectSubclass runs the members injector inside initializeInjector.
   */
  OnDemandTabFragmentPresenter presenter;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  /**
   * Set from outside through setSelected; showHomeItems places ads only while it is true.
   */
  private boolean selected;
  private OnResumeTabListener onResumeTabListener;
  protected OnDemandFragmentComponent component;
  /**
   * Set on start and on refresh, and cleared by a subclass once it has inserted its ad
   * placeholders.
   */
  protected boolean shouldUpdateAds;

  /**
   * Called during view setup, refresh, analytics and item delivery, so an implementation should
   * return the same adapter every time.
   */
  protected abstract BaseRecyclerViewAdapter getAdapter();

  @Override
  public OnDemandFragmentComponent getComponent() {
    return component;
  }

  @Override
  protected Presenter getPresenter() {
    return presenter;
  }

  protected abstract String getServiceName();

  @Override
  protected void initializeFragment(Bundle savedInstanceState) {
    initializeInjector();
    initializePresenter();
    restoreActionBar();

    initializeViews();
  }

  @Override
  protected void initializeInjector() {
    // Needs an attached activity whose application is a NewsApplication; otherwise getActivity()
    // or the cast fails.
    component = DaggerOnDemandFragmentComponent.builder()
        .applicationComponent(((NewsApplication) getActivity().getApplication()).getApplicationComponent())
        .fragmentModule(getFragmentModule())
        .onDemandFragmentModule(new OnDemandFragmentModule())
        .build();
    // Subclass injection fills the presenter and the adapter, and every later step in
    // initializeFragment relies on them.
    injectSubclass();
  }

  private void initializePresenter() {
    presenter.setView(this);
    presenter.setServiceName(getServiceName());
    presenter.start();
    // Re-arms ad insertion for the load that start begins.
    shouldUpdateAds = true;
  }

  protected void initializeViews() {
    swipeRefreshLayout.setOnRefreshListener(this);
    BaseRecyclerViewAdapter adapter = getAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
  }

  protected abstract void injectSubclass();

  public boolean isSelected() {
    return selected;
  }

  @Override
  public void onRefresh() {
    // Empties the list before reloading so showHomeItems appends to an empty adapter, and re-arms
    // ad insertion for the new items.
    getAdapter().clear();
    presenter.start();
    shouldUpdateAds = true;
  }

  @Override public void onResume() {
    super.onResume();
    // Only a tab visible to the user sends analytics on resume.
    if (!getUserVisibleHint()) return;
    sendAnalytics();
  }

  private void sendAnalytics() {
    // Nothing is reported while the list is empty or no listener has been set.
    if (!getAdapter().isEmpty() && onResumeTabListener != null) {
      onResumeTabListener.sendAudience();
    }
  }

  public void setOnResumeTabListener(OnResumeTabListener onResumeTabListener) {
    this.onResumeTabListener = onResumeTabListener;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override
  public void showHomeItems(List<HomeItemModel> homeItems) {
    getAdapter().addAll(homeItems);
    // An unselected tab defers ads, and the flag stays set so a later delivery can place them.
    if (isSelected() && shouldUpdateAds) {
      updateAds();
    }
  }

  /**
   * Does nothing by default; ShowsRadioFragment does not override it, so that tab never gets ad
   * placeholders.
   */
  public void updateAds() {
  }
}
