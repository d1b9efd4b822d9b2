/*
 * Binds the fragment's recycler view from its inflated layout after the base bindings run, and
 * clears it again on unbind. If the layout has no view with that id and type, the lookup throws.
 */
package cat.ccma.news.view.fragment.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cat.ccma.news.R;
import cat.ccma.news.view.fragment.RootFragment_ViewBinding;

public class PopularNewsFragment_ViewBinding extends RootFragment_ViewBinding {
  private PopularNewsFragment target;

  public PopularNewsFragment_ViewBinding(PopularNewsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PopularNewsFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
