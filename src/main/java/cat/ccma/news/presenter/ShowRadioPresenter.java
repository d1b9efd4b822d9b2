/*
 * Drives a radio show screen: initialize fetches the show identified by itemId, and
 * loadMoreAudiosVideos then pages through further audio and video items for it. setItemId must be
 * called before initialize, since both requests read itemId. The paging call also needs the
 * broadBandCr value captured from the show response. Results come back through DefaultSubscriber
 * callbacks that toggle the view's loading indicators and pass mapped models to the View, and
 * destroy unsubscribes both use cases.
 */
package cat.ccma.news.presenter;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import cat.ccma.news.data.exception.NetworkConnectionException;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.show.interactor.GetShowRadioUseCase;
import cat.ccma.news.domain.show.interactor.LoadMoreAudioVideosUseCase;
import cat.ccma.news.domain.show.model.ShowItem;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.ShowItemModel;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.model.mapper.ShowItemModelMapper;
import cat.ccma.news.view.IView;
import cat.ccma.news.view.activity.RootActivity;

import java.util.List;

public class ShowRadioPresenter extends Presenter<ShowRadioPresenter.View> {

    public interface View extends IView {

        void showShowItem(ShowItemModel showModel);

        void showLoadMore();

        void showLoadMoreAudiosVideos(List<HomeItemModel> dataList);

        void hideLoadMore();

    }


    private final GetShowRadioUseCase getShowRadioUseCase;
    private final LoadMoreAudioVideosUseCase loadMoreAudioVideosUseCase;
    private final ShowItemModelMapper showItemModelMapper;
    private final HomeItemModelMapper homeItemModelMapper;

    /**
     * Paging state shared between the show request and the load-more request. audiosVideosNextPage
     * is reset to 2 by every show response and advanced after each delivered page. broadBandCr
     * stays null until a response carries a nested show item.
     */
    private String itemId;
    private int audiosVideosNextPage;
    private String broadBandCr;

    public ShowRadioPresenter(GetShowRadioUseCase getShowRadioUseCase,
                              LoadMoreAudioVideosUseCase loadMoreAudioVideosUseCase,
                              ShowItemModelMapper showItemModelMapper, HomeItemModelMapper homeItemModelMapper){
        this.getShowRadioUseCase = getShowRadioUseCase;
        this.loadMoreAudioVideosUseCase = loadMoreAudioVideosUseCase;
        this.showItemModelMapper = showItemModelMapper;
        this.homeItemModelMapper = homeItemModelMapper;

    }

    @Override
    public void destroy() {
        super.destroy();
        getShowRadioUseCase.unsubscribe();
        loadMoreAudioVideosUseCase.unsubscribe();
    }

    /**
     * The view's context must be an Activity, or the cast throws ClassCastException; the boolean
     * returned is whatever the navigator reports.
     */
    public boolean gotoPodcastApp(String url, String isiPark){
        return navigator.gotoPodcastApp((Activity) view.getContext(), url, isiPark);
    }

    public void gotoPodcastWebpage(String path){
        navigator.gotoPodcastWebpage((RootActivity) view.getContext(), path);
    }

    public void setItemId(String itemId){
        this.itemId = itemId;
    }

    @Override
    protected void initialize() {
        // With no connection the request is skipped entirely, and the empty state shows the error
        // built from a NetworkConnectionException.
        if (checkInternetConnection()) {
            view.showLoading();

            getShowRadioUseCase.execute(itemId, new DefaultSubscriber<ShowItem>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.hideLoading();
                    view.emptyCase(showError(e));
                }

                @Override
                public void onNext(ShowItem showItem) {
                    super.onNext(showItem);
                    // Reset on every response, including a null one, so after a reload the next
                    // page requested is 2 again, however far paging had gone.
                    audiosVideosNextPage = 2;

                    if(showItem == null){
                        view.emptyCase(null);
                    }else{
                        view.hideEmptyCase();
                        view.showShowItem(showItemModelMapper.boToModel(showItem));

                        // broadBandCr is only overwritten when the nested item exists; otherwise
                        // the value from an earlier response is kept and reused by
                        // loadMoreAudiosVideos.
                        if(showItem.getShowItem() != null){
                            broadBandCr = showItem.getShowItem().getBroadBandCr();
                        }
                    }
                }
            });
        }else{
            view.hideLoading();
            view.emptyCase(showError(new NetworkConnectionException()));
        }
    }

    public void loadMoreAudiosVideos(){
        view.showLoadMore();

        loadMoreAudioVideosUseCase.execute(itemId, broadBandCr, audiosVideosNextPage, new DefaultSubscriber<List<HomeItem>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoadMore();
            }

            @Override
            public void onNext(List<HomeItem> dataList) {
                super.onNext(dataList);
                // The counter only advances when a page arrives, so a failed request leaves it
                // unchanged and the next call asks for the same page. For example, 2 becomes 3
                // after the first successful load.
                audiosVideosNextPage++;

                view.showLoadMoreAudiosVideos(homeItemModelMapper.boListToModelList(dataList));
            }
        });

    }

    @Override
    protected void reloadView() {
        initialize();
    }

    /**
     * The shared link is a fixed prefix, then the item's share title, then a trailing slash. The
     * view must be a Fragment for the cast below to succeed.
     */
    public void showShareItem(HomeItemModel item){
        String text = "http://www.broadcaster.example/radio/" + item.getShareTitle() + "/";

        navigator.shareItem(((Fragment) view).getActivity(), item.getTitle(),
                item.getDescription(), text, null);
    }

}
