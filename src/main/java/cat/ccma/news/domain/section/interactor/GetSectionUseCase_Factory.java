/*
 * Dependency-injection provider that builds GetSectionUseCase from four Providers, one for each
 * constructor argument, in the same order as the constructor.
 */
package cat.ccma.news.domain.section.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.section.repository.SectionRepository;

import javax.inject.Provider;

public final class GetSectionUseCase_Factory implements Provider {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final Provider<SectionRepository> sectionRepositoryProvider;

  public GetSectionUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<SectionRepository> sectionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.sectionRepositoryProvider = sectionRepositoryProvider;
  }

  /**
   * Each call asks every provider for a value and builds a fresh use case, so whether the
   * dependencies are shared depends on the providers' own scoping. The narrower return type is
   * allowed because Provider is implemented raw.
   */
  @Override
  public GetSectionUseCase get() {
    return new GetSectionUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        sectionRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers; nothing is resolved until get is
   * called.
   */
  public static GetSectionUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<SectionRepository> sectionRepositoryProvider) {
    return new GetSectionUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, sectionRepositoryProvider);
  }

  /**
   * Builds the use case directly from ready dependencies, bypassing the providers.
   */
  public static GetSectionUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      SectionRepository sectionRepository) {
    return new GetSectionUseCase(
        threadExecutor, postExecutionThread, apiCatalogueRepository, sectionRepository);
  }
}
