/*
 * Hosts five on-demand tabs (videos, latest news, TV programs, audios, radio programs) in a
 * ViewPager paired with a TabLayout, and reports audience analytics for whichever tab is showing.
 * initializeFragment builds the Dagger component, fills the pager adapter, wires the tabs to the
 * pager and registers a page-change listener. That listener keeps exactly one tab fragment marked
 * selected and calls sendAnalytics once scrolling settles. currentPosition and lastPosition are
 * shared by the listener and the analytics code, so a page is reported once until the page changes
 * or a back press forces a resend.
 */
package cat.ccma.news.view.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerOnDemandFragmentComponent;
import cat.ccma.news.internal.di.component.OnDemandFragmentComponent;
import cat.ccma.news.internal.di.module.OnDemandFragmentModule;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.adapter.OnDemandPagerAdapter;
import cat.ccma.news.view.fragment.demand.AudiosTVFragment;
import cat.ccma.news.view.fragment.demand.LastNewsFragment;
import cat.ccma.news.view.fragment.demand.OnDemandTabFragment;
import cat.ccma.news.view.fragment.demand.ShowsRadioFragment;
import cat.ccma.news.view.fragment.demand.ShowsTVFragment;
import cat.ccma.news.view.fragment.demand.VideosTVFragment;
import cat.ccma.news.view.listener.OnResumeTabListener;

import com.google.android.material.tabs.TabLayout;

