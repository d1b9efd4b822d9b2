/*
 * Sets the gson field of an already-built PreferencesUtil, either from its stored provider through
 * injectMembers or directly through the static injectGson, which the factory calls.
 */
package cat.ccma.news.data.util.preferences;

import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PreferencesUtil_MembersInjector implements MembersInjector<PreferencesUtil> {
  private final Provider<Gson> gsonProvider;

  public PreferencesUtil_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(PreferencesUtil instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static MembersInjector<PreferencesUtil> create(Provider<Gson> gsonProvider) {
    return new PreferencesUtil_MembersInjector(gsonProvider);
  }

  /** Proxies {@link PreferencesUtil#gson} injection. */
  public static void injectGson(PreferencesUtil preferencesUtil, Gson gson) {
    // A direct field write works because the field is package-visible and this class shares its
    // package.
    preferencesUtil.gson = gson;
  }
}
