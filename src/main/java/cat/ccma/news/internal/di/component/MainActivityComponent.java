/*
 * Activity-scoped contract for the main screen, inheriting every ActivityComponent member and
 * adding one injection target for MainActivity.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.view.activity.MainActivity;

@PerActivity
public interface MainActivityComponent extends ActivityComponent {

    /**
     * Injects main activity.
     *
     * @param mainActivity {@link cat.ccma.news.view.activity.MainActivity}
     */
    void inject(MainActivity mainActivity);

}
