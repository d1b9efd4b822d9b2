/*
 * Loads a radio show and its related audios and videos list, and emits them together as one
 * ShowItem. The show request runs first because its result supplies broadBandCr, which the
 * related-list request sends as "bbandcr". The related-list observable is built up front but is
 * subscribed only inside zip, after that field is set. itemId comes from execute(String,
 * Subscriber), and both requests read it when their catalogue lookups emit.
 */
package cat.ccma.news.domain.show.interactor;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.show.model.ShowItem;
import cat.ccma.news.domain.show.repository.ShowRepository;
import cat.ccma.news.domain.util.InteractorUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

public class GetShowRadioUseCase extends Interactor {

  private final ApiCatalogueRepository apiCatalogueRepository;
  private final ShowRepository showRepository;

  /** Store itemId. */
  private String itemId;

  /** Taken from the show item result. */
  private String broadBandCr;

  public GetShowRadioUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository, ShowRepository showRepository) {
    super(threadExecutor, postExecutionThread);
    this.apiCatalogueRepository = apiCatalogueRepository;
    this.showRepository = showRepository;
  }

  @Override
  protected Observable buildUseCaseObservable() {

    // Nothing in this chain runs when buildUseCaseObservable returns. Its callback runs only after
    // zip subscribes to it, by which point broadBandCr holds the value from the show result.
    final Observable<List<HomeItem>> showAudiosVideosObservable = apiCatalogueRepository
        .getServiceByName("N324Service_ShowItemRadio_RelatedAudiosVideos")
        .flatMap(new Func1<ServiceDefinition, Observable<List<HomeItem>>>() {
          @Override
          public Observable<List<HomeItem>> call(ServiceDefinition serviceDefinition) {
            RestService restService = new RestService(serviceDefinition);
            restService.updateQueryParam("bbandcr", broadBandCr);
            restService.updateQueryParam("programaradio_id", itemId);
            // Only the first page is requested: pagina is sent as the string "1".
            restService.updateQueryParam("pagina", Integer.toString(1));
            return showRepository
                .getShowRadioAudiosVideos(restService.getBaseUrl(), restService.getUrl(), restService.getParams())
                .doOnNext(list -> InteractorUtil.addRobaplanesItem(list, 2));
          }
        });

    return apiCatalogueRepository.getServiceByName("N324Service_ShowItemRadio2")
        .flatMap(new Func1<ServiceDefinition, Observable<HomeItem>>() {
          @Override
          public Observable<HomeItem> call(ServiceDefinition serviceDefinition) {
            // itemId is passed to the RestService constructor and also sent as the programa_id
            // query parameter.
            RestService restService = new RestService(serviceDefinition, itemId);
            restService.updateQueryParam("programa_id", itemId);
            return showRepository
                .getShowRadio(restService.getBaseUrl(), restService.getUrl(), restService.getParams());
          }
        }).flatMap(new Func1<HomeItem, Observable<ShowItem>>() {
          @Override
          public Observable<ShowItem> call(final HomeItem homeItem) {
            // This must be assigned before the returned zip is subscribed, because that
            // subscription is what makes showAudiosVideosObservable's callback read the field.
            broadBandCr = homeItem.getBroadBandCr();
            // Observable.just emits exactly one HomeItem, so zip emits at most one ShowItem,
            // pairing the show with the first related list. If no list is emitted, no ShowItem
            // follows; the third ShowItem argument is always null here.
            return Observable.zip(Observable.just(homeItem), showAudiosVideosObservable,
                new Func2<HomeItem, List<HomeItem>, ShowItem>() {
                  @Override
                  public ShowItem call(HomeItem homeItem, List<HomeItem> homeItemList) {
                    return new ShowItem(homeItem, homeItemList, null);
                  }
                });
          }
        });
  }

  /**
   * Stores itemId before delegating, because the callbacks read the field only later, when they
   * run.
   */
  public void execute(String itemId, Subscriber useCaseSubscriber) {
    this.itemId = itemId;
    super.execute(useCaseSubscriber);
  }
}
