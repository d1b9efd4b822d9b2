/*
 * Binds and clears a ParticipateFragment's toolbar and web view on top of RootFragment's bindings;
 * construction fails if either id is missing from the layout or has another view type.
 */
package cat.ccma.news.view.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import cat.ccma.news.R;
import cat.ccma.news.view.component.ParticipateWebView;

public class ParticipateFragment_ViewBinding extends RootFragment_ViewBinding {
  private ParticipateFragment target;

  public ParticipateFragment_ViewBinding(ParticipateFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.participateWebView = Utils.findRequiredViewAsType(source, R.id.wv_participate, "field 'participateWebView'", ParticipateWebView.class);
  }

  @Override
  public void unbind() {
    ParticipateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw; this class's fields are nulled before the
    // base class clears its own.
    this.target = null;

    target.toolbar = null;
    target.participateWebView = null;

    super.unbind();
  }
}
