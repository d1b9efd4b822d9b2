package cat.ccma.news.view.component;

import androidx.fragment.app.Fragment;

/**
 * A pager tab: its title and the fragment it shows.
 */
public class TabModel {

    private final String title;
    private final Fragment fragment;

    public TabModel(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
