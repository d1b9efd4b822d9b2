/*
 * Resolves a weather service by name through the API catalogue and turns it into an RxJava stream
 * for the caller's subscriber. execute(String, Subscriber) stores the name and then hands the
 * subscriber to the base Interactor. The overridden buildUseCaseObservable reads that stored name,
 * so execute must set it first. It picks a branch by comparing the name, ignoring case, with the
 * WeatherConstants keys. The map, pictures and forecast-embed services emit only the service's
 * full URL, while the news and forecast-items services fetch a HomeItem list from
 * WeatherRepository and pad it with robaplanes entries before the subscriber sees it.
 */
package cat.ccma.news.domain.weather.interactor;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.util.InteractorUtil;
import cat.ccma.news.domain.weather.model.WeatherConstants;
import cat.ccma.news.domain.weather.repository.WeatherRepository;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class GetWeatherUseCase extends Interactor {
    private final ApiCatalogueRepository apiCatalogueRepository;
    private final WeatherRepository repository;
    /**
     * Set by execute, then read when the stream is built and again inside each doOnNext callback,
     * so a later execute call changes the value those callbacks see.
     */
    private String serviceName;

    public GetWeatherUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                             ApiCatalogueRepository apiCatalogueRepository,
                             WeatherRepository repository) {
        super(threadExecutor, postExecutionThread);

        checkRepository(apiCatalogueRepository);
        checkRepository(repository);

        this.apiCatalogueRepository = apiCatalogueRepository;
        this.repository = repository;
    }

    /**
     * The name is stored before super.execute because buildUseCaseObservable and
     * addRobaplanesIfNeeded read this field, not a parameter.
     */
    public void execute(String serviceName, Subscriber UseCaseSubscriber) {
        this.serviceName = serviceName;
        super.execute(UseCaseSubscriber);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Stays null when serviceName is null or matches none of the five keys, and this method
        // then returns null.
        Observable obs = null;
        if (WeatherConstants.WEATHER_MAP_SERVICE.equalsIgnoreCase(serviceName)) {
            // Map embed: looks up the definition and emits one String, the full URL built by
            // RestService; no WeatherRepository call is made.
            obs = apiCatalogueRepository.getServiceByName(serviceName).flatMap(new Func1<ServiceDefinition, Observable<?>>() {
                @Override
                public Observable<?> call(ServiceDefinition serviceDefinition) {
                        RestService service = new RestService(serviceDefinition);
                        return Observable.just(service.getFullUrl());
                }
            });
        } else if (WeatherConstants.WEATHER_PICTURES_SERVICE.equalsIgnoreCase(serviceName)) {
            // Pictures embed: same as the map branch, one full URL.
            obs = apiCatalogueRepository.getServiceByName(serviceName).flatMap(new Func1<ServiceDefinition, Observable<?>>() {
                @Override
                public Observable<?> call(ServiceDefinition serviceDefinition) {
                         RestService service = new RestService(serviceDefinition);
                         return Observable.just(service.getFullUrl());
                }
            });
        } else if (WeatherConstants.WEATHER_NEWS_SERVICE.equalsIgnoreCase(serviceName)) {
            // News: builds the request from the definition's base URL, path and params, fetches a
            // HomeItem list, then pads it.
            obs = apiCatalogueRepository.getServiceByName(serviceName)
                    .flatMap(new Func1<ServiceDefinition, Observable<?>>() {
                        @Override
                        public Observable<List<HomeItem>> call(ServiceDefinition serviceDefinition) {
                            RestService service = new RestService(serviceDefinition);
                            // doOnNext runs the padding on each emitted list before it reaches the
                            // subscriber.
                            return repository.getNews(service.getBaseUrl(), service.getUrl(), service.getParams(), serviceName).doOnNext((Action1<List<HomeItem>>) list -> addRobaplanesIfNeeded(list));
                        }
                    });
        } else if (WeatherConstants.WEATHER_FORECAST_SERVICE.equalsIgnoreCase(serviceName)) {
           // Forecast embed: like the map branch, emits only the full URL.
           obs = apiCatalogueRepository.getServiceByName(serviceName).flatMap(new Func1<ServiceDefinition, Observable<?>>() {
               @Override
               public Observable<?> call(ServiceDefinition serviceDefinition) {
                   RestService service = new RestService(serviceDefinition);
                   return Observable.just(service.getFullUrl());
               }
           });
        } else if (WeatherConstants.WEATHER_FORECAST_ITEMS_SERVICES.equalsIgnoreCase(serviceName)) {
            // Forecast items: same fetch as the news branch, but addRobaplanesIfNeeded pads it
            // differently.
            obs = apiCatalogueRepository.getServiceByName(serviceName)
                    .flatMap(new Func1<ServiceDefinition, Observable<?>>() {
                        @Override
                        public Observable<List<HomeItem>> call(ServiceDefinition serviceDefinition) {
                            RestService service = new RestService(serviceDefinition);
                            return repository.getNews(service.getBaseUrl(), service.getUrl(), service.getParams(), serviceName).doOnNext((Action1<List<HomeItem>>) list -> addRobaplanesIfNeeded(list));
                        }
                    });
        }
        return obs;
    }

    /**
     * Every list goes through addDoubleRobaplanesAtTheEnd first. The extra addRobaplanesItem call
     * with 2 happens only when serviceName exactly equals the news key, because this check uses
     * case-sensitive equals and not the equalsIgnoreCase used for dispatch.
     */
    private void addRobaplanesIfNeeded(List<HomeItem> homeNewsModelList) {
        InteractorUtil.addDoubleRobaplanesAtTheEnd(homeNewsModelList);
        if (WeatherConstants.WEATHER_NEWS_SERVICE.equals(serviceName)) {
            InteractorUtil.addRobaplanesItem(homeNewsModelList, 2);
        }
    }
}
