/*
 * Binds RootFragment's four view fields from an inflated layout and clears them again. The
 * constructor finds each view in source by its id. unbind nulls the same fields and works only
 * once, because the first call clears target.
 */
package cat.ccma.news.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class RootFragment_ViewBinding implements Unbinder {
  private RootFragment target;

  public RootFragment_ViewBinding(RootFragment target, View source) {
    this.target = target;

    // The optional lookup leaves the field null when the layout lacks the id, so RootFragment code
    // must null-check these views.
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyCaseTextview = Utils.findOptionalViewAsType(source, R.id.emptycase_textView, "field 'emptyCaseTextview'", TextView.class);
    // This is an untyped findViewById, so a missing progress_view also leaves the field null
    // instead of failing.
    target.progressView = source.findViewById(R.id.progress_view);
    target.emptyCaseLayout = Utils.findOptionalViewAsType(source, R.id.emptycase_view, "field 'emptyCaseLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RootFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.emptyCaseTextview = null;
    target.progressView = null;
    target.emptyCaseLayout = null;
  }
}
