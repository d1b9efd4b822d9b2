/*
 * Produces the version control URL the same way as the participation use case, but for a different
 * fixed catalogue service: the lookup result is mapped to the definition's full URL with
 * auto-filled parameters.
 */
package cat.ccma.news.domain.user.interactor;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;

import rx.Observable;

public class GetVersionControlUrlUseCase extends Interactor {
    private final ApiCatalogueRepository apiCatalogueRepository;

    public GetVersionControlUrlUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository) {
        super(threadExecutor, postExecutionThread);
        this.apiCatalogueRepository = apiCatalogueRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The lookup key is hard-coded and there are no per-call fields, so repeated executions
        // all resolve the same service.
        return this.apiCatalogueRepository.getServiceByName("N324Service_getAvisVersion_android").map(ServiceDefinition::getFullUrlWithAutoFilledParams);
    }
}
