/*
 * Shows the saved-for-later section as a web page inside a pull-to-refresh container. After
 * RootFragment's onActivityCreated, initializeFragment builds the dependency component, starts the
 * presenter, configures the web view through WebViewController and sets up the toolbar; the
 * presenter then supplies a URL via onGetUrl. Taps inside the page come back through
 * onHomeWebClicked and either open an in-app news detail or an external tab. Each resume sends
 * analytics, and every resume after a pause also asks the presenter to verify the user.
 */
package cat.ccma.news.view.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerPerMesTardFragmentComponent;
import cat.ccma.news.internal.di.component.PerMesTardFragmentComponent;
import cat.ccma.news.internal.di.module.PerMesTardFragmentModule;
import cat.ccma.news.model.AlertMessageLoginModel;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.presenter.PerMesTardFragmentPresenter;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.activity.MainActivity;
import cat.ccma.news.view.listener.MainListener;

import app.consent.DidomiHelper;
import app.request.PlayerRequest;
import app.web.WebViewController;

import cat.ccma.news.view.fragment.news.NestedWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.listener.HomeWebListener;

import app.data.PlayerLauncher;

public class PerMesTardFragment extends RootFragment implements PerMesTardFragmentPresenter.View,HomeWebListener, SwipeRefreshLayout.OnRefreshListener,
        HasComponent<PerMesTardFragmentComponent> {

    /**
     * Fixed analytics labels passed to collectLifecycleData in sendAnalytics; the section and the
     * screen name share one value.
     */
    private static final String SC_SCREEN_NAME_VALUE = "Per més tard";
    private static final String SC_SECTION_VALUE = "Per més tard";
    private static final String SC_SUBSECTION_VALUE = "No Informat";
    private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Àudio/Vídeo";


    /**
     * Has the same name as RootFragment's public field and hides it inside this class; the members
     * injector fills both.
     */
    @Inject AdobeSiteCatalystHelper adobeSiteCatalystHelper;
    @Inject Navigator navigator;

    //VIEW
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.per_mes_tard__webview__main)
    NestedWebView webView;
    @BindView(R.id.per_mes_tard__progress__webview)
    ProgressBar progressBar;
    /**
     * Separate from RootFragment's nullable swipeRefreshLayout: this one is a required binding,
     * and onRefresh stops its spinner itself.
     */
    @BindView(R.id.per_mes_tard__container__web_view)
    SwipeRefreshLayout swipeRefreshLayout;

    private MainListener mainListener;

    @Inject PerMesTardFragmentPresenter presenter;

    private PerMesTardFragmentComponent component;

    /**
     * Becomes true on the first onPause and is never reset, so every later onResume triggers user
     * verification while the very first resume does not.
     */
    private boolean comesFromToBackground = false;

    public static PerMesTardFragment newInstance() {
        return new PerMesTardFragment();
    }
    //region BASE_FRAGMENT_METHODS
    @Override
    public PerMesTardFragmentComponent getComponent() {
        return component;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_per_mes_tard;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initializeFragment(Bundle savedInstanceState) {
        // Injection comes first because presenter, navigator and the analytics helper are null
        // until component.inject runs.
        initializeInjector();
        initializePresenter();
        initializeWebView();
        initializeToolbar();
    }

    @Override
    protected void initializeInjector() {
        component = DaggerPerMesTardFragmentComponent.builder()
                .applicationComponent(((NewsApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(getFragmentModule())
                .perMesTardFragmentModule(new PerMesTardFragmentModule())
                .build();
        component.inject(this);
    }

    //endregion

    @Override
    public void logoutUser(AlertMessageLoginModel alertMessageLoginModel) {
        // A navigation failure is logged and the logout still runs. A detached fragment or a
        // host that is not a MainActivity is logged.
        try {
            navigator.gotoMainFragment(getRootActivity());
        } catch (RuntimeException navigationError) {
            Log.e("PerMesTardFragment", "Navigation to main fragment failed before logout", navigationError);
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).logoutUser();
        } else {
            Log.e("PerMesTardFragment", "Logout not performed: host is not an attached MainActivity");
        }
    }

    private void initializePresenter() {
        // The view is registered before start so that callbacks from start have a target.
        presenter.setView(this);
        presenter.start();
    }

    private void initializeToolbar() {
        // The null check skips setup when the toolbar is not bound; mainListener was already set
        // in onCreate.
        if (toolbar != null) {
            ActionBar actionBar = mainListener.restoreActionBar(toolbar);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.menu_per_mes_tard);
        }
    }

    private void initializeWebView() {
        // The controller is given this fragment as its HomeWebListener.
        WebViewController ccmaWebView = new WebViewController(webView, this);
        ccmaWebView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.webview_background_per_mes_tard));
        ccmaWebView.setChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int progress) {
                    showWebViewProgress(progress);
                }
            });
        ccmaWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The consent script is injected at every page start, before the page finishes
                    // loading.
                    DidomiHelper.injectWebViewScript(view);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Cookies are flushed to persistent storage each time a page finishes, then
                    // RootFragment's hideLoading hides its progress view and refresh spinner if
                    // present.
                    CookieManager.getInstance().flush();
                    hideLoading();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true stops the WebView from loading the link itself; every
                    // navigation is handed to the controller instead.
                    ccmaWebView.onUrlClicked(url);
                    return true;
                }
            });
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Posts to the UI thread and does nothing when detached. At progress 40 the bar shows 40 and
     * the web view stays hidden; only at 100 does the bar disappear and the page become visible.
     */
    private void showWebViewProgress(final int progress) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                    progressBar.setProgress(progress)   ;
                    progressBar.setVisibility(progress == 100? View.GONE : View.VISIBLE);
                    webView.setVisibility(progress == 100? View.VISIBLE : View.GONE);
                });
        }
    }

    /**
     * Sends a lifecycle event with an empty extra-parameter map and the PER_MES_TARD_SECTION
     * origin.
     */
    private void sendAnalytics() {
        adobeSiteCatalystHelper.collectLifecycleData(getActivity(), SC_SCREEN_NAME_VALUE, SC_SUBSECTION_VALUE,
                SC_SECTION_VALUE, SC_MULTIMEDIA_CONTENT_VALUE, new HashMap<>(),
                ViewIncomingType.PER_MES_TARD_SECTION);
    }

    /**
     * Overrides RootFragment's version with nothing, so showLoading calls leave progressView
     * untouched; page progress is shown by progressBar instead.
     */
    @Override
    public void showLoading() {
    }

    //region SWIPE REFRESH METHODS
    @Override
    public void onRefresh() {
        // Restarting the presenter reloads the content; the spinner is stopped at once, not when
        // the page finishes.
        presenter.start();
        swipeRefreshLayout.setRefreshing(false);
    }
    //endregion

    //region FRAGMENT_LIFECYCLE
    @Override
    public void onPause() {
        super.onPause();
        comesFromToBackground = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics are sent on every resume, including the first.
        sendAnalytics();
        if (comesFromToBackground) {
            presenter.verifyUser(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement MainListener, otherwise this cast throws
        // ClassCastException.
        mainListener = (MainListener) getActivity();
    }
    //endregion

    //region HOME_WEB_LISTENER METHODS
    @Override
    public void onGetUrl(String url) {
        PlayerLauncher.loadUrl(webView,url);
    }

    @Override
    public void onHomeWebFailed() {
        //Nothing to do
    }

    @Override
    public void onHomeWebClicked(PlayerRequest playerRequest) {
        // A tap with at least one id and NEWS content builds a one-item list from the first id
        // only, typed NOT_NOTICIA with the optional mrec and spm.list values, and opens it at
        // index 0. Any other content type, or an empty id list, opens buildUrlForApp("324")
        // through the navigator. For example, ids [A, B] with NEWS open detail A, while an empty
        // id list always goes external.
        HomeItemModel itemModel = new HomeItemModel();
        List<HomeItemModel> itemModelList = new ArrayList<>();
        if (!playerRequest.getIds().isEmpty()) {
            switch (playerRequest.getWebViewContent()) {
                case NEWS:
                    checkMRecParam(playerRequest, itemModel);
                    checkSpmListParam(playerRequest, itemModel);
                    itemModel.setTypology("NOT_NOTICIA");
                    itemModel.setId(playerRequest.getIds().get(0));
                    itemModelList.add(itemModel);
                    presenter.openDetails(itemModelList, 0, ViewIncomingType.PER_MES_TARD_ITEM);
                    break;
                default:
                    navigator.openChromeTabs(presenter.getActivity(), playerRequest.buildUrlForApp("324"));
                    break;
            }
        } else {
            navigator.openChromeTabs(presenter.getActivity(), playerRequest.buildUrlForApp("324"));
        }
    }

    /**
     * Copies mrec only when the key exists and its value is non-empty; a missing key, a null value
     * or "" leave the model unchanged.
     */
    private void checkMRecParam(PlayerRequest playerRequest, HomeItemModel homeItemModel) {
        if (playerRequest.getParams().containsKey("mrec")) {
            String mrecValue = playerRequest.getParams().get("mrec");
            if (!TextUtils.isEmpty(mrecValue)) {
                homeItemModel.setMRec(mrecValue);
            }
        }
    }

    /**
     * Same rule as checkMRecParam, applied to the spm.list parameter.
     */
    private void checkSpmListParam(PlayerRequest playerRequest, HomeItemModel homeItemModel) {
        if (playerRequest.getParams().containsKey("spm.list")) {
            String spmListValue = playerRequest.getParams().get("spm.list");
            if (!TextUtils.isEmpty(spmListValue)) {
                homeItemModel.setSpmList(spmListValue);
            }
        }
    }
    //endregion
}
