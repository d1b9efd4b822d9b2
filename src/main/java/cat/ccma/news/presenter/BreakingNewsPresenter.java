/*
 * Turns home items into breaking-news entries and drives a view that shows or hides them.
 * onBreakingNewsChange maps each HomeItem to a NewsItem with the same id and title and a fixed
 * label from string resources. It then passes the view the list, a display timeout and two
 * callbacks; an empty list hides the news instead.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.IView;

import java.util.ArrayList;
import java.util.List;

import la.NewsItem;

import kotlin.jvm.functions.Function1;

@PerActivity
public class BreakingNewsPresenter extends Presenter<BreakingNewsPresenter.View> {
    private static final Long BREAKING_NEW_DISPLAY_TIME = 10000L;

    @Override
    public void destroy() { }

    @Override
    protected void initialize() { }

    private List<NewsItem> mapHomeItemsToNews(List<HomeItem> homeItems) {
        List<NewsItem> newsItems = new ArrayList<>();
        for (HomeItem homeItem : homeItems) {
            // The label comes from the view's context resources, so the view must be attached;
            // every item gets the same label.
            newsItems.add(new NewsItem(homeItem.getId(), view.getContext().getResources().getString(cat.ccma.news.R.string.menu_last_hour), homeItem.getTitle()));
        }
        return newsItems;
    }

    public void onBreakingNewsChange(List<HomeItem> news) {
        // A null list throws NullPointerException here; callers must pass an empty list to hide
        // the news.
        if (!news.isEmpty()) {
            final List<NewsItem> newsItems = mapHomeItemsToNews(news);
            Function1<Integer, Object> hideCallback = new Function1<Integer, Object>() {
                @Override
                public Object invoke(Integer screenNavigatedTo) {
                    // Only a value of 0 hides the news; any other value leaves it showing. The
                    // comparison unboxes the Integer, so a null argument would throw.
                    if (screenNavigatedTo == 0) {
                        view.hideNews();
                    }
                    return null;
                }
            };
            Function1<NewsItem, Object> itemClickCallback = new Function1<NewsItem, Object>() {
                @Override
                public Object invoke(NewsItem newsItem) {
                    navigator.gotoDetail(getActivity(), newsItem.getId(), "NOT_NOTICIA", ViewIncomingType.DEFAULT);
                    return null;
                }
            };
            view.displayNews(newsItems, BREAKING_NEW_DISPLAY_TIME, hideCallback, itemClickCallback);
        } else {
            view.hideNews();
        }
    }

    public interface View extends IView {
        void displayNews(List<NewsItem> text, Long timeout, Function1<Integer, Object> hideCallback, Function1<NewsItem, Object> itemClickCallback);
        void hideNews();
    }
}
