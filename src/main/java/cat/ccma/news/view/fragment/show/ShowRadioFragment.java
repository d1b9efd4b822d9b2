/*
 * Radio variant of the show screen. It binds the injected radio presenter to the inherited item
 * id, loads more audio and video items into the adapter's first column, and drives the podcast
 * subscription flow. Tapping OK in the subscribe dialog asks the presenter to open a podcast app.
 * Only when that call returns false does a second dialog offer the podcast web page instead.
 */
package cat.ccma.news.view.fragment.show;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import cat.ccma.news.R;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.presenter.ShowRadioPresenter;

import java.util.List;

public class ShowRadioFragment extends ShowFragment implements ShowRadioPresenter.View {

  /**
   * The arguments bundle is attached before the fragment is returned, so the framework keeps it
   * when it recreates the fragment.
   */
  public static ShowRadioFragment newInstance(Bundle arguments) {
    ShowRadioFragment showFragment = new ShowRadioFragment();
    showFragment.setArguments(arguments);

    return showFragment;
  }

  /**
   * Package-private so the members injector in this package can assign it. It stays null until
   * that injector runs.
   */
  ShowRadioPresenter presenter;

  //region Internal Methods

  private void showWarningPodcast() {
    Dialog warningDialog = new AlertDialog.Builder(getContext())
        .setTitle(R.string.podcast_subscribe_item)
        .setMessage(R.string.podcast_no_player)
        .setPositiveButton(R.string.podcast_no_player_more_info, (dialog, which) -> presenter.gotoPodcastWebpage(showItem.getPodcastUrl()))
        .setNegativeButton(R.string.alert_cancel, (dialog, which) -> {}).create();
    // Tapping outside closes the dialog, and Cancel only closes it, so the user can leave without
    // opening anything.
    warningDialog.setCanceledOnTouchOutside(true);
    warningDialog.show();
  }

  //endregion

  //region ShowFragment methods

  @Override
  protected Presenter getPresenter() {
    // The item id is pushed on every call, so the returned presenter always works on the id the
    // fragment currently holds.
    presenter.setItemId(itemId);
    return presenter;
  }

  @Override
  protected void injectSubclass() {
    component.inject(this);
  }

  @Override
  public boolean isRadio() {
    return true;
  }

  @Override
  protected void onLoadMoreItems() {
    // Radio pages one kind of content whatever column the adapter is on, and the results come back
    // through showLoadMoreAudiosVideos into the first column.
    presenter.loadMoreAudiosVideos();
  }

  @Override
  public void showLoadMoreAudiosVideos(List<HomeItemModel> homeItemModels) {
    adapter.addFirstColumnItems(homeItemModels);
  }

  @Override
  protected void showPodcastPopup() {
    String message = getString(R.string.podcast_subscribe_message, showItem.getTitle());
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(R.string.podcast_subscribe_title)
        .setMessage(message)
        .setPositiveButton(R.string.alert_ok, (dialog, which) -> {
          // gotoPodcastApp reports whether an app took the podcast URL. A false result falls back
          // to the warning dialog, whose positive button opens the podcast web page.
          if (!presenter.gotoPodcastApp(showItem.getPodcastUrl(), getString(R.string.podcast_subscribe_item))) {
            showWarningPodcast();
          }
        })
        .setNegativeButton(R.string.alert_ko, (dialog, which) -> {
        });

    Dialog podcastDialog = builder.create();
    podcastDialog.setCanceledOnTouchOutside(true);
    podcastDialog.show();
  }

  @Override
  protected void showShareOptions() {
    presenter.showShareItem(showItem);
  }

  //endregion

}
