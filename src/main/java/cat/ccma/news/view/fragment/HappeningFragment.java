/*
 * Shows a web page chosen by the presenter inside an embedded web view with pull-to-refresh.
 * initializeFragment builds the Dagger component, which injects the presenter; it then starts the
 * presenter and installs the refresh listener and the web client. The presenter responds through
 * setUrl, which loads the page, or through showError and setEmptyView, which hide the web view
 * behind an error message. A refresh restarts the presenter, link taps go to
 * presenter.handleOpenUrl, and audience analytics are sent on resume unless the main fragment
 * handles them.
 */
package cat.ccma.news.view.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerHappeningFragmentComponent;
import cat.ccma.news.internal.di.component.HappeningFragmentComponent;
import cat.ccma.news.internal.di.module.HappeningFragmentModule;
import cat.ccma.news.presenter.HappeningFragmentPresenter;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.util.web.NewsWebClient;
import cat.ccma.news.view.component.EmbeddedWebView;
import cat.ccma.news.view.listener.OnResumeTabListener;

public class HappeningFragment extends RootFragment implements HappeningFragmentPresenter.View,
        SwipeRefreshLayout.OnRefreshListener, HasComponent<HappeningFragmentComponent>,
        NewsWebClient.NewsWebClientListener {

    @BindView(R.id.wv_happening)
    EmbeddedWebView wvHappening;

    @BindView(R.id.refresh_view)
    SwipeRefreshLayout swipeRefreshLayout;

    HappeningFragmentPresenter presenter;

    /**
     * When true, the parent screen reports analytics for this tab, so sendAnalytics sends nothing.
     */
    private boolean analyticsControllerByMainFragment = false;
    private OnResumeTabListener onResumeTabListener;
    private NewsWebClient webClient;
    private HappeningFragmentComponent component;

    @Override
    public void showError() {
        setEmptyView();
    }

    @Override
    public HappeningFragmentComponent getComponent() {
        return component;
    }

    @Override
    public void setEmptyView() {
        // getContext() returns null once the fragment is detached, and getString would then throw,
        // so an error that arrives late is ignored.
        if(getContext() != null) {
            emptyCase(getString(R.string.error_webview));
            wvHappening.setVisibility(android.view.View.GONE);
        }
    }

    // region Events

    @Override
    public void onResume() {
        super.onResume();

        // Tabs that are not the visible page still receive onResume, but only the visible one
        // reports analytics.
        if (!getUserVisibleHint()) {
            return;
        }

        sendAnalytics();
    }

    @Override
    public void onRefresh() {
        // Refresh reloads by restarting the presenter; the spinner stays on until setUrl turns it
        // off.
        presenter.start();
    }

    // endregion

    // region Public methods

    public static Fragment newInstance() {
        return new HappeningFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_happening;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setUrl(String url) {
        // This undoes the GONE set by setEmptyView, so a page can load again after an error.
        wvHappening.setVisibility(android.view.View.VISIBLE);
        // The client is given the starting URL before loadUrl, so the value is in place when the
        // load's callbacks begin.
        webClient.setStartingUrl(url);
        wvHappening.loadUrl(url);
        // The null check is needed because the binding's unbind sets this field to null.
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    public void setAnalyticsControllerByMainFragment(boolean analyticsControllerByMainFragment) {
        this.analyticsControllerByMainFragment = analyticsControllerByMainFragment;
    }

    public boolean ifAnalyticsControllerByMainFragment() {
        return analyticsControllerByMainFragment;
    }

    public void setOnResumeTabListener(OnResumeTabListener onResumeTabListener) {
        this.onResumeTabListener = onResumeTabListener;
    }

    // endregion

    // region RootFragment methods

    @Override
    protected void initializeFragment(Bundle savedInstanceState) {
        // The order matters: injection must fill presenter before initializePresenter calls it.
        initializeInjector();
        initializePresenter();
        restoreActionBar();
        setListener();
        initWebViewClient();
    }

    @Override
    protected void initializeInjector() {
        // The component combines the application-wide component, the fragment module and a new
        // HappeningFragmentModule; inject then fills presenter and the RootFragment fields.
        this.component = DaggerHappeningFragmentComponent.builder()
                .applicationComponent(((NewsApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(getFragmentModule())
                .happeningFragmentModule(new HappeningFragmentModule())
                .build();
        this.component.inject(this);
    }

    @Override
    public void onLinkClicked(String link, String title, int actionIdResId) {
        presenter.handleOpenUrl(link);
    }

    // endregion

    // region Private methods

    private void initWebViewClient() {
        webClient = new NewsWebClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The loading indicator is shown when a page starts and hidden when it finishes,
                // before the base client's own handling runs.
                showLoading();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This only delegates, so links keep the base client's behaviour.
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        wvHappening.setWebViewClient(webClient);
        webClient.setNewsWebClientListener(this);
    }

    private void initializePresenter() {
        presenter.setView(this);
        presenter.start();
    }

    private void sendAnalytics() {
        if (onResumeTabListener != null) {
            // Audience is reported only when a listener is set, no parent handles analytics and
            // the page is showing. After an error the web view is GONE, so nothing is sent.
            if (!analyticsControllerByMainFragment && wvHappening.getVisibility() == android.view.View.VISIBLE) {
                onResumeTabListener.sendAudience();
            }
        }
    }

    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    // endregion
}
