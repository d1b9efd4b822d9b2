/*
 * Looks up the three views of a highlight row by id and stores them in the holder's fields, and
 * unbind undoes that. unbind may run once, and a second call throws because target has already
 * been cleared.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class HighlightNewsViewHolder_ViewBinding implements Unbinder {

    private HighlightNewsViewHolder target;

    public HighlightNewsViewHolder_ViewBinding(HighlightNewsViewHolder target, View source) {
        this.target = target;
        // Each lookup throws with the field name in its message when the id is absent or the view
        // has another type, so the layout and the fields must stay in step.
        target.ivHighlightImage = Utils.findRequiredViewAsType(source, R.id.iv_highlightitem_image, "field 'ivHighlightImage'", ImageView.class);
        target.tvHighlightLabel = Utils.findRequiredViewAsType(source, R.id.tv_highlightitem_label, "field 'tvHighlightLabel'", TextView.class);
        target.tvHighlightTitle = Utils.findRequiredViewAsType(source, R.id.tv_highlightitem_title, "field 'tvHighlightTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        HighlightNewsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivHighlightImage = null;
        target.tvHighlightLabel = null;
        target.tvHighlightTitle = null;
    }
}
