/*
 * Supplies LocalUserDataStore instances for dependency injection: the factory holds a provider of
 * PreferencesUtil and, on each get call, asks it for a preferences helper and wraps it in a new
 * store.
 */
package cat.ccma.news.data.user.repository.datasource.local;

import cat.ccma.news.data.util.preferences.PreferencesUtil;

import javax.inject.Provider;

public final class LocalUserDataStore_Factory implements Provider {
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  public LocalUserDataStore_Factory(Provider<PreferencesUtil> preferencesUtilProvider) {
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  @Override
  public LocalUserDataStore get() {
    return new LocalUserDataStore(preferencesUtilProvider.get());
  }

  /**
   * create only wraps the provider; no store is built until get is called.
   */
  public static LocalUserDataStore_Factory create(
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new LocalUserDataStore_Factory(preferencesUtilProvider);
  }

  /** Proxies {@link LocalUserDataStore#LocalUserDataStore(PreferencesUtil)}. */
  public static LocalUserDataStore newInstance(PreferencesUtil preferencesUtil) {
    return new LocalUserDataStore(preferencesUtil);
  }
}
