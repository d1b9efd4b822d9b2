/*
 * Connects AudioVideoViewHolder's fields and play click to the views in an inflated card, and
 * undoes it on unbind. The constructor looks up each required view by id, failing if any is
 * missing or of the wrong type, and attaches the click handler. unbind may run only once.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class AudioVideoViewHolder_ViewBinding implements Unbinder {
    private AudioVideoViewHolder target;

    /**
     * Kept so unbind can detach the click handler from the same view.
     */
    private View playView;

    public AudioVideoViewHolder_ViewBinding(final AudioVideoViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_audiovideoitem_image, "field 'ivImage'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_audiovideoitem_play, "field 'ivPlay'", ImageView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_audiovideoitem_duration, "field 'tvDuration'", TextView.class);
        target.tvAvantitle = Utils.findRequiredViewAsType(source, R.id.tv_audiovideoitem_avantitle, "field 'tvAvantitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_audiovideoitem_title, "field 'tvTitle'", TextView.class);

        // The click is taken on the play container, not on the icon field, so the whole container
        // area triggers onPlayClick.
        playView = Utils.findRequiredView(source, R.id.ly_audiovideoitem_play, "method 'onPlayClick'");
        // Debouncing drops rapid repeat taps so one gesture triggers onPlayClick only once.
        playView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayClick();
            }
        });
    }

    @Override
    public void unbind() {
        AudioVideoViewHolder target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and detaching the listener breaks the links between holder and views
        // so neither keeps the other alive.
        target.ivImage = null;
        target.ivPlay = null;
        target.tvDuration = null;
        target.tvAvantitle = null;
        target.tvTitle = null;

        playView.setOnClickListener(null);
        playView = null;
    }
}
