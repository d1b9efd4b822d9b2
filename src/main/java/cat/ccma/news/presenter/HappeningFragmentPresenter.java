/*
 * Loads the embed URL stored under the key N324Service_TrendingEmbed as soon as the presenter
 * initializes, then hands it to the fragment view. The GetUrlUseCase comes in through the
 * constructor and is unsubscribed in destroy, which ends the subscription that initialize started.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.IView;

@PerFragment
public class HappeningFragmentPresenter extends Presenter<HappeningFragmentPresenter.View> {

    private static final String TAG = "HappeningFragmentPresenter";

    private GetUrlUseCase getUrlUseCase;

    public HappeningFragmentPresenter(GetUrlUseCase getUrlUseCase) {

        this.getUrlUseCase = getUrlUseCase;
    }

    @Override
    protected void initialize() {

        getTrendingNewsDetails();
    }

    @Override
    public void destroy() {
        getUrlUseCase.unsubscribe();
    }


    public void getTrendingNewsDetails() {
        getUrlUseCase.execute("N324Service_TrendingEmbed",
                new DefaultSubscriber<String>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    // On failure, the loading indicator is hidden and the view receives the result
                    // of showError(e) through emptyCase.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        view.emptyCase(showError(e));
                    }

                    // A null URL is treated as an error. Otherwise the empty state is hidden
                    // before the URL is handed to setUrl.
                    @Override
                    public void onNext(String url) {
                        super.onNext(url);
                        if (url == null) {
                            view.showError();
                        } else {
                            view.hideEmptyCase();
                            view.setUrl(url);
                        }
                    }
                });
    }


    public interface View extends IView {


        void setUrl(String url);

        void showError();


    }

}
