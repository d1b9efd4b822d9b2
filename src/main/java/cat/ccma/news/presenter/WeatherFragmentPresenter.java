/*
 * Drives a weather screen that switches between four services: forecast, news, map and pictures.
 * reloadView reads the selected button from the view and calls the matching get method. Each get
 * method first checks connectivity, then runs the shared GetWeatherUseCase with a service key and
 * feeds the results to the view through a DefaultSubscriber. Forecast, map and pictures deliver a
 * String. News delivers a list of HomeItem, which homeItemModelMapper turns into HomeItemModel
 * objects. Failures and offline states end in the view's empty case built from showError, and
 * destroy unsubscribes the use case.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.exception.NetworkConnectionException;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.domain.weather.interactor.GetWeatherUseCase;
import cat.ccma.news.domain.weather.model.WeatherConstants;
import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.view.IView;

import java.util.List;

/**
 * Presenter for the weather screen.
 */
@PerFragment
public class WeatherFragmentPresenter extends Presenter<WeatherFragmentPresenter.View> {

  private static final String TAG = "WeatherFragmentPresenter";

  /**
   * Use case to manage how to obtain weather data.
   */
  private GetWeatherUseCase getWeatherUseCase;

  /**
   * Converts the HomeItem list from the news service into models the view can show; the other
   * three services never use it.
   */
  private HomeItemModelMapper homeItemModelMapper;

  public WeatherFragmentPresenter(GetWeatherUseCase getWeatherUseCase,
                                  HomeItemModelMapper homeItemModelMapper) {
    this.getWeatherUseCase = getWeatherUseCase;
    this.homeItemModelMapper = homeItemModelMapper;
  }

  /**
   * Left empty: loading begins only from reloadView or from a direct call to one of the public get
   * methods.
   */
  @Override protected void initialize() {

  }

  /**
   * Dispatches on the key the view reports. A key matching none of the four constants starts no
   * request, and neither does null, since equals is called on the constant. For example, if
   * buttonSelected() returns WEATHER_MAP_SERVICE, only getMaps runs.
   */
  @Override protected void reloadView() {
    String buttonSelected = view.buttonSelected();
    if (WeatherConstants.WEATHER_FORECAST_SERVICE.equals(buttonSelected)) {
      getForecast();
    } else if (WeatherConstants.WEATHER_NEWS_SERVICE.equals(buttonSelected)) {
      getNews();
    } else if (WeatherConstants.WEATHER_MAP_SERVICE.equals(buttonSelected)) {
      getMaps();
    } else if (WeatherConstants.WEATHER_PICTURES_SERVICE.equals(buttonSelected)) {
      getPictures();
    }
  }

  /**
   * One use case serves all four requests, so this single unsubscribe call covers whichever of
   * them was started.
   */
  @Override public void destroy() {
    getWeatherUseCase.unsubscribe();
  }

  /**
   * Get Weather forecast.
   */
  public void getForecast() {
    if (checkInternetConnection()) {
      getWeatherUseCase.execute(WeatherConstants.WEATHER_FORECAST_SERVICE,
          new DefaultSubscriber<String>() {
            @Override public void onCompleted() {
              super.onCompleted();
            }

            @Override public void onError(Throwable e) {
              super.onError(e);
              view.hideLoading();

              // The empty case receives whatever showError returns for the exception, while
              // emptyCase(null) in onNext marks a successful but empty result.
              view.emptyCase(showError(e));
            }

            @Override public void onNext(String data) {
              super.onNext(data);
              // Only a null payload counts as no data; any non-null String, even an empty one,
              // hides the empty case and goes to showForecast.
              if (data == null) {
                view.emptyCase(null);
              } else {
                view.hideEmptyCase();
                view.showForecast(data);
              }
            }
          });
    } else {
      // When offline, no request is made: loading is hidden and the empty case shows what
      // showError derives from a new NetworkConnectionException.
      view.hideLoading();
      view.emptyCase(showError(new NetworkConnectionException()));
    }
  }

  /**
   * Get Weather map.
   */
  public void getMaps() {
    if (checkInternetConnection()) {
      getWeatherUseCase.execute(WeatherConstants.WEATHER_MAP_SERVICE,
          new DefaultSubscriber<String>() {
            @Override public void onCompleted() {
              super.onCompleted();
            }

            @Override public void onError(Throwable e) {
              super.onError(e);
              view.hideLoading();

              view.emptyCase(showError(e));
            }

            @Override public void onNext(String data) {
              super.onNext(data);
              if (data == null) {
                view.emptyCase(null);
              } else {
                view.hideEmptyCase();
                view.showMaps(data);
              }
            }
          });
    } else {
      view.hideLoading();
      view.emptyCase(showError(new NetworkConnectionException()));
    }
  }

  /**
   * Get Weather news.
   */
  public void getNews() {
    if (checkInternetConnection()) {
      // Only the news request shows a loading indicator before executing; the three String
      // services only hide it, on error or when offline.
      view.showLoading();

      getWeatherUseCase.execute(WeatherConstants.WEATHER_NEWS_SERVICE,
          new DefaultSubscriber<List<HomeItem>>() {
            @Override public void onCompleted() {
              super.onCompleted();
              // Loading is hidden here as well as in onNext, so it also goes away when the stream
              // completes after an empty list.
              view.hideLoading();
            }

            @Override public void onError(Throwable e) {
              super.onError(e);
              view.hideLoading();

              view.emptyCase(showError(e));
            }

            @Override public void onNext(List<HomeItem> homeItems) {
              super.onNext(homeItems);
              // The mapping runs before the emptiness test, and that test checks the original
              // homeItems list rather than the mapped one.
              List<HomeItemModel> homeItemModels =
                  homeItemModelMapper.boListToModelList(homeItems);

              // An empty list calls emptyCase(null) without hiding loading here; onCompleted hides
              // it when the stream completes.
              if (homeItems.isEmpty()) {
                view.emptyCase(null);
              } else {
                view.hideEmptyCase();
                view.hideLoading();
                view.showWeatherNews(homeItemModels);
              }
            }
          });
    } else {
      view.hideLoading();
      view.emptyCase(showError(new NetworkConnectionException()));
    }
  }

  /**
   * Get Weather pictures.
   */
  public void getPictures() {
    if (checkInternetConnection()) {
      getWeatherUseCase.execute(WeatherConstants.WEATHER_PICTURES_SERVICE,
          new DefaultSubscriber<String>() {
            @Override public void onCompleted() {
              super.onCompleted();
            }

            @Override public void onError(Throwable e) {
              super.onError(e);
              view.hideLoading();

              view.emptyCase(showError(e));
            }

            @Override public void onNext(String data) {
              super.onNext(data);
              if (data == null) {
                view.emptyCase(null);
              } else {
                view.hideEmptyCase();
                view.showPictures(data);
              }
            }
          });
    } else {
      view.hideLoading();
      view.emptyCase(showError(new NetworkConnectionException()));
    }
  }

  /**
   * Lists what the presenter needs from the screen beyond IView. buttonSelected supplies the
   * service key that reloadView compares, and each show method receives one service's result.
   */
  public interface View extends IView {

    String buttonSelected();

    void showForecast(String data);

    void showPictures(String data);

    void showMaps(String data);

    void showWeatherNews(List<HomeItemModel> homeItemModels);
  }
}
