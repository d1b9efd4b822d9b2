/*
 * Connects RelatedNewsViewHolder's public view fields to a row layout and installs click handling
 * on the two image views, undoing both in unbind. The two clickable views are kept in fields of
 * this object. unbind needs them to detach their listeners after the holder's own references have
 * been nulled.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class RelatedNewsViewHolder_ViewBinding implements Unbinder {
	private RelatedNewsViewHolder target;

	private View viewMediaIcon;
	private View viewImage;

	public RelatedNewsViewHolder_ViewBinding(final RelatedNewsViewHolder target, View source) {
		this.target = target;

		// A shared temporary for views that need both a field assignment and a click listener.
		View view;
		target.tvAvantitle = Utils.findRequiredViewAsType(source, R.id.tv_relateditem_avantitle, "field 'tvAvantitle'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_relateditem_title, "field 'tvTitle'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_relateditem_date, "field 'tvDate'", TextView.class);
		target.tvMediaTime = Utils.findRequiredViewAsType(source, R.id.tv_relateditem_media_time, "field 'tvMediaTime'", TextView.class);
		target.lyMediaIcon = Utils.findRequiredViewAsType(source, R.id.ly_relateditem_media_icon, "field 'lyMediaIcon'", FrameLayout.class);
		// The description names both the field and the method, so a missing id reports which
		// binding failed.
		view = Utils.findRequiredView(source, R.id.iv_relateditem_media_icon, "field 'ivMediaIcon' and method 'onImageClick'");
		target.ivMediaIcon = Utils.castView(view, R.id.iv_relateditem_media_icon, "field 'ivMediaIcon'", ImageView.class);
		viewMediaIcon = view;
		// DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
		// next main-thread pass, so a quick double tap calls onImageClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onImageClick();
			}
		});
		// Follows the same pattern as the media icon, so both views end in the holder's single
		// onImageClick.
		view = Utils.findRequiredView(source, R.id.iv_relateditem_image, "field 'ivImage' and method 'onImageClick'");
		target.ivImage = Utils.castView(view, R.id.iv_relateditem_image, "field 'ivImage'", ImageView.class);
		viewImage = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onImageClick();
			}
		});
	}

	@Override
	public void unbind() {
		RelatedNewsViewHolder target = this.target;
		// A second call fails fast instead of reaching the null views below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvAvantitle = null;
		target.tvTitle = null;
		target.tvDate = null;
		target.tvMediaTime = null;
		target.lyMediaIcon = null;
		target.ivMediaIcon = null;
		target.ivImage = null;

		// The listeners are removed so the anonymous classes, which capture the holder, no longer
		// keep it reachable from the views.
		viewMediaIcon.setOnClickListener(null);
		viewMediaIcon = null;
		viewImage.setOnClickListener(null);
		viewImage = null;
	}
}
