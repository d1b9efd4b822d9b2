/*
 * Binds the views that RootActivity's screens share from a root view into the activity's fields
 * using ButterKnife, and clears those fields again on unbind. The one-argument constructor uses
 * the window's decor view as that root. The binding keeps its target until unbind, and unbind may
 * run only once.
 */
package cat.ccma.news.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class RootActivity_ViewBinding implements Unbinder {
  private RootActivity target;

  public RootActivity_ViewBinding(RootActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RootActivity_ViewBinding(RootActivity target, View source) {
    this.target = target;

    target.progressView = source.findViewById(R.id.progress_view);
    // These lookups are optional: a layout without one of these ids leaves that field null instead
    // of failing, so code using them must null-check.
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyCaseLayout = Utils.findOptionalViewAsType(source, R.id.emptycase_view, "field 'emptyCaseLayout'", RelativeLayout.class);
    target.emptyCaseTextView = Utils.findOptionalViewAsType(source, R.id.emptycase_textView, "field 'emptyCaseTextView'", TextView.class);
    target.contentLayout = Utils.findOptionalViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewGroup.class);
    target.llAudioPlayer = Utils.findOptionalViewAsType(source, R.id.llAudioPlayer, "field 'llAudioPlayer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RootActivity target = this.target;
    // A second unbind fails fast, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.swipeRefreshLayout = null;
    target.emptyCaseLayout = null;
    target.emptyCaseTextView = null;
    target.contentLayout = null;
    target.llAudioPlayer = null;
  }
}
