package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.alertmessagelogin.repository.AlertMessageLoginDataRepository;
import cat.ccma.news.domain.alertmessagelogin.repository.AlertMessageLoginRepository;

import ic.a_2;

import oa.b_2;

/**
 * Supplies AlertMessageLoginRepository by widening the data repository to its domain interface
 * through the module.
 */
public final class ApplicationModule_ProvideAlertMessageLoginRepositoryFactory implements a_2<AlertMessageLoginRepository> {
  private final ApplicationModule module;

  private final a_2<AlertMessageLoginDataRepository> alertMessageLoginDataRepositoryProvider;

  public ApplicationModule_ProvideAlertMessageLoginRepositoryFactory(ApplicationModule module, a_2<AlertMessageLoginDataRepository> alertMessageLoginDataRepositoryProvider) {
    this.module = module;
    this.alertMessageLoginDataRepositoryProvider = alertMessageLoginDataRepositoryProvider;
  }

  @Override
  public AlertMessageLoginRepository get() {
    // Fetches the data repository from its provider on each call. Nothing is stored in this
    // factory between calls.
    return provideAlertMessageLoginRepository(module, alertMessageLoginDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideAlertMessageLoginRepositoryFactory create(ApplicationModule module, a_2<AlertMessageLoginDataRepository> alertMessageLoginDataRepositoryProvider) {
    return new ApplicationModule_ProvideAlertMessageLoginRepositoryFactory(module, alertMessageLoginDataRepositoryProvider);
  }

  /**
   * Static entry for callers that already hold the data repository. The module result is passed to
   * b_2.c with the null-return message.
   */
  public static AlertMessageLoginRepository provideAlertMessageLoginRepository(ApplicationModule instance, AlertMessageLoginDataRepository alertMessageLoginDataRepository) {
    return b_2.c(instance.provideAlertMessageLoginRepository(alertMessageLoginDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
