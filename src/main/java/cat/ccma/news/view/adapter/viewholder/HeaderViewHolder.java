/*
 * Section header row that shows the model's first header text; it inherits whole-row click
 * forwarding.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cat.ccma.news.R;
import cat.ccma.news.model.HeaderModel;

public class HeaderViewHolder extends BaseClickViewHolder {

    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;

    public HeaderViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void onBind(HeaderModel headerModel) {
        // A null model or empty text leaves the current text in place, whether from the layout or
        // from an earlier bind of this recycled holder.
        if (headerModel != null && !TextUtils.isEmpty(headerModel.getFirstHeaderText())) {
            tvHeaderTitle.setText(headerModel.getFirstHeaderText());
        }
    }
}
