package cat.ccma.news.data.user.repository.datasource.local;

import cat.ccma.news.data.util.preferences.PreferencesUtil;

import ic.a_2;

public final class LocalUserDataStore_Factory implements a_2 {
  private final a_2<PreferencesUtil> preferencesUtilProvider;

  public LocalUserDataStore_Factory(a_2<PreferencesUtil> preferencesUtilProvider) {
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  @Override
  public LocalUserDataStore get() {
    // Builds a new LocalUserDataStore on each get(), taking the PreferencesUtil from the provider
    // at that moment rather than when the factory was built.
    return new LocalUserDataStore(preferencesUtilProvider.get());
  }

  public static LocalUserDataStore_Factory create(
      a_2<PreferencesUtil> preferencesUtilProvider) {
    return new LocalUserDataStore_Factory(preferencesUtilProvider);
  }

  /** Proxies {@link LocalUserDataStore#LocalUserDataStore(PreferencesUtil)}. */
  public static LocalUserDataStore newInstance(PreferencesUtil preferencesUtil) {
    return new LocalUserDataStore(preferencesUtil);
  }
}
