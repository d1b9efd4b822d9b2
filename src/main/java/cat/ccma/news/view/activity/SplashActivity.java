/*
 * Shows the start screen: it builds its dependency component, injects itself, sets up cookie
 * handling for the whole process and starts the splash presenter. The presenter reports back
 * through showError, hideError and showDidomi. onCreate must inject before it touches the
 * presenter, because the presenter field is only filled by the component. The no-connection view
 * also works as a retry button: tapping it hides the view, sets up the consent helper and starts
 * the presenter again.
 */
package cat.ccma.news.view.activity;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import app.consent.DidomiHelper;
import cat.ccma.news.R;
import cat.ccma.news.data.repository.datasource.cloud.CookieProxyManager;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerSplashActivityComponent;
import cat.ccma.news.internal.di.component.SplashActivityComponent;
import cat.ccma.news.internal.di.module.SplashActivityModule;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.presenter.SplashActivityPresenter;

import java.net.CookieHandler;
import java.net.CookiePolicy;

import javax.inject.Inject;

/**
 * Implementing HasComponent lets other code reach the component built here through getComponent.
 */
public class SplashActivity extends RootActivity implements SplashActivityPresenter.View, HasComponent<SplashActivityComponent> {

    //region Variables
    @BindView(R.id.no_connection_view)
    View noConnectionView;

    @Inject
    SplashActivityPresenter presenter;

    @Inject
    PreferencesUtil preferences;

    /**
     * Built in initializeInjector, so it stays null until onCreate has run.
     */
    private SplashActivityComponent component;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first: until it runs, presenter is null and initializePresenter
        // would fail on setView.
        initializeInjector();
        // Runs before the presenter starts, so any request that start triggers already uses the
        // cookie handling installed here.
        setupCookieManager();
        initializePresenter();
        enableWebViewDebug();
    }

    @OnClick
    public void onClickRetry() {
        // Hidden before retrying; if the retry fails, the presenter can call showError to show it
        // again.
        noConnectionView.setVisibility(View.GONE);

        // Each retry calls the consent helper's initialize again with the same key string before
        // the presenter restarts.
        DidomiHelper.initialize(getApplication(), "YOUR_DIDOMI_API_KEY");
        presenter.start();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_splash;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initializePresenter() {
        presenter.setView(this);
        // Called here on first creation and again from onClickRetry.
        presenter.start();
    }

    @Override
    public SplashActivityComponent getComponent() {
        return component;
    }

    //region Private API
    private void enableWebViewDebug() {
        // Tests the debuggable bit in the application flags, so inspection of WebView contents is
        // turned on only in debuggable builds.
        if ( 0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    private void setupCookieManager() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Enables cookies for WebViews, and also installs a default CookieHandler with an
        // accept-all policy for java.net connections in this process.
        cookieManager.setAcceptCookie(true);

        CookieHandler.setDefault(new CookieProxyManager(null, CookiePolicy.ACCEPT_ALL));
    }

    private void initializeInjector() {
        component = DaggerSplashActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .splashActivityModule(new SplashActivityModule())
                .build();

        // Fills presenter and preferences, together with the fields inherited from RootActivity
        // (see SplashActivity_MembersInjector).
        getComponent().inject(this);
    }
    //endregion

    //region SplashActivityPresenter.View implementation
    @Override
    public void showError() {
        noConnectionView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        noConnectionView.setVisibility(View.GONE);
    }

    @Override
    public void showDidomi() {
        // Hands this activity to the consent helper so it can show its UI here.
        DidomiHelper.setupUi(this);
    }
    //endregion
}
