/*
 * Resolves the service named by MvpConstants.NEWS_SERVICE_GET_MVP in the API catalogue, wraps the
 * returned definition in a RestService and hands it to MvpDefinitionRepository, whose observable
 * becomes the use case's result. It keeps no per-call state, so every build runs the same two
 * steps: a catalogue lookup, then a fetch.
 */
package cat.ccma.news.domain.mvp.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.mvp.MvpConstants;
import cat.ccma.news.domain.mvp.repository.MvpDefinitionRepository;

import rx.Observable;

/**
 * Use case in charge of retrieving the MVP definition.
 */
public class GetMvpDefinitionUseCase extends Interactor {

    private final ApiCatalogueRepository apiCatalogueRepository;
    private final MvpDefinitionRepository mvpDefinitionRepository;

    public GetMvpDefinitionUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                   ApiCatalogueRepository apiCatalogueRepository,
                                   MvpDefinitionRepository mvpDefinitionRepository) {
        super(threadExecutor, postExecutionThread);

        this.apiCatalogueRepository = apiCatalogueRepository;
        this.mvpDefinitionRepository = mvpDefinitionRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The catalogue lookup must come first because the MVP request's base URL, path and params
        // come from the returned service definition; if the lookup errors, flatMap passes the
        // error on and no MVP request is made.
        return apiCatalogueRepository.getServiceByName(MvpConstants.NEWS_SERVICE_GET_MVP)
                .flatMap(serviceDefinition -> {
                    final RestService restService = new RestService(serviceDefinition);
                    return mvpDefinitionRepository.getMvpDefinition(restService);
                });
    }

}
