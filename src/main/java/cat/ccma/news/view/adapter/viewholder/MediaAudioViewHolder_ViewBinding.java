/*
 * Wires a MediaAudioViewHolder to its layout by finding each bound view by id and storing it in
 * the holder's fields. Taps on the play icon and on the continue-reading text are routed to the
 * holder's handlers. unbind reverses all of this and may run only once.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class MediaAudioViewHolder_ViewBinding implements Unbinder {

    private MediaAudioViewHolder target;

    /**
     * These two views are kept so unbind can detach their click listeners after the holder's
     * fields are cleared.
     */
    private View playIconView;
    private View continueReadingView;

    public MediaAudioViewHolder_ViewBinding(MediaAudioViewHolder target, View source) {
        this.target = target;

        // The view is found as a plain View first, so the same instance can both be cast into the
        // field and receive the click listener.
        playIconView = Utils.findRequiredView(source, R.id.iv_audiovideoitem_play, "field 'ivPlayIcon' and method 'onPlayClicked'");
        target.ivPlayIcon = Utils.castView(playIconView, R.id.iv_audiovideoitem_play, "field 'ivPlayIcon'", ImageView.class);
        // The debouncing listener filters rapid repeated taps before it calls onPlayClicked.
        playIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayClicked();
            }
        });

        // Each lookup throws with the field name in its message when the id is missing or the view
        // has another type, so every id listed here must exist in the row's layout.
        target.tvMediaDuration = Utils.findRequiredViewAsType(source, R.id.tv_audiovideoitem_duration, "field 'tvMediaDuration'", TextView.class);
        target.ivMediaImage = Utils.findRequiredViewAsType(source, R.id.iv_media_image, "field 'ivMediaImage'", ImageView.class);
        target.tvMediaProgramName = Utils.findRequiredViewAsType(source, R.id.tv_media_audio_program_name, "field 'tvMediaProgramName'", TextView.class);
        target.tvMediaIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_media_audio_issue_date, "field 'tvMediaIssueDate'", TextView.class);
        target.ivMediaEthicalCode = Utils.findRequiredViewAsType(source, R.id.iv_media_audio_ethical_code, "field 'ivMediaEthicalCode'", ImageView.class);
        target.tvMediaTitle = Utils.findRequiredViewAsType(source, R.id.tv_media_audio_title, "field 'tvMediaTitle'", TextView.class);
        target.tvMediaDescription = Utils.findRequiredViewAsType(source, R.id.tv_media_audio_description, "field 'tvMediaDescription'", TextView.class);

        continueReadingView = Utils.findRequiredView(source, R.id.tv_media_audio_continue_reading, "field 'tvMediaContinueReading' and method 'onContinueReadingClicked'");
        target.tvMediaContinueReading = Utils.castView(continueReadingView, R.id.tv_media_audio_continue_reading, "field 'tvMediaContinueReading'", TextView.class);
        continueReadingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueReadingClicked();
            }
        });

        target.tvMediaAvailableDate = Utils.findRequiredViewAsType(source, R.id.tv_media_audio_available_date, "field 'tvMediaAvailableDate'", TextView.class);
    }

    @Override
    public void unbind() {
        MediaAudioViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivPlayIcon = null;
        target.tvMediaDuration = null;
        target.ivMediaImage = null;
        target.tvMediaProgramName = null;
        target.tvMediaIssueDate = null;
        target.ivMediaEthicalCode = null;
        target.tvMediaTitle = null;
        target.tvMediaDescription = null;
        target.tvMediaContinueReading = null;
        target.tvMediaAvailableDate = null;

        // Removing the listeners drops the references they hold to the holder, and nulling the
        // views lets the layout be released.
        playIconView.setOnClickListener(null);
        playIconView = null;
        continueReadingView.setOnClickListener(null);
        continueReadingView = null;
    }
}
