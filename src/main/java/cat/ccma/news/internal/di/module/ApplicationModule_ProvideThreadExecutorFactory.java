/*
 * Supplies ThreadExecutor by giving a JobExecutor, taken from its provider on each get(), to
 * ApplicationModule.provideThreadExecutor and checking that the result is not null.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.executor.JobExecutor;
import cat.ccma.news.domain.executor.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideThreadExecutorFactory implements Provider {
  private final ApplicationModule module;

  /**
   * Queried once per get(); whether the same JobExecutor comes back every time is set by this
   * provider, not by the factory.
   */
  private final Provider<JobExecutor> jobExecutorProvider;

  public ApplicationModule_ProvideThreadExecutorFactory(
      ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    return provideThreadExecutor(module, jobExecutorProvider.get());
  }

  public static ApplicationModule_ProvideThreadExecutorFactory create(
      ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {
    return new ApplicationModule_ProvideThreadExecutorFactory(module, jobExecutorProvider);
  }

  public static ThreadExecutor provideThreadExecutor(
      ApplicationModule instance, JobExecutor jobExecutor) {
    // A null executor from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideThreadExecutor(jobExecutor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
