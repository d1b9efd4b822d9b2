/*
 * Loads the about page URL for the running app version through GetAboutItemUseCase and passes it
 * to an AboutView, with loading and error states around the request. initialize starts the
 * request, destroy ends the use case's subscription, and openChromeTabs hands a URL and the
 * current activity to the inherited navigator.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.domain.settings.about.interactor.GetAboutItemUseCase;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.view.IView;

@PerActivity
public class AboutApplicationPresenter extends Presenter<AboutApplicationPresenter.AboutView> {

    private final GetAboutItemUseCase getAboutItemUseCase;

    public AboutApplicationPresenter(GetAboutItemUseCase getAboutItemUseCase) {
        this.getAboutItemUseCase = getAboutItemUseCase;
    }

    @Override
    public void destroy() {
        // Ends the subscription started in getAboutInfo.
        getAboutItemUseCase.unsubscribe();
    }

    @Override
    protected void initialize() {
        this.getAboutInfo();
    }

    public void openChromeTabs(String url) {
        navigator.openChromeTabs(getActivity(), url);
    }

    /**
     * Requests the about page URL for the current app version and shows it, or the empty case.
     */
    private void getAboutInfo() {
        view.showLoading();
        // presenterUtil is inherited, so it must already be set when initialize runs, or this line
        // throws.
        String versionName = presenterUtil.getVersionName();
        this.getAboutItemUseCase.execute(versionName, new DefaultSubscriber<String>() {
            @Override
            public void onCompleted() {
                // Loading is hidden only when the stream completes or fails, not per onNext, so
                // the spinner stays up until the stream ends.
                super.onCompleted();
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
                showError(e);
            }

            @Override
            public void onNext(String url) {
                super.onNext(url);
                // A null result is not treated as an error: the view shows its empty state, and
                // loading still ends in onCompleted.
                if (url == null) {
                    view.emptyCase(null);
                } else {
                    view.showUrl(url);
                }
            }
        });
    }


    public interface AboutView extends IView {
        void showUrl(String url);
    }
}
