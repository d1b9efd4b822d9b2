/*
 * Stores a news row's three views in the holder's fields by id and clears them on unbind, which
 * throws if called a second time.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class NewsViewHolder_ViewBinding implements Unbinder {

    private NewsViewHolder target;

    public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type throws with the field name in the message, so the
        // layout must provide all three views.
        target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_newsitem_image, "field 'ivNewsImage'", ImageView.class);
        target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_newsitem_title, "field 'tvNewsTitle'", TextView.class);
        target.tvIndexOfPopularNew = Utils.findRequiredViewAsType(source, R.id.tv_index_popular_news, "field 'tvIndexOfPopularNew'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivNewsImage = null;
        target.tvNewsTitle = null;
        target.tvIndexOfPopularNew = null;
    }
}
