/*
 * Fills an on-demand tab with the items loaded for its service name through an injected
 * AudioVideoAdapter. Both item taps and play taps open the details screen through the presenter
 * rather than playing in place. An item tap first gives a default typology to any item that lacks
 * one. The adapter listener is registered when the base class requests the adapter during view
 * setup, and ad placeholders are added in updateAds with the same placement as the audios tab.
 */
package cat.ccma.news.view.fragment.demand;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cat.ccma.news.R;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.adapter.AudioVideoAdapter;
import cat.ccma.news.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.news.view.adapter.decorator.VerticalSpaceItemDecoration;

/**
 * Last news Fragment. Shows the audiovisual content classified as LastNews
 * The layout is fragment_demand_last_tn and it is part of the onDemand fragment.
 */
public class LastNewsFragment extends OnDemandTabFragment
    implements AudioVideoAdapter.AudioVideoListener {
  AudioVideoAdapter audioVideoAdapter;

  public static Fragment newInstance() {
    return new LastNewsFragment();
  }

  @Override protected BaseRecyclerViewAdapter getAdapter() {
    audioVideoAdapter.setAudioVideoListener(this);
    return audioVideoAdapter;
  }

  @Override protected int getLayoutResourceId() {
    return R.layout.fragment_demand_last_tn;
  }

  @Override protected String getServiceName() {
    return "N324Service_OnDemand_LastTvNews";
  }

  @Override protected void initializeViews() {
    super.initializeViews();
    // 2 dp spacing between rows, truncated to whole pixels by the cast.
    recyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int) uiUtil.dpToPixels(2)));
  }

  @Override protected void injectSubclass() {
    component.inject(this);
  }

  @Override public void onItemClick(HomeItemModel model, int position) {
    // Every item with a null or empty typology is given DTY_VIDEO_MM before the list goes to the
    // details screen, so none reaches it blank; items that already have a typology keep it.
    for (HomeItemModel audioVideo : audioVideoAdapter.getItems()) {
      if (TextUtils.isEmpty(audioVideo.getTypology())) {
        audioVideo.setTypology("DTY_VIDEO_MM");
      }
    }
    presenter.openDetails(audioVideoAdapter.getItems(), position, ViewIncomingType.DEFAULT);
  }

  @Override public void onPlayClick(HomeItemModel model, int position) {
    // Unlike the audios tab, a play tap does not start playback here; it opens details just as an
    // item tap does, but skips the typology defaulting.
    presenter.openDetails(audioVideoAdapter.getItems(), position, ViewIncomingType.DEFAULT);
  }

  @Override public void updateAds() {
    super.updateAds();
    if (audioVideoAdapter != null && audioVideoAdapter.getItemCount() > 0) {
      if (!audioVideoAdapter.containsAds()) {
        // Index 2 if there are at least 3 items, otherwise the last index: 3 items give index 2,
        // and 2 items give index 1.
        int position =
            2 < audioVideoAdapter.getItemCount() ? 2
                : audioVideoAdapter.getItemCount() - 1;
        audioVideoAdapter.addAtPositionWithoutNotify(position,
            HomeItemModel.buildItem("ROBAPLANES"));
        // The count is read after the first insert, which puts the second placeholder at the end
        // of the list.
        audioVideoAdapter.addAtPositionWithoutNotify(audioVideoAdapter.getItemCount(),
            HomeItemModel.buildItem("DOUBLE_ROBAPLANES"));
        audioVideoAdapter.notifyDataSetChanged();
        // Prevents a second insertion when showHomeItems delivers more items later.
        shouldUpdateAds = false;
      } else if (audioVideoAdapter.isAdLoaded()) {
        audioVideoAdapter.notifyDataSetChanged();
      }
    } else {
      // The adapter is missing or empty, so the flag stays set and ads are tried again when items
      // arrive.
      shouldUpdateAds = true;
    }
  }
}
