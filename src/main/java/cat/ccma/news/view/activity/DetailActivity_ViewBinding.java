/*
 * Binds DetailActivity's toolbar field to the toolbar view in a given root and clears it in
 * unbind(); other bindings are left to RootActivity_ViewBinding.
 */
package cat.ccma.news.view.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import cat.ccma.news.R;

public class DetailActivity_ViewBinding extends RootActivity_ViewBinding {
  private DetailActivity target;

  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Throws if called twice; the subclass field is cleared before the base class unbinds.
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
