/*
 * Connects OnLiveViewHolder's package-visible view fields to the views of one row layout and
 * releases them again. The constructor looks up each id in the source view and assigns it straight
 * into the holder, failing at once if an id is missing or has the wrong type. unbind clears the
 * same fields and may run only once.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class OnLiveViewHolder_ViewBinding implements Unbinder {
	private OnLiveViewHolder target;

	/**
	 * Each lookup throws an IllegalStateException naming the field when the layout lacks that id,
	 * so a layout change surfaces at bind time rather than as a later NullPointerException.
	 */
	public OnLiveViewHolder_ViewBinding(OnLiveViewHolder target, View source) {
		this.target = target;

		target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_on_live_icon, "field 'ivIcon'", ImageView.class);
		target.ivMedia = Utils.findRequiredViewAsType(source, R.id.iv_on_live_media, "field 'ivMedia'", ImageView.class);
		target.llMediaHolder = Utils.findRequiredView(source, R.id.ll_on_live_media, "field 'llMediaHolder'");
		target.ivExclusive = Utils.findRequiredViewAsType(source, R.id.iv_on_live_exclusive, "field 'ivExclusive'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_on_live_title, "field 'tvTitle'", TextView.class);
		target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_on_live_start, "field 'tvStart'", TextView.class);
		target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_on_live_end, "field 'tvEnd'", TextView.class);
		target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_on_live_progress, "field 'pbProgress'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		// The target is copied and nulled first, so a second unbind throws instead of silently
		// nulling the fields again.
		OnLiveViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivIcon = null;
		target.ivMedia = null;
		target.llMediaHolder = null;
		target.ivExclusive = null;
		target.tvTitle = null;
		target.tvStart = null;
		target.tvEnd = null;
		target.pbProgress = null;
	}
}
