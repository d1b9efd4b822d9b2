/*
 * Ad row variant that swaps in taller height dimensions and its own format id, leaving all other
 * behaviour to RobaplanesViewHolder.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.view.View;

import cat.ccma.news.R;

public class DoubleRobaplanesViewHolder extends RobaplanesViewHolder {

    public DoubleRobaplanesViewHolder(View view, String pageId) {
        super(view, pageId);
    }

    @Override
    protected int getDefaultRobaplanesHeight() {
        // Dimension resources are converted to whole pixels by truncation.
        return (int) getContext().getResources().getDimension(R.dimen.robaplanes_double_height);
    }

    @Override
    protected int getMaxRobaplanesHeight() {
        return (int) getContext().getResources().getDimension(R.dimen.robaplanes_double_maxheight);
    }

    @Override
    protected int getSasFormatId() {
        return 56126;
    }
}
