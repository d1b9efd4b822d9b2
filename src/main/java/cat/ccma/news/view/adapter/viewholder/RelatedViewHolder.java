/*
 * Binds either an "empty" row or a HomeItemModel into a related-item layout by switching between
 * two sibling containers. For real items it sets the background, image, media badge, duration,
 * title and date, choosing colours and placeholder by typology. For a SearchItemModel it also
 * fills the pre-title from the first radio show, the first TV show or the item's own pre-title, in
 * that order. Image taps are wired per bind and only for non-news items. Because rows are reused,
 * each content bind sets or clears those listeners.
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
import cat.ccma.news.model.EmptyItemModel;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.SearchItemModel;

public class RelatedViewHolder extends HomeViewHolder {
    private int colorWhiteTranslucent;
    private int colorWhite;
    private int colorBeigeLight;
    private int colorGrey;
    /**
     * Kept so each bind can set the row background colour.
     */
    private View itemView;

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface RelatedHolderListener {
        void onImageClick(int position);
    }

    @BindView(R.id.ly_relateditem_contentwrapper)
    View lyContent;
    @BindView(R.id.tv_relateditem_avantitle)
    TextView tvAvantitle;
    @BindView(R.id.tv_relateditem_title)
    TextView tvTitle;
    @BindView(R.id.tv_relateditem_date)
    TextView tvDate;
    @BindView(R.id.tv_relateditem_media_time)
    TextView tvMediaTime;
    @BindView(R.id.ly_relateditem_media_icon)
    View lyMediaIcon;
    @BindView(R.id.iv_relateditem_media_icon)
    ImageView ivMediaIcon;
    @BindView(R.id.iv_relateditem_image)
    ImageView ivImage;
    @BindView(R.id.ly_relateditem_empty)
    View lyEmpty;
    private RelatedHolderListener relatedHolderListener;

    /**
     * The four colours are resolved once here and reused by the colour helpers on every bind.
     */
    public RelatedViewHolder(View view) {
        super(view);
        itemView = view;
        ButterKnife.bind(this, view);
        colorBeigeLight = ContextCompat.getColor(getContext(), R.color.beigeLight);
        colorGrey = ContextCompat.getColor(getContext(), R.color.grey);
        colorWhite = ContextCompat.getColor(getContext(), R.color.white);
        colorWhiteTranslucent = ContextCompat.getColor(getContext(), R.color.whiteTranslucent);
    }

    public void setRelatedHolderListener(RelatedHolderListener l) {
        relatedHolderListener = l;
    }


    /**
     * An EmptyItemModel goes to the empty layout; any other item, subclasses such as
     * SearchItemModel included, gets the full content bind.
     */
    @Override
    public void onBind(HomeItemModel item) {
        if(item instanceof EmptyItemModel) {
            bindEmptyItem();
        }
        else {
            bindHomeModelItem(item);
        }
    }

    /**
     * Only the two containers are toggled; the content views keep their last values while hidden.
     */
    private void bindEmptyItem() {
        lyContent.setVisibility(View.GONE);
        lyEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Both containers are set every time, so a row last used for an empty item shows content
     * again.
     */
    private void bindHomeModelItem(HomeItemModel item) {
        lyContent.setVisibility(View.VISIBLE);
        lyEmpty.setVisibility(View.GONE);

        itemView.setBackgroundColor(getItemBackgroundColor(item));

        // Glide shows the typology placeholder until the image loads. Without a URL, clear cancels
        // a pending request from an earlier item before the placeholder is set directly.
        if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getText())) {
            GlideApp.with(getContext())
                    .load(item.getImage().getText())
                    .placeholder(getItemPlaceholder(item))
                    .into(ivImage);
        } else {
            GlideApp.with(getContext()).clear(ivImage);
            ivImage.setImageDrawable(ContextCompat.getDrawable(ivImage.getContext(), getItemPlaceholder(item)));
        }

        // For non-news items, getAdapterPosition is read at tap time, so the reported position is
        // current even if rows moved after binding.
        if(!item.isNews()) {
            ivImage.setOnClickListener((v) -> {
                if(relatedHolderListener != null)
                    relatedHolderListener.onImageClick(getAdapterPosition());
            });

            ivMediaIcon.setOnClickListener(v -> {
                if(relatedHolderListener != null)
                    relatedHolderListener.onImageClick(getAdapterPosition());
            });
        }
        else {
            // News rows clear listeners and clickability explicitly, because a reused holder may
            // still carry the listeners from a media item.
            ivImage.setOnClickListener(null);
            ivImage.setClickable(false);
            ivMediaIcon.setOnClickListener(null);
            ivMediaIcon.setClickable(false);
        }


        // INVISIBLE keeps the badge's space, so titles line up across media and non-media rows.
        lyMediaIcon.setVisibility(item.isMedia() ? View.VISIBLE : View.INVISIBLE);
        ivMediaIcon.setImageResource(item.isAudio() ? R.drawable.play_audio_destacatpetit_1x_15x15 : R.drawable.play_video_destacatpetit_1x_15x15);
        ivMediaIcon.setContentDescription(item.isAudio() ? getContext().getString(R.string.accessibility_play_audio)
                : getContext().getString(R.string.accessibility_play_video));
        // The text is set even when empty, so a reused view does not show the previous duration.
        tvMediaTime.setVisibility(!TextUtils.isEmpty(item.getDuration()) ? View.VISIBLE : View.INVISIBLE);
        tvMediaTime.setText(item.getDuration());

        tvTitle.setTextColor(getTitleColor(item));
        tvTitle.setText(item.getTitle());
        tvDate.setVisibility(TextUtils.isEmpty(item.getDate()) ? View.GONE : View.VISIBLE);
        tvDate.setTextColor(getDateColor(item));
        tvDate.setText(item.getDate());

        // The pre-title priority is: first radio show description, else first TV show description,
        // else the item's avantitle when it is news and non-empty, otherwise hidden. For example,
        // a search result whose radio and TV lists are both non-empty shows the radio show's
        // description.
        if(item instanceof SearchItemModel) {
            SearchItemModel searchItemModel = (SearchItemModel) item;
            if(searchItemModel.getRadioShows() != null && !searchItemModel.getRadioShows().isEmpty()) {
                tvAvantitle.setText(searchItemModel.getRadioShows().get(0).getDesc());
                tvAvantitle.setVisibility(View.VISIBLE);
            }
            else if(searchItemModel.getTvShows() != null && !searchItemModel.getTvShows().isEmpty()) {
                tvAvantitle.setText(searchItemModel.getTvShows().get(0).getDesc());
                tvAvantitle.setVisibility(View.VISIBLE);
            }
            else if(item.isNews() && !TextUtils.isEmpty(item.getAvanTitle())){
                tvAvantitle.setText(item.getAvanTitle());
                tvAvantitle.setVisibility(View.VISIBLE);
            }
            else {
                tvAvantitle.setVisibility(View.GONE);
            }
        }
        else {
            // Non-search rows get a three-line title cap.
            tvTitle.setMaxLines(3);
        }
        // Applied to every item, so the colour follows the typology even when the text came from a
        // show.
        tvAvantitle.setTextColor(getAvantitleColor(item));
    }

    /**
     * The typology helpers share one split: "NOT_NOTICIA" selects the light scheme (beige
     * background, grey text), and every other typology, null included, selects the dark scheme.
     */
    private int getAvantitleColor(HomeItemModel item) {
        if ("NOT_NOTICIA".equals(item.getTypology())) return colorGrey;
        return colorWhiteTranslucent;
    }

    private int getItemBackgroundColor(HomeItemModel item) {
        if ("NOT_NOTICIA".equals(item.getTypology())) return colorBeigeLight;
        return colorGrey;
    }

    private int getTitleColor(HomeItemModel item) {
        if ("NOT_NOTICIA".equals(item.getTypology())) return colorGrey;
        return colorWhite;
    }

    private int getDateColor(HomeItemModel item) {
        if ("NOT_NOTICIA".equals(item.getTypology())) return colorGrey;
        return colorWhiteTranslucent;
    }

    /**
     * The placeholder follows the same split, giving the news placeholder to "NOT_NOTICIA" and the
     * media placeholder to everything else.
     */
    private int getItemPlaceholder(HomeItemModel item) {
        if ("NOT_NOTICIA".equals(item.getTypology())) return R.drawable.placeholder_news;
        return R.drawable.placeholder_media;
    }
}