import cat.ccma.news.view.component.TabModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnDemandFragment extends RootFragment implements HasComponent<OnDemandFragmentComponent>,
		OnResumeTabListener {
	public static Fragment newInstance() {
		return new OnDemandFragment();
	}
	
	private OnDemandFragmentComponent component;
	
	@BindView(R.id.tab)
	TabLayout onDemandTab;
	
	@BindView(R.id.vpOnDemand)
	ViewPager vpOnDemand;
	
	private OnDemandPagerAdapter adapter;
	
	/**
	 * Index of the page the pager last reported as selected. Values 0 to 4 follow the order in
	 * which init adds the tabs, and the analytics switch depends on that order.
	 */
	private int currentPosition;
	/**
	 * Position most recently reported, or skipped, by sendAdobeSiteCatalyst; it is reset to -1
	 * after setup so that the first report for any page goes through.
	 */
	private int lastPosition;
	
	private ViewPager.OnPageChangeListener pageChangeListener;
	private boolean analyticsControllerByMainFragment = false;
	
	private List<TabModel> items;
	
	@Override
	protected int getLayoutResourceId() {
		return R.layout.fragment_ondemand;
	}
	
	@Override
	protected Presenter getPresenter() {
		// No presenter backs this screen, and initializePresenter is likewise empty.
		return null;
	}
	
	public boolean ifAnalyticsControllerByMainFragment() {
		return analyticsControllerByMainFragment;
	}
	
	public void setAnalyticsControllerByMainFragment(boolean analyticsControllerByMainFragment) {
		this.analyticsControllerByMainFragment = analyticsControllerByMainFragment;
	}
	
	@Override
	protected void initializeFragment(Bundle savedInstanceState) {
		// The steps run in dependency order: init must give the pager its adapter before
		// initializeTab calls setupWithViewPager, and the listener must be created before it is
		// added, or a null listener would be registered.
		initializeInjector();
		initializePresenter();
		restoreActionBar();
		init();
		initializeTab();
		initializePageChangeListener();
		addPageChangeListener();
		// With -1 stored, the next sendAdobeSiteCatalyst call sees a mismatch for every page,
		// including page 0, and reports it.
		lastPosition = -1;
	}
	
	@Override
	protected void initializeInjector() {
		// The component is built on the host activity's application component, so getActivity()
		// must be non-null here. inject then fills the fields declared in RootFragment, including
		// adobeSiteCatalystHelper.
		component = DaggerOnDemandFragmentComponent.builder()
				.applicationComponent(((NewsApplication) getActivity().getApplication()).getApplicationComponent())
				.fragmentModule(getFragmentModule())
				.onDemandFragmentModule(new OnDemandFragmentModule())
				.build();
		component.inject(this);
	}
	
	@Override
	public OnDemandFragmentComponent getComponent() {
		return component;
	}
	
	private void initializePresenter() {}
	
	private void init() {
		// Using the child fragment manager ties the tab fragments' lifecycle to this fragment.
		adapter = new OnDemandPagerAdapter(getChildFragmentManager());
		items = new ArrayList<>();
		
		// Each tab fragment gets this class as its OnResumeTabListener. The add order fixes
		// positions 0 to 4, which the casts in the listener and the analytics switch rely on.
		OnDemandTabFragment onDemandTabFragment = (VideosTVFragment) VideosTVFragment.newInstance();
		onDemandTabFragment.setOnResumeTabListener(this);
		items.add(new TabModel(getString(R.string.menu_tab_videos), onDemandTabFragment));
		
		onDemandTabFragment = (LastNewsFragment) LastNewsFragment.newInstance();
		onDemandTabFragment.setOnResumeTabListener(this);
		items.add(new TabModel(getString(R.string.menu_tab_last_tn), onDemandTabFragment));
		
		onDemandTabFragment = (ShowsTVFragment) ShowsTVFragment.newInstance();
		onDemandTabFragment.setOnResumeTabListener(this);
		items.add(new TabModel(getString(R.string.menu_tab_tv_programs), onDemandTabFragment));
		
		onDemandTabFragment = (AudiosTVFragment) AudiosTVFragment.newInstance();
		onDemandTabFragment.setOnResumeTabListener(this);
		items.add(new TabModel(getString(R.string.menu_tab_audios), onDemandTabFragment));

		onDemandTabFragment = (ShowsRadioFragment) ShowsRadioFragment.newInstance();
		onDemandTabFragment.setOnResumeTabListener(this);
		items.add(new TabModel(getString(R.string.menu_tab_radio_programs), onDemandTabFragment));
		
		adapter.setItems(items);
		vpOnDemand.setAdapter(adapter);
	}
	
	private void addPageChangeListener() {
		vpOnDemand.addOnPageChangeListener(pageChangeListener);
	}
	
	private void initializePageChangeListener() {
		pageChangeListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
			}
			
			@Override
			public void onPageSelected(int position) {
				currentPosition = position;
				
				// Walks every tab so that only the newly selected one is marked selected. For
				// example, moving from 0 to 3 sets tab 3 to true and tabs 0, 1, 2 and 4 to false.
				for (int i = 0; i < adapter.getCount(); i++) {
					OnDemandTabFragment fragment = (OnDemandTabFragment) adapter.getItem(i);
					if (i == position) {
						fragment.setSelected(true);
					} else {
						fragment.setSelected(false);
					}
				}
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				// Analytics wait for the pager to settle, so a swipe across several pages sends
				// one report, for the final page. sendAnalytics(false) sends nothing if that page
				// equals lastPosition.
				if (state == ViewPager.SCROLL_STATE_IDLE) {
					((OnDemandTabFragment)adapter.getItem(currentPosition)).setSelected(true);
					
					sendAnalytics(false);
				}
			}
		};
	}
	
	private void initializeTab() {
		onDemandTab.addTab(onDemandTab.newTab().setText(getString(R.string.menu_tab_videos)));
		onDemandTab.addTab(onDemandTab.newTab().setText(getString(R.string.menu_tab_last_tn)));
		onDemandTab.addTab(onDemandTab.newTab().setText(getString(R.string.menu_tab_tv_programs)));
		onDemandTab.addTab(onDemandTab.newTab().setText(getString(R.string.menu_tab_audios)));
		onDemandTab.addTab(onDemandTab.newTab().setText(getString(R.string.menu_tab_radio_programs)));
		
		// The tab mode is chosen before the pager hookup; setupWithViewPager then keeps the tab
		// selection and the pager position in sync.
		UiUtil.setTabModeDinamically(onDemandTab);
		onDemandTab.setupWithViewPager(vpOnDemand);
	}
	
	/*
	 * Analytics
	 */
	@Override public void sendAudience() {
		// Passes true, which bypasses the same-page check in sendAdobeSiteCatalyst, so the current
		// page is reported again if the fragment is attached and visible.
		sendAdobeSiteCatalyst(true);
	}

	public void sendAnalytics(boolean backPressed) {
		// Without a context the fragment is detached, so the tab updates are skipped; the report
		// call still runs and applies its own checks.
		if(getContext() != null) {
			((OnDemandTabFragment)adapter.getItem(currentPosition)).setSelected(true);
			((OnDemandTabFragment)adapter.getItem(currentPosition)).updateAds();
		}
		sendAdobeSiteCatalyst(backPressed);
	}

	private void sendAdobeSiteCatalyst(boolean backPressed) {
		// Reports only when the fragment is attached and visible to the user, and either
		// backPressed forces it or the page is new. With lastPosition -1 and currentPosition 0 it
		// reports and stores 0; a second call with false on page 0 is then skipped.
		if (getContext() != null && getUserVisibleHint() && (backPressed || lastPosition != currentPosition)) {
			AdobeSiteCatalystHelper dataSource = adobeSiteCatalystHelper;
			FragmentActivity activity = getActivity();
			String level1 = getString(R.string.analytics_audiencies_on_demand);
			String level2;
			String section;
			String format;
			HashMap<String, String> dataAspects = new HashMap<>();
			// Defaults to the video list type; only the program and audio cases override it.
			ViewIncomingType viewIncomingType = ViewIncomingType.LIST_VIDEOS;

			// Maps each pager position to its analytics levels. These cases must match the tab
			// order in init.
			switch (currentPosition) {
				case 0:
					level2 = getString(R.string.analytics_audiencies_videos);
					section = getString(R.string.analytics_audiencies_videos_list);
					format = getString(R.string.analytics_audiencies_video);
					break;

				case 1:
					level2 = getString(R.string.analytics_audiencies_tn);
					section = getString(R.string.analytics_audiencies_latest_news);
					format = getString(R.string.analytics_audiencies_video);
					break;

				case 2:
					level2 = getString(R.string.analytics_audiencies_tv_shows);
					section = getString(R.string.analytics_audiencies_tv_shows_list);
					format = getString(R.string.analytics_audiencies_multimedia);
					viewIncomingType = ViewIncomingType.LIST_PROGRAMS;
					break;

				case 3:
					level2 = getString(R.string.analytics_audiencies_audios);
					section = getString(R.string.analytics_audiencies_audios_list);
					format = getString(R.string.analytics_audiencies_audio);
					viewIncomingType = ViewIncomingType.LIST_AUDIOS;
					break;

				case 4:
					level2 = getString(R.string.analytics_audiencies_radio_programes);
					section = getString(R.string.analytics_audiencies_radio_programes_list);
					format = getString(R.string.analytics_audiencies_multimedia);
					viewIncomingType = ViewIncomingType.LIST_PROGRAMS;
					break;

				default:
					// No audience data for other positions
					lastPosition = currentPosition;
					return;
			}

			// dataAspects is sent empty from here.
			dataSource.collectLifecycleData(activity, level1, level2, section, format, dataAspects, viewIncomingType);
			lastPosition = currentPosition;
		}
	}
	
	public void setCurrentItem(int position) {
		// The null checks cover calls that arrive after the views are unbound. The page is changed
		// only when it differs, and a change reaches onPageSelected through the registered
		// listener.
		if(onDemandTab != null && vpOnDemand != null && vpOnDemand.getCurrentItem() != position) {
			vpOnDemand.setCurrentItem(position);
		}
	}
	
	@Override
	public void onDestroyView() {
		// Tab fragments are removed before the base class tears down the view.
		cleanTab();
		
		super.onDestroyView();
	}
	
	private void cleanTab() {
		if(items != null) {
			for(TabModel onDemandTabItem : items) {
				if(onDemandTabItem.getFragment() != null && onDemandTabItem.getFragment().getFragmentManager() != null) {
					// Removal is skipped while the activity is finishing. commitAllowingStateLoss
					// lets the transaction commit even after the state has been saved.
					if(getActivity() != null && !getActivity().isFinishing()) {
						onDemandTabItem.getFragment()
								.getFragmentManager()
								.beginTransaction()
								.remove(onDemandTabItem.getFragment())
								.commitAllowingStateLoss();
					}
				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses the lifecycle data collection that collectLifecycleData feeds while this screen
		// is shown.
		adobeSiteCatalystHelper.pauseCollectingLifecycleData();
	}

}
