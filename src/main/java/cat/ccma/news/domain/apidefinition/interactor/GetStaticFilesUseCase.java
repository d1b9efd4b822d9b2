/*
 * Use case that loads the API catalogue, then fetches the app-icon logos and the MVP definition
 * together, and emits the catalogue once both have arrived. Each fetch first looks up its service
 * definition by name in the catalogue repository and turns it into a RestService that supplies the
 * base URL, path and parameters for the matching repository call.
 */
package cat.ccma.news.domain.apidefinition.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.logo.repository.LiveChannelLogoRepository;
import cat.ccma.news.domain.mvp.repository.MvpDefinitionRepository;

import rx.Observable;

public class GetStaticFilesUseCase extends Interactor {

  private final ApiCatalogueRepository repository;
  private final LiveChannelLogoRepository logosRepository;
  private final MvpDefinitionRepository mvpRepository;

  public GetStaticFilesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                               ApiCatalogueRepository repository, LiveChannelLogoRepository logosRepository,
                               MvpDefinitionRepository mvpRepository) {
    super(threadExecutor, postExecutionThread);
    // Only the catalogue repository goes through checkRepository; the logo and MVP repositories
    // are stored as given.
    checkRepository(repository);
    this.repository = repository;
    this.logosRepository = logosRepository;
    this.mvpRepository = mvpRepository;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    // zip pairs the first logos result with the first MVP result, and the combiner drops both and
    // returns the catalogue. If either fetch errors the whole stream errors, and if either
    // completes without emitting, nothing is emitted.
    return repository.getApiCatalogue()
        .flatMap(apiCatalogue -> Observable.zip(
            repository.getServiceByName("N324Service_getAppIcons")
                .flatMap(serviceDefinition -> {
                  // RestService splits the service definition into the base URL, path and query
                  // parameters for the logos call.
                  RestService service = new RestService(serviceDefinition);
                  return logosRepository.getCloudLiveChannelLogos(service.getBaseUrl(),
                      service.getUrl(), service.getParams());
                }),
            repository.getServiceByName("N324Service_getMVP_v7_2")
                .flatMap(serviceDefinition -> {
                  RestService service = new RestService(serviceDefinition);
                  return mvpRepository.getMvpDefinition(service.getBaseUrl(), service.getUrl(),
                      service.getParams());
                }),
            (channelLogos, mvpDefinition) -> apiCatalogue));
  }
}
