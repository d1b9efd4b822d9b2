/*
 * Injection provider for the cloud data store, kept as one stateless shared instance that creates
 * stores on demand.
 */
package cat.ccma.news.data.alertmessagelogin.repository.datasource.cloud;

import javax.inject.Provider;

public final class CloudAlertMessageLoginDataStore_Factory implements Provider {

  private static final CloudAlertMessageLoginDataStore_Factory INSTANCE = new CloudAlertMessageLoginDataStore_Factory();

  public static CloudAlertMessageLoginDataStore_Factory create() {
    return INSTANCE;
  }

  public static CloudAlertMessageLoginDataStore newInstance() {
    return new CloudAlertMessageLoginDataStore();
  }

  /**
   * Returns a fresh store on every call, and each store builds its own service on first use.
   */
  @Override public CloudAlertMessageLoginDataStore get() {
    return new CloudAlertMessageLoginDataStore();
  }
}
