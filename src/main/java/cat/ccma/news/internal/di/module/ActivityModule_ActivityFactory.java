package cat.ccma.news.internal.di.module;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ActivityModule_ActivityFactory implements Provider<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return activity(module);
  }

  /**
   * Asks the module again on each call and passes its activity to Preconditions.checkNotNull together with the
   * null-return message.
   */
  public static Activity activity(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ActivityFactory create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }
}
