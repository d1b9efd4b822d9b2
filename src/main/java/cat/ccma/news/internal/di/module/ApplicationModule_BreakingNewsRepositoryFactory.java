/*
 * Produces BreakingNewsRepository values by pulling a BreakingNewsDataRepository from its provider
 * and passing it through the module's binding method. The result is null-checked, so a module that
 * returned null would fail here with a NullPointerException instead of injecting null.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.live.repository.BreakingNewsDataRepository;
import cat.ccma.news.domain.live.repository.BreakingNewsRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_BreakingNewsRepositoryFactory implements Provider<BreakingNewsRepository> {
  private final ApplicationModule module;

  private final Provider<BreakingNewsDataRepository> breakingNewsDataRepositoryProvider;

  public ApplicationModule_BreakingNewsRepositoryFactory(ApplicationModule module, Provider<BreakingNewsDataRepository> breakingNewsDataRepositoryProvider) {
    this.module = module;
    this.breakingNewsDataRepositoryProvider = breakingNewsDataRepositoryProvider;
  }

  @Override
  public BreakingNewsRepository get() {
    // Nothing is cached: each call asks the delegate provider again, so whether callers share one
    // repository depends solely on that provider.
    return breakingNewsRepository(module, breakingNewsDataRepositoryProvider.get());
  }

  public static BreakingNewsRepository breakingNewsRepository(ApplicationModule instance, BreakingNewsDataRepository breakingNewsDataRepository) {
    return Preconditions.checkNotNull(instance.breakingNewsRepository(breakingNewsDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_BreakingNewsRepositoryFactory create(ApplicationModule module, Provider<BreakingNewsDataRepository> breakingNewsDataRepositoryProvider) {
    return new ApplicationModule_BreakingNewsRepositoryFactory(module, breakingNewsDataRepositoryProvider);
  }
}
