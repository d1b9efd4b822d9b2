/*
 * Fills ShowRadioTvViewHolder's image and title fields from the views with matching ids and clears
 * them on unbind. Each lookup throws if the id is missing or the view has the wrong type.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class ShowRadioTvViewHolder_ViewBinding implements Unbinder {
  private ShowRadioTvViewHolder target;

  public ShowRadioTvViewHolder_ViewBinding(ShowRadioTvViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_showitem_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_show_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowRadioTvViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
  }
}
