/*
 * Provides WeatherRepository by passing a WeatherDataRepository to
 * ApplicationModule.provideWeatherRepository. The module and provider are fixed at construction;
 * each get() fetches a data repository and goes through the static method, where a null from the
 * module is rejected.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.weather.repository.datasource.WeatherDataRepository;
import cat.ccma.news.domain.weather.repository.WeatherRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideWeatherRepositoryFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<WeatherDataRepository> weatherDataRepositoryProvider;

  public ApplicationModule_ProvideWeatherRepositoryFactory(
      ApplicationModule module,
      Provider<WeatherDataRepository> weatherDataRepositoryProvider) {
    this.module = module;
    this.weatherDataRepositoryProvider = weatherDataRepositoryProvider;
  }

  @Override
  public WeatherRepository get() {
    // The provider is asked before the module, so a failure while building the data repository
    // stops the call here.
    return provideWeatherRepository(module, weatherDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideWeatherRepositoryFactory create(
      ApplicationModule module,
      Provider<WeatherDataRepository> weatherDataRepositoryProvider) {
    return new ApplicationModule_ProvideWeatherRepositoryFactory(module, weatherDataRepositoryProvider);
  }

  public static WeatherRepository provideWeatherRepository(
      ApplicationModule instance, WeatherDataRepository weatherDataRepository) {
    // checkNotNull returns the module's object unchanged or throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideWeatherRepository(weatherDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
