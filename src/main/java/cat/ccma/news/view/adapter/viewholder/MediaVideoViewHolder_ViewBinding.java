/*
 * Attaches a MediaVideoViewHolder's fields to the views in its layout and routes taps on the
 * continue-reading text to onContinueReadingClicked. unbind clears the fields and the listener,
 * and it works only once.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class MediaVideoViewHolder_ViewBinding implements Unbinder {

    private MediaVideoViewHolder target;

    /**
     * Held so unbind can remove the click listener after the fields are cleared.
     */
    private View continueReadingView;

    public MediaVideoViewHolder_ViewBinding(MediaVideoViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the field name if the id is missing or the view has another
        // type, so this list must match the layout.
        target.tvMediaProgramName = Utils.findRequiredViewAsType(source, R.id.tv_media_video_program_name, "field 'tvMediaProgramName'", TextView.class);
        target.tvMediaIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_media_video_issue_date, "field 'tvMediaIssueDate'", TextView.class);
        target.ivMediaEthicalCode = Utils.findRequiredViewAsType(source, R.id.iv_media_video_ethical_code, "field 'ivMediaEthicalCode'", ImageView.class);
        target.tvMediaTitle = Utils.findRequiredViewAsType(source, R.id.tv_media_video_title, "field 'tvMediaTitle'", TextView.class);
        target.tvMediaDescription = Utils.findRequiredViewAsType(source, R.id.tv_media_video_description, "field 'tvMediaDescription'", TextView.class);

        // Found as a plain View first, so one instance both fills the field and receives the
        // debouncing listener, which filters rapid repeat taps.
        continueReadingView = Utils.findRequiredView(source, R.id.tv_media_video_continue_reading, "field 'tvMediaContinueReading' and method 'onContinueReadingClicked'");
        target.tvMediaContinueReading = Utils.castView(continueReadingView, R.id.tv_media_video_continue_reading, "field 'tvMediaContinueReading'", TextView.class);
        continueReadingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueReadingClicked();
            }
        });

        target.tvMediaAvailableDate = Utils.findRequiredViewAsType(source, R.id.tv_media_video_available_date, "field 'tvMediaAvailableDate'", TextView.class);
    }

    @Override
    public void unbind() {
        MediaVideoViewHolder target = this.target;
        if (target == null) {
            // A second unbind sees target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMediaProgramName = null;
        target.tvMediaIssueDate = null;
        target.ivMediaEthicalCode = null;
        target.tvMediaTitle = null;
        target.tvMediaDescription = null;
        target.tvMediaContinueReading = null;
        target.tvMediaAvailableDate = null;

        // Detaching the listener drops its reference to the holder.
        continueReadingView.setOnClickListener(null);
        continueReadingView = null;
    }
}
