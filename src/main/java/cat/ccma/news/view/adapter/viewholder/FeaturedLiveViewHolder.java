/*
 * Binds a live-channel card: the title from the item, and a media icon and channel logo derived
 * from the item's channel. The play tap, wired by the generated binding to the media-icon
 * container, reports the adapter position to an AudioVideoHolderListener, which must be set before
 * the tap.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cat.ccma.news.GlideApp;
import cat.ccma.news.R;
import cat.ccma.news.domain.home.model.Channel;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.view.listener.AudioVideoHolderListener;

public class FeaturedLiveViewHolder extends HomeViewHolder {

    @BindView(R.id.iv_featuredliveitem_logo)
    ImageView ivLogo;

    @BindView(R.id.iv_featuredliveitem_mediaicon)
    ImageView ivMediaIcon;

    @BindView(R.id.tv_featuredliveitem_title)
    TextView tvTitle;

    private AudioVideoHolderListener audioVideoHolderListener;

    public FeaturedLiveViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(HomeItemModel item) {
        // The title is set unconditionally, so it is refreshed on every bind.
        tvTitle.setText(item.getTitle());

        Channel channel = item.getChannel();
        // The icon and logo are set only when the item has a channel, and cleared otherwise. A "radio" channel type gets
        // the audio icon and text; any other type, null included, gets the video ones.
        if (channel != null) {
            boolean isRadio = "radio".equals(item.getChannel().getType());
            ivMediaIcon.setImageResource(isRadio ? R.drawable.play_audio_destacatgran_1x_30x30 : R.drawable
                    .play_video_destacatgran_1x_30x30);
            ivMediaIcon.setContentDescription(isRadio ? getContext().getString(R.string.accessibility_play_audio) : getContext()
                    .getString(R
                    .string.accessibility_play_video));
            // With no logo URL, any pending load is cancelled before the bundled logo is shown, so
            // a stale request cannot overwrite it.
            if (TextUtils.isEmpty(channel.getLogo())) {
                GlideApp.with(getContext()).clear(ivLogo);
                ivLogo.setImageResource(R.drawable.logo_exclusiuinternet_vertical);
            } else {
                GlideApp.with(getContext())
                        .load(channel.getLogo())
                        .into(ivLogo);
            }
        } else {
            // Without a channel, icon, description and logo are all cleared so a recycled card
            // shows none of the previous item's media.
            ivMediaIcon.setImageDrawable(null);
            ivMediaIcon.setContentDescription(null);
            GlideApp.with(getContext()).clear(ivLogo);
            ivLogo.setImageDrawable(null);
        }
    }

    /**
     * The position may be RecyclerView.NO_POSITION if the holder is being removed while the tap
     * arrives.
     */
    @OnClick
    public void onPlayClick() {
        audioVideoHolderListener.onPlayClick(getAdapterPosition());
    }

    public void setAudioVideoHolderListener(AudioVideoHolderListener audioVideoHolderListener) {
        this.audioVideoHolderListener = audioVideoHolderListener;
    }
}
