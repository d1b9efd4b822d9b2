/*
 * Shows a search screen. A query typed in the action-bar field is sent to the presenter, and the
 * results are appended to the adapter behind a RecyclerView, which asks for the next page when it
 * is scrolled to the end. onCreate must build the Dagger component before it sets up the presenter
 * and runs init, because both use the injected presenter and adapter. The last submitted query is
 * kept in searchedText and reused for paging, pull-to-refresh and the search analytics event. Row
 * clicks and play taps go to the presenter, which calls back through the View methods to add
 * results, show an empty case or send an event.
 */
package cat.ccma.news.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cat.ccma.news.R;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerSearchActivityComponent;
import cat.ccma.news.internal.di.component.SearchActivityComponent;
import cat.ccma.news.internal.di.module.SearchActivityModule;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.SearchItemModel;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.presenter.SearchActivityPresenter;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.news.view.adapter.SearchItemAdapter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends RootActivity
        implements SearchActivityPresenter.View, HasComponent<SearchActivityComponent>,
        BaseRecyclerViewAdapter.OnItemClickedListener, SwipeRefreshLayout.OnRefreshListener,
        SearchItemAdapter.SearchItemListener {

    @Inject
    SearchActivityPresenter presenter;
    @Inject
    SearchItemAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Part of the action bar's custom view, not the activity layout, so these are assigned in
     * restoreActionBar rather than bound.
     */
    private EditText etSearch;
    private ImageView ivCleanSearch;
    private SearchActivityComponent component;
    /**
     * The query from the last keyboard search; it stays null until the first search and is not
     * changed by clearing the field.
     */
    private String searchedText;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    private void init() {
        // Must run before setListener, because it is what assigns etSearch and ivCleanSearch.
        restoreActionBar();
        setListener();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 6 rows visible, the first visible at position 14 and 20 items
                // loaded, 6 + 14 >= 20, so the last row is on screen and the next page is
                // requested.
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                // Skips the request while the presenter reports a load in progress or the last
                // page, so repeated scroll events do not ask for the same page twice.
                if (!presenter.isLoading() && !presenter.isLastPage()) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount &&
                            firstVisibleItemPosition >= 0) {
                        presenter.getNextList(searchedText);
                        showLoading();
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);


    }

    private void initializeInjector() {
        // Combines the application and activity graphs with a SearchActivityModule; inject then
        // fills presenter and adapter together with the RootActivity fields.
        this.component = DaggerSearchActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .searchActivityModule(new SearchActivityModule())
                .build();
        this.component.inject(this);
    }


    @Override
    public void emptyCase(String emptyMessage) {
        // The empty-case view appears only when nothing is listed, so a later page that returns
        // nothing leaves the earlier results on screen.
        if (adapter.getItemCount() < 1) {
            super.emptyCase(emptyMessage);
        }
    }

    private void restoreActionBar() {
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeActionContentDescription(R.string.accessibility_go_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);

            // The search field is shown as the action bar's custom view
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated with no parent because setCustomView below supplies the MATCH_PARENT layout
            // params.
            View searchView = inflater.inflate(R.layout.action_bar_search_view, null);

            etSearch = searchView.findViewById(R.id.et_search_text);
            ivCleanSearch = searchView.findViewById(R.id.iv_clean_search);

            actionBar.setCustomView(searchView,
                    new androidx.appcompat.app.ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }

    }

    private void setListener() {
        // swipeRefreshLayout is an optional binding and is null when the layout has no
        // refresh_view.
        if (swipeRefreshLayout != null) swipeRefreshLayout.setOnRefreshListener(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. It is consumed even when the text
                // is empty, which then does nothing; other actions return false and get default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etSearch.getText() != null && !etSearch.getText().toString().isEmpty()) {
                        searchedText = etSearch.getText().toString();
                        // Cleared first because showSearchItem only appends, so a new query
                        // replaces the old results instead of adding to them.
                        adapter.clear();
                        presenter.getFirst(searchedText);
                        hideKeyboard();
                        hideEmptyCase();
                    }
                    return true;
                }
                return false;
            }
        });
        ivCleanSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only empties the field; the listed results and searchedText are kept.
                etSearch.setText("");
            }
        });

        adapter.setListener(this);
        adapter.setSearchItemListener(this);

    }

    private void sendAnalytics() {
        // Runs on each resume with no extra values and the SEARCH incoming type; onPause pauses
        // this collection again.
        adobeSiteCatalystHelper.collectLifecycleData(this,
                getString(R.string.analytics_audiencies_search),
                getString(R.string.analytics_audiencies_no_informat),
                getString(R.string.analytics_audiencies_search_page),
                getString(R.string.analytics_audiencies_audio_video),
                new HashMap<String, String>(), ViewIncomingType.SEARCH);
    }

    @Override
    public SearchActivityComponent getComponent() {
        return component;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_search;
    }

    @Override
    protected Presenter getPresenter() {
        return this.presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: injection must come before initializePresenter, which calls setView on
        // the injected presenter, and before init, which uses presenter and adapter.
        initializeInjector();
        initializePresenter();
        init();
    }

    @Override
    protected void initializePresenter() {
        super.initializePresenter();
        this.presenter.setView(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes the keyboard, then leaves the screen the same way Back does.
                hideKeyboard();
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        adobeSiteCatalystHelper.pauseCollectingLifecycleData();
    }

    @Override
    public void onRecyclerViewItemClick(RecyclerView recyclerView, View view, int position) {
        final SearchItemModel searchItemModel = adapter.getItemAtPosition(position);

        // Only these three typologies react to a click, all by opening the detail; a row with any
        // other typology is ignored.
        switch (searchItemModel.getTypology()) {
            case "DTY_VIDEO_MM":
                presenter.openDetail(searchItemModel);
                break;
            case "WCR_AUDIO_MM":
                presenter.openDetail(searchItemModel);
                break;
            case "NOT_NOTICIA":
                presenter.openDetail(searchItemModel);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the first page for the current searchedText; before any search, null is what
        // gets passed.
        adapter.clear();
        presenter.getFirst(searchedText);
    }

    @Override
    public void onResume() {
        super.onResume();
        sendAnalytics();
    }

    @Override
    public void playAudio(HomeItemModel homeItemModel) {
        reproduceAudio(homeItemModel);
    }

    @Override
    public void sendAnalyticsEvent(int searchNumberItems) {
        // The result count is sent as text next to the query, so 12 results are reported as "12".
        HashMap<String, String> values = new HashMap<>();
        values.put(getString(R.string.analytics_audiencies_search_keywords), searchedText);
        values.put(getString(R.string.analytics_audiencies_search_results), String.valueOf(searchNumberItems));

        adobeSiteCatalystHelper.trackEvent(getString(R.string.analytics_audiencies_cerca),
                values);
    }

    @Override
    public void showSearchItem(List<SearchItemModel> searchItemModelList) {
        // Appends, so paging grows the list; a new search or a refresh clears the adapter first.
        adapter.addAll(searchItemModelList);
    }

    @Override
    public void onPlayClick(SearchItemModel searchItemModel) {
        // The play tap goes through the presenter; playAudio is the View callback that passes a
        // HomeItemModel on to the inherited reproduceAudio.
        presenter.onItemPlayClick(searchItemModel);
    }
}
