package cat.ccma.news.data.util.preferences;

import com.google.gson.Gson;

import na.a_2;

public final class PreferencesUtil_MembersInjector implements a_2<PreferencesUtil> {
  private final ic.a_2<Gson> gsonProvider;

  public PreferencesUtil_MembersInjector(ic.a_2<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(PreferencesUtil instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static a_2<PreferencesUtil> create(ic.a_2<Gson> gsonProvider) {
    return new PreferencesUtil_MembersInjector(gsonProvider);
  }

  /** Proxies {@link PreferencesUtil#gson} injection. */
  public static void injectGson(PreferencesUtil preferencesUtil, Gson gson) {
    // Writes the package-private field directly, so this class must stay in the same package as
    // PreferencesUtil.
    preferencesUtil.gson = gson;
  }
}
