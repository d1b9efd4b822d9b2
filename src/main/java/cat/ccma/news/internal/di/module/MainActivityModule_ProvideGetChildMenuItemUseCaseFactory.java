/*
 * Yields GetChildMenuItemUseCase objects on request. get() collects one value from each of four
 * providers and passes them, with the stored MainActivityModule, to the static
 * provideGetChildMenuItemUseCase. That method forwards to the module and rejects null. Unlike the
 * other MainActivityModule factories, the menu repository precedes the catalogue repository,
 * mirroring the module method's parameter list.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.menu.interactor.GetChildMenuItemUseCase;
import cat.ccma.news.domain.menu.repository.ChildMenuItemRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds GetChildMenuItemUseCase instances through MainActivityModule. It holds the module and
 * four providers.
 */
public final class MainActivityModule_ProvideGetChildMenuItemUseCaseFactory
    implements Provider<GetChildMenuItemUseCase> {
  private final MainActivityModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Feeds the third dependency argument, which is fetched before the catalogue repository to match
   * the module method's order.
   */
  private final Provider<ChildMenuItemRepository> childMenuItemRepositoryProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * Only stores the references; nothing is validated, so a null module or provider fails at the
   * first get().
   */
  public MainActivityModule_ProvideGetChildMenuItemUseCaseFactory(
      MainActivityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChildMenuItemRepository> childMenuItemRepositoryProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.childMenuItemRepositoryProvider = childMenuItemRepositoryProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
  }

  @Override
  public GetChildMenuItemUseCase get() {
    // Java evaluates these calls left to right, so each provider is asked once per get() in field
    // order and no value is kept for the next call.
    return provideGetChildMenuItemUseCase(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        childMenuItemRepositoryProvider.get(),
        apiCatalogueRepositoryProvider.get());
  }

  /**
   * Static shortcut that calls the constructor with the arguments unchanged.
   */
  public static MainActivityModule_ProvideGetChildMenuItemUseCaseFactory create(
      MainActivityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChildMenuItemRepository> childMenuItemRepositoryProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
    return new MainActivityModule_ProvideGetChildMenuItemUseCaseFactory(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        childMenuItemRepositoryProvider,
        apiCatalogueRepositoryProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the use case without a factory; the
   * parameters keep the module method's order.
   */
  public static GetChildMenuItemUseCase provideGetChildMenuItemUseCase(
      MainActivityModule module,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ChildMenuItemRepository childMenuItemRepository,
      ApiCatalogueRepository apiCatalogueRepository) {
    // A null return from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetChildMenuItemUseCase(
            threadExecutor, postExecutionThread, childMenuItemRepository, apiCatalogueRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
