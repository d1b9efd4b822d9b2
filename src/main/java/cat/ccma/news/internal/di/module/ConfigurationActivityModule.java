/*
 * Declares an empty module class with no fields or provider methods.
 */
package cat.ccma.news.internal.di.module;

public class ConfigurationActivityModule {
}
