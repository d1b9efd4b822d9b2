/*
 * Supplies three splash-screen use cases: service status, static files and geolocation. Each
 * method takes the same three collaborators (thread executor, post-execution thread and API
 * catalogue repository) plus one or two repositories specific to that use case. It builds a new
 * instance from them and stores nothing, so the methods can be called in any order.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.interactor.GetStaticFilesUseCase;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.live.interactor.GetGeolocationUseCase;
import cat.ccma.news.domain.live.repository.GeolocationRepository;
import cat.ccma.news.domain.logo.repository.LiveChannelLogoRepository;
import cat.ccma.news.domain.mvp.repository.MvpDefinitionRepository;
import cat.ccma.news.domain.serviceStatus.interactor.GetServiceStatusUseCase;
import cat.ccma.news.domain.serviceStatus.repository.ServiceStatusRepository;
import cat.ccma.news.internal.di.PerActivity;

public class SplashActivityModule {

  /**
   * For the service status check, this pairs the shared executors and catalogue with the
   * ServiceStatusRepository.
   */
  @PerActivity
  GetServiceStatusUseCase provideGetServiceStatusUseCase(ThreadExecutor threadExecutor,
                                                         PostExecutionThread postExecutionThread,
                                                         ApiCatalogueRepository apiCatalogueRepository,
      ServiceStatusRepository servicesStatusRepository) {
    return new GetServiceStatusUseCase(threadExecutor, postExecutionThread,
                                       apiCatalogueRepository,
        servicesStatusRepository);
  }

  /**
   * The static-files use case is the only one here that needs two extra repositories: the logo
   * repository and then the MvpDefinitionRepository, passed in that order after the catalogue.
   */
  @PerActivity
  GetStaticFilesUseCase provideGetStaticFilesUseCase(ThreadExecutor threadExecutor,
                                                     PostExecutionThread postExecutionThread,
                                                     ApiCatalogueRepository apiCatalogueRepository,
                                                     LiveChannelLogoRepository logosRepository,
      MvpDefinitionRepository mvpRepository) {
    return new GetStaticFilesUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository,
        logosRepository, mvpRepository);
  }

  /**
   * The method name says geo media while the return type is GetGeolocationUseCase.
   * SplashActivityModule_ProvideGetGeoMediaUseCaseFactory calls it by this exact name, so a rename
   * must change that factory as well.
   */
  @PerActivity
  GetGeolocationUseCase provideGetGeoMediaUseCase(ThreadExecutor threadExecutor,
                                                  PostExecutionThread postExecutionThread,
                                                  ApiCatalogueRepository apiCatalogueRepository,
      GeolocationRepository geolocationRepository) {
    return new GetGeolocationUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository,
        geolocationRepository);
  }

}
