/*
 * Binds and clears a PerMesTardFragment's toolbar, web view, progress bar and refresh container
 * after RootFragment's own bindings. Each lookup throws at construction if its id is missing from
 * the layout or has another view type, so the layout must contain all four ids with matching
 * types.
 */
package cat.ccma.news.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import cat.ccma.news.R;

import cat.ccma.news.view.fragment.news.NestedWebView;

public class PerMesTardFragment_ViewBinding extends RootFragment_ViewBinding {
  private PerMesTardFragment target;

  public PerMesTardFragment_ViewBinding(PerMesTardFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.per_mes_tard__webview__main, "field 'webView'", NestedWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.per_mes_tard__progress__webview, "field 'progressBar'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.per_mes_tard__container__web_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PerMesTardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw; this class's fields are nulled before
    // RootFragment's.
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
