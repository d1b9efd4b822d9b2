/*
 * Use case that emits the API catalogue taken from the catalogue repository, running through the
 * Interactor base class with a thread executor and a post-execution thread. buildUseCaseObservable
 * supplies the stream, and execute hands a subscriber to the base class.
 */
package cat.ccma.news.domain.apidefinition.interactor;

import cat.ccma.news.domain.apidefinition.model.ApiCatalogue;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;

import rx.Observable;
import rx.Subscriber;

public class GetApiCatalogueUseCase extends Interactor {

  private final ApiCatalogueRepository apiCatalogueRepository;

  public GetApiCatalogueUseCase(ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread,
                                ApiCatalogueRepository apiCatalogueRepository) {
    super(threadExecutor, postExecutionThread);
    this.apiCatalogueRepository = apiCatalogueRepository;
  }

  @Override
  protected Observable<ApiCatalogue> buildUseCaseObservable() {
    // Each catalogue item is wrapped in a one-item Observable and flattened back, so subscribers
    // receive the repository's emissions unchanged, errors included.
    return apiCatalogueRepository.getApiCatalogue()
        .flatMap(Observable::just);
  }

  @Override
  public void execute(Subscriber NewsSubscriber) {
    super.execute(NewsSubscriber);
  }
}
