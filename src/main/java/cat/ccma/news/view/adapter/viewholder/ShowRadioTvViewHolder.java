/*
 * Binds a show item to an image and a title in a clickable list cell. When the item has a
 * non-empty image URL, Glide loads it with a placeholder; otherwise the view is cleared and given
 * the placeholder directly.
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

public class ShowRadioTvViewHolder extends BaseClickViewHolder {

    @BindView(R.id.iv_showitem_image)
    ImageView ivImage;
    @BindView(R.id.tv_show_title)
    TextView tvTitle;

    public ShowRadioTvViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void onBind(HomeItemModel item) {
        // Checks getImage() for null before reading its text, so an item without an image object
        // takes the placeholder branch.
        if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getText())) {
            GlideApp.with(getContext())
                    .load(item.getImage().getText())
                    .placeholder(R.drawable.placeholder_news)
                    .into(ivImage);
        } else {
            // Clearing cancels any Glide request still running for this recycled view, so an image
            // from an earlier bind can't replace the placeholder set next.
            GlideApp.with(getContext()).clear(ivImage);
            ivImage.setImageDrawable(ContextCompat.getDrawable(ivImage.getContext() , R.drawable.placeholder_news));
        }
        tvTitle.setText(item.getTitle());
    }

}
