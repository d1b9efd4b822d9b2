/*
 * Hosts a swipeable pager of detail pages, one per item id passed in the arguments, each built as
 * a news, audio or video detail fragment according to its typology. initializeFragment first
 * builds and injects the Dagger component, since the pager setup reads the injected preferences;
 * then it builds the pages, selects the starting one and registers the page listener. When the
 * user settles on a new page, the listener records it in currentPage, tells mvpListener which
 * fragment is current, refreshes that page's analytics and ads and reloads its embedded player.
 */
package cat.ccma.news.view.fragment.news;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.news.model.NewsDetail;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerDetailsFragmentComponent;
import cat.ccma.news.internal.di.component.DetailsFragmentComponent;
import cat.ccma.news.internal.di.module.DetailsFragmentModule;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.adapter.DetailPagerAdapter;
import cat.ccma.news.view.fragment.MediaItemDetailFragment;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.listener.MVPVideoListener;

import java.util.ArrayList;
import java.util.List;

public class DetailsFragment extends RootFragment implements HasComponent<DetailsFragmentComponent> {

    DetailPagerAdapter adapter;
    @BindView(R.id.vpMainNewsDetail)
    ViewPager vpMainNewsDetail;

    /**
     * Argument keys written by newInstance and read back in initializeViewPager; items and
     * typologies are parallel lists that must have equal length for any page to be built.
     */
    public final static String INTENT_EXTRA_PARAM_ITEMS_LIST = "cat.ccma.news.INTENT_EXTRA_PARAM_ITEMS_LIST";
    public final static String INTENT_EXTRA_PARAM_TYPOLOGIES_LIST = "cat.ccma.news.INTENT_EXTRA_PARAM_TYPOLOGIES_LIST";
    public final static String INTENT_EXTRA_PARAM_POSITION_SELECTED = "cat.ccma.news.INTENT_EXTRA_PARAM_POSITION_SELECTED";
    public final static String INTENT_EXTRA_PARAM_VIEW_INCOMING_TYPE = "cat.ccma.news.INTENT_EXTRA_PARAM_VIEW_INCOMING_TYPE";
    public final static String INTENT_EXTRA_PARAM_MREC = "cat.ccma.news.INTENT_EXTRA_PARAM_MREC";
    public final static String INTENT_EXTRA_PARAM_SPMLIST = "cat.ccma.news.INTENT_EXTRA_PARAM_SPMLIST";

    /**
     * Built in initializeInjector and handed out through getComponent.
     */
    private DetailsFragmentComponent component;

    /**
     * Index of the page the pager last settled on; it changes only when scrolling goes idle, not
     * when a page is selected.
     */
    private int currentPage;
    private ViewIncomingType viewIncomingType;

    public PreferencesUtil preferencesUtil;

