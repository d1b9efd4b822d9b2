/*
 * Shows on-demand TV videos in a list with thin vertical gaps and mixes two ad rows into it;
 * tapping an item or its play button opens the detail view over the whole list at that position.
 * updateAds inserts the ads once the adapter has items and otherwise sets shouldUpdateAds so a
 * later call can try again.
 */
package cat.ccma.news.view.fragment.demand;

import androidx.fragment.app.Fragment;

import cat.ccma.news.R;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.adapter.AudioVideoAdapter;
import cat.ccma.news.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.news.view.adapter.decorator.VerticalSpaceItemDecoration;

public class VideosTVFragment extends OnDemandTabFragment implements AudioVideoAdapter.AudioVideoListener {

    AudioVideoAdapter audioVideoAdapter;

    public static Fragment newInstance() {
        return new VideosTVFragment();
    }

    @Override
    public void updateAds() {
        super.updateAds();
        if (audioVideoAdapter != null && audioVideoAdapter.getItemCount() > 0) {
            if (!audioVideoAdapter.containsAds()) {// ad has not been inserted yet
                // Puts the first ad at index 2 when there are more than two items, else before the
                // last one: with 5 items it goes at 2, with 2 items at 1, with 1 item at 0.
                int positionAdInsertion = 2 >= audioVideoAdapter.getItemCount() ? audioVideoAdapter.getItemCount() - 1 : 2;
                audioVideoAdapter.addAtPositionWithoutNotify(positionAdInsertion, HomeItemModel.buildItem("ROBAPLANES"));
                // The count is read after the first insert, so it already includes that ad and the
                // second one lands at the very end.
                audioVideoAdapter.addAtPositionWithoutNotify(audioVideoAdapter.getItemCount(), HomeItemModel.buildItem("DOUBLE_ROBAPLANES"));
                // Both inserts skip notification, so this single full refresh redraws the list
                // once.
                audioVideoAdapter.notifyDataSetChanged();
                shouldUpdateAds = false;
            } else if (audioVideoAdapter.isAdLoaded()) {// ad has been inserted and loaded
                audioVideoAdapter.notifyDataSetChanged();
            }
        } else {// the adapter is missing or empty
            shouldUpdateAds = true;
        }
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        audioVideoAdapter.setAudioVideoListener(this);
        return audioVideoAdapter;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_demand_videos_tv;
    }

    @Override
    protected String getServiceName() {
        return "N324Service_OnDemand_Videos";
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();
        // Two dp converted to pixels for the current screen density, used as the gap between rows.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int) uiUtil.dpToPixels(2)));
    }

    @Override
    protected void injectSubclass() {
        component.inject(this);
    }

    @Override
    public void onItemClick(HomeItemModel item, int positionSelected) {
        presenter.openDetails(audioVideoAdapter.getItems(), positionSelected, ViewIncomingType.DEFAULT);
    }

    @Override
    public void onPlayClick(HomeItemModel item, int positionItemSelected) {
        presenter.openDetails(audioVideoAdapter.getItems(), positionItemSelected, ViewIncomingType.DEFAULT);
    }
}
