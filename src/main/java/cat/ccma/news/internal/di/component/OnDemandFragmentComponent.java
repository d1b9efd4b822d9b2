/*
 * Fragment-scoped contract that lets one component fill OnDemandFragment and the five fragments
 * imported from the demand package: AudiosTVFragment, LastNewsFragment, ShowsRadioFragment,
 * ShowsTVFragment and VideosTVFragment. Each has its own inject overload, and all of them share
 * whatever this component's graph provides.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.fragment.OnDemandFragment;
import cat.ccma.news.view.fragment.demand.AudiosTVFragment;
import cat.ccma.news.view.fragment.demand.LastNewsFragment;
import cat.ccma.news.view.fragment.demand.ShowsRadioFragment;
import cat.ccma.news.view.fragment.demand.ShowsTVFragment;
import cat.ccma.news.view.fragment.demand.VideosTVFragment;

@PerFragment
public interface OnDemandFragmentComponent extends FragmentComponent {

    void inject(OnDemandFragment fragment);

    void inject(AudiosTVFragment fragment);

    void inject(LastNewsFragment fragment);

    void inject(ShowsRadioFragment fragment);

    void inject(ShowsTVFragment fragment);

    void inject(VideosTVFragment fragment);
}
