/*
 * Binds a HomeItemModel into a related-news row: image, play badge, duration, title and date, with
 * colours picked by the item's typology. Four colour values are resolved once in the constructor
 * and reused on every bind. Taps on the image or the play icon reach onImageClick through the
 * binding's listeners. They are then forwarded to an optional ViewHolderListener with the current
 * adapter position.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cat.ccma.news.GlideApp;
import cat.ccma.news.R;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.util.UiUtil;

public class RelatedNewsViewHolder extends BaseClickViewHolder {

    @BindView(R.id.tv_relateditem_avantitle)
    public TextView tvAvantitle;
    @BindView(R.id.tv_relateditem_title)
    public TextView tvTitle;
    @BindView(R.id.tv_relateditem_date)
    public TextView tvDate;
    @BindView(R.id.tv_relateditem_media_time)
    public TextView tvMediaTime;
    @BindView(R.id.ly_relateditem_media_icon)
    public FrameLayout lyMediaIcon;
    @BindView(R.id.iv_relateditem_media_icon)
    public ImageView ivMediaIcon;
    @BindView(R.id.iv_relateditem_image)
    public ImageView ivImage;

    /**
     * Combined with a "NOT_NOTICIA" typology, this selects the light scheme in the colour helpers;
     * when false, every item gets the dark scheme.
     */
    protected boolean lightBackground = true;

    /**
     * Colours are resolved from resources once per holder rather than on each bind.
     */
    private int colorWhiteTranslucent;
    private int colorWhite;
    private int colorBeigeLight;
    private int colorGrey;

    private ViewHolderListener viewHolderListener;

    /**
     * Receives the adapter position of the row whose image or play icon was tapped.
     */
    public interface ViewHolderListener {
        void onImageClick(int position);
    }

    public RelatedNewsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

        colorBeigeLight = ContextCompat.getColor(getContext(), R.color.beigeLight);
        colorGrey = ContextCompat.getColor(getContext(), R.color.grey);
        colorWhite = ContextCompat.getColor(getContext(), R.color.white);
        colorWhiteTranslucent = ContextCompat.getColor(getContext(), R.color.whiteTranslucent);
    }

    public void setViewHolderListener(ViewHolderListener l) {
        viewHolderListener = l;
    }

    /**
     * Returns beige only when the light scheme is on and the typology is "NOT_NOTICIA"; every
     * other case, a null typology included, gets grey.
     */
    private int getItemBackgroundColor(HomeItemModel item) {
        if(lightBackground && "NOT_NOTICIA".equals(item.getTypology())) return colorBeigeLight;
        return colorGrey;
    }

    /**
     * Mirrors the background choice so text contrasts with it: grey text on beige, white text on
     * grey.
     */
    private int getTitleColor(HomeItemModel item) {
        if(lightBackground && "NOT_NOTICIA".equals(item.getTypology())) return colorGrey;
        return colorWhite;
    }

    private int getDateColor(HomeItemModel item) {
        if(lightBackground && "NOT_NOTICIA".equals(item.getTypology())) return colorGrey;
        return colorWhiteTranslucent;
    }

    /**
     * Only these two exact typology strings count as audio or video; anything else hides the play
     * badge.
     */
    public void onBind(HomeItemModel item) {
        boolean isAudio = "WCR_AUDIO_MM".equals(item.getTypology());
        boolean isVideo = "DTY_VIDEO_MM".equals(item.getTypology());
        boolean showPlayIcon = isAudio || isVideo;

        // With a usable URL, Glide shows the placeholder until the image arrives. Otherwise clear
        // cancels any pending load for this recycled view before the placeholder is set, so a late
        // response from an earlier row cannot replace it.
        if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getText())) {
            GlideApp.with(getContext())
                    .load(item.getImage().getText())
                    .placeholder(R.drawable.placeholder_media)
                    .into(ivImage);
        } else {
            GlideApp.with(getContext()).clear(ivImage);
            ivImage.setImageDrawable(ContextCompat.getDrawable(ivImage.getContext(), R.drawable.placeholder_media));
        }

        ivImage.setContentDescription(item.isAudio() ?
                getContext().getString(R.string.accessibility_play_audio)
                : getContext().getString(R.string.accessibility_play_video));

        // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift between
        // media and non-media rows.
        lyMediaIcon.setVisibility(showPlayIcon ? View.VISIBLE : View.INVISIBLE);
        // Anything that is not audio gets the video icon; the icon is only seen while the badge is
        // visible.
        ivMediaIcon.setImageResource(isAudio ? R.drawable.play_audio_destacatgran_1x_30x30 : R.drawable.play_video_destacatgran_1x_30x30);
        ivMediaIcon.setContentDescription(item.isAudio() ? getContext().getString(R.string.accessibility_play_audio)
                : getContext().getString(R.string.accessibility_play_video));
        // INVISIBLE keeps the duration's space. The text is set even when empty, so a reused view
        // drops the previous value.
        tvMediaTime.setVisibility(!TextUtils.isEmpty(item.getDuration()) ? View.VISIBLE : View.INVISIBLE);
        tvMediaTime.setText(item.getDuration());
        tvMediaTime.setContentDescription(UiUtil.durationContentDescription(item.getDuration()));

        tvTitle.setTextColor(getTitleColor(item));
        tvTitle.setText(item.getTitle());
        tvTitle.setMaxLines(3);
        // The date uses GONE, so an empty date collapses its space.
        tvDate.setVisibility(TextUtils.isEmpty(item.getDate()) ? View.GONE : View.VISIBLE);
        tvDate.setTextColor(getDateColor(item));
        tvDate.setText(item.getDate());
    }

    /**
     * The binding class attaches this to both image ids; with no listener set, the tap is dropped.
     */
    @OnClick({R.id.iv_relateditem_media_icon, R.id.iv_relateditem_image})
    public void onImageClick() {
        if(viewHolderListener != null)
            viewHolderListener.onImageClick(getAdapterPosition());
    }
}
