/*
 * Drives a TV show screen: initialize fetches the show for itemId, then loadMoreClips and
 * loadMoreFullPrograms page independently through two lists of items for that show. setItemId must
 * be called before initialize or either load-more call, since all three requests read itemId. Each
 * list has its own next-page counter, reset to 2 by every show response. Both lists share the
 * view's single showLoadMore and hideLoadMore pair, and destroy unsubscribes all three use cases.
 */
package cat.ccma.news.presenter;

import androidx.fragment.app.Fragment;

import cat.ccma.news.data.exception.NetworkConnectionException;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.show.interactor.GetShowTvUseCase;
import cat.ccma.news.domain.show.interactor.LoadMoreClipsUseCase;
import cat.ccma.news.domain.show.interactor.LoadMoreFullProgramsUseCase;
import cat.ccma.news.domain.show.model.ShowItem;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.ShowItemModel;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.model.mapper.ShowItemModelMapper;
import cat.ccma.news.view.IView;

import java.util.List;

public class ShowTvPresenter extends Presenter<ShowTvPresenter.View> {

    public interface View extends IView {

        void showShowItem(ShowItemModel showModel);

        void showLoadMore();

        void showLoadMoreFullPrograms(List<HomeItemModel> dataList);

        void showLoadMoreClips(List<HomeItemModel> dataList);

        void hideLoadMore();

    }

    private final GetShowTvUseCase getShowTvUseCase;
    private final LoadMoreClipsUseCase loadMoreClipsUseCase;
    private final LoadMoreFullProgramsUseCase loadMoreFullProgramsUseCase;
    private final ShowItemModelMapper showItemModelMapper;
    private final HomeItemModelMapper homeItemModelMapper;

    private String itemId;
    /**
     * Separate counters let clips and full programs advance at different rates; each only
     * increases when its own page arrives.
     */
    private int clipsNextPage;
    private int fullProgramsNextPage;



    /**
     * getVideoItemUseCase has no field declared in this class, so the assignment writes the one
     * ShowTvPresenter inherits. The other five arguments fill the final fields declared above.
     */
    public ShowTvPresenter(GetShowTvUseCase getShowTvUseCase, GetVideoItemUseCase getVideoItemUseCase,
                           LoadMoreClipsUseCase loadMoreClipsUseCase, LoadMoreFullProgramsUseCase loadMoreFullProgramsUseCase,
                           ShowItemModelMapper showItemModelMapper, HomeItemModelMapper homeItemModelMapper){
        this.getShowTvUseCase = getShowTvUseCase;
        this.getVideoItemUseCase = getVideoItemUseCase;
        this.loadMoreClipsUseCase = loadMoreClipsUseCase;
        this.loadMoreFullProgramsUseCase = loadMoreFullProgramsUseCase;
        this.showItemModelMapper = showItemModelMapper;
        this.homeItemModelMapper = homeItemModelMapper;
    }

    @Override
    public void destroy() {
        super.destroy();
        getShowTvUseCase.unsubscribe();
        loadMoreClipsUseCase.unsubscribe();
        loadMoreFullProgramsUseCase.unsubscribe();
    }

    public void setItemId(String itemId){
        this.itemId = itemId;
    }

    @Override
    protected void initialize() {
        // Without a connection no request is made: the loading indicator is hidden and the empty
        // state shows the NetworkConnectionException error.
        if(checkInternetConnection()){
            // Show loading view
            view.showLoading();

            getShowTvUseCase.execute(itemId, new DefaultSubscriber<ShowItem>(){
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

                    // Both counters reset on every response, null or not, so a reload restarts
                    // paging of each list at page 2.
                    clipsNextPage = 2;
                    fullProgramsNextPage = 2;

                    if(showItem == null){
                        view.emptyCase(null);
                    }else {
                        view.hideEmptyCase();
                        view.showShowItem(showItemModelMapper.boToModel(showItem));
                    }
                }
            });
        }else {
            view.hideLoading();
            view.emptyCase(showError(new NetworkConnectionException()));
        }
    }

    public void loadMoreClips(){
        view.showLoadMore();

        // Arguments go page first, then itemId, unlike the radio presenter's load-more call, which
        // takes itemId first.
        loadMoreClipsUseCase.execute(clipsNextPage, itemId, new DefaultSubscriber<List<HomeItem>>(){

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
                // Advanced only when a page is delivered, so after an error the counter is
                // unchanged and the next call retries the same page. Starting from 2, one
                // successful load makes it 3.
                clipsNextPage++;

                view.showLoadMoreClips(homeItemModelMapper.boListToModelList(dataList));
            }
        });

    }

    /**
     * Same flow as loadMoreClips but with its own use case and counter. Because both share
     * hideLoadMore, the indicator is hidden as soon as either request completes or fails.
     */
    public void loadMoreFullPrograms(){
        view.showLoadMore();

        loadMoreFullProgramsUseCase.execute(fullProgramsNextPage, itemId, new DefaultSubscriber<List<HomeItem>>(){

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
                fullProgramsNextPage++;

                view.showLoadMoreFullPrograms(homeItemModelMapper.boListToModelList(dataList));
            }
        });

    }


    /**
     * Rerunning initialize refetches the show and, once a response arrives, resets both page
     * counters.
     */
    @Override
    protected void reloadView() {
        initialize();
    }

    /**
     * The view implementation must be a Fragment for the cast to succeed. The link is a fixed
     * prefix followed by the item's share title and a trailing slash.
     */
    public void showShareItem(HomeItemModel item){
        String text = "http://www.broadcaster.example/tv/" + item.getShareTitle() + "/";

        navigator.shareItem(((Fragment) view).getActivity(), item.getTitle(),
                item.getDescription(), text, null);
    }

}
