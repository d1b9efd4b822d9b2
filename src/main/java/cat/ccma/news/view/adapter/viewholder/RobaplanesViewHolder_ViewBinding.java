/*
 * Connects RobaplanesViewHolder's three view fields to the views with matching ids in source, and
 * clears them again on unbind. Each lookup throws if the id is missing or, for the typed lookups,
 * if the view has the wrong class.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cat.ccma.news.R;

import com.smartadserver.android.library.ui.SASBannerView;

public class RobaplanesViewHolder_ViewBinding implements Unbinder {
  private RobaplanesViewHolder target;

  public RobaplanesViewHolder_ViewBinding(RobaplanesViewHolder target, View source) {
    this.target = target;

    target.lyRobaplanes = Utils.findRequiredView(source, R.id.ly_audiovideo_robaplanes, "field 'lyRobaplanes'");
    target.viewRobaplanes = Utils.findRequiredViewAsType(source, R.id.vi_audiovideo_robaplanes, "field 'viewRobaplanes'", SASBannerView.class);
    target.ivAdLabel = Utils.findRequiredViewAsType(source, R.id.iv_ad_label, "field 'ivAdLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    RobaplanesViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyRobaplanes = null;
    target.viewRobaplanes = null;
    target.ivAdLabel = null;
  }
}
