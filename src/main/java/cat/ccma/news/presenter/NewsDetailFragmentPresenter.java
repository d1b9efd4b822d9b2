/*
 * Loads the detail of one news item for a fragment, maps it to a NewsDetailModel and keeps that
 * model as the presenter's state for later calls. initialize, also run by reloadView, checks
 * connectivity, shows loading and runs the use case with the view's item id. onNext stores the
 * mapped model, and onCompleted then chooses between showing the detail and the empty case.
 * getTitle and getNewsAdditionalParams read the stored model, so they return "" or an empty map
 * until a load has delivered one. destroy unsubscribes the use case after the base teardown.
 */
package cat.ccma.news.presenter;

import android.text.TextUtils;

import cat.ccma.news.data.exception.NetworkConnectionException;
import cat.ccma.news.domain.news.interactor.GetNewsDetailItemUseCase;
import cat.ccma.news.domain.news.model.NewsDetail;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.model.NewsDetailModel;
import cat.ccma.news.model.mapper.NewsDetailModelMapper;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.IView;
import cat.ccma.news.view.fragment.news.NewsDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter for News Detail View
 */
@PerFragment
public class NewsDetailFragmentPresenter extends Presenter<NewsDetailFragment> {

    private static final String TAG = "NewsDetailFragmentPresenter";

    private final GetNewsDetailItemUseCase getNewsDetailItemUseCase;
    private final NewsDetailModelMapper mapper;
    /**
     * Written only in onNext and never cleared, so a reload that completes without emitting shows
     * the model from the previous load.
     */
    private NewsDetailModel newsDetailModel;

    public NewsDetailFragmentPresenter(
            GetNewsDetailItemUseCase getNewsDetailItemUseCase,
            NewsDetailModelMapper mapper) {
        this.getNewsDetailItemUseCase = getNewsDetailItemUseCase;
        this.mapper = mapper;
    }

    @Override
    protected void reloadView() {
        initialize();
    }

