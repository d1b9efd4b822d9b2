/*
 * Provides the application Context by asking the module on each get call and rejecting null.
 */
package cat.ccma.news.internal.di.module;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationContextFactory implements Provider<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }

  /**
   * Takes no dependencies because the module returns the NewsApplication it was constructed with;
   * that object is the same on every call, since the module's field is final.
   */
  public static Context provideApplicationContext(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
