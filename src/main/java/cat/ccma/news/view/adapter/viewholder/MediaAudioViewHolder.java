/*
 * Fills one media row from a VideoItemModel and forwards its two taps to a MediaItemClickListener.
 * onBind stores the model, then shows each text view with its value or hides it when the value is
 * empty. After layout, the description decides whether a continue-reading link is needed. The play
 * icon follows the model's type string, and the badge follows EthicalCode's resource id. The click
 * handlers read the stored model, so they do nothing until a non-null model is bound and a
 * listener is set.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.graphics.Paint;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cat.ccma.news.GlideApp;
import cat.ccma.news.R;
import cat.ccma.news.model.VideoItemModel;
import cat.ccma.news.util.EthicalCode;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.view.adapter.listener.MediaItemClickListener;

public class MediaAudioViewHolder extends BaseClickViewHolder {

    @BindView(R.id.iv_audiovideoitem_play)
    ImageView ivPlayIcon;
    @BindView(R.id.tv_audiovideoitem_duration)
    TextView tvMediaDuration;
    @BindView(R.id.iv_media_image)
    ImageView ivMediaImage;
    @BindView(R.id.tv_media_audio_program_name)
    TextView tvMediaProgramName;
    @BindView(R.id.tv_media_audio_issue_date)
    TextView tvMediaIssueDate;
    @BindView(R.id.iv_media_audio_ethical_code)
    ImageView ivMediaEthicalCode;
    @BindView(R.id.tv_media_audio_title)
    TextView tvMediaTitle;
    @BindView(R.id.tv_media_audio_description)
    TextView tvMediaDescription;
    @BindView(R.id.tv_media_audio_continue_reading)
    TextView tvMediaContinueReading;
    @BindView(R.id.tv_media_audio_available_date)
    TextView tvMediaAvailableDate;

    /**
     * Last bound item, which the click handlers read at tap time.
     */
    private VideoItemModel model;
    private MediaItemClickListener mediaItemClickListener;

    public MediaAudioViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void onBind(VideoItemModel model) {
        this.model = model;

        // A null model changes no view, so the row keeps whatever the previous item showed.
        if (model != null) {
            if (!TextUtils.isEmpty(model.getTitle())) {
                // Title, program and description are parsed from HTML markup into styled text,
                // while duration and dates are set as plain strings.
                tvMediaTitle.setText(Html.fromHtml(model.getTitle()));
                tvMediaTitle.setVisibility(View.VISIBLE);
            } else {
                tvMediaTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(model.getDuration())) {
                tvMediaDuration.setText(model.getDuration());
                // Screen readers get a description built by UiUtil from the same duration string.
                tvMediaDuration.setContentDescription(UiUtil.durationContentDescription(model.getDuration()));
                tvMediaDuration.setVisibility(View.VISIBLE);
            } else {
                tvMediaDuration.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(model.getProgram())) {
                tvMediaProgramName.setText(Html.fromHtml(model.getProgram()));
                tvMediaProgramName.setVisibility(View.VISIBLE);
            } else {
                tvMediaProgramName.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(model.getIssueDate())) {
                tvMediaIssueDate.setText(model.getIssueDate());
                tvMediaIssueDate.setVisibility(View.VISIBLE);
            } else {
                tvMediaIssueDate.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(model.getDesc())) {
                tvMediaDescription.setText(Html.fromHtml(model.getDesc()));
                tvMediaDescription.setVisibility(View.VISIBLE);
                // The link decision waits for the layout pass below, because the new text's line
                // breaks are only known after layout.
                tvMediaDescription.invalidate();
                // ORs the underline flag into the existing paint flags, so any flags already set
                // are kept.
                tvMediaContinueReading.setPaintFlags(tvMediaContinueReading.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                tvMediaDescription.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Show "continue reading" only when the description's last line is ellipsized
                                Layout layout = tvMediaDescription.getLayout();
                                if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                                    tvMediaContinueReading.setVisibility(View.VISIBLE);
                                } else {
                                    tvMediaContinueReading.setVisibility(View.GONE);
                                }

                                // Removing itself after the first run means the check happens once
                                // per bind rather than on every later layout pass.
                                tvMediaContinueReading.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
            } else {
                tvMediaDescription.setVisibility(View.GONE);
                // The link must be hidden here too, because this path adds no layout listener to
                // decide it.
                tvMediaContinueReading.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(model.getExpiryDateTime())) {
                tvMediaAvailableDate.setText(model.getExpiryDateTime());
                tvMediaAvailableDate.setVisibility(View.VISIBLE);
            } else {
                tvMediaAvailableDate.setVisibility(View.GONE);
            }

            if (model.getImage() != null && !TextUtils.isEmpty(model.getImage().getText())) {
                GlideApp.with(getContext())
                        .load(model.getImage().getText())
                        .placeholder(R.drawable.placeholder_media)
                        .into(ivMediaImage);
            } else {
                // Cancels any load still pending for this recycled view before setting the
                // placeholder, so an earlier item's image cannot replace it later.
                GlideApp.with(getContext()).clear(ivMediaImage);
                ivMediaImage.setImageDrawable(ContextCompat.getDrawable(ivMediaImage.getContext(), R.drawable.placeholder_media));
            }

            // Only the exact strings "video" and "audio" show a play icon, each with its own
            // drawable and spoken label, and any other type hides it. Comparing from the literal
            // side keeps a null type from throwing.
            if ("video".equals(model.getType())) {
                ivPlayIcon.setImageResource(R.drawable.play_video_destacatgran_1x_30x30);
                ivPlayIcon.setContentDescription(getContext().getString(R.string.accessibility_play_video));
                ivPlayIcon.setVisibility(View.VISIBLE);
            } else if ("audio".equals(model.getType())) {
                ivPlayIcon.setImageResource(R.drawable.play_audio_destacatgran_1x_30x30);
                ivPlayIcon.setContentDescription(getContext().getString(R.string.accessibility_play_audio));
                ivPlayIcon.setVisibility(View.VISIBLE);
            } else {
                ivPlayIcon.setVisibility(View.GONE);
            }

            EthicalCode ethicalCode = new EthicalCode(model.getEthicalCode());
            // A resource id above zero means a badge drawable exists. Otherwise the badge is made
            // invisible rather than gone, so it still takes its space in the layout.
            if (ethicalCode.getResourceId() > 0) {
                ivMediaEthicalCode.setImageDrawable(ContextCompat.getDrawable(getContext(), ethicalCode.getResourceId()));
                ivMediaEthicalCode.setVisibility(View.VISIBLE);
            } else {
                ivMediaEthicalCode.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Sends the listener the full description text, not the model.
     */
    @OnClick(R.id.tv_media_audio_continue_reading)
    public void onContinueReadingClicked() {
        if (mediaItemClickListener != null && model != null) {
            mediaItemClickListener.onContinueReadingClicked(model.getDesc());
        }
    }

    @OnClick(R.id.iv_audiovideoitem_play)
    public void onPlayClicked() {
        if (mediaItemClickListener != null && model != null) {
            mediaItemClickListener.onMediaItemPlayClicked(model);
        }
    }

    /**
     * May be set before or after onBind, because the handlers read it only when a tap arrives.
     */
    public void setMediaItemClickListener(MediaItemClickListener mediaItemClickListener) {
        this.mediaItemClickListener = mediaItemClickListener;
    }
}