    @Override
    protected void initialize() {
        // With no connection no request is made: loading is hidden and the empty case gets the
        // message for a connection error.
        if (checkInternetConnection()) {
            view.showLoading();
            // The constant string and the view's item id go to the use case, and results arrive on
            // the subscriber below.
            getNewsDetailItemUseCase.execute("N324Service_NewsItemDetail", view.getItemId(),
                    new DefaultSubscriber<NewsDetail>() {
                @Override
                public void onCompleted() {
                    view.hideLoading();
                    super.onCompleted();
                    // The detail is shown only if onNext stored a model and the view still has a
                    // context. Otherwise the empty case is shown with no message, for example when
                    // the stream completes without emitting.
                    if (null != newsDetailModel && null != view.getContext()) {
                        view.hideEmptyCase();
                        view.newsDetail(newsDetailModel);
                    } else {
                        view.emptyCase(null);
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // Under the Rx subscriber contract onCompleted does not follow onError, so
                    // loading has to be hidden here as well.
                    super.onError(e);
                    view.hideLoading();
                    view.emptyCase(showError(e));
                }

                @Override
                public void onNext(NewsDetail newsDetail) {
                    super.onNext(newsDetail);
                    // Only stores the mapped model; the view is updated once, in onCompleted.
                    newsDetailModel = mapper.boToModel(newsDetail);
                }
            });
        } else {
            view.hideLoading();
            view.emptyCase(showError(new NetworkConnectionException()));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        getNewsDetailItemUseCase.unsubscribe();
    }

    /**
     * newsDetail receives the mapped model when loading completes, and getItemId supplies the id
     * for the request.
     */
    public interface View extends IView {

        void newsDetail(NewsDetailModel newsDetailModel);

        ViewIncomingType getItemViewIncomingType();

        String getItemId();

        String getMRec();

        String getSpmList();

    }

    /**
     * Uses the model passed in, not the stored one, so a null argument fails on the first getter.
     * The last share argument is passed as null.
     */
    public void newsShareOptions(NewsDetailModel newsDetailModel) {
        this.navigator.shareItem(this.view.getActivity(), newsDetailModel.getTitle(), newsDetailModel.getDescription(),
                newsDetailModel.getPermalink(), null);
    }

    /**
     * Prefers the perma title when it is non-empty and falls back to the plain title, which may
     * itself be empty or null. Returns "" while no model is loaded.
     */
    public String getTitle() {
        if (null != newsDetailModel) {
            if (!TextUtils.isEmpty(newsDetailModel.getPermaTitle())) {
                return newsDetailModel.getPermaTitle();
            } else {
                return newsDetailModel.getTitle();
            }
        }
        return "";
    }

    /**
     * Builds tracking key/value pairs from the stored model, adding each field only when it is
     * non-empty, so an absent field is a missing key rather than an empty value. Some keys contain
     * spaces, for example "main grouping". The map is empty while no model is loaded; once one is,
     * "multimedia type" is always present.
     */
    public HashMap<String, String> getNewsAdditionalParams() {
        final String main_theme = "main_theme";
        final String themes = "themes";
        final String id = "id";
        final String publication_date = "publication_date";
        final String main_grouping = "main grouping";
        final String redactor = "redactor";
        final String incoming_app = "incoming app";
        HashMap<String, String> newsAdditionalParams = new HashMap<>();
        if (null != newsDetailModel) {
            if (!TextUtils.isEmpty(newsDetailModel.getMainTheme())) {
                newsAdditionalParams.put(main_theme, newsDetailModel.getMainTheme());
            }

            if (!TextUtils.isEmpty(newsDetailModel.getTheme())) {
                newsAdditionalParams.put(themes, newsDetailModel.getTheme());
            }

            if (!TextUtils.isEmpty(newsDetailModel.getId())) {
                newsAdditionalParams.put(id, newsDetailModel.getId());
            }

            if (!TextUtils.isEmpty(newsDetailModel.getPublicationDate())) {
                newsAdditionalParams.put(publication_date, newsDetailModel.getPublicationDate());
            }

            if (!TextUtils.isEmpty(newsDetailModel.getMainGrouping())) {
                newsAdditionalParams.put(main_grouping, newsDetailModel.getMainGrouping());
            }

            if (!TextUtils.isEmpty(newsDetailModel.getRedactor())) {
                newsAdditionalParams.put(redactor, newsDetailModel.getRedactor());
            }

            if (!TextUtils.isEmpty(newsDetailModel.getDomain())) {
                // Maps the domain code to an app label; for example "MET" puts "el-temps" under
                // "incoming app". Any other domain adds no such entry.
                switch (newsDetailModel.getDomain()) {
                    case "PUE3":
                        newsAdditionalParams.put(incoming_app, "esport3");
                        break;
                    case "MET":
                        newsAdditionalParams.put(incoming_app, "el-temps");
                        break;
                    case "N324":
                        newsAdditionalParams.put(incoming_app, "324");
                        break;
                    default:
                        break;
                }
            }

            newsAdditionalParams.put("multimedia type", "Notícia 324 (app)");
        }
        return newsAdditionalParams;
    }

    /**
     * Does nothing if the model, its image or the image's text is missing. Otherwise it opens the
     * viewer on a one-element list holding that text, starting at position 0.
     */
    public void openImageViewer(NewsDetailModel newsDetailModel) {
        if (null != newsDetailModel &&
                null != newsDetailModel.getImage() &&
                !TextUtils.isEmpty(newsDetailModel.getImage().getText())) {
            List<String> imagesUrl = new ArrayList<>();
            imagesUrl.add(newsDetailModel.getImage().getText());
            navigator.gotoImageViewerActivity(getActivity(), imagesUrl, 0);
        }
    }

    public String getErrorMessage() {
        // Passes null to showError, so the message comes from showError's own handling of a
        // missing exception.
        return showError(null);
    }
}
