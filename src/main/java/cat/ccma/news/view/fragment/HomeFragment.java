/*
 * Hosts the home page in an embedded web view with pull-to-refresh, driven by its presenter. Every
 * non-empty URL the page tries to load is passed to presenter.handleUrlHome together with the
 * activity's MainListener instead of being loaded in place. Each finished page load may trigger a
 * one-time notification permission request on Android 13 and later. On resume, news ids are
 * reloaded when the app returns from background and the interstitial preference is set. The
 * hosting activity must implement MainListener, which is captured in onCreate.
 */
package cat.ccma.news.view.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerHomeFragmentComponent;
import cat.ccma.news.internal.di.component.HomeFragmentComponent;
import cat.ccma.news.presenter.HomeFragmentPresenter;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.util.web.NewsWebClient;
import cat.ccma.news.view.component.EmbeddedWebView;
import cat.ccma.news.view.listener.MainListener;
import cat.ccma.news.view.listener.OnResumeTabListener;

public class HomeFragment extends RootFragment implements HomeFragmentPresenter.View,
        SwipeRefreshLayout.OnRefreshListener, HasComponent<HomeFragmentComponent>, NewsWebClient.NewsWebClientListener {

    @BindView(R.id.wv_home)
    EmbeddedWebView wvHome;

    @BindView(R.id.refresh_view)
    SwipeRefreshLayout swipeRefreshLayout;
    public boolean isSelected;

    HomeFragmentPresenter presenter;

    PreferencesUtil preferencesUtil;

    private boolean analyticsControllerByMainFragment = false;
    private HomeFragmentComponent component;
    private OnResumeTabListener onResumeTabListener;
    private NewsWebClient webClient;
    private MainListener mainListener;

    /**
     * This request code is passed to requestPermissions, and the activity's
     * onRequestPermissionsResult receives the result under this value.
     */
    private static final Integer PERMISSION_POST_NOTIFICATION = 99;

    @Override
    public void verifyAndParticipate(String url) {
        // The call is dropped if no MainListener was captured.
        if (mainListener != null) {
            mainListener.verifyAndParticipate(url);
        }
    }

    @Override
    public void setEmptyView() {
        if(getContext() != null) {
            emptyCase(getString(R.string.error_webview));
            wvHome.setVisibility(android.view.View.GONE);
        }
    }

    // region Events

    @Override
    public void onResume() {
        super.onResume();

        if (!getUserVisibleHint()) {
            return;
        }

        sendAnalytics();

        // News ids are reloaded only on a visible resume after the app comes back from background,
        // and only when the interstitial preference is true.
        if (NewsApplication.comeFromBackground && preferencesUtil.getIfInterstitialAdShow()) {
            presenter.loadIdsNews();
        }
        // The flag is reset only after the visibility check, so a hidden tab leaves it set for the
        // tab that is actually shown.
        NewsApplication.resetComeFromBackground();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the hosting activity does not implement
        // MainListener.
        mainListener = (MainListener) getActivity();
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public HomeFragmentComponent getComponent() {
        return component;
    }

    // endregion

    // region Public methods

    public static Fragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_home;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setUrl(String url) {
        // The web view is made visible again in case an earlier error hid it.
        wvHome.setVisibility(android.view.View.VISIBLE);
        webClient.setStartingUrl(url);
        wvHome.loadUrl(url);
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
        initializeInjector();
        initializePresenter();
        restoreActionBar();
        setListener();
        initWebViewClient();
        // The first-entry flag is cleared only after the rest of the setup has run.
        preferencesUtil.setEnterInAppFirstTime(false);
    }

    @Override
    protected void initializeInjector() {
        // Dagger's inject fills presenter, preferencesUtil and the RootFragment fields, and the
        // lines that follow depend on these.
        this.component = DaggerHomeFragmentComponent.builder()
                .applicationComponent(((NewsApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(getFragmentModule())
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
                showLoading();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
                // The check runs after every page finish, but preferencesUtil.isFirstTimeAsking
                // limits the actual prompt to a single request.
                checkNotificationPermission();
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A non-empty URL goes to the presenter, and returning true stops the WebView from
                // loading it itself; an empty URL falls through to the base client.
                if (!TextUtils.isEmpty(url)) {
                    presenter.handleUrlHome(mainListener, url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        wvHome.setWebViewClient(webClient);
        webClient.setNewsWebClientListener(this);
    }

    private void initializePresenter() {
        presenter.setView(this);
        presenter.start();
    }

    private void sendAnalytics() {
        if (onResumeTabListener != null) {
            // Unlike the happening tab, the gate here is the interstitial preference rather than
            // whether the web view is visible.
            if (!analyticsControllerByMainFragment && preferencesUtil.getIfInterstitialAdShow()) {
                onResumeTabListener.sendAudience();
            }
        }
    }

    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void checkNotificationPermission() {
        // All four conditions must hold: API 33 or higher, where POST_NOTIFICATIONS exists; the
        // permission not yet granted; the system not asking to show a rationale; and no earlier
        // prompt recorded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)
                && preferencesUtil.isFirstTimeAsking()) {
            // The flag is cleared before the request, so later page loads do not ask again,
            // whatever the user answers.
            preferencesUtil.setPermissionsFirstTimeAsking(false);
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_POST_NOTIFICATION);
        }
    }

    // endregion
}
