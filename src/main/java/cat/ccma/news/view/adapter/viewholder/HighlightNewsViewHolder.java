/*
 * Fills one highlighted home-list row from a HomeItemModel with a remote image, an optional label
 * and the title. The views are attached once in the constructor. Each onBind resets every view it
 * touches, so a recycled row keeps nothing from its previous item.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cat.ccma.news.GlideApp;
import cat.ccma.news.R;
import cat.ccma.news.model.HomeItemModel;

public class HighlightNewsViewHolder extends HomeViewHolder {

    @BindView(R.id.iv_highlightitem_image)
    ImageView ivHighlightImage;
    @BindView(R.id.tv_highlightitem_label)
    TextView tvHighlightLabel;
    @BindView(R.id.tv_highlightitem_title)
    TextView tvHighlightTitle;

    public HighlightNewsViewHolder(View itemView) {
        super(itemView);

        // Attaches the annotated fields to views inside itemView, and onBind relies on this having
        // run.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(HomeItemModel data) {
        if (data.getImage() != null && !TextUtils.isEmpty(data.getImage().getText())) {
            GlideApp.with(getContext())
                    .load(data.getImage().getText())
                    .placeholder(R.drawable.placeholder_news)
                    .into(ivHighlightImage);
        } else {
            // Clearing cancels any load still pending on this recycled row, so an earlier item's
            // image cannot land after the placeholder is set.
            GlideApp.with(getContext()).clear(ivHighlightImage);
            ivHighlightImage.setImageDrawable(ContextCompat.getDrawable(ivHighlightImage.getContext(), R.drawable.placeholder_news));
        }

        if (!TextUtils.isEmpty(data.getAvanTitle())) {
            tvHighlightLabel.setText(data.getAvanTitle());
            tvHighlightLabel.setVisibility(View.VISIBLE);
        } else {
            tvHighlightLabel.setVisibility(View.GONE);
        }

        tvHighlightTitle.setText(data.getTitle());
    }
}
