/*
 * An empty class with only a public no-argument constructor; it provides nothing.
 */
package cat.ccma.news.internal.di.module;

public class MainFragmentModule {

  public MainFragmentModule() {}

}
