/*
 * Loads the home screen in two network steps. loadIdsNews runs GetNewsHomeUseCase and stores the
 * returned news items through the inherited preferencesUtil. It then calls loadHome, which asks
 * GetUrlUseCase for the URL registered under "N324Service_HomeEmbed" and passes that URL to the
 * view. Each step first checks the connection; when offline, it hides the loading indicator and
 * shows an error empty state instead. initialize and reloadView both restart from the first step,
 * and destroy unsubscribes both use cases.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.exception.NetworkConnectionException;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.news.interactor.GetNewsHomeUseCase;
import cat.ccma.news.domain.news.model.NewsDetail;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.IView;

import java.util.List;

/**
 * Home fragment presenter.
 */
@PerFragment
public class HomeFragmentPresenter extends Presenter<HomeFragmentPresenter.View> {

    private static final String TAG = "HomeFragmentPresenter";

    /**
     * Kept apart from the GetUrlUseCase that the base Presenter's injector sets; loadHome uses
     * this one.
     */
    private final GetUrlUseCase getUrlUseCase;
    private final GetNewsHomeUseCase getNewsHomeUseCase;

    public HomeFragmentPresenter(GetUrlUseCase getUrlUseCase, GetNewsHomeUseCase getNewsHomeUseCase) {
        this.getUrlUseCase = getUrlUseCase;
        this.getNewsHomeUseCase = getNewsHomeUseCase;
    }

    @Override
    protected void initialize() {
        loadIdsNews();
    }

    @Override
    protected void verifyAndParticipate(String verificationUrl) {
        view.verifyAndParticipate(verificationUrl);
    }

    public void loadIdsNews(){
        // With no connection, neither use case is started, so loadHome is never reached from here.
        if(checkInternetConnection()) {
            view.showLoading();
            getNewsHomeUseCase.execute(new DefaultSubscriber<List<NewsDetail>>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    // A failure in the news step does not stop loading: the home URL is still
                    // requested, only without newly stored ids.
                    super.onError(e);
                    loadHome();
                }

                @Override
                public void onNext(List<NewsDetail> newsDetails) {
                    super.onNext(newsDetails);
                    // The ids are saved before the URL request starts.
                    preferencesUtil.addIdsNewsHome(newsDetails);
                    loadHome();
                }
            });
        }
        else{
            view.hideLoading();
            view.emptyCase(showError(new NetworkConnectionException()));
        }
    }

    private void loadHome(){
        if(checkInternetConnection()) {
            view.showLoading();
            getUrlUseCase.execute("N324Service_HomeEmbed", new DefaultSubscriber<String>() {

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.hideLoading();
                    view.emptyCase(showError(e));
                }

                @Override
                public void onNext(String url) {
                    super.onNext(url);
                    // On a null URL, null is passed to emptyCase where the other branches pass a
                    // showError result.
                    if(url==null) {
                        view.emptyCase(null);
                    }
                    else {
                        view.hideEmptyCase();
                        view.setUrl(url);
                    }
                }
            });
        }
        else{
            view.hideLoading();
            view.emptyCase(showError(new NetworkConnectionException()));
        }
    }

    @Override
    protected void reloadView() {
        loadIdsNews();
    }

    @Override
    public void destroy() {
        // Both use cases are unsubscribed because either step may still be in progress when the
        // presenter is destroyed.
        this.getNewsHomeUseCase.unsubscribe();
        this.getUrlUseCase.unsubscribe();
    }

    /**
     * View interface.
     */
    public interface View extends IView {

        /**
         * Receives the non-null URL from loadHome, right after hideEmptyCase.
         */
        void setUrl(String url);
        /**
         * Called from the presenter's verifyAndParticipate, which only forwards the URL.
         */
        void verifyAndParticipate(String verificationUrl);
    }
}
