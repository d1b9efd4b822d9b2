/*
 * This module class declares no members and so supplies no bindings.
 */
package cat.ccma.news.internal.di.module;

public class WeatherFragmentModule {
}
