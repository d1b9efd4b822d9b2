/*
 * Loads one page of TV clips for a show item. It fetches the "N324Service_ShowItemTV_Clips"
 * service definition from the API catalogue, sets programatv_id and pagina on a RestService built
 * from it, and returns the show repository's List of HomeItem for that request. execute writes the
 * page and item id into fields and then hands the subscriber to the Interactor superclass. The
 * mapping function reads those fields only once the catalogue emits.
 */
package cat.ccma.news.domain.show.interactor;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.show.repository.ShowRepository;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class LoadMoreClipsUseCase extends Interactor {

    private final ApiCatalogueRepository apiCatalogueRepository;

    private final ShowRepository showRepository;

    /**
     * Written by execute and read inside the flatMap function. An instance keeps only the most
     * recent pair, so concurrent requests need separate instances.
     */
    private int page;
    private String itemId;

    /**
     * Protected, so code outside this package that is not a subclass cannot call it.
     * LoadMoreClipsUseCase_Factory sits in the same package and can.
     */
    protected LoadMoreClipsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                   ApiCatalogueRepository apiCatalogueRepository, ShowRepository showRepository) {
        super(threadExecutor, postExecutionThread);

        this.apiCatalogueRepository = apiCatalogueRepository;
        this.showRepository = showRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.apiCatalogueRepository.getServiceByName("N324Service_ShowItemTV_Clips").flatMap
                (new Func1<ServiceDefinition, Observable<List<HomeItem>>>() {
                    @Override
                    public Observable<List<HomeItem>> call(ServiceDefinition serviceDefinition) {
                        RestService restService = new RestService(serviceDefinition, itemId);
                        restService.updateQueryParam("programatv_id", itemId);
                        // page is converted with String.valueOf, so page 3 is sent as pagina=3.
                        restService.updateQueryParam("pagina", String.valueOf(page));
                        return showRepository.getShowTvClips(restService.getBaseUrl(), restService.getUrl(), restService
                                .getParams());
                    }
                });
    }

    /**
     * Takes page before itemId, which is the reverse of LoadMoreAudioVideosUseCase.execute.
     * Swapping the arguments at a call site is a compile error only because their types differ.
     */
    public void execute(int page, String itemId, Subscriber UseCaseSubscriber) {
        this.page = page;
        this.itemId = itemId;
        super.execute(UseCaseSubscriber);
    }
}
