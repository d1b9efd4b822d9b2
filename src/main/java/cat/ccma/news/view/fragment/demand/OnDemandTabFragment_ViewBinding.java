/*
 * Looks up the required recycler_view in the inflated view and assigns it to the fragment after
 * the root binding has run; unbind nulls the field and then delegates to the parent, throwing if
 * it is called twice.
 */
package cat.ccma.news.view.fragment.demand;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cat.ccma.news.R;
import cat.ccma.news.view.fragment.RootFragment_ViewBinding;

public class OnDemandTabFragment_ViewBinding extends RootFragment_ViewBinding {
  private OnDemandTabFragment target;

  public OnDemandTabFragment_ViewBinding(OnDemandTabFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OnDemandTabFragment target = this.target;
    // A null target marks a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
