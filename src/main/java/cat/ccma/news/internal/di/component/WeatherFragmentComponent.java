/*
 * Fragment-scoped contract for the weather screen, implemented by DaggerWeatherFragmentComponent,
 * adding WeatherFragment injection to FragmentComponent.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.fragment.weather.WeatherFragment;

@PerFragment
public interface WeatherFragmentComponent extends FragmentComponent {

    void inject(WeatherFragment fragment);
}
