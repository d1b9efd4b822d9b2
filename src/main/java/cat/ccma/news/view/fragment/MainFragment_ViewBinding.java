/*
 * ButterKnife binding for MainFragment that lets the superclass bind first, then looks up the tab
 * strip, pager and toolbar in the source view by id. findRequiredViewAsType fails when a view is
 * absent or of another type. unbind clears these three fields before the superclass clears its
 * own, and it throws if the bindings are already cleared.
 */
package cat.ccma.news.view.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import cat.ccma.news.R;
import cat.ccma.news.view.component.ConfigurableViewPager;

import com.google.android.material.tabs.TabLayout;

public class MainFragment_ViewBinding extends RootFragment_ViewBinding {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", TabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ConfigurableViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing again.
    this.target = null;

    target.tabHome = null;
    target.vpHome = null;
    target.toolbar = null;

    super.unbind();
  }
}
