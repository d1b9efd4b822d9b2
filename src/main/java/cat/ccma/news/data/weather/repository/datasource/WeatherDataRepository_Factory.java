package cat.ccma.news.data.weather.repository.datasource;

import cat.ccma.news.data.weather.repository.datasource.cloud.CloudWeatherDataStore;

import ic.a_2;

/**
 * Builds WeatherDataRepository, fetching the cloud store from the held a_2 only inside get().
 */
public final class WeatherDataRepository_Factory implements a_2 {
  private final a_2<CloudWeatherDataStore> cloudWeatherDataStoreProvider;

  public WeatherDataRepository_Factory(
      a_2<CloudWeatherDataStore> cloudWeatherDataStoreProvider) {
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
      a_2<CloudWeatherDataStore> cloudWeatherDataStoreProvider) {
    return new WeatherDataRepository_Factory(cloudWeatherDataStoreProvider);
  }

  /**
   * Builds the repository from a store the caller supplies, without any a_2.
   */
  public static WeatherDataRepository newInstance(CloudWeatherDataStore cloudWeatherDataStore) {
    return new WeatherDataRepository(cloudWeatherDataStore);
  }
}
