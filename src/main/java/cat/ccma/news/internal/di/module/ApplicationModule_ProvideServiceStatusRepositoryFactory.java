/*
 * Resolves ServiceStatusRepository through ApplicationModule.provideServiceStatusRepository using
 * a ServiceStatusDataRepository. Module and provider are set once in the constructor and never
 * reassigned; get() pulls a data repository, hands it to the static method, and that method
 * refuses a null result.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.serviceStatus.repository.ServiceStatusDataRepository;
import cat.ccma.news.domain.serviceStatus.repository.ServiceStatusRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideServiceStatusRepositoryFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<ServiceStatusDataRepository> serviceStatusDataRepositoryProvider;

  public ApplicationModule_ProvideServiceStatusRepositoryFactory(
      ApplicationModule module,
      Provider<ServiceStatusDataRepository> serviceStatusDataRepositoryProvider) {
    this.module = module;
    this.serviceStatusDataRepositoryProvider = serviceStatusDataRepositoryProvider;
  }

  @Override
  public ServiceStatusRepository get() {
    // Provider first, module second: if the data provider throws, the module method is never
    // invoked.
    return provideServiceStatusRepository(module, serviceStatusDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideServiceStatusRepositoryFactory create(
      ApplicationModule module,
      Provider<ServiceStatusDataRepository> serviceStatusDataRepositoryProvider) {
    return new ApplicationModule_ProvideServiceStatusRepositoryFactory(module, serviceStatusDataRepositoryProvider);
  }

  public static ServiceStatusRepository provideServiceStatusRepository(
      ApplicationModule instance, ServiceStatusDataRepository serviceStatusDataRepository) {
    // NullPointerException with this message is thrown when the module returns null; otherwise its
    // value is returned unchanged.
    return Preconditions.checkNotNull(instance.provideServiceStatusRepository(serviceStatusDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
