/*
 * Provides AlertMessageLoginRepository by fetching an AlertMessageLoginDataRepository from its
 * provider and passing it to the module, which returns it typed as the domain interface. The
 * factory is built through create or the constructor from the module and the delegate provider and
 * holds nothing else. Every get call repeats the fetch, so the factory adds no scoping of its own.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.alertmessagelogin.repository.AlertMessageLoginDataRepository;
import cat.ccma.news.domain.alertmessagelogin.repository.AlertMessageLoginRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAlertMessageLoginRepositoryFactory implements Provider<AlertMessageLoginRepository> {
  private final ApplicationModule module;

  /**
   * Not resolved in the constructor; resolution waits for get, so building the factory does not
   * build the data repository.
   */
  private final Provider<AlertMessageLoginDataRepository> alertMessageLoginDataRepositoryProvider;

  public ApplicationModule_ProvideAlertMessageLoginRepositoryFactory(ApplicationModule module, Provider<AlertMessageLoginDataRepository> alertMessageLoginDataRepositoryProvider) {
    this.module = module;
    this.alertMessageLoginDataRepositoryProvider = alertMessageLoginDataRepositoryProvider;
  }

  @Override
  public AlertMessageLoginRepository get() {
    return provideAlertMessageLoginRepository(module, alertMessageLoginDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideAlertMessageLoginRepositoryFactory create(ApplicationModule module, Provider<AlertMessageLoginDataRepository> alertMessageLoginDataRepositoryProvider) {
    return new ApplicationModule_ProvideAlertMessageLoginRepositoryFactory(module, alertMessageLoginDataRepositoryProvider);
  }

  /**
   * Static entry for callers that already hold the data repository. The module result is passed to
   * Preconditions.checkNotNull with the null-return message.
   */
  public static AlertMessageLoginRepository provideAlertMessageLoginRepository(ApplicationModule instance, AlertMessageLoginDataRepository alertMessageLoginDataRepository) {
    // A null from the module surfaces here as a NullPointerException rather than reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideAlertMessageLoginRepository(alertMessageLoginDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
