/*
 * Builds two use-case objects, GetUrlUseCase and LoginUseCase, from a thread executor, a
 * post-execution thread and the API catalogue repository. LoginUseCase also takes a user
 * repository.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.user.interactor.LoginUseCase;
import cat.ccma.news.domain.user.repository.UserRepository;
import cat.ccma.news.internal.di.PerActivity;

public class LoginActivityModule {

  /**
   * Each call constructs a new instance; the class has no fields, so the result depends only on
   * the arguments.
   */
  @PerActivity
  GetUrlUseCase provideGetUrlUseCase(final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread,
                                     final ApiCatalogueRepository apiCatalogueRepository) {
    return new GetUrlUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository);
  }

  /**
   * The four arguments reach the LoginUseCase constructor in the order they arrive, with the user
   * repository last.
   */
  @PerActivity
  LoginUseCase provideLoginUseCase(final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread,
                                   final ApiCatalogueRepository apiCatalogueRepository,
                                   final UserRepository mUserRepository) {
    return new LoginUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, mUserRepository);
  }

}
