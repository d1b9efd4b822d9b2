/*
 * Binds the home web view and the swipe-refresh layout of HomeFragment from its root view, after
 * RootFragment's own bindings, and clears them again in unbind.
 */
package cat.ccma.news.view.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import cat.ccma.news.R;
import cat.ccma.news.view.component.EmbeddedWebView;

public class HomeFragment_ViewBinding extends RootFragment_ViewBinding {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // The parent binds first so the shared RootFragment views are set before this class's views.
    super(target, source);

    this.target = target;

    target.wvHome = Utils.findRequiredViewAsType(source, R.id.wv_home, "field 'wvHome'", EmbeddedWebView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvHome = null;
    target.swipeRefreshLayout = null;

    // Own fields are cleared before the parent's, so unbinding runs in the reverse order of
    // binding.
    super.unbind();
  }
}
