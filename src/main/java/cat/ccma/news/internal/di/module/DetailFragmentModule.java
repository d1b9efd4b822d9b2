/*
 * Holds no fields or methods, so it contributes no bindings.
 */
package cat.ccma.news.internal.di.module;

public class DetailFragmentModule {
}
