/*
 * Builds and holds the object graph for the main activity screen: the Builder collects an
 * ActivityModule, an optional MainActivityModule and an ApplicationComponent, and build() hands
 * them to the private constructor, which assigns every Provider field once in initialize().
 * Application-wide objects are pulled from ApplicationComponent through small null-checking
 * Provider adapters each time they are requested, and use cases come from factories fed those
 * adapters. The activity and both presenters are wrapped in DoubleCheck, so each is created once
 * per component and shared by every later inject call. The inject methods then push these objects
 * into a RootActivity or MainActivity instance in place.
 */
package cat.ccma.news.internal.di.component;

import android.app.Activity;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase_Factory;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase_Factory;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.mvp.interactor.GetMvpDefinitionUseCase;
import cat.ccma.news.domain.mvp.repository.MvpDefinitionRepository;
import cat.ccma.news.domain.news.interactor.GetNewsHomeUseCase;
import cat.ccma.news.domain.news.interactor.GetNewsHomeUseCase_Factory;
import cat.ccma.news.domain.news.repository.NewsRepository;
import cat.ccma.news.domain.user.interactor.LogoutUseCase;
import cat.ccma.news.domain.user.interactor.LogoutUseCase_Factory;
import cat.ccma.news.domain.user.interactor.RefreshUserUseCase;
import cat.ccma.news.domain.user.interactor.RefreshUserUseCase_Factory;
import cat.ccma.news.domain.user.interactor.VerifyUserUseCase;
import cat.ccma.news.domain.user.interactor.VerifyUserUseCase_Factory;
import cat.ccma.news.domain.user.repository.UserRepository;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase_Factory;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.internal.di.module.ActivityModule;
import cat.ccma.news.internal.di.module.ActivityModule_ActivityFactory;
import cat.ccma.news.internal.di.module.MainActivityModule;
import cat.ccma.news.internal.di.module.MainActivityModule_ProvideGetMvpDefinitionUseCaseFactory;
import cat.ccma.news.model.NavigationMenuModel;
import cat.ccma.news.model.mapper.AlertMessageLoginModelMapper;
import cat.ccma.news.model.mapper.AlertMessageLoginModelMapper_Factory;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.BreakingNewsPresenter_Factory;
import cat.ccma.news.presenter.MainActivityPresenter;
import cat.ccma.news.presenter.MainActivityPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.activity.MainActivity;
import cat.ccma.news.view.activity.MainActivity_MembersInjector;
import cat.ccma.news.view.activity.RootActivity;
import cat.ccma.news.view.activity.RootActivity_MembersInjector;
import cat.ccma.news.view.adapter.NavigationMenuAdapter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

/**
 * Instances can only be obtained through builder(), since the constructor is private.
 */
