/*
 * Looks up RootVideoFragment's progress, refresh, empty-case and empty-text views in an inflated
 * layout, and nulls them again on unbind. Unbind works once; a second call throws
 * IllegalStateException because target has been cleared.
 */
package cat.ccma.news.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class RootVideoFragment_ViewBinding implements Unbinder {
  private RootVideoFragment target;

  public RootVideoFragment_ViewBinding(RootVideoFragment target, View source) {
    this.target = target;

    // The untyped lookup here and the three optional lookups below leave their field null when the
    // id is absent. RootVideoFragment therefore guards progressView, swipeRefreshLayout and
    // emptyCaseLayout with null checks.
    target.progressView = source.findViewById(R.id.progress_view);
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyCaseLayout = Utils.findOptionalViewAsType(source, R.id.emptycase_view, "field 'emptyCaseLayout'", RelativeLayout.class);
    target.emptyCaseTextView = Utils.findOptionalViewAsType(source, R.id.emptycase_textView, "field 'emptyCaseTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RootVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.swipeRefreshLayout = null;
    target.emptyCaseLayout = null;
    target.emptyCaseTextView = null;
  }
}
