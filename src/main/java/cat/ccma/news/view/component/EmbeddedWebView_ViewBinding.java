/*
 * Binds the three views of an EmbeddedWebView by ID and clears them again on unbind;
 * ButterKnife.bind creates it from onFinishInflate.
 */
package cat.ccma.news.view.component;

import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cat.ccma.news.R;
import cat.ccma.news.view.fragment.news.NestedWebView;

public class EmbeddedWebView_ViewBinding implements Unbinder {
  private EmbeddedWebView target;

  public EmbeddedWebView_ViewBinding(EmbeddedWebView target) {
    this(target, target);
  }

  public EmbeddedWebView_ViewBinding(EmbeddedWebView target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type, and the field name goes
    // into the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_embedded_webview, "field 'webView'", NestedWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_webview, "field 'progressBar'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EmbeddedWebView target = this.target;
    // A second unbind throws, because the first one has set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
  }
}
