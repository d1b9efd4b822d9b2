package cat.ccma.news.data.weather.repository.datasource;

import cat.ccma.news.data.weather.repository.datasource.cloud.CloudWeatherDataStore;

import javax.inject.Provider;

/**
 * Builds WeatherDataRepository, fetching the cloud store from the held Provider only inside get().
 */
public final class WeatherDataRepository_Factory implements Provider {
  private final Provider<CloudWeatherDataStore> cloudWeatherDataStoreProvider;

  public WeatherDataRepository_Factory(
      Provider<CloudWeatherDataStore> cloudWeatherDataStoreProvider) {
    this.cloudWeatherDataStoreProvider = cloudWeatherDataStoreProvider;
  }

  /**
   * Not cached: each call returns a new repository.
   */
  @Override
  public WeatherDataRepository get() {
    return newInstance(cloudWeatherDataStoreProvider.get());
  }

  public static WeatherDataRepository_Factory create(
      Provider<CloudWeatherDataStore> cloudWeatherDataStoreProvider) {
    return new WeatherDataRepository_Factory(cloudWeatherDataStoreProvider);
  }

  /**
   * Builds the repository from a store the caller supplies, without any Provider.
   */
  public static WeatherDataRepository newInstance(CloudWeatherDataStore cloudWeatherDataStore) {
    return new WeatherDataRepository(cloudWeatherDataStore);
  }
}
