/*
 * Fetches the news list. It resolves the "N324Service_RelatedNewsList" entry in the API catalogue,
 * then queries the news repository with the base URL, path and params of the resulting
 * RestService. Unlike the detail use case, it holds no per-call state, so buildUseCaseObservable
 * needs no prior setup.
 */
package cat.ccma.news.domain.news.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.news.repository.NewsRepository;

import rx.Observable;

/**
 * Use case in charge of retrieving the list of news.
 */
public class GetNewsHomeUseCase extends Interactor {

    private final ApiCatalogueRepository apiCatalogueRepository;
    private final NewsRepository repository;

    public GetNewsHomeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                              ApiCatalogueRepository apiCatalogueRepository,
                              NewsRepository repository) {

        super(threadExecutor, postExecutionThread);
        checkRepository(apiCatalogueRepository);
        checkRepository(repository);
        this.apiCatalogueRepository = apiCatalogueRepository;
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return apiCatalogueRepository.getServiceByName("N324Service_RelatedNewsList")
                .flatMap(serviceDefinition -> {
                    final RestService restService = new RestService(serviceDefinition);
                    // The same service name is both the catalogue key and the last argument to
                    // getNewsHome, so the two literals must be changed together.
                    return repository.getNewsHome(restService.getBaseUrl(), restService.getUrl(),
                            restService.getParams(), "N324Service_RelatedNewsList");
                });
    }
}
