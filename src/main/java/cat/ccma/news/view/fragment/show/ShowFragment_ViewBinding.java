/*
 * Finds the six views the show screen needs in its inflated layout and assigns them to the
 * fragment after the base bindings run. On unbind it sets them to null before the base unbinding.
 * Each lookup needs a view with the expected id and type, so a layout missing any of them fails at
 * bind time rather than on first use.
 */
package cat.ccma.news.view.fragment.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cat.ccma.news.R;
import cat.ccma.news.view.fragment.RootFragment_ViewBinding;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class ShowFragment_ViewBinding extends RootFragment_ViewBinding {
  private ShowFragment target;

  public ShowFragment_ViewBinding(ShowFragment target, View source) {
    super(target, source);

    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.cl_show, "field 'contentLayout'", CoordinatorLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.ct_show, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_show, "field 'toolbar'", Toolbar.class);
    target.ivHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_show_header_image, "field 'ivHeaderImage'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_show_list, "field 'recyclerView'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_loadmore, "field 'pbLoadMore'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ShowFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the old view tree be released while the fragment instance
    // lives on.
    target.contentLayout = null;
    target.collapsingToolbar = null;
    target.toolbar = null;
    target.ivHeaderImage = null;
    target.recyclerView = null;
    target.pbLoadMore = null;

    super.unbind();
  }
}
