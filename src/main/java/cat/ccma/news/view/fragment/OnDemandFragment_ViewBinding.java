/*
 * ButterKnife binding for OnDemandFragment. After the base binding runs, the constructor finds the
 * tab layout and the view pager in the inflated view, and unbind clears them.
 */
package cat.ccma.news.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cat.ccma.news.R;

import com.google.android.material.tabs.TabLayout;

public class OnDemandFragment_ViewBinding extends RootFragment_ViewBinding {
  private OnDemandFragment target;

  public OnDemandFragment_ViewBinding(OnDemandFragment target, View source) {
    super(target, source);
    this.target = target;

    target.onDemandTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'onDemandTab'", TabLayout.class);
    target.vpOnDemand = Utils.findRequiredViewAsType(source, R.id.vpOnDemand, "field 'vpOnDemand'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OnDemandFragment target = this.target;
    // A second unbind throws, so a binding can be cleared only once. This class nulls its own
    // fields before the base binding clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onDemandTab = null;
    target.vpOnDemand = null;

    super.unbind();
  }
}
