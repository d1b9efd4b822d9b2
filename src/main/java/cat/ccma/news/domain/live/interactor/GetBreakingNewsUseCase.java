/*
 * Fetches breaking news in two steps: it looks up a service definition by name in the API
 * catalogue, then calls the breaking-news repository with that service's base URL, path and
 * parameters. The service name is passed to execute, stored in a field and read when the
 * observable is built.
 */
package cat.ccma.news.domain.live.interactor;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.live.repository.BreakingNewsRepository;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class GetBreakingNewsUseCase extends Interactor {

    private final ApiCatalogueRepository apiCatalogueRepository;
    private final BreakingNewsRepository breakingNewsRepository;
    /**
     * Set by execute(String, Subscriber) before building. The inherited execute(Subscriber) leaves
     * it null or at its last value.
     */
    private String serviceName;

    public GetBreakingNewsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  ApiCatalogueRepository apiCatalogueRepository, BreakingNewsRepository breakingNewsRepository) {
        super(threadExecutor, postExecutionThread);

        checkRepository(apiCatalogueRepository);
        checkRepository(breakingNewsRepository);

        this.apiCatalogueRepository = apiCatalogueRepository;
        this.breakingNewsRepository = breakingNewsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // flatMap chains the two requests, so the news call starts only after a service definition
        // has been emitted. An error from the catalogue lookup ends the stream without touching
        // the news repository.
        return this.apiCatalogueRepository.getServiceByName(this.serviceName)
                .flatMap(new Func1<ServiceDefinition, Observable<List<HomeItem>>>() {
                    @Override
                    public Observable<List<HomeItem>> call(ServiceDefinition serviceDefinition) {
                        RestService restService = new RestService(serviceDefinition);
                        return GetBreakingNewsUseCase.this.breakingNewsRepository.getBreakingNews(
                                restService.getBaseUrl(), restService.getUrl(), restService.getParams());
                    }
                });
    }

    /**
     * The name must be stored before super.execute, because execute builds the observable right
     * away and reads serviceName at that moment.
     */
    public void execute(String serviceName, Subscriber subscriber) {
        this.serviceName = serviceName;
        super.execute(subscriber);
    }
}
