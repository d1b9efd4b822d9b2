/*
 * Builds AlertMessageLoginDataRepository instances for injection. get asks the held Provider for a
 * CloudAlertMessageLoginDataStore on every call and hands it to newInstance, which calls the
 * constructor.
 */
package cat.ccma.news.data.alertmessagelogin.repository;

import cat.ccma.news.data.alertmessagelogin.repository.datasource.cloud.CloudAlertMessageLoginDataStore;

import javax.inject.Provider;

public final class AlertMessageLoginDataRepository_Factory implements Provider {
  private final Provider<CloudAlertMessageLoginDataStore> cloudAlertMessageLoginDataStoreProvider;

  public AlertMessageLoginDataRepository_Factory(Provider<CloudAlertMessageLoginDataStore> cloudAlertMessageLoginDataStoreProvider) {
    this.cloudAlertMessageLoginDataStoreProvider = cloudAlertMessageLoginDataStoreProvider;
  }

  @Override public AlertMessageLoginDataRepository get() {
    // Whether repositories share one store depends on the scope of the provider passed in.
    return newInstance(cloudAlertMessageLoginDataStoreProvider.get());
  }

  /**
   * Returns a new factory on each call because each factory wraps its own store provider.
   */
  public static AlertMessageLoginDataRepository_Factory create(Provider<CloudAlertMessageLoginDataStore> cloudAlertMessageLoginDataStoreProvider) {
    return new AlertMessageLoginDataRepository_Factory(cloudAlertMessageLoginDataStoreProvider);
  }

  public static AlertMessageLoginDataRepository newInstance(CloudAlertMessageLoginDataStore cloudAlertMessageLoginDataStore) {
    return new AlertMessageLoginDataRepository(cloudAlertMessageLoginDataStore);
  }
}
