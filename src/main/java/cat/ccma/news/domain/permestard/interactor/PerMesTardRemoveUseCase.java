/*
 * Sends a remove request through PerMesTardRepository for one content id and access token. execute
 * records the service name, id and token in fields and passes the subscriber on to the inherited
 * execute. buildUseCaseObservable reads them back, fetches the named service definition from the
 * catalogue and flatMaps it into the remove call. Calling execute again on the same instance
 * overwrites the recorded values.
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

public class PerMesTardRemoveUseCase extends Interactor {

    private final ApiCatalogueRepository apiCatalogueRepository;
    private final PerMesTardRepository perMesTardRepository;

    private String serviceName;
    private String id;
    private String accessToken;

    public PerMesTardRemoveUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                   ApiCatalogueRepository apiCatalogueRepository, PerMesTardRepository perMesTardRepository) {
        super(threadExecutor, postExecutionThread);
        checkRepository(apiCatalogueRepository);
        checkRepository(perMesTardRepository);
        this.apiCatalogueRepository = apiCatalogueRepository;
        this.perMesTardRepository = perMesTardRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Only execute assigns these three values; when any of them is null, null is returned and
        // no remove request is built.
        if (serviceName == null || id == null || accessToken == null){
            return null;
        }

        return this.apiCatalogueRepository
                .getServiceByName(serviceName)
                .flatMap(serviceDefinition -> {
                    // A new RestService is made for each emitted definition, accessToken is passed
                    // as usuari_id and id as contingut_id, and remove receives the definition's
                    // base URL, its URL and those params.
                    RestService restService = new RestService(serviceDefinition);
                    restService.updateQueryParam("usuari_id", accessToken);
                    restService.updateQueryParam("contingut_id", id);
                    return perMesTardRepository.remove(serviceDefinition.getBaseUrl(), serviceDefinition.getUrl(), restService.getParams());
                });
    }

    public void execute(String serviceName, String id, String accessToken, Subscriber UseCaseSubscriber) {
        this.serviceName = serviceName;
        this.id = id;
        this.accessToken = accessToken;
        // The fields are written first so that any buildUseCaseObservable call reached through the
        // inherited execute sees this call's values.
        super.execute(UseCaseSubscriber);
    }
}
