/*
 * Fills a video media row from a VideoItemModel. Each text view is shown with its value or hidden
 * when the value is empty. A continue-reading link appears only when the laid-out description is
 * cut off. Unlike the audio row, it has no image, duration or play icon. Its only tap, on the
 * link, reads the model stored by onBind and goes to a MediaItemClickListener, so it does nothing
 * until both have been set.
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

import cat.ccma.news.R;
import cat.ccma.news.model.VideoItemModel;
import cat.ccma.news.util.EthicalCode;
import cat.ccma.news.view.adapter.listener.MediaItemClickListener;

public class MediaVideoViewHolder extends BaseClickViewHolder {

    @BindView(R.id.tv_media_video_program_name)
    TextView tvMediaProgramName;
    @BindView(R.id.tv_media_video_issue_date)
    TextView tvMediaIssueDate;
    @BindView(R.id.iv_media_video_ethical_code)
    ImageView ivMediaEthicalCode;
    @BindView(R.id.tv_media_video_title)
    TextView tvMediaTitle;
    @BindView(R.id.tv_media_video_description)
    TextView tvMediaDescription;
    @BindView(R.id.tv_media_video_continue_reading)
    TextView tvMediaContinueReading;
    @BindView(R.id.tv_media_video_available_date)
    TextView tvMediaAvailableDate;

    /**
     * Last bound item, which the link's click handler reads.
     */
    private VideoItemModel model;
    private MediaItemClickListener mediaItemClickListener;

    public MediaVideoViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void onBind(VideoItemModel model) {
        this.model = model;

        // A null model changes no view, so the row keeps the previous item's content.
        if (model != null) {
            if (!TextUtils.isEmpty(model.getTitle())) {
                // Title, program and description are parsed from HTML into styled text, while
                // dates are set as plain strings.
                tvMediaTitle.setText(Html.fromHtml(model.getTitle()));
                tvMediaTitle.setVisibility(View.VISIBLE);
            } else {
                tvMediaTitle.setVisibility(View.GONE);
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
                // The link's visibility waits for the next layout pass below, because only then
                // are the new text's lines known.
                tvMediaDescription.invalidate();
                // ORs the underline flag into the existing paint flags without dropping any
                // others.
                tvMediaContinueReading.setPaintFlags(tvMediaContinueReading.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                tvMediaDescription.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Show "continue reading" only when the description's last line is ellipsized
                                Layout layout = tvMediaDescription.getLayout();
                                // Before the view is laid out there is no layout. The listener
                                // then returns without removing itself, so it runs again on the
                                // next pass.
                                if (layout == null) {
                                    return;
                                }
                                if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                                    tvMediaContinueReading.setVisibility(View.VISIBLE);
                                } else {
                                    tvMediaContinueReading.setVisibility(View.GONE);
                                }

                                // Removed after the first real check, so it does not run on every
                                // later layout.
                                tvMediaContinueReading.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
            } else {
                tvMediaDescription.setVisibility(View.GONE);
                // The link is hidden here as well, because this path adds no layout listener.
                tvMediaContinueReading.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(model.getExpiryDateTime())) {
                tvMediaAvailableDate.setText(model.getExpiryDateTime());
                tvMediaAvailableDate.setVisibility(View.VISIBLE);
            } else {
                tvMediaAvailableDate.setVisibility(View.GONE);
            }

            EthicalCode ethicalCode = new EthicalCode(model.getEthicalCode());
            if (ethicalCode.getResourceId() > 0) {
                ivMediaEthicalCode.setImageDrawable(ContextCompat.getDrawable(getContext(), ethicalCode.getResourceId()));
                ivMediaEthicalCode.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space when EthicalCode yields no
                // resource id above zero.
                ivMediaEthicalCode.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Hands the listener the full description text rather than the model.
     */
    @OnClick(R.id.tv_media_video_continue_reading)
    public void onContinueReadingClicked() {
        if (mediaItemClickListener != null && model != null) {
            mediaItemClickListener.onContinueReadingClicked(model.getDesc());
        }
    }

    /**
     * May be set before or after onBind, because the handler reads it only when a tap arrives.
     */
    public void setMediaItemClickListener(MediaItemClickListener mediaItemClickListener) {
        this.mediaItemClickListener = mediaItemClickListener;
    }
}
