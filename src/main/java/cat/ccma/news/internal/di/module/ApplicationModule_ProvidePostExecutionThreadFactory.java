/*
 * Supplies the PostExecutionThread interface from a UIThread by passing it to
 * ApplicationModule.providePostExecutionThread; get() pulls a UIThread from its provider each time
 * and the static method rejects a null result.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.UIThread;
import cat.ccma.news.domain.executor.PostExecutionThread;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePostExecutionThreadFactory implements Provider {
  private final ApplicationModule module;

  /**
   * Source of the UIThread argument; consulted once per get() call, never at construction.
   */
  private final Provider<UIThread> uiThreadProvider;

  public ApplicationModule_ProvidePostExecutionThreadFactory(
      ApplicationModule module, Provider<UIThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    return providePostExecutionThread(module, uiThreadProvider.get());
  }

  public static ApplicationModule_ProvidePostExecutionThreadFactory create(
      ApplicationModule module, Provider<UIThread> uiThreadProvider) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }

  public static PostExecutionThread providePostExecutionThread(
      ApplicationModule instance, UIThread uiThread) {
    // Null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providePostExecutionThread(uiThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
