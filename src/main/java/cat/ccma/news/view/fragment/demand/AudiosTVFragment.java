/*
 * Fills an on-demand tab with audio and video items through an injected AudioVideoAdapter, opening
 * details on an item tap and passing audio playback to the MVP listener on a play tap. The base
 * class asks getAdapter during view setup, and that call also registers this fragment as the
 * adapter's listener. The base class calls updateAds after items arrive, where two ad placeholder
 * items are inserted once per load.
 */
package cat.ccma.news.view.fragment.demand;

import androidx.fragment.app.Fragment;

import cat.ccma.news.R;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.adapter.AudioVideoAdapter;
import cat.ccma.news.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.news.view.adapter.decorator.VerticalSpaceItemDecoration;

/**
 * Fragment to show Audiovisuals. It uses the fragment_demand_audios_tv layout
 * and it is part of the onDemand Fragment.
 */
public class AudiosTVFragment extends OnDemandTabFragment
    implements AudioVideoAdapter.AudioVideoListener {
  /**
   * Set by AudiosTVFragment_MembersInjector during injectSubclass, so it is present before
   * initializeViews calls getAdapter.
   */
  AudioVideoAdapter audioVideoAdapter;

  public static Fragment newInstance() {
    return new AudiosTVFragment();
  }

  @Override protected BaseRecyclerViewAdapter getAdapter() {
    audioVideoAdapter.setAudioVideoListener(this);
    return audioVideoAdapter;
  }

  @Override protected int getLayoutResourceId() {
    return R.layout.fragment_demand_audios_tv;
  }

  @Override protected String getServiceName() {
    return "N324Service_OnDemand_Audios";
  }

  @Override protected void initializeViews() {
    super.initializeViews();
    // Adds a 2 dp gap between rows; the cast truncates the converted size to whole pixels.
    recyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int) uiUtil.dpToPixels(2)));
  }

  @Override protected void injectSubclass() {
    component.inject(this);
  }

  @Override public void onItemClick(HomeItemModel model, int position) {
    presenter.openDetails(audioVideoAdapter.getItems(), position, ViewIncomingType.DEFAULT);
  }

  @Override public void onPlayClick(HomeItemModel model, int position) {
    mvpListener.reproduceAudio(model);
  }

  @Override public void updateAds() {
    super.updateAds();
    if (audioVideoAdapter != null && audioVideoAdapter.getItemCount() > 0) {
      if (!audioVideoAdapter.containsAds()) {
        // First placeholder goes to index 2, or to the last index when the list is shorter: with 5
        // items it lands at 2, with 2 items at 1, and with 1 item at 0, ahead of the existing
        // item.
        int position =
            2 < audioVideoAdapter.getItemCount() ? 2
                : audioVideoAdapter.getItemCount() - 1;
        audioVideoAdapter.addAtPositionWithoutNotify(position,
            HomeItemModel.buildItem("ROBAPLANES"));
        // The count is read after the first insertion, so the second placeholder always lands at
        // the very end.
        audioVideoAdapter.addAtPositionWithoutNotify(audioVideoAdapter.getItemCount(),
            HomeItemModel.buildItem("DOUBLE_ROBAPLANES"));
        audioVideoAdapter.notifyDataSetChanged();
        // Clearing the flag stops showHomeItems from inserting placeholders again on the next
        // batch of items.
        shouldUpdateAds = false;
      } else if (audioVideoAdapter.isAdLoaded()) {
        audioVideoAdapter.notifyDataSetChanged();
      }
    } else {
      // There are no items to place ads among yet, so the flag stays set and the next
      // showHomeItems call tries again.
      shouldUpdateAds = true;
    }
  }
}
