/*
 * Sends a check request through PerMesTardRepository for one content id and access token. execute
 * saves the service name, id and token into fields and then hands the subscriber to the inherited
 * execute. buildUseCaseObservable uses those fields to fetch the service definition by name and
 * flatMaps it into the check call. A later execute on the same instance replaces the earlier
 * values.
 */
package cat.ccma.news.domain.permestard.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.permestard.repository.PerMesTardRepository;

import rx.Observable;
import rx.Subscriber;

public class PerMesTardCheckUseCase extends Interactor {

    private final ApiCatalogueRepository apiCatalogueRepository;
    private final PerMesTardRepository perMesTardRepository;

    private String serviceName;
    private String id;
    private String accessToken;

    public PerMesTardCheckUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  ApiCatalogueRepository apiCatalogueRepository, PerMesTardRepository perMesTardRepository) {
        super(threadExecutor, postExecutionThread);
        checkRepository(apiCatalogueRepository);
        checkRepository(perMesTardRepository);
        this.apiCatalogueRepository = apiCatalogueRepository;
        this.perMesTardRepository = perMesTardRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The three values are set only by execute; if any is still null, null is returned and no
        // check request is built.
        if (serviceName == null || id == null || accessToken == null){
            return null;
        }

        return this.apiCatalogueRepository
                .getServiceByName(serviceName)
                .flatMap(serviceDefinition -> {
                    // Each emitted definition gets its own RestService, with accessToken passed as
                    // usuari_id and id as contingut_id; check then receives the definition's base
                    // URL, its URL and the resulting params.
                    RestService restService = new RestService(serviceDefinition);
                    restService.updateQueryParam("usuari_id", accessToken);
                    restService.updateQueryParam("contingut_id", id);
                    return perMesTardRepository.check(serviceDefinition.getBaseUrl(), serviceDefinition.getUrl(), restService.getParams());
                });
    }

    public void execute(String serviceName, String id, String accessToken, Subscriber UseCaseSubscriber) {
        this.serviceName = serviceName;
        this.id = id;
        this.accessToken = accessToken;
        // The assignments come before this call so the stored values are ready for any
        // buildUseCaseObservable call the inherited execute leads to.
        super.execute(UseCaseSubscriber);
    }
}
