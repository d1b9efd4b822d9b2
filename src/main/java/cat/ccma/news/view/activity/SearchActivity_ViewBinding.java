/*
 * Extends the base binding to also bind SearchActivity's toolbar and recycler view. Both are
 * required, so a layout missing either id throws as soon as the binding is made.
 */
package cat.ccma.news.view.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cat.ccma.news.R;

public class SearchActivity_ViewBinding extends RootActivity_ViewBinding {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // The superclass binds the shared RootActivity views first.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;

    // The base binding keeps its own target, so it makes its own repeat check and clears the
    // shared fields after this class's fields.
    super.unbind();
  }
}
