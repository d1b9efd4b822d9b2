/*
 * Fills NewsApplication's preferencesUtil field from a Dagger provider when the application is
 * injected.
 */
package cat.ccma.news;

import cat.ccma.news.data.util.preferences.PreferencesUtil;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewsApplication_MembersInjector implements MembersInjector<NewsApplication> {
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  public NewsApplication_MembersInjector(Provider<PreferencesUtil> preferencesUtilProvider) {
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  public static MembersInjector<NewsApplication> create(
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new NewsApplication_MembersInjector(preferencesUtilProvider);
  }

  @Override
  public void injectMembers(NewsApplication instance) {
    // Asks the provider for a value on each injection, so the provider's scoping decides whether
    // the instance is shared.
    injectPreferencesUtil(instance, preferencesUtilProvider.get());
  }

  public static void injectPreferencesUtil(NewsApplication instance,
      PreferencesUtil preferencesUtil) {
    // Writes the protected field directly, which works because both classes are in the same
    // package.
    instance.preferencesUtil = preferencesUtil;
  }
}
