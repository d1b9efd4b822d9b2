/*
 * Binds the toolbar field of LegalConditionsActivity under a root view, after
 * RootActivity_ViewBinding has done its own bindings; unbind clears it and then the parent's.
 */
package cat.ccma.news.view.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import cat.ccma.news.R;

public class LegalConditionsActivity_ViewBinding extends RootActivity_ViewBinding {
  private LegalConditionsActivity target;

  public LegalConditionsActivity_ViewBinding(LegalConditionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LegalConditionsActivity_ViewBinding(LegalConditionsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when R.id.toolbar is absent or is not a Toolbar, so the layout
    // must provide one.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LegalConditionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;

    super.unbind();
  }
}
