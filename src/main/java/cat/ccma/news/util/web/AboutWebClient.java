/*
 * Sends link navigation in a WebView to a listener instead of loading it. A non-empty URL goes to
 * the listener when one is set; otherwise the WebView's default handling applies.
 */
package cat.ccma.news.util.web;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AboutWebClient extends WebViewClient {

  public interface AboutWebClientListener {
    void onLinkClicked(String url);
  }

  private AboutWebClientListener aboutWebClientListener;

  public void setAboutWebClientListener(AboutWebClientListener aboutWebClientListener) {
    this.aboutWebClientListener = aboutWebClientListener;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (!TextUtils.isEmpty(url) && aboutWebClientListener != null) {
      aboutWebClientListener.onLinkClicked(url);
      // Returning true tells the WebView not to load the URL itself.
      return true;
    }
    return super.shouldOverrideUrlLoading(view, url);
  }
}
