/*
 * Holds one Activity given at construction and hands that same object back as a per-activity
 * binding through its factory.
 */
package cat.ccma.news.internal.di.module;

import android.app.Activity;

import cat.ccma.news.internal.di.PerActivity;

public class ActivityModule {

  private final Activity activity;

  public ActivityModule(Activity activity) {
    this.activity = activity;
  }

  @PerActivity Activity activity() {
    return this.activity;
  }
}
