/*
 * Hosts a four-tab home screen: a tab strip tied to a pager whose adapter holds the home,
 * happening, popular news and on-demand child fragments, added in the order the tab index
 * constants assume. initializeFragment runs injection, then builds the tabs and selects the start
 * tab taken from the arguments newInstance stores. A page listener records the chosen page in
 * currentPosition, and once the pager comes to rest it reports an audience for that tab.
 * lastPosition keeps the tab last reported, so settling again on the same tab sends nothing unless
 * a report is forced by onResume or by a child's sendAudience callback.
 */
package cat.ccma.news.view.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerMainFragmentComponent;
import cat.ccma.news.internal.di.component.MainFragmentComponent;
import cat.ccma.news.internal.di.module.MainFragmentModule;
import cat.ccma.news.model.MenuTypeCheck;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.adapter.HomePagerAdapter;
import cat.ccma.news.view.component.ConfigurableViewPager;
import cat.ccma.news.view.component.TabModel;
import cat.ccma.news.view.fragment.news.PopularNewsFragment;
import cat.ccma.news.view.listener.MainListener;
import cat.ccma.news.view.listener.OnResumeTabListener;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MainFragment extends RootFragment implements HasComponent<MainFragmentComponent>, OnResumeTabListener {

    /**
     * Argument key: newInstance stores the start tab index under it and initializeWLTab reads it
     * back.
     */
    private static final String INTENT_EXTRA_PARAM_POSITION_TAB = "cat.ccma.news.INTENT_EXTRA_PARAM_POSITION_TAB";

    /**
     * These indices must match the order in which initializeWLTab adds the tabs; for example, on
     * demand is added fourth, so it is 3.
     */
    private final int TAB_FRONT_PAGE = 0;
    private final int TAB_IS_HAPPENING = 1;
    private final int TAB_THE_MOST_SEEN = 2;
    private final int TAB_ON_DEMAND = 3;

    @BindView(R.id.tab_home)
    TabLayout tabHome;
    @BindView(R.id.vp_home)
    ConfigurableViewPager vpHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    PreferencesUtil preferencesUtil;

    HomePagerAdapter adapter;

    private MainFragmentComponent component;
    private List<TabModel> items;

    /**
     * Index of the selected page, set from the arguments at start and then by onPageSelected;
     * sendAnalytics and getCurrentItem read it.
     */
    private int currentPosition;

    private HomeFragment homeFragment;
    private HappeningFragment happeningFragment;
    private PopularNewsFragment popularNewsFragment;
    private OnDemandFragment onDemandFragment;

    /**
     * Tab index last reported; sendAnalytics compares it with currentPosition to skip repeated
     * reports.
     */
    private int lastPosition;

    /**
     * Set in onAttach only when the host context implements MainListener.
     */
    private MainListener mainListener;

    public MainFragment() {
        super();
    }

    /**
     * Add listener OnPageChange
     */
    private void addPageChangeListener() {
        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the position is stored here; the report waits for the scroll to settle in
                // onPageScrollStateChanged.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager's idle state, so there is one report per settled page
                // rather than several during a drag.
                if (state == 0) {
                    //If I'm in fact changing the state of tab position, set the analytics audiencies for each kind of page
                    if (currentPosition == TAB_ON_DEMAND) {
                        // The on-demand tab reports through its own fragment and sets lastPosition
                        // directly, bypassing the change check, so it reports on every settle.
                        mainListener.updateDrawer(MenuTypeCheck.ON_DEMAND);
                        //send analytics on main: generic tag
                        onDemandFragment.sendAnalytics(true);
                        lastPosition = TAB_ON_DEMAND;
                    } else {
                        //send analytics depend on current tab
                        sendAnalytics(false);
                    }
                }
            }
        });
    }

    /**
     * Clean tab
     */
    private void cleanWLTab() {
        // items is still null before initializeWLTab has run, and then there is nothing to remove.
        if (items != null) {
            for (TabModel item : items) {
                Fragment fragment = item.getFragment();
                // Fragments with no manager were never added and are skipped; an
                // IllegalStateException on removal is swallowed so the loop goes on to the next
                // tab.
                if (fragment.getFragmentManager() != null) {
                    try {
                        fragment.getFragmentManager().beginTransaction()
                                .remove(fragment).commitAllowingStateLoss();
                    } catch (IllegalStateException ignore) {
                    }
                }
            }
        }
    }

    /**
     * init WL tab
     */
    private void initializeWLTab() {
        // The child fragment manager ties the pages to this fragment's lifecycle.
        adapter = new HomePagerAdapter(getChildFragmentManager());
        items = new ArrayList<>();

        if (mainListener != null) {
            mainListener.restoreActionBar(toolbar);
        }

        vpHome.setEnableSwipe(false);

        // Each child is marked as having its analytics handled here and gets this as
        // OnResumeTabListener, whose sendAudience forces a report; the on-demand child gets no
        // listener.
        homeFragment = (HomeFragment) HomeFragment.newInstance();
        homeFragment.setAnalyticsControllerByMainFragment(true);
        homeFragment.setOnResumeTabListener(this);
        items.add(new TabModel(getString(R.string.menu_tab_home), homeFragment));

        happeningFragment = (HappeningFragment) HappeningFragment.newInstance();
        happeningFragment.setAnalyticsControllerByMainFragment(true);
        happeningFragment.setOnResumeTabListener(this);
        items.add(new TabModel(getString(R.string.menu_tab_trending), happeningFragment));

        popularNewsFragment = PopularNewsFragment.newInstance();
        popularNewsFragment.setAnalyticsControllerByMainFragment(true);
        popularNewsFragment.setOnResumeTabListener(this);
        items.add(new TabModel(getString(R.string.menu_tab_most_popular), popularNewsFragment));

        onDemandFragment = (OnDemandFragment) OnDemandFragment.newInstance();
        onDemandFragment.setAnalyticsControllerByMainFragment(true);
        items.add(new TabModel(getString(R.string.menu_tab_on_demand), onDemandFragment));

        adapter.setItems(items);

        vpHome.setAdapter(adapter);
        // Bundle.getInt returns 0 when the key is absent, which selects the front page.
        currentPosition = getArguments().getInt(INTENT_EXTRA_PARAM_POSITION_TAB);
        vpHome.setCurrentItem(currentPosition);
        // The listener is added after the start page is set, so that first selection fires no
        // callback here and sends no report.
        addPageChangeListener();

        UiUtil.setTabModeDinamically(tabHome);
        // This binds the tab strip to the pager so the tabs follow the adapter's pages.
        tabHome.setupWithViewPager(vpHome);
    }

    /**
     * The only path that sets the start tab argument initializeWLTab reads.
     */
    public static MainFragment newInstance(int currentItem) {
        MainFragment fragment = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_EXTRA_PARAM_POSITION_TAB, currentItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With isSelected true it always reports; otherwise it reports only if the tab changed. For
     * example, with lastPosition 2, settling on 2 sends nothing, while settling on 0 sends the
     * front page report. Either way lastPosition ends equal to currentPosition.
     */
    private void sendAnalytics(boolean isSelected) {
        /**If current tab is different from the interstitial tab or if is the same but I've moved of tab position...*/
        /**Otherwise I'm in the same tab**/
        if (isSelected || lastPosition != currentPosition) {//only send in the first time or if I've changed of tab
            //Send analytics depend on current tab
            switch (currentPosition) {
                case TAB_FRONT_PAGE:
                    // The front page branch runs only when attached to a context; it marks
                    // homeFragment as selected, and the other tabs clear that flag.
                    if (getContext() != null) {
                        mainListener.updateDrawer(MenuTypeCheck.HOME);
                        //analytics
                        adobeSiteCatalystHelper.collectLifecycleData(getActivity(), getString(R.string.analytics_audiencies_portada),
                                getString(R.string.analytics_audiencies_no_informat),
                                getString(R.string.analytics_audiencies_home_news_list), getString(R.string.analytics_audiencies_audio_video), new HashMap<>(),
                                ViewIncomingType.HOME);
                        if (homeFragment != null)
                            homeFragment.isSelected = true;
                    }
                    break;
                case TAB_THE_MOST_SEEN:
                    mainListener.updateDrawer(MenuTypeCheck.POPULAR_NEWS);
                    //analytics
                    adobeSiteCatalystHelper.collectLifecycleData(getActivity(), getString(R.string.analytics_audiencies_most_read),
                            getString(R.string.analytics_audiencies_no_informat),
                            getString(R.string.analytics_audiencies_most_read), getString(R.string.analytics_audiencies_multimedia), new HashMap<>(),
                            ViewIncomingType.HOME_SECTION);
                    if (homeFragment != null)
                        homeFragment.isSelected = false;
                    break;
                case TAB_IS_HAPPENING:
                    //analytics
                    adobeSiteCatalystHelper.collectLifecycleData(getActivity(), getString(R.string.analytics_audiencies_portada),
                            getString(R.string.analytics_audiencies_no_informat),
                            getString(R.string.analytics_audiencies_trending), getString(R.string.analytics_audiencies_multimedia), new HashMap<>(),
                            ViewIncomingType.HOME_SECTION);
                    if (homeFragment != null)
                        homeFragment.isSelected = false;
                    break;
                case TAB_ON_DEMAND:
                    mainListener.updateDrawer(MenuTypeCheck.ON_DEMAND);
                    if (onDemandFragment != null) {
                        homeFragment.isSelected = false;
                    }
                    break;
            }
        }
        // Recording the position even after a forced report makes it the baseline for the next
        // change check.
        lastPosition = currentPosition;
    }

    /**
     * Set currentTab position
     *
     * @param position
     */
    public void setCurrentItem(int position) {
        // Before the views are bound both are null and the call does nothing; the position check
        // skips re-selecting the page already shown.
        if (tabHome != null && vpHome != null) {
            if (vpHome.getCurrentItem() != position) {
                vpHome.setCurrentItem(position);
            }
        }
    }

    public int getCurrentItem() {
        return currentPosition;
    }

    public void setOnDemandPage(int position) {
        // onDemandFragment is only set once initializeWLTab has run.
        onDemandFragment.setCurrentItem(position);
    }

    @Override
    protected void initializeInjector() {
        // Builds the component from the application component plus the fragment and main modules,
        // then injects preferencesUtil and the fields inherited from RootFragment.
        component = DaggerMainFragmentComponent.builder()
                .applicationComponent(((NewsApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(getFragmentModule())
                .mainFragmentModule(new MainFragmentModule())
                .build();
        component.inject(this);
    }

    @Override
    protected void initializeFragment(Bundle savedInstanceState) {
        initializeInjector();
        restoreActionBar();
        // -1 matches no tab index, so the first report that is not forced still sees a change.
        lastPosition = -1;
        initializeWLTab();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_main;
    }

    @Override
    protected Presenter getPresenter() {
        // No presenter: this fragment only coordinates the child tabs.
        return null;
    }

    @Override
    public MainFragmentComponent getComponent() {
        return component;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainListener) {
            mainListener = (MainListener) context;
        }
    }

    @Override
    public void onDestroyView() {
        // Child pages are removed before the superclass tears down the view.
        cleanWLTab();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A forced report for the current tab is sent only when the interstitial ad preference is
        // set.
        if (preferencesUtil.getIfInterstitialAdShow()) { //if I have to show the interstitial ad page
            sendAnalytics(true);
        }
    }

    @Override
    public void sendAudience() {
        // Child tabs call this on resume, forcing a report for whichever tab is current.
        sendAnalytics(true);
    }

}
