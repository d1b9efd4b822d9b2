/*
 * Fills a plain news row from a HomeItemModel with an image, a title and an optional index number.
 * The title text is also used as the title's content description for screen readers.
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

public class NewsViewHolder extends HomeViewHolder {
    @BindView(R.id.iv_newsitem_image)
    public ImageView ivNewsImage;
    @BindView(R.id.tv_newsitem_title)
    public TextView tvNewsTitle;
    @BindView(R.id.tv_index_popular_news)
    TextView tvIndexOfPopularNew;

    public NewsViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows the number as text, so an index of 3 displays "3".
     */
    private void setIndex(int index) {
        tvIndexOfPopularNew.setVisibility(View.VISIBLE);
        tvIndexOfPopularNew.setText(String.valueOf(index));
    }

    @Override
    public void onBind(HomeItemModel data) {
        if (data.getImage() != null && !TextUtils.isEmpty(data.getImage().getText())) {
            GlideApp.with(getContext())
                    .load(data.getImage().getText())
                    .placeholder(R.drawable.placeholder_news)
                    .into(ivNewsImage);
        } else {
            // Cancels any load still pending from a previous item on this recycled row before the
            // placeholder is set.
            GlideApp.with(getContext()).clear(ivNewsImage);
            ivNewsImage.setImageDrawable(ContextCompat.getDrawable(ivNewsImage.getContext(), R.drawable.placeholder_news));
        }

        tvNewsTitle.setText(data.getTitle());
        tvNewsTitle.setContentDescription(data.getTitle());

        // Only an index above zero is shown, and zero or a negative value hides the number view.
        if (data.getIndex() > 0) {
            setIndex(data.getIndex());
        } else {
            tvIndexOfPopularNew.setVisibility(View.GONE);
        }
    }

}
