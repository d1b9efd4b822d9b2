/*
 * Presenter for the legal conditions screen. getLegalConditionInfo needs getUrlUseCase set and a
 * view attached before it is called. It chains two URL lookups: the second starts from the first's
 * onNext. The two results are then joined into one LegalCondition for the view. The subscribers'
 * onError is the empty default, so if either lookup fails the view is never called.
 */
package cat.ccma.news.presenter;

import app.consent.LegalCondition;

import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.news.model.NewsConstants;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.view.IView;

@PerActivity
public class LegalConditionsActivityPresenter extends Presenter<LegalConditionsActivityPresenter.View> {

    GetUrlUseCase getUrlUseCase;

    public LegalConditionsActivityPresenter() {
    }

    @Override
    protected void initialize() {
    }

    /**
     * Resolves the privacy and cookies notice URL, then the mobile-apps cookies URL shown as the
     * legal text's link, and hands both to the view.
     */
    public void getLegalConditionInfo() {
        getUrlUseCase.execute(NewsConstants.N_324_SERVICE_AVIS_LEGAL_PRIVACITAT_COOKIES, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String url) {
                super.onNext(url);
                // Starts only once the first URL arrives; url is captured for the final
                // LegalCondition.
                getUrlUseCase.execute(NewsConstants.N_324_SERVICE_AVIS_LEGAL_COOKIES_APLICACIONS_MOBILS, new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String text) {
                        super.onNext(text);
                        // Reached once both lookups have delivered, with the first result as url
                        // and the second as text.
                        view.setLegalConditionsInfo(new LegalCondition(url, text));
                    }
                });
            }
        });
    }

    public interface View extends IView {
        void setLegalConditionsInfo(LegalCondition info);
    }
}
