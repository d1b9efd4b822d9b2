/*
 * Supplies a GetUrlUseCase each time get() is called. get() takes one value from each of its three
 * dependency providers and passes them, with the stored module, to the static
 * provideGetUrlUseCase. That method forwards to the module and turns a null result into an
 * exception. create is a static alternative to the constructor. Code that already holds the three
 * dependencies can call the static provide method directly.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds GetUrlUseCase instances by delegating to HappeningFragmentModule. It holds the module and
 * one Provider for each dependency.
 */
public final class HappeningFragmentModule_ProvideGetUrlUseCaseFactory implements Provider<GetUrlUseCase> {
  /**
   * The use case itself is built by this module's provideGetUrlUseCase; the factory adds only the
   * null check.
   */
  private final HappeningFragmentModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * The arguments are stored without checks, so a null module or provider fails only later, inside
   * get(), with a NullPointerException.
   */
  public HappeningFragmentModule_ProvideGetUrlUseCaseFactory(
      HappeningFragmentModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
  }

  @Override
  public GetUrlUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in the order thread
    // executor, post-execution thread, catalogue repository, once each per call, and nothing is
    // cached between calls.
    return provideGetUrlUseCase(
        module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get());
  }

  public static HappeningFragmentModule_ProvideGetUrlUseCaseFactory create(
      HappeningFragmentModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
    return new HappeningFragmentModule_ProvideGetUrlUseCaseFactory(
        module, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
  }

  public static GetUrlUseCase provideGetUrlUseCase(
      HappeningFragmentModule module,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository) {
    // When the module returns null, Preconditions.checkNotNull throws NullPointerException with
    // the message below instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideGetUrlUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