public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * Kept after construction because the inject methods and getNavigationMenuAdapter query it
   * directly rather than through one of the Provider fields.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Memoized by DoubleCheck in initialize, so activity() returns the same Activity for as long as
   * this component lives.
   */
  private Provider<Activity> activityProvider;

  private Provider<PreferencesUtil> preferencesUtilProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

  private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private Provider<UiUtil> uiUtilProvider;

  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  /**
   * DoubleCheck-wrapped, so a RootActivity and a MainActivity injected by the same component
   * receive the same presenter instance.
   */
  private Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VerifyUserUseCase> verifyUserUseCaseProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  private Provider<MvpDefinitionRepository> mvpDefinitionRepositoryProvider;

  private Provider<GetMvpDefinitionUseCase> provideGetMvpDefinitionUseCaseProvider;

  private Provider<NewsRepository> newsRepositoryProvider;

  private Provider<GetNewsHomeUseCase> getNewsHomeUseCaseProvider;

  private Provider<AlertMessageLoginModelMapper> alertMessageLoginModelMapperProvider;

  /**
   * Memoized like the breaking-news presenter: repeated MainActivity injections from one component
   * share a single MainActivityPresenter.
   */
  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  private DaggerMainActivityComponent(ActivityModule activityModuleParam,
      MainActivityModule mainActivityModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // The Provider fields are non-final because they are assigned here rather than in field
    // initializers; until this call returns they are all null.
    initialize(activityModuleParam, mainActivityModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new adapter on every call, so each injected MainActivity gets its own; a null context
   * from ApplicationComponent raises NullPointerException with the given message instead of
   * reaching the adapter constructor.
   */
  private NavigationMenuAdapter getNavigationMenuAdapter() {
    return new NavigationMenuAdapter(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final ActivityModule activityModuleParam,
      final MainActivityModule mainActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters: each factory below captures the Provider references passed to create() at
    // that moment, so every provider must be assigned before the first line that passes it; moving
    // the use-case factories above these adapter assignments would hand them null providers.
    this.preferencesUtilProvider = new PreferencesUtilProvider(applicationComponentParam);
    this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
    this.apiCatalogueRepositoryProvider = new ApiCatalogueRepositoryProvider(applicationComponentParam);
    this.videoDetailsDataRepositoryProvider = new VideoDetailsDataRepositoryProvider(applicationComponentParam);
    // Not wrapped in DoubleCheck, so this component does not memoize the use case; every get()
    // goes back to the factory.
    this.getVideoItemUseCaseProvider = GetVideoItemUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, videoDetailsDataRepositoryProvider);
    this.getUrlUseCaseProvider = GetUrlUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.getApiCatalogueUseCaseProvider = GetApiCatalogueUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.uiUtilProvider = new UiUtilProvider(applicationComponentParam);
    this.adobeSiteCatalystHelperProvider = new AdobeSiteCatalystHelperProvider(applicationComponentParam);
    // The navigator depends only on the preferences and helper adapters, both assigned above.
    this.navigatorProvider = Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider = new PresenterUtilProvider(applicationComponentParam);
    // DoubleCheck memoizes thread-safely: the first get() builds the presenter from the seven
    // providers above and every later call returns that same instance.
    this.breakingNewsPresenterProvider = DoubleCheck.provider(BreakingNewsPresenter_Factory.create(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
    // The Activity comes from the ActivityModule passed to the builder and is memoized the same
    // way, so activity() is stable per component.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
    // The three user use cases share the executor, post-execution and catalogue adapters and each
    // also takes the user repository adapter.
    this.verifyUserUseCaseProvider = VerifyUserUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, userRepositoryProvider);
    this.logoutUseCaseProvider = LogoutUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, userRepositoryProvider);
    this.refreshUserUseCaseProvider = RefreshUserUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, userRepositoryProvider);
    this.mvpDefinitionRepositoryProvider = new MvpDefinitionRepositoryProvider(applicationComponentParam);
    // Unlike the other use cases, this one is provided through the MainActivityModule instance,
    // which the builder creates with its no-argument constructor when none was supplied.
    this.provideGetMvpDefinitionUseCaseProvider = MainActivityModule_ProvideGetMvpDefinitionUseCaseFactory.create(mainActivityModuleParam, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, mvpDefinitionRepositoryProvider);
    this.newsRepositoryProvider = new NewsRepositoryProvider(applicationComponentParam);
    this.getNewsHomeUseCaseProvider = GetNewsHomeUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, newsRepositoryProvider);
    // The mapper needs only the UiUtil adapter.
    this.alertMessageLoginModelMapperProvider = AlertMessageLoginModelMapper_Factory.create(uiUtilProvider);
    // Takes thirteen providers, among them the same preferences, video, URL, catalogue, UiUtil,
    // navigator and PresenterUtil providers given to the breaking-news presenter, so all of them
    // must already be assigned at this point.
    this.mainActivityPresenterProvider = DoubleCheck.provider(MainActivityPresenter_Factory.create(verifyUserUseCaseProvider, logoutUseCaseProvider, refreshUserUseCaseProvider, provideGetMvpDefinitionUseCaseProvider, getNewsHomeUseCaseProvider, alertMessageLoginModelMapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * Sets the three RootActivity members: the bus and the helper are fetched from
   * ApplicationComponent at injection time and null-checked, and the presenter is this component's
   * single BreakingNewsPresenter. A null from ApplicationComponent throws NullPointerException,
   * leaving any members set before it in place.
   */
  @CanIgnoreReturnValue
  private RootActivity injectRootActivity(RootActivity instance) {
    RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Repeats the RootActivity injections first, which compiles because MainActivity is passed where
   * RootActivity_MembersInjector expects a RootActivity, then sets the MainActivity-only members.
   * The presenter is shared per component, while the menu model and adapter are built new for each
   * call.
   */
  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity instance) {
    RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectPresenter(instance, mainActivityPresenterProvider.get());
    // A fresh model with no dependencies, created with its no-argument constructor on every
    // injection.
    MainActivity_MembersInjector.injectNavigationMenuModel(instance, new NavigationMenuModel());
    MainActivity_MembersInjector.injectNavigationMenuAdapter(instance, getNavigationMenuAdapter());
    // Read from ApplicationComponent directly at injection time rather than through the
    // preferences adapter field; the value is the same either way since both call
    // preferencesUtil().
    MainActivity_MembersInjector.injectPreferencesUtil(instance, Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The returned instance is discarded; all work is done in place on the given activity.
   */
  @Override
  public void inject(RootActivity rootActivity) {
    injectRootActivity(rootActivity);
  }

  /**
   * Must be called with a MainActivity to get the presenter, menu and preferences members; calling
   * the RootActivity overload on it would set only the three RootActivity members.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * Setters may be called in any order and repeated, with the last value winning; a null argument
   * fails immediately with NullPointerException rather than at build().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private MainActivityModule mainActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if activityModule or applicationComponent was never set.
     * mainActivityModule is optional, and a defaulted instance is stored on this builder, so later
     * build() calls reuse it while each call still returns a new component.
     */
    public MainActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMainActivityComponent(activityModule, mainActivityModule, applicationComponent);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Every adapter of this shape forwards each get() to the matching ApplicationComponent accessor
   * without caching, so any scoping the application component applies is kept and this component
   * adds none.
   */
  private static class PreferencesUtilProvider implements Provider<PreferencesUtil> {
    private final ApplicationComponent applicationComponent;

    PreferencesUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesUtil get() {
      // Called on every get(), not at construction, so ApplicationComponent is queried only when a
      // factory or DoubleCheck first asks; a null result throws NullPointerException with this
      // message.
      return Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiCatalogueRepositoryProvider implements Provider<ApiCatalogueRepository> {
    private final ApplicationComponent applicationComponent;

    ApiCatalogueRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiCatalogueRepository get() {
      return Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The field holding this adapter is named videoDetailsDataRepositoryProvider, matching the
   * accessor it calls rather than the type it returns.
   */
  private static class VideoDetailsDataRepositoryProvider implements Provider<AudioVideoItemDetailsRepository> {
    private final ApplicationComponent applicationComponent;

    VideoDetailsDataRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AudioVideoItemDetailsRepository get() {
      return Preconditions.checkNotNull(applicationComponent.videoDetailsDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UiUtilProvider implements Provider<UiUtil> {
    private final ApplicationComponent applicationComponent;

    UiUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UiUtil get() {
      return Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AdobeSiteCatalystHelperProvider implements Provider<AdobeSiteCatalystHelper> {
    private final ApplicationComponent applicationComponent;

    AdobeSiteCatalystHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AdobeSiteCatalystHelper get() {
      return Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PresenterUtilProvider implements Provider<PresenterUtil> {
    private final ApplicationComponent applicationComponent;

    PresenterUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PresenterUtil get() {
      return Preconditions.checkNotNull(applicationComponent.presenterUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MvpDefinitionRepositoryProvider implements Provider<MvpDefinitionRepository> {
    private final ApplicationComponent applicationComponent;

    MvpDefinitionRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MvpDefinitionRepository get() {
      return Preconditions.checkNotNull(applicationComponent.mvpDefinitionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the other adapters, it holds only the application component reference and has no state of
   * its own.
   */
  private static class NewsRepositoryProvider implements Provider<NewsRepository> {
    private final ApplicationComponent applicationComponent;

    NewsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsRepository get() {
      return Preconditions.checkNotNull(applicationComponent.newsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
