/*
 * Empty class that holds no state and supplies no values.
 */
package cat.ccma.news.internal.di.module;

public class DetailActivityModule {
}
