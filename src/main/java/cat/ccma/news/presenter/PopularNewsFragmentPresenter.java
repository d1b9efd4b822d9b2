package cat.ccma.news.presenter;

import cat.ccma.news.data.exception.NetworkConnectionException;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.news.interactor.GetPopularNewsUseCase;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.view.IView;

import java.util.List;

/**
 * PopularNews fragment user interface Presenter.
 * Presenter responsible of manage User interface actions and update the View. In order to do that
 * this presenter is supported by a GetPopularNewsUseCase which is in charge of retrieve the HomeItem
 * models from Data source.
 */
@PerFragment
public class PopularNewsFragmentPresenter extends Presenter<PopularNewsFragmentPresenter.View> {
  private static final String TAG = "PopularNewsFragmentPresenter";

  /**
   * Presenter View.
   */
  public interface View extends IView {
    void showMostPopularItems(List<HomeItemModel> modelList);
  }

  /**
   * Use case supporting presenter.
   */
  private final GetPopularNewsUseCase getPopularNewsUseCase;

  /**
   * MAPPER to transform fragment model objects.
   */
  private final HomeItemModelMapper homeItemModelMapper;

  public PopularNewsFragmentPresenter(GetPopularNewsUseCase getPopularNewsUseCase,
      HomeItemModelMapper homeItemModelMapper) {
    /* Set Use Case */
    this.getPopularNewsUseCase = getPopularNewsUseCase;
    /* Set mapper */
    this.homeItemModelMapper = homeItemModelMapper;
  }

  /**
   * Retrieves de Popular items through a use case. This method
   * will execute the {@link GetPopularNewsUseCase} use case and obtain
   * a list of business objects, which are mapped to models and shown in the view.
   */
  private void getPopularNewsItems() {

    // With no connection the use case is never executed. The view still gets hideLoading, even
    // though showLoading was not called, and then a NetworkConnectionException as its empty case.
    if (checkInternetConnection()) {
      view.showLoading();
      this.getPopularNewsUseCase.execute(new DefaultSubscriber<List<HomeItem>>() {
        @Override
        public void onCompleted() {
          // The loader is hidden only here and on error, not in onNext.
          super.onCompleted();
          view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
          // A failure ends the request: the loader is hidden and the message from showError fills
          // the empty case.
          super.onError(e);
          view.hideLoading();
          view.emptyCase(showError(e));
        }

        @Override
        public void onNext(List<HomeItem> homeItemBOList) {
          super.onNext(homeItemBOList);
          // The mapper runs before the check, so it also receives null or empty lists.
          List<HomeItemModel> homeItemList = homeItemModelMapper.boListToModelList(homeItemBOList);
          if (homeItemBOList != null && !homeItemBOList.isEmpty()) {
            view.hideEmptyCase();
            view.showMostPopularItems(homeItemList);
          } else {
            // A null or empty result shows the empty case without an error, unlike the failure
            // path.
            view.emptyCase(null);
          }
        }
      });
    } else {
      view.hideLoading();
      view.emptyCase(showError(new NetworkConnectionException()));
    }
  }

  @Override
  public void destroy() {
    this.getPopularNewsUseCase.unsubscribe();
  }

  /**
   * Initializes the presenter by start retrieving data.
   */
  @Override
  protected void initialize() {
    this.getPopularNewsItems();
  }

  /**
   * Reloads the presenter by start retrieving data again.
   */
  @Override
  protected void reloadView() {
    this.getPopularNewsItems();
  }
}
