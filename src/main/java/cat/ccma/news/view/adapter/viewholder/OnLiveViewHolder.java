/*
 * Fills one row of a live-programme list from a Playing value. render hands the value to one
 * private helper per widget, and each helper writes only its own views. Order matters:
 * renderExclusive can load into ivMedia after renderMedia, so its image wins. Times arrive as
 * strings in one zone-offset pattern, and DateUtils turns them into clock text and a progress
 * percentage.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.graphics.PorterDuff;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cat.ccma.news.GlideApp;
import cat.ccma.news.R;
import cat.ccma.news.domain.live.model.Playing;
import cat.ccma.news.domain.util.DateUtils;

public class OnLiveViewHolder extends BaseClickViewHolder {

    @BindView(R.id.iv_on_live_media)
    ImageView ivMedia;
    @BindView(R.id.ll_on_live_media)
    View llMediaHolder;
    @BindView(R.id.iv_on_live_exclusive)
    ImageView ivExclusive;
    @BindView(R.id.iv_on_live_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_on_live_title)
    TextView tvTitle;
    @BindView(R.id.tv_on_live_start)
    TextView tvStart;
    @BindView(R.id.tv_on_live_end)
    TextView tvEnd;
    @BindView(R.id.pb_on_live_progress)
    ProgressBar pbProgress;

    public OnLiveViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null Playing leaves every view as the previous row left it, since nothing is cleared on
     * that path.
     */
    public void render(Playing playing) {
        if (playing != null) {
            renderIcon(playing.getHighlightedImage());
            renderMedia(playing.getChannelType());
            renderExclusive(playing.getChannelCode(), playing.getHighlightedImageFooter());
            renderTitle(playing.getDttTitle());
            renderStart(playing.getStartTime());
            renderEnd(playing.getEndTime());
            renderProgress(playing.getStartTime(), playing.getEndTime());
        }
    }

    /**
     * An empty or null URL clears the Glide target, so a recycled row does not keep the icon of
     * the row it showed before.
     */
    private void renderIcon(String highlightedImage) {
        if (!TextUtils.isEmpty(highlightedImage)) {
            GlideApp.with(getContext()).load(highlightedImage).into(ivIcon);
        } else {
            GlideApp.with(getContext()).clear(ivIcon);
        }
    }

    /**
     * The holder is made visible first and hidden only in the fallback branch, so each call
     * applies one of three outcomes: "radio" gets the audio icon, "tv" gets the video icon, and
     * any other type, null included, hides the whole holder.
     */
    private void renderMedia(String type) {
        llMediaHolder.setVisibility(View.VISIBLE);
        if ("radio".equals(type)) {
            GlideApp.with(getContext()).load(R.drawable.play_audio_destacatpetit_1x_15x15).centerCrop().into(ivMedia);
        } else if ("tv".equals(type)) {
            GlideApp.with(getContext()).load(R.drawable.play_video_destacatpetit_1x_15x15).centerCrop().into(ivMedia);
        } else{
            llMediaHolder.setVisibility(View.GONE);
        }
    }

    /**
     * A channel code starting with "oca" shows ivExclusive and loads the video icon into ivMedia,
     * replacing what renderMedia set. The footer URL is loaded into ivExclusive only when it is
     * non-empty; otherwise its drawable is left untouched while its visibility still follows the
     * code.
     */
    private void renderExclusive(String channelCode, String iconUrl) {
        boolean showExclusive = channelCode.startsWith("oca");
        ivExclusive.setVisibility(showExclusive ? View.VISIBLE : View.GONE);
        if (showExclusive) {
            GlideApp.with(getContext()).load(R.drawable.play_video_destacatpetit_1x_15x15).centerCrop().into(ivMedia);
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            GlideApp.with(getContext()).load(iconUrl).into(ivExclusive);
        }
    }

    /**
     * Null becomes an empty string so the recycled TextView is always overwritten.
     */
    private void renderTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        tvTitle.setText(title);
    }

    /**
     * Passes the zone-offset parse pattern and the HH:mm output pattern to DateUtils.format, so
     * only hour and minute are shown.
     */
    private void renderStart(String startTime) {
        final String formatStart = DateUtils.format(startTime, "yyyy-MM-dd'T'HH:mm:ssZZZ", "HH:mm");
        tvStart.setText(formatStart);
    }

    /**
     * Uses the same pattern pair as renderStart, so both ends of the slot display in the same
     * clock format.
     */
    private void renderEnd(String endTime) {
        final String formatEnd = DateUtils.format(endTime, "yyyy-MM-dd'T'HH:mm:ssZZZ", "HH:mm");
        tvEnd.setText(formatEnd);
    }

    /**
     * The percentage comes from DateUtils using the same pattern as the displayed times. SRC_IN
     * tints the progress drawable, keeping its shape but replacing its colour.
     */
    private void renderProgress(String startTime, String endTime) {
        int percent = DateUtils.getTimeProgress(startTime, endTime, "yyyy-MM-dd'T'HH:mm:ssZZZ");
        pbProgress.setProgress(percent);

        // Context.getColor exists only from API 23 (M), so older devices take the
        // Resources.getColor path, which is deprecated from that level on.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pbProgress.getProgressDrawable().setColorFilter(getContext().getColor(R.color.progress_progress), PorterDuff.Mode.SRC_IN);
        } else {
            pbProgress.getProgressDrawable().setColorFilter(getContext().getResources().getColor(R.color.progress_progress), PorterDuff.Mode.SRC_IN);
        }
    }

}
