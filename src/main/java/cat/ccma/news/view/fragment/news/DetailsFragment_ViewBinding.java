/*
 * Binds the pager view of a DetailsFragment from its root view after the base binding has bound
 * the root fragment's views, and clears it again on unbind.
 */
package cat.ccma.news.view.fragment.news;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cat.ccma.news.R;
import cat.ccma.news.view.fragment.RootFragment_ViewBinding;

public class DetailsFragment_ViewBinding extends RootFragment_ViewBinding {
  private DetailsFragment target;

  public DetailsFragment_ViewBinding(DetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws with a message naming the field if the layout has no view with this id.
    target.vpMainNewsDetail = Utils.findRequiredViewAsType(source, R.id.vpMainNewsDetail, "field 'vpMainNewsDetail'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DetailsFragment target = this.target;
    // A second unbind is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMainNewsDetail = null;

    super.unbind();
  }
}
