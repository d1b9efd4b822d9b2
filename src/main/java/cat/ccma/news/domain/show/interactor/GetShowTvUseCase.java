/*
 * Loads a TV show together with its full-program list and its clips list, and emits them combined
 * as one ShowItem. Three independent chains each resolve a service definition from the API
 * catalogue and call the matching ShowRepository method. zip subscribes to all three and builds
 * the ShowItem from the show, the full programs and the clips, in that order. itemId, set by
 * execute(String, Subscriber), is read by every chain when its catalogue lookup emits.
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

public class GetShowTvUseCase extends Interactor {

  private final ApiCatalogueRepository apiCatalogueRepository;
  private final ShowRepository showRepository;

  /** Store itemId. */
  private String itemId;

  public GetShowTvUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository, ShowRepository showRepository) {
    super(threadExecutor, postExecutionThread);
    this.apiCatalogueRepository = apiCatalogueRepository;
    this.showRepository = showRepository;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    // itemId goes to the RestService constructor and is also sent as programa_id, whereas the two
    // list chains send it as programatv_id.
    Observable<HomeItem> showTvObservable = apiCatalogueRepository.getServiceByName("N324Service_ShowItemTV")
        .flatMap(new Func1<ServiceDefinition, Observable<HomeItem>>() {
          @Override
          public Observable<HomeItem> call(ServiceDefinition serviceDefinition) {
            RestService restService = new RestService(serviceDefinition, itemId);
            restService.updateQueryParam("programa_id", itemId);
            return showRepository
                .getShowTv(restService.getBaseUrl(), restService.getUrl(), restService.getParams());
          }
        });
    Observable<List<HomeItem>> showTvFullProgramObservable = apiCatalogueRepository
        .getServiceByName("N324Service_ShowItemTV_FullProgram")
        .flatMap(new Func1<ServiceDefinition, Observable<List<HomeItem>>>() {
          @Override
          public Observable<List<HomeItem>> call(ServiceDefinition serviceDefinition) {
            RestService restService = new RestService(serviceDefinition);
            restService.updateQueryParam("programatv_id", itemId);
            // Requests only the first page, sending pagina as "1"; the clips chain below does the
            // same.
            restService.updateQueryParam("pagina", Integer.toString(1));
            return showRepository
                .getShowTvFullProgram(restService.getBaseUrl(), restService.getUrl(), restService.getParams())
                .doOnNext(list -> InteractorUtil.addRobaplanesItem(list, 2));
          }
        });

    Observable<List<HomeItem>> showTvClipsObservable = apiCatalogueRepository
        .getServiceByName("N324Service_ShowItemTV_Clips")
        .flatMap(new Func1<ServiceDefinition, Observable<List<HomeItem>>>() {
          @Override
          public Observable<List<HomeItem>> call(ServiceDefinition serviceDefinition) {
            RestService restService = new RestService(serviceDefinition);
            restService.updateQueryParam("programatv_id", itemId);
            restService.updateQueryParam("pagina", Integer.toString(1));
            return showRepository
                .getShowTvClips(restService.getBaseUrl(), restService.getUrl(), restService.getParams())
                .doOnNext(list -> InteractorUtil.addRobaplanesItem(list, 2));
          }
        });

    // zip pairs the nth emission of each source, so one emission from each gives one ShowItem. If
    // any source fails, the result fails, and if any completes without emitting, no ShowItem is
    // produced. ShowItem::new takes the show, the full-program list and the clips list, in that
    // order.
    return Observable.zip(showTvObservable, showTvFullProgramObservable, showTvClipsObservable, ShowItem::new);
  }

  /**
   * Sets itemId before delegating, since all three chains read the field only when they run.
   */
  public void execute(String itemId, Subscriber useCaseSubscriber) {
    this.itemId = itemId;
    super.execute(useCaseSubscriber);
  }
}
