/*
 * Shows a title-less, themed dialog holding one text view, which callers fill through
 * setDescription; tapping the close area dismisses it.
 */
package cat.ccma.news.view.component;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cat.ccma.news.R;

public class ShowMoreInfoDialog extends Dialog {

    @BindView(R.id.tv_show_popup_info)
    TextView tvInfo;

    public ShowMoreInfoDialog(@NonNull Context context) {
        super(context, R.style.AppTheme_Dialog);
        // Window features must be requested before setContentView, so this call stays ahead of it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_show_info);

        // Binding runs after setContentView so the views it looks up already exist.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ly_show_popup_close)
    public void onCloseClick() {
        dismiss();
    }
    
    public void setDescription(String description) {
        // tvInfo is only set by bind, so this works only while the dialog is bound.
        tvInfo.setText(description);
    }
}
