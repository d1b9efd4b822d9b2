/*
 * Binds a HomeItemModel to an audio or video card: image, play icon, duration, program line and
 * title. Each field is written on every bind, so a recycled holder keeps nothing from its previous
 * item. Play taps, wired by the generated binding to the play container, go to an
 * AudioVideoHolderListener with the adapter position; row taps go through BaseClickViewHolder.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cat.ccma.news.GlideApp;
import cat.ccma.news.R;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.view.listener.AudioVideoHolderListener;

public class AudioVideoViewHolder extends HomeViewHolder {

    @BindView(R.id.iv_audiovideoitem_image)
    ImageView ivImage;

    @BindView(R.id.iv_audiovideoitem_play)
    ImageView ivPlay;

    @BindView(R.id.tv_audiovideoitem_avantitle)
    TextView tvAvantitle;

    @BindView(R.id.tv_audiovideoitem_duration)
    TextView tvDuration;

    @BindView(R.id.tv_audiovideoitem_title)
    TextView tvTitle;

    private AudioVideoHolderListener audioVideoHolderListener;

    public AudioVideoViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(HomeItemModel item) {

        // Loads the image URL only when one exists and is non-empty; otherwise the pending load is
        // cleared first, so a slow request from the previous item cannot land on this recycled
        // view.
        if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getText())) {
            GlideApp.with(getContext())
                    .load(item.getImage().getText())
                    .placeholder(R.drawable.placeholder_media)
                    .into(ivImage);
        } else {
            GlideApp.with(getContext()).clear(ivImage);
            ivImage.setImageDrawable(ContextCompat.getDrawable(ivImage.getContext(), R.drawable.placeholder_media));
        }

        ivImage.setContentDescription(item.getTitle());

        // Icon and spoken description both follow isAudio, keeping the visual and accessibility
        // states consistent.
        ivPlay.setImageResource(item.isAudio() ? R.drawable.play_audio_destacatgran_1x_30x30 : R.drawable.play_video_destacatgran_1x_30x30);
        ivPlay.setContentDescription(item.isAudio() ? getContext().getString(R.string.accessibility_play_audio) : getContext().getString(R.string.accessibility_play_video));
        // Requires a non-null duration; an empty one hides the view rather than leaving a blank
        // gap.
        if (item.getDuration().length() > 0) {
            tvDuration.setVisibility(View.VISIBLE);
            tvDuration.setText(item.getDuration());
        } else {
            tvDuration.setVisibility(View.GONE);
        }
        // An empty or null program hides the line above the title.
        if (!TextUtils.isEmpty(item.getProgram())) {
            tvAvantitle.setVisibility(View.VISIBLE);
            tvAvantitle.setText(item.getProgram());
        } else {
            tvAvantitle.setVisibility(View.GONE);
        }
        tvTitle.setText(item.getTitle());
    }

    /**
     * The play listener must be set before a tap arrives. The position may be
     * RecyclerView.NO_POSITION when the holder is mid-removal.
     */
    @OnClick
    public void onPlayClick() {
        audioVideoHolderListener.onPlayClick(getAdapterPosition());
    }

    public void setAudioVideoHolderListener(AudioVideoHolderListener audioVideoHolderListener) {
        this.audioVideoHolderListener = audioVideoHolderListener;
    }
}