    public static Fragment newInstance(List<String> items,
                                       List<String> typologies,
                                       int positionItemSelected,
                                       ViewIncomingType viewIncomingType,
                                       String mRec,
                                       String spmList) {
        Fragment fragment = new DetailsFragment();
        Bundle bundle = new Bundle();
        // The casts require both lists to be ArrayLists.
        bundle.putStringArrayList(INTENT_EXTRA_PARAM_ITEMS_LIST, (ArrayList<String>) items);
        bundle.putStringArrayList(INTENT_EXTRA_PARAM_TYPOLOGIES_LIST, (ArrayList<String>) typologies);
        bundle.putInt(INTENT_EXTRA_PARAM_POSITION_SELECTED, positionItemSelected);
        bundle.putSerializable(INTENT_EXTRA_PARAM_VIEW_INCOMING_TYPE, viewIncomingType);
        bundle.putString(INTENT_EXTRA_PARAM_MREC, mRec);
        bundle.putString(INTENT_EXTRA_PARAM_SPMLIST, spmList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_main_news_detail;
    }

    @Override
    protected void initializeFragment(Bundle savedInstanceState) {
        // Injection must come first, because initializeViewPager reads preferencesUtil.
        initializeInjector();
        initializeViewPager();
    }

    @Override
    protected void initializeInjector() {
        component = DaggerDetailsFragmentComponent.builder()
                .applicationComponent(((NewsApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(getFragmentModule())
                .detailsFragmentModule(new DetailsFragmentModule())
                .build();
        this.component.inject(this);
    }

    @Override
    protected Presenter getPresenter() {
        // No presenter drives this screen.
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        adobeSiteCatalystHelper.pauseCollectingLifecycleData();
    }

    private void initializeViewPager() {
        adapter = new DetailPagerAdapter(getChildFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        // Ids of the news items saved for the home screen, used below to widen a single news item
        // into the whole home list.
        List<NewsDetail> newsDetailList = preferencesUtil.getIdsNewsHome();
        List<String> itemsList = getArguments().getStringArrayList(INTENT_EXTRA_PARAM_ITEMS_LIST);
        if (getArguments() != null)  {
            viewIncomingType = (ViewIncomingType) getArguments().getSerializable(INTENT_EXTRA_PARAM_VIEW_INCOMING_TYPE);
        }
        // With PER_MES_TARD_ITEM the pager starts on page 0 and, further down, gets only one page.
        if (viewIncomingType == ViewIncomingType.PER_MES_TARD_ITEM) {
            currentPage = 0;
        } else {
            currentPage = getArguments().getInt(INTENT_EXTRA_PARAM_POSITION_SELECTED);
        }
        String mRec = getArguments().getString(INTENT_EXTRA_PARAM_MREC);
        String spmList = getArguments().getString(INTENT_EXTRA_PARAM_SPMLIST);
        if (getArguments() != null)  {
            viewIncomingType = (ViewIncomingType) getArguments().getSerializable(INTENT_EXTRA_PARAM_VIEW_INCOMING_TYPE);
        }
        List<String> typologiesList = getArguments().getStringArrayList(INTENT_EXTRA_PARAM_TYPOLOGIES_LIST);
        // A single item of any other incoming type is expanded: if its id is among the saved home
        // ids, the pager shows the whole home list as news pages and starts on the matching one.
        // For example, item "b" with saved ids a, b, c gives pages a, b, c with currentPage 1. If
        // the id is absent or nothing is saved, the single item stays as it was.
        if (itemsList != null
                && itemsList.size() == 1
                && viewIncomingType != ViewIncomingType.PER_MES_TARD_ITEM) {
            List<String> tempList = new ArrayList<>();
            if (newsDetailList != null && newsDetailList.size() > 0) {
                for (int i = 0; i < newsDetailList.size(); i++) {
                    tempList.add(newsDetailList.get(i).getId());
                }
            }
            if (!tempList.isEmpty()) {
                if (tempList.contains(itemsList.get(0))) {
                    for (int i = 0; i < tempList.size(); i++) {
                        if (TextUtils.equals(tempList.get(i), itemsList.get(0))) {
                            currentPage = i;
                            break;
                        }
                    }
                    // Replaces the contents of both argument lists so the loop below builds pages
                    // from the home ids, each one typed as news.
                    itemsList.clear();
                    itemsList.addAll(tempList);
                    typologiesList.clear();
                    for (int i = 0; i < tempList.size(); i++) {
                        typologiesList.add("NOT_NOTICIA");
                    }
                }
            }
        }
        // Pages are built only when both lists exist and have the same length; otherwise the pager
        // gets no pages.
        if (itemsList != null && typologiesList != null && itemsList.size() == typologiesList.size()) {
            for (int i = 0; i < itemsList.size(); i++) {
                // A typology other than these three adds no page, so any later pages sit at lower
                // indexes than their list positions.
                switch (typologiesList.get(i)) {
                    case "NOT_NOTICIA":
                        fragments.add(NewsDetailFragment.newInstance(itemsList.get(i), "noticies", viewIncomingType, mRec, spmList));
                        break;
                    case "WCR_AUDIO_MM":
                        fragments.add(MediaItemDetailFragment.newInstance(itemsList.get(i), "audio"));
                        break;
                    case "DTY_VIDEO_MM":
                        fragments.add(MediaItemDetailFragment.newInstance(itemsList.get(i), "video"));
                        break;
                }
                // For PER_MES_TARD_ITEM only the first item becomes a page, matching the
                // currentPage of 0 set above.
                if (viewIncomingType == ViewIncomingType.PER_MES_TARD_ITEM) {
                    break;
                }
            }
        }
        adapter.setItems(fragments);
        vpMainNewsDetail.setAdapter(adapter);
        vpMainNewsDetail.setCurrentItem(currentPage);
        // Tells mvpListener which fragment starts as current, before any scroll has happened.
        mvpListener.setCurrentFragment(adapter.getItem(currentPage));
        vpMainNewsDetail.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Routes to the loader for the page's fragment type; other fragment types are left alone. The
     * flag says the call came from page selection, in which case the embed is stopped before it is
     * loaded again.
     */
    private void reloadPlayerEmbed(int page, boolean isCalledComeFromPageSelectedListener) {
        Fragment fragment = adapter.getItem(page);
        if (fragment instanceof  NewsDetailFragment) {
            NewsDetailFragment newsDetailFragment = (NewsDetailFragment) fragment;
            loadNewsDetailFragment(newsDetailFragment, isCalledComeFromPageSelectedListener);
        } else if (fragment instanceof MediaItemDetailFragment) {
            MediaItemDetailFragment mediaItemDetailFragment = (MediaItemDetailFragment) fragment;
            loadMediaItemDetailFragment(mediaItemDetailFragment, isCalledComeFromPageSelectedListener);
        }
    }

    private void loadNewsDetailFragment(NewsDetailFragment newsDetailFragment, boolean isCalledComeFromPageSelectedListener) {
        if (isCalledComeFromPageSelectedListener) {
            newsDetailFragment.stopVideoEmbed();
        }
        newsDetailFragment.loadVideoEmbed();
    }

    private void loadMediaItemDetailFragment(MediaItemDetailFragment mediaItemDetailFragment, boolean isCalledComeFromPageSelectedListener) {
        if (isCalledComeFromPageSelectedListener) {
            mediaItemDetailFragment.stopVideoEmbed();
        }
        mediaItemDetailFragment.loadVideoEmbed();
    }

    /**
     * Only news and media detail pages refresh analytics and ads; the parameter shadows the field
     * of the same name.
     */
    private void sendAnalytics(int currentPage) {
        Fragment currentItem = adapter.getItem(currentPage);
        if (currentItem instanceof NewsDetailFragment) {
            ((NewsDetailFragment) currentItem).updateAnalyticsAndAds();
        } else if (currentItem instanceof MediaItemDetailFragment) {
            ((MediaItemDetailFragment) currentItem).updateAnalyticsAndAds();
        }
    }

    @Override
    public DetailsFragmentComponent getComponent() {
        return component;
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // At this point currentPage still names the page the user is leaving, since it is
            // updated only when scrolling goes idle, so this stops and reloads that page's embed.
            reloadPlayerEmbed(currentPage, true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Acts once per settle: the state must be idle and the page must differ from
            // currentPage, so a swipe that returns to the same page does nothing.
            if (state == ViewPager.SCROLL_STATE_IDLE
                    && currentPage != vpMainNewsDetail.getCurrentItem()) {
                currentPage = vpMainNewsDetail.getCurrentItem();
                // Only pages that implement MVPVideoListener become the current fragment;
                // otherwise mvpListener keeps the previous one.
                if (adapter.getItem(currentPage) instanceof  MVPVideoListener) {
                    mvpListener.setCurrentFragment(adapter.getItem(currentPage));
                }
                sendAnalytics(vpMainNewsDetail.getCurrentItem());
                reloadPlayerEmbed(vpMainNewsDetail.getCurrentItem(), false);
            }
        }
    };
}
