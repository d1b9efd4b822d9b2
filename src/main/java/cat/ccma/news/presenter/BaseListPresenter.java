/*
 * Keeps page-based list state for presenters whose subclasses fetch pages through getList.
 * getFirst clears the last-page flag and requests the first page, getNextList marks a load and
 * requests the next page, and updatePageInfo sets isLastPage once the current page equals the
 * total.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.domain.base.model.Pagination;
import cat.ccma.news.view.IView;

public abstract class BaseListPresenter<T extends IView> extends Presenter<T> {

    private int currentPage = 1;
    boolean isLoading;
    boolean isLastPage;
    String PAGE_SIZE = "20";

    public abstract void getList(String facet, int page);

    @Override
    protected void initialize() {
        currentPage = 1;
    }

    public void getFirst(String facet) {
        isLastPage = false;
        // initialize overwrites this with 1, unless a subclass overrides it.
        currentPage = 0;
        initialize();
        getList(facet, currentPage);
    }

    public void getNextList(String facet) {
        isLoading = true;
        getList(facet, ++currentPage);
    }

    protected void updatePageInfo(Pagination pagination) {
        if (pagination != null) {
            if (pagination.getCurrentPage() == pagination.getTotalPages()) {
                isLastPage = true;
            }
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

}
