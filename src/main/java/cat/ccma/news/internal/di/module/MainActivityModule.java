/*
 * Builds three use-case objects from a thread executor, a post-execution thread, the API catalogue
 * repository and one repository specific to each object. The class keeps no fields, so every
 * method returns a new object that depends only on its arguments.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.alertmessagelogin.interactor.AlertMessageLoginUseCase;
import cat.ccma.news.domain.alertmessagelogin.repository.AlertMessageLoginRepository;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.menu.interactor.GetChildMenuItemUseCase;
import cat.ccma.news.domain.menu.repository.ChildMenuItemRepository;
import cat.ccma.news.domain.mvp.interactor.GetMvpDefinitionUseCase;
import cat.ccma.news.domain.mvp.repository.MvpDefinitionRepository;

public class MainActivityModule {

  /**
   * The catalogue repository comes before the MVP definition repository, in both the parameters
   * and the constructor call.
   */
  GetMvpDefinitionUseCase provideGetMvpDefinitionUseCase(final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread,
                                                         final ApiCatalogueRepository apiCatalogueRepository, final MvpDefinitionRepository mvpDefinitionRepository) {
    return new GetMvpDefinitionUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, mvpDefinitionRepository);
  }

  /**
   * The alert-message-login repository is passed last, after the executor pair and the catalogue
   * repository.
   */
  AlertMessageLoginUseCase provideAlertMessageLoginUseCase(final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread,
                                                           final ApiCatalogueRepository apiCatalogueRepository,
                                                           final AlertMessageLoginRepository alertMessageLoginRepository) {
    return new AlertMessageLoginUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, alertMessageLoginRepository);
  }

  /**
   * Here the menu repository comes before the catalogue repository, the reverse of the other two
   * methods. The matching factory and the constructor call both follow this order.
   */
  GetChildMenuItemUseCase provideGetChildMenuItemUseCase(final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread,
                                                         final ChildMenuItemRepository childMenuItemRepository,
                                                         final ApiCatalogueRepository mApiCatalogueRepository) {
    return new GetChildMenuItemUseCase(threadExecutor, postExecutionThread, childMenuItemRepository, mApiCatalogueRepository);
  }

}
