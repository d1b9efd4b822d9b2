/*
 * Builds the stream of most-popular news items. It looks up a named service definition in the API
 * catalogue and wraps it in a RestService to get the base URL, path and parameters. It then
 * fetches the items from the popular-news repository and tags each one before passing the list on.
 * The two executors go to the Interactor superclass.
 */
package cat.ccma.news.domain.news.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.news.repository.PopularNewsRepository;
import cat.ccma.news.domain.util.InteractorUtil;

import java.util.List;

import rx.Observable;

public class GetPopularNewsUseCase extends Interactor {
    private final ApiCatalogueRepository apiCatalogueRepository;
    private final PopularNewsRepository repository;

    public GetPopularNewsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository, PopularNewsRepository repository) {
        super(threadExecutor, postExecutionThread);
        // Both executors reach the superclass first, then each repository goes through
        // checkRepository before it is stored.
        checkRepository(apiCatalogueRepository);
        checkRepository(repository);
        this.apiCatalogueRepository = apiCatalogueRepository;
        this.repository = repository;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        // The lookup name has the same value as NewsConstants.POPULAR_NEWS_DETAIL_SERVICE, and
        // flatMap makes the repository call wait for that definition.
        return this.apiCatalogueRepository.getServiceByName("N324Service_MostPopular")
                .flatMap(serviceDefinition -> {
                    RestService service = new RestService(serviceDefinition);
                    return repository.getPopularNewsItem(service.getBaseUrl(), service.getUrl(), service.getParams()).map(list -> {
                        List<HomeItem> homeItems = list;
                        // Indexes are 1-based and follow list order, so a list of three items gets
                        // 1, 2 and 3 and an empty list gets none.
                        int cont = 1;
                        for (HomeItem homeItem : homeItems) {
                            homeItem.setTypology("NOT_NOTICIA");
                            homeItem.setIndex(cont);
                            cont++;
                        }
                        // Runs after the numbering, so the loop tags only the items the repository
                        // returned, and the same list object, changed in place, is what the
                        // observable emits.
                        InteractorUtil.addDoubleRobaplanesAtTheEnd(homeItems);
                        return homeItems;
                    });
                });
    }
}
