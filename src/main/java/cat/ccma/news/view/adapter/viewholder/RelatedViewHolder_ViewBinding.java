/*
 * Assigns each of RelatedViewHolder's nine view fields from one row layout and clears them on
 * unbind. No click listeners are set here, since RelatedViewHolder installs its own on each bind.
 * Every lookup fails with an exception naming the field if the id is missing or has another type.
 * unbind throws if it is called a second time.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class RelatedViewHolder_ViewBinding implements Unbinder {
	private RelatedViewHolder target;

	public RelatedViewHolder_ViewBinding(RelatedViewHolder target, View source) {
		this.target = target;

		// lyContent and lyEmpty are plain View lookups because the holder only toggles their
		// visibility.
		target.lyContent = Utils.findRequiredView(source, R.id.ly_relateditem_contentwrapper, "field 'lyContent'");
		target.tvAvantitle = Utils.findRequiredViewAsType(source, R.id.tv_relateditem_avantitle, "field 'tvAvantitle'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_relateditem_title, "field 'tvTitle'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_relateditem_date, "field 'tvDate'", TextView.class);
		target.tvMediaTime = Utils.findRequiredViewAsType(source, R.id.tv_relateditem_media_time, "field 'tvMediaTime'", TextView.class);
		target.lyMediaIcon = Utils.findRequiredView(source, R.id.ly_relateditem_media_icon, "field 'lyMediaIcon'");
		target.ivMediaIcon = Utils.findRequiredViewAsType(source, R.id.iv_relateditem_media_icon, "field 'ivMediaIcon'", ImageView.class);
		target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_relateditem_image, "field 'ivImage'", ImageView.class);
		target.lyEmpty = Utils.findRequiredView(source, R.id.ly_relateditem_empty, "field 'lyEmpty'");
	}

	@Override
	public void unbind() {
		// Nulling target before the fields makes any later unbind call fail immediately.
		RelatedViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lyContent = null;
		target.tvAvantitle = null;
		target.tvTitle = null;
		target.tvDate = null;
		target.tvMediaTime = null;
		target.lyMediaIcon = null;
		target.ivMediaIcon = null;
		target.ivImage = null;
		target.lyEmpty = null;
	}
}
