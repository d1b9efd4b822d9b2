/*
 * Binds a SectionFragment's toolbar and recycler view from the inflated view after the parent
 * binding has run; unbind clears both fields and then calls the parent's unbind, and a second
 * unbind throws because target is already null.
 */
package cat.ccma.news.view.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cat.ccma.news.R;

public class SectionFragment_ViewBinding extends RootFragment_ViewBinding {
  private SectionFragment target;

  public SectionFragment_ViewBinding(SectionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SectionFragment target = this.target;
    // Target doubles as the bound flag: null means unbind already ran, so a repeated call fails
    // fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;

    super.unbind();
  }
}
