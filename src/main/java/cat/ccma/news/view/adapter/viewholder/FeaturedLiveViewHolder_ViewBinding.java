/*
 * Connects FeaturedLiveViewHolder's fields and play click to an inflated live card, and releases
 * them on unbind. Required views are looked up by id, failing if any is missing or mistyped, and
 * unbind may run only once.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class FeaturedLiveViewHolder_ViewBinding implements Unbinder {
    private FeaturedLiveViewHolder target;

    private View mediaIconView;

    public FeaturedLiveViewHolder_ViewBinding(final FeaturedLiveViewHolder target,
                                              View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_featuredliveitem_logo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_featuredliveitem_title, "field 'tvTitle'", TextView.class);
        target.ivMediaIcon = Utils.findRequiredViewAsType(source, R.id.iv_featuredliveitem_mediaicon, "field 'ivMediaIcon'", ImageView.class);

        // The tap target is the icon's container, a different view from the ivMediaIcon field, so
        // the whole container area triggers onPlayClick.
        mediaIconView = Utils.findRequiredView(source, R.id.ly_featuredliveitem_mediaicon, "method 'onPlayClick'");
        // Debouncing makes rapid repeat taps trigger play only once.
        mediaIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayClick();
            }
        });
    }

    @Override
    public void unbind() {
        FeaturedLiveViewHolder target = this.target;
        // A repeated unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvTitle = null;
        target.ivMediaIcon = null;

        // Detaching the listener drops the handler's hold on the holder; nulling the field lets
        // the view be released.
        mediaIconView.setOnClickListener(null);
        mediaIconView = null;
    }
}
