package cat.ccma.news.presenter;

import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.IView;

import java.util.ArrayList;
import java.util.List;

import la.a_2;

import uc.l_2;

@PerActivity
public class BreakingNewsPresenter extends Presenter<BreakingNewsPresenter.View> {
    /**
     * Every batch is passed to view.displayNews with this same timeout.
     */
    private static final Long BREAKING_NEW_DISPLAY_TIME = 10000L;

    @Override
    public void destroy() { }

    @Override
    protected void initialize() { }

    /**
     * Every item gets the same label from resources, so this needs a view with a context.
     * homeItems must not be null.
     */
    private List<a_2> mapHomeItemsToNews(List<HomeItem> homeItems) {
        List<a_2> newsItems = new ArrayList<>();
        for (HomeItem homeItem : homeItems) {
            newsItems.add(new a_2(homeItem.getId(), view.getContext().getResources().getString(cat.ccma.news.R.string.menu_last_hour), homeItem.getTitle()));
        }
        return newsItems;
    }

    /**
     * news must not be null. An empty list hides the banner instead of displaying nothing.
     */
    public void onBreakingNewsChange(List<HomeItem> news) {
        if (!news.isEmpty()) {
            final List<a_2> newsItems = mapHomeItemsToNews(news);
            l_2<Integer, Object> hideCallback = new l_2<Integer, Object>() {
                @Override
                public Object invoke(Integer screenNavigatedTo) {
                    // Only 0 hides the news; any other value leaves the view as it is. A null
                    // argument fails when the Integer is unboxed.
                    if (screenNavigatedTo == 0) {
                        view.hideNews();
                    }
                    return null;
                }
            };
            l_2<a_2, Object> itemClickCallback = new l_2<a_2, Object>() {
                @Override
                public Object invoke(a_2 newsItem) {
                    // Every click opens the detail with the fixed type "NOT_NOTICIA" and the
                    // default incoming type, whatever the item.
                    navigator.gotoDetail(getActivity(), newsItem.c(), "NOT_NOTICIA", ViewIncomingType.DEFAULT);
                    return null;
                }
            };
            view.displayNews(newsItems, BREAKING_NEW_DISPLAY_TIME, hideCallback, itemClickCallback);
        } else {
            view.hideNews();
        }
    }

    public interface View extends IView {
        void displayNews(List<a_2> text, Long timeout, l_2<Integer, Object> hideCallback, l_2<a_2, Object> itemClickCallback);
        void hideNews();
    }
}
