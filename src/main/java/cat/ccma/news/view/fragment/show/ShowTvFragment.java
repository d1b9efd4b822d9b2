/*
 * TV variant of the show screen. It binds the TV presenter to the inherited item id and pages two
 * separate lists: full programs go to the adapter's first column and clips to the second. Podcast
 * subscription does nothing here.
 */
package cat.ccma.news.view.fragment.show;

import android.os.Bundle;

import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.presenter.ShowTvPresenter;

import java.util.List;

public class ShowTvFragment extends ShowFragment implements ShowTvPresenter.View {

  public static ShowTvFragment newInstance(Bundle arguments) {
    ShowTvFragment showFragment = new ShowTvFragment();
    showFragment.setArguments(arguments);

    return showFragment;
  }

  ShowTvPresenter presenter;

  //region ShowFragment methods

  @Override
  protected Presenter getPresenter() {
    // The current item id is set each time the presenter is handed out, so it always matches the
    // fragment.
    presenter.setItemId(itemId);
    return presenter;
  }

  @Override
  protected void injectSubclass() {
    component.inject(this);
  }

  @Override
  public boolean isRadio() {
    return false;
  }

  @Override
  protected void onLoadMoreItems() {
    // The adapter's current column decides which list is paged, so each load request extends only
    // that column.
    if (adapter.isFirstColumn()) {
      presenter.loadMoreFullPrograms();
    } else {
      presenter.loadMoreClips();
    }
  }

  @Override
  public void showLoadMoreClips(List<HomeItemModel> homeItemModels) {
    // Clip pages are appended to the second column, and full-program pages to the first.
    adapter.addSecondColumnItems(homeItemModels);
  }

  @Override
  public void showLoadMoreFullPrograms(List<HomeItemModel> homeItemModels) {
    adapter.addFirstColumnItems(homeItemModels);
  }

  @Override
  protected void showPodcastPopup() {
  //  nothing to do in tv
  }

  @Override
  protected void showShareOptions() {
    presenter.showShareItem(showItem);
  }

  //endregion

}
