/*
 * Runs paged searches through the search use case, pushes the results to the view, and handles
 * play and detail taps on single results. getList shows loading and starts the use case with the
 * search text, page number and page size. The subscriber callbacks then update the inherited
 * isLoading and isLastPage flags and drive the view: mapped result models go to the view, and the
 * first page also reports the total hit count for analytics. destroy unsubscribes the pending
 * search.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.R;
import cat.ccma.news.domain.search.interactor.SearchItemsUseCase;
import cat.ccma.news.domain.search.model.SearchResponse;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.SearchItemModel;
import cat.ccma.news.model.mapper.SearchItemModelMapper;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.IView;
import cat.ccma.news.view.activity.RootActivity;

import java.util.List;

@PerActivity
public class SearchActivityPresenter extends BaseListPresenter<SearchActivityPresenter.View> {

  private final SearchItemsUseCase searchItemsUseCase;
  private final SearchItemModelMapper mapper;

  public SearchActivityPresenter(SearchItemsUseCase siuc, SearchItemModelMapper simm) {
    this.searchItemsUseCase = siuc;
    this.mapper = simm;
  }

  /**
   * Besides the IView basics, the screen must display result lists, take the total hit count for
   * analytics and start audio playback for an item.
   */
  public interface View extends IView {
    void showSearchItem(List<SearchItemModel> searchItemModelList);
    void sendAnalyticsEvent(int totalHits);
    void playAudio(HomeItemModel homeItemModel);
  }

  @Override
  public void destroy() {
    // Unsubscribing cancels a search still in flight, so its callbacks no longer reach the view
    // once the presenter is torn down.
    this.searchItemsUseCase.unsubscribe();
  }

  @Override
  public void getList(String searchText, int pageNumber) {
    view.showLoading();
    // The first argument is a fixed service key passed as is; PAGE_SIZE comes from the base list
    // presenter and fixes how many results each page asks for.
    this.searchItemsUseCase.execute("N324Service_Search", searchText, pageNumber, PAGE_SIZE,
        new DefaultSubscriber<SearchResponse>() {
          @Override
          public void onCompleted() {
            super.onCompleted();
            // isLoading is reset only here, once the stream has finished, not when a page arrives
            // in onNext.
            isLoading = false;
            view.hideLoading();
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            // A failed search shows the same no-results message as an empty response.
            view.emptyCase(getActivity().getString(R.string.search_no_results));
          }

          @Override
          public void onNext(SearchResponse searchResponse) {
            super.onNext(searchResponse);
            // A null response, a null item list and an empty item list are all treated alike:
            // isLastPage is set so no further pages are asked for, and the no-results message is
            // shown.
            if (searchResponse == null || searchResponse.getSearchItems() == null
                || searchResponse.getSearchItems().isEmpty()) {
              isLastPage = true;
              view.emptyCase(getActivity().getString(R.string.search_no_results));
            } else {
              view.hideEmptyCase();
              // Paging info is recorded before the items are handed to the view.
              updatePageInfo(searchResponse.getPagination());
              view.showSearchItem(mapper.boListToModelList(searchResponse.getSearchItems()));
              // Analytics fire only for page 1. For example, a first page whose pagination reports
              // 42 total items sends 42, and later pages of the same query send nothing. A null
              // pagination sends nothing.
              if (searchResponse.getPagination() != null
                  && searchResponse.getPagination().getCurrentPage() == 1) {
                view.sendAnalyticsEvent(searchResponse.getPagination().getTotalItems());
              }
            }
          }
        });
  }

  public void onItemPlayClick(HomeItemModel model) {
    // Video is checked before audio, and an item that is neither does nothing. Video goes through
    // the inherited media lookup with the type "video", while audio is handed straight to the
    // view.
    if (model.isVideo()) {
      getVideoInfoFromMediaJsp(model, "video");
    } else if (model.isAudio()) {
      view.playAudio(model);
    }
  }

  public void openDetail(SearchItemModel model) {
    // The view's context is cast to RootActivity, so the view must be hosted in one; any other
    // context throws ClassCastException here.
    navigator.gotoDetail((RootActivity) view.getContext(), model.getId(), model.getTypology(),
        ViewIncomingType.DEFAULT);
  }
}
