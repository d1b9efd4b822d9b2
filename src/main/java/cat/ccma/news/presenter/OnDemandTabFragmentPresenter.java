/*
 * Loads a list of on-demand home items for a fragment, passes the mapped list to the view, and
 * routes taps on items to radio or TV show screens. initialize and reloadView run the same load,
 * which checks connectivity, shows loading and executes the use case with the stored service name.
 * The service name is read when each load starts, so setServiceName has to run before initialize;
 * until then the name is null. destroy unsubscribes the use case.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.exception.NetworkConnectionException;
import cat.ccma.news.domain.home.interactor.GetOnDemandItemsUseCase;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.view.IView;
import cat.ccma.news.view.activity.RootActivity;

import java.util.List;

/**
 * Presenter for OnDemand View.
 */
@PerFragment
public class OnDemandTabFragmentPresenter extends Presenter<OnDemandTabFragmentPresenter.View> {

    private final GetOnDemandItemsUseCase getOnDemandItemsUseCase;
    private final HomeItemModelMapper homeItemModelMapper;
    /**
     * Set only by setServiceName. A change takes effect on the next load.
     */
    private String serviceName;

    public OnDemandTabFragmentPresenter(
            GetOnDemandItemsUseCase getOnDemandItemsUseCase,
            HomeItemModelMapper homeItemModelMapper) {
        this.getOnDemandItemsUseCase = getOnDemandItemsUseCase;
        this.homeItemModelMapper = homeItemModelMapper;
    }

    @Override
    protected void reloadView() {
        getOnDemandItems();
    }

    @Override
    protected void initialize() {
        getOnDemandItems();
    }

    @Override
    public void destroy() {
        getOnDemandItemsUseCase.unsubscribe();
    }

    private void getOnDemandItems() {
        // With no connection no request is made: loading is hidden and the empty case shows the
        // connection error message.
        if(checkInternetConnection()){
            view.showLoading();
            getOnDemandItemsUseCase.execute(serviceName, new DefaultSubscriber<List<HomeItem>>(){
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // Runs after onNext has delivered the list, so loading stays visible until the
                    // view has been updated.
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.hideLoading();
                    // In the Rx contract onCompleted does not follow onError, so loading is hidden
                    // here too.
                    view.emptyCase(showError(e));
                }

                @Override
                public void onNext(List<HomeItem> homeItems) {
                    super.onNext(homeItems);
                    List<HomeItemModel> homeItemsModel = homeItemModelMapper.boListToModelList(homeItems);
                    // A null or empty mapped list shows the empty case with no message instead of
                    // an empty list. Each emission replaces what the view shows.
                    if (null != homeItemsModel && !homeItemsModel.isEmpty()) {
                        view.hideEmptyCase();
                        view.showHomeItems(homeItemsModel);
                    } else {
                        view.emptyCase(null);
                    }
                }
            });
        } else {
            view.hideLoading();
            view.emptyCase(showError(new NetworkConnectionException()));
        }

    }

    public interface View extends IView {

        void showHomeItems(List<HomeItemModel> homeItems);

    }

    public void openShowRadio(HomeItemModel homeItem){
        // Casts the view's context to RootActivity, so a context of any other type throws
        // ClassCastException. Only the item's id is passed on.
        navigator.gotoShowRadio((RootActivity) view.getContext(), homeItem.getId());
    }

    public void openShowTv(HomeItemModel homeItem){
        // Same cast and id handling as openShowRadio, but opens the TV show screen.
        navigator.gotoShowTv((RootActivity) view.getContext(), homeItem.getId());
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
