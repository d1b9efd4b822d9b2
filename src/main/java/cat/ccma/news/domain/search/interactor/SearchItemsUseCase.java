/*
 * Runs a paged text search. execute stores the service name, text, page and item count in fields
 * and then hands off to the inherited execute. buildUseCaseObservable reads those fields to look
 * up a service definition by name, write the query parameters into a RestService, call the search
 * repository and pass each response through InteractorUtil before it is emitted. Because the query
 * lives in instance fields rather than being passed along, one instance holds one query at a time.
 */
package cat.ccma.news.domain.search.interactor;

import static cat.ccma.news.domain.search.model.SearchConstants.SEARCH_NUM_ITEMS_QUERY_KEY;
import static cat.ccma.news.domain.search.model.SearchConstants.SEARCH_PAGE_QUERY_KEY;
import static cat.ccma.news.domain.search.model.SearchConstants.SEARCH_SERVICE;
import static cat.ccma.news.domain.search.model.SearchConstants.SEARCH_TEXT_QUERY_KEY;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.search.model.SearchResponse;
import cat.ccma.news.domain.search.repository.SearchRepository;
import cat.ccma.news.domain.util.InteractorUtil;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Use case that searches items according to a text query.
 */
public class SearchItemsUseCase extends Interactor {

    private int page;

    /**
     * Both strings default to empty and page defaults to 0, so an observable built without going
     * through execute sends an empty text, an empty item count and page "0".
     */
    private String numItems = "", textQuery = "";

    private final ApiCatalogueRepository apiCatalogueRepository;
    private final SearchRepository repository;
    private String serviceName;


    public SearchItemsUseCase(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            ApiCatalogueRepository apiCatalogueRepository,
            SearchRepository repository) {
        super(threadExecutor, postExecutionThread);
        checkRepository(apiCatalogueRepository);
        checkRepository(repository);
        this.apiCatalogueRepository = apiCatalogueRepository;
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A null service name falls back to SEARCH_SERVICE, and that value then stays in the field
        // for later builds.
        if (serviceName == null) {
            serviceName = SEARCH_SERVICE;
        }
        return this.apiCatalogueRepository.getServiceByName(serviceName)
                .flatMap(new Func1<ServiceDefinition, Observable<?>>() {
                    @Override
                    public Observable<SearchResponse> call(ServiceDefinition serviceDefinition) {
                        // The fields are read here, when the service definition is emitted, not
                        // when execute stored them.
                        final RestService restService = new RestService(serviceDefinition);
                        restService.updateQueryParam(SEARCH_TEXT_QUERY_KEY, textQuery);
                        restService.updateQueryParam(SEARCH_NUM_ITEMS_QUERY_KEY, numItems);
                        // The page is sent as text, so page 3 becomes "3".
                        restService.updateQueryParam(SEARCH_PAGE_QUERY_KEY, Integer.toString(page));
                        return repository
                                .search(restService.getBaseUrl(), restService.getUrl(),
                                        restService.getParams())
                                .doOnNext(new Action1<SearchResponse>() {
                                    @Override
                                    public void call(final SearchResponse searchResponse) {
                                        // Runs once for each emitted response and changes it in
                                        // place before subscribers receive it.
                                        InteractorUtil
                                                .addRobaplanesToSearchItems(searchResponse, 2);
                                    }
                                });
                    }
                });
    }

    public void execute(String serviceName, String text, int page,
            String numItems, Subscriber useCaseSubscriber) {
        // All four fields must be set before super.execute, because the flatMap above reads them
        // when it runs.
        this.serviceName = serviceName;
        this.textQuery = text;
        this.page = page;
        this.numItems = numItems;
        super.execute(useCaseSubscriber);
    }

}
