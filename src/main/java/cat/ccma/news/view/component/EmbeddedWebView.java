/*
 * A layout that hosts a nested WebView under a pull-to-refresh container and a progress bar, and
 * sets up the WebView once ButterKnife has bound the views in onFinishInflate. The pull-to-refresh
 * flag is read from XML attributes in the constructor, before binding uses it. The default client
 * routes navigations through loadUrl, which hands the URL to the analytics helper, and injects the
 * consent script at each page start. A progress bar follows the load and hides at 100.
 */
package cat.ccma.news.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cat.ccma.news.R;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.fragment.news.NestedWebView;

import app.consent.DidomiHelper;

public class EmbeddedWebView extends RelativeLayout {

    @BindView(R.id.refresh_view)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.wv_embedded_webview)
    NestedWebView webView;
    @BindView(R.id.progress_bar_webview)
    ProgressBar progressBar;
    private boolean isPullToRefreshEnabled;
    private WebViewClient webViewClient;

    public EmbeddedWebView(Context context) {
        this(context, null);
    }


    public EmbeddedWebView(Context context, AttributeSet attrs) {
        // The three-argument constructor has already inflated and read the attributes. With a null
        // attribute set, as from the one-argument constructor, the flag falls back to false.
        this(context, attrs, 0);
        loadAttributes(attrs);
    }

    public EmbeddedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.layout_embedded_webview, this);
        loadAttributes(attrs);
    }


    private void loadAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EmbeddedWebView);
        // Index 0 is the first attribute of the EmbeddedWebView styleable; the array must be
        // recycled after reading.
        isPullToRefreshEnabled = typedArray.getBoolean(0, false);
        typedArray.recycle();

    }

    public void disableZoom() {
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
    }

    protected WebViewClient getDefaultViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation other than to a local file goes through loadUrl and the analytics
                // helper and stays in this view. Returning true cancels the WebView's own load.
                if (url != null && url.regionMatches(true, 0, "file:", 0, 5)) {
                    return true;
                }
                loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Injected at every page start, so each page loaded in this view gets the consent
                // script.
                DidomiHelper.injectWebViewScript(view);
            }
        };
    }

    public void hideLoading() {
        progressBar.setVisibility(GONE);
    }

    public void loadUrl(String url) {
        AdobeSiteCatalystHelper.loadUrl(webView, url);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must run before any field is used; until it does, the bound views are null.
        ButterKnife.bind(this);

        swipeRefreshLayout.setEnabled(isPullToRefreshEnabled);

        //Mostrem la progress bar per coneixer l'estat de càrrega del contingut de la WebView
        progressBar.setVisibility(View.VISIBLE);

        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // enable JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        // With no cache, every load fetches from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // A client already stored through setWebViewClient takes precedence over the default one.
        webView.setWebViewClient(webViewClient != null ? webViewClient : getDefaultViewClient());
        //Use the progress bar to indicate the current status of the page
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                progressBar.setProgress(progress);
                // For example, progress 40 shows the bar at 40, and 100 hides it.
                progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
            }
        });


    }

    /**
     * Replaces the current client, including the default one with its consent injection and URL
     * routing.
     */
    public void setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
        webView.setWebViewClient(webViewClient);
    }

    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
    }
}
