/*
 * Turns a provider of GeolocationDataRepository into a provider of GeolocationRepository by
 * routing each value through ApplicationModule.geoRepository and rejecting a null result.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.live.repository.GeolocationDataRepository;
import cat.ccma.news.domain.live.repository.GeolocationRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_GeoRepositoryFactory implements Provider<GeolocationRepository> {
  private final ApplicationModule module;

  /**
   * Held as a Provider rather than a resolved instance, so the data repository is obtained only
   * when get runs.
   */
  private final Provider<GeolocationDataRepository> geolocationDataRepositoryProvider;

  public ApplicationModule_GeoRepositoryFactory(ApplicationModule module, Provider<GeolocationDataRepository> geolocationDataRepositoryProvider) {
    this.module = module;
    this.geolocationDataRepositoryProvider = geolocationDataRepositoryProvider;
  }

  @Override
  public GeolocationRepository get() {
    return geoRepository(module, geolocationDataRepositoryProvider.get());
  }

  public static ApplicationModule_GeoRepositoryFactory create(ApplicationModule module, Provider<GeolocationDataRepository> geolocationDataRepositoryProvider) {
    return new ApplicationModule_GeoRepositoryFactory(module, geolocationDataRepositoryProvider);
  }

  /**
   * Static form for callers that already hold the data repository; Preconditions.checkNotNull
   * throws NullPointerException with the message when the module returns null, otherwise returns
   * the value unchanged.
   */
  public static GeolocationRepository geoRepository(ApplicationModule instance, GeolocationDataRepository geolocationDataRepository) {
    return Preconditions.checkNotNull(instance.geoRepository(geolocationDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
