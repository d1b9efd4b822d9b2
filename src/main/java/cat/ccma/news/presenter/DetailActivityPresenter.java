/*
 * Opens the news detail fragment in the DetailActivity's container_fragment slot. It passes the
 * lists of URLs and news ids, the selected position, how the screen was reached and the section
 * data straight to the navigator.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.R;
import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.IView;
import cat.ccma.news.view.activity.DetailActivity;

import java.util.List;

@PerActivity
public class DetailActivityPresenter extends Presenter<DetailActivity> {


    private static final String TAG = "DetailActivityPresenter";

    public DetailActivityPresenter() {

    }

    @Override
    protected void initialize() {

    }

    /**
     * Both methods dereference view, so they may run only after the activity has been attached as
     * the view. The Reload variant differs only in which navigator method it calls.
     */
    public void openDetails(List<String> mListUrl, List<String> mListNewsId, int currentPosition, ViewIncomingType viewIncomingType, String subsection, String sectionExtra) {
        navigator.gotoDetailsFragment(view.getSupportFragmentManager(), R.id.container_fragment,
                mListUrl, mListNewsId, currentPosition, viewIncomingType, subsection, sectionExtra);
    }

    public void openDetailsReload(List<String> mListUrl, List<String> mListNewsId, int currentPosition, ViewIncomingType viewIncomingType, String subsection, String sectionExtra) {
        navigator.gotoDetailsFragmentReload(view.getSupportFragmentManager(), R.id.container_fragment,
                mListUrl, mListNewsId, currentPosition, viewIncomingType, subsection, sectionExtra);
    }

    @Override
    public void destroy() {

    }

    public interface View extends IView {


    }

}
