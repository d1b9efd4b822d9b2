/*
 * Renders two header tabs from a HeaderModel and tracks which one is selected. onBind sets the tab
 * labels and the selection from the model. Clicks change the selection locally and then notify the
 * optional MediaItemClickListener. The model isn't updated on click, so the next bind restores the
 * model's selected tab.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cat.ccma.news.R;
import cat.ccma.news.model.HeaderModel;
import cat.ccma.news.view.adapter.listener.MediaItemClickListener;

public class TabsViewHolder extends BaseClickViewHolder {

    @BindView(R.id.tv_header_first_tab)
    TextView tvHeaderFirstTab;
    @BindView(R.id.tv_header_second_tab)
    TextView tvHeaderSecondTab;

    private MediaItemClickListener mediaItemClickListener;

    public TabsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void onBind(HeaderModel item) {
        // A null item leaves the texts and the selection as they were.
        if (item != null) {
            // Empty labels skip setText, so a recycled cell keeps the text from its previous bind.
            if (!TextUtils.isEmpty(item.getFirstHeaderText())) {
                tvHeaderFirstTab.setText(item.getFirstHeaderText());
            }
            if (!TextUtils.isEmpty(item.getSecondHeaderText())) {
                tvHeaderSecondTab.setText(item.getSecondHeaderText());
            }
            renderSelectedTab(item.getSelectedTab());
        }
    }

    /**
     * Only 1 and 2 select a tab; 0 or any other value deselects both.
     */
    private void renderSelectedTab(int selectedTab) {
        tvHeaderFirstTab.setSelected(selectedTab == 1);
        tvHeaderSecondTab.setSelected(selectedTab == 2);
    }

    @OnClick
    public void onFirstTabClicked() {
        // The selection updates before the listener is called, and it updates even when no
        // listener is set.
        renderSelectedTab(1);
        if (mediaItemClickListener != null) {
            mediaItemClickListener.onFirstTabClicked();
        }
    }

    @OnClick
    public void onSecondTabClicked() {
        renderSelectedTab(2);
        if (mediaItemClickListener != null) {
            mediaItemClickListener.onSecondTabClicked();
        }
    }

    public void setMediaItemClickListener(MediaItemClickListener mediaItemClickListener) {
        this.mediaItemClickListener = mediaItemClickListener;
    }
}
