/*
 * Shows the news items of one section in a list. newInstance stores the section id and title as
 * arguments. initializeFragment then builds the Dagger component, injects the presenter and
 * adapter, starts the presenter for that section, and wires the toolbar, refresh gesture and
 * RecyclerView. The presenter pushes items through showSectionItems into the adapter, and a
 * pull-to-refresh clears the adapter and starts the presenter again. Analytics lifecycle data is
 * sent on each resume and paused on each pause.
 */
package cat.ccma.news.view.fragment;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerSectionFragmentComponent;
import cat.ccma.news.internal.di.component.SectionFragmentComponent;
import cat.ccma.news.internal.di.module.SectionFragmentModule;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.presenter.SectionFragmentPresenter;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.adapter.HomeAdapter;
import cat.ccma.news.view.adapter.decorator.VerticalSpaceItemDecoration;
import cat.ccma.news.view.listener.MainListener;

import java.util.HashMap;
import java.util.List;

public class SectionFragment extends RootFragment implements HasComponent<SectionFragmentComponent>,
    SectionFragmentPresenter.View, HomeAdapter.HomeListener,
    SwipeRefreshLayout.OnRefreshListener {

  /**
   * Argument keys that initializePresenter and initializeViews read back. Without arguments from
   * newInstance, getArguments returns null there.
   */
  public static final String ARGS_SECTION_ID = "args_section_id";
  public static final String ARGS_SECTION_TITLE = "args_section_title";

  /**
   * Set by SectionFragment_MembersInjector, along with adapter; both are null until
   * initializeInjector has run.
   */
  SectionFragmentPresenter presenter;

  HomeAdapter adapter;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.section_toolbar)
  Toolbar toolbar;

  private SectionFragmentComponent component;
  private MainListener mainListener;

  public static SectionFragment newInstance(int sectionId, String sectionTitle) {
    SectionFragment sectionFragment = new SectionFragment();

    Bundle args = new Bundle();
    args.putInt(ARGS_SECTION_ID, sectionId);
    args.putString(ARGS_SECTION_TITLE, sectionTitle);
    sectionFragment.setArguments(args);
    return sectionFragment;
  }

  private void initializePresenter() {
    // The view and section id are set before start, so the presenter knows which section to load
    // and where to report.
    presenter.setView(this);
    presenter.setSectionId(getArguments().getInt(ARGS_SECTION_ID));
    presenter.start();
  }

  private void initializeViews() {
    // The host's MainListener installs this toolbar and returns an action bar, which is used
    // without a null check.
    ActionBar actionBar = mainListener.restoreActionBar(toolbar);
    actionBar.setDisplayShowHomeEnabled(false);
    actionBar.setDisplayShowTitleEnabled(true);
    actionBar.setTitle(getArguments().getString(ARGS_SECTION_TITLE));


    swipeRefreshLayout.setOnRefreshListener(this);

    // Adds 8 dp of vertical spacing between items, converted to pixels by uiUtil.
    recyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int) uiUtil.dpToPixels(8)));
    recyclerView.setHasFixedSize(true);

    // The adapter gets the presenter's SasPageId, and it reports clicks back to this fragment
    // through HomeListener.
    adapter.setSasPageId(presenter.getSasPageId());
    adapter.setHomeListener(this);

    recyclerView.setAdapter(adapter);
  }

  private void sendAnalytics() {
    // Passes the presenter's section and screen names, fixed audience labels from resources, an
    // empty extra-data map, and LIST_NEWS as the incoming type.
    adobeSiteCatalystHelper.collectLifecycleData(getActivity(), presenter.getSectionAnalyticsSectionName(),
        getString(R.string.analytics_audiencies_no_informat), presenter.getSectionAnalyticsScreenName(),
        getString(R.string.analytics_audiencies_audio_video), new HashMap<>(), ViewIncomingType.LIST_NEWS);
  }

  @Override
  public SectionFragmentComponent getComponent() {
    return this.component;
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_section;
  }

  @Override
  protected Presenter getPresenter() {
    return presenter;
  }

  @Override
  protected void initializeFragment(Bundle savedInstanceState) {
    // The order matters. Injection fills presenter and adapter; initializePresenter needs the
    // presenter; initializeViews needs the adapter and the presenter's page id.
    initializeInjector();
    initializePresenter();
    initializeViews();
  }

  @Override
  protected void initializeInjector() {
    // The component combines NewsApplication's application component with a fragment module for
    // this fragment and a section module. inject then fills the injected fields.
    NewsApplication app = (NewsApplication)getActivity().getApplication();
    this.component = DaggerSectionFragmentComponent.builder()
        .applicationComponent(app.getApplicationComponent())
        .fragmentModule(getFragmentModule())
        .sectionFragmentModule(new SectionFragmentModule())
        .build();

    this.component.inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The host activity must implement MainListener, or this cast throws ClassCastException.
    mainListener = (MainListener)getActivity();
  }

  @Override
  public void onItemClick(HomeItemModel homeItemModel, int itemPosition) {
    // Only the news, audio and video typologies open the detail view, which receives the whole
    // adapter list and the clicked position. Any other typology is ignored.
    switch (homeItemModel.getTypology()) {
      case "NOT_NOTICIA":
      case "WCR_AUDIO_MM":
      case "DTY_VIDEO_MM":
        presenter.openDetails(adapter.getItems(), itemPosition, ViewIncomingType.DEFAULT);
        break;
      default:
        break;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pairs with sendAnalytics in onResume, so lifecycle collection is paused while the fragment
    // is not resumed.
    adobeSiteCatalystHelper.pauseCollectingLifecycleData();
  }

  @Override
  public void onPlayAudioClick(HomeItemModel homeItemModel) {
    // Audio playback goes to the host through the inherited mvpListener.
    mvpListener.reproduceAudio(homeItemModel);
  }

  @Override
  public void onPlayVideoClick(HomeItemModel homeItemModel) {
    presenter.openRelatedItem(homeItemModel);
  }

  @Override
  public void onRefresh() {
    // The adapter is cleared first because showSectionItems appends; otherwise reloaded items
    // would be added after the old ones.
    adapter.clear();
    presenter.start();
  }

  @Override
  public void onResume() {
    super.onResume();
    sendAnalytics();
  }

  @Override
  public void showSectionItems(List<HomeItemModel> items) {
    // Appends rather than replaces; onRefresh clears the adapter before reloading.
    adapter.addAll(items);
  }
}
