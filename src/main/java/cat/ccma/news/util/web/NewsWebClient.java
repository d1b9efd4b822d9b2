package cat.ccma.news.util.web;

import static cat.ccma.news.util.web.LinkTypeHelper.BITLY;
import static cat.ccma.news.util.web.LinkTypeHelper.IS_AUDIO;
import static cat.ccma.news.util.web.LinkTypeHelper.IS_NEW;
import static cat.ccma.news.util.web.LinkTypeHelper.IS_OTHER;
import static cat.ccma.news.util.web.LinkTypeHelper.IS_VIDEO;
import static cat.ccma.news.util.web.LinkTypeHelper.TWITTER;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.HttpURLConnection;
import java.net.URISyntaxException;

import app.consent.DidomiHelper;

public class NewsWebClient extends WebViewClient {

  public interface NewsWebClientListener {
    void onLinkClicked(String url, String id, int newsType);

    void setEmptyView();
  }

  private NewsWebClientListener newsWebClientListener;
  /**
   * Holds the URL the page was first loaded with; when it is empty, any error reaching the older
   * onReceivedError counts as a main-page failure.
   */
  private String startingUrl;


  @Override
  public void onPageStarted(WebView webView, String url, Bitmap favicon) {
    super.onPageStarted(webView, url, favicon);

    // Runs on every page start, so each page loaded in this WebView gets the consent script.
    DidomiHelper.injectWebViewScript(webView);
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    // HTTP 401 and 403 never produce the empty view. Other codes do when the failing URL is the
    // starting URL or none was set, e.g. a 404 on the starting URL.
    if (errorCode != HttpURLConnection.HTTP_UNAUTHORIZED && errorCode != HttpURLConnection.HTTP_FORBIDDEN
        && (TextUtils.isEmpty(startingUrl) || startingUrl.equals(failingUrl))) {
      newsWebClientListener.setEmptyView();
    } else {
      super.onReceivedError(view, errorCode, description, failingUrl);
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    super.onReceivedError(view, request, error);
    // Only a failure of the starting URL itself shows the empty view, so errors from images,
    // scripts or other sub-requests are ignored.
    if (!TextUtils.isEmpty(startingUrl) && request != null && request.getUrl() != null && startingUrl.equals(request.getUrl().toString())) {
      newsWebClientListener.setEmptyView();
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    // Sends HTTP status errors through the older overload, so its 401/403 exclusion and
    // starting-URL check apply to them too.
    onReceivedError(view, errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), request.getUrl().toString());
  }

  public void setNewsWebClientListener(NewsWebClientListener newsWebClientListener) {
    this.newsWebClientListener = newsWebClientListener;
  }

  public void setStartingUrl(String startingUrl) {
    this.startingUrl = startingUrl;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (!TextUtils.isEmpty(url) && newsWebClientListener != null) {
      int typeLink = LinkTypeHelper.getTypeUrl(url);
      if (url.startsWith("intent://")) {
        try {
          Context context = view.getContext();
          Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
          if (intent != null) {
            // Web content may only start browsable, implicit intents
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            PackageManager packageManager = context.getPackageManager();
            // MATCH_DEFAULT_ONLY limits the lookup to activities that accept the default category,
            // which is what startActivity launches for an implicit intent.
            ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info != null) {
              context.startActivity(intent);
            } else {
              // When nothing can handle the intent, its browser_fallback_url extra goes to the
              // listener as IS_OTHER, with any id found in the intent URL.
              String fallbackUrl = intent.getStringExtra("browser_fallback_url");
              if (fallbackUrl != null) {
                newsWebClientListener.onLinkClicked(fallbackUrl, LinkTypeHelper.getItemId(url), IS_OTHER);
              }
            }
          }
        } catch (URISyntaxException ignore) {
          // do nothing
        }
        return true;
      } else if (typeLink == IS_NEW || typeLink == IS_OTHER || typeLink == IS_VIDEO ||
          typeLink == IS_AUDIO || typeLink == BITLY || typeLink == TWITTER) {
        // We'll handle this link
        newsWebClientListener.onLinkClicked(url, LinkTypeHelper.getItemId(url), typeLink);
        return true;
      }
    }
    // Embedded news, participation, live and most-viewed links fall through to default loading
    // inside the WebView, as does any URL when no listener is set.
    return super.shouldOverrideUrlLoading(view, url);
  }
}
