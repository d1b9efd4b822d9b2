/*
 * Wires the object graph for the search screen: a Builder collects an ActivityModule, an optional
 * SearchActivityModule and an ApplicationComponent, and build() hands them to a private
 * constructor that connects every Provider in initialize. Services owned by the application, such
 * as executors, repositories and utilities, are fetched from the ApplicationComponent through
 * small adapter Providers that reject null. Use cases, the navigator and the mapper come from
 * factories chained onto those adapters. The two presenters, the activity and the search use case
 * are wrapped in DoubleCheck, so each is built once per component instance. The inject methods
 * then fill RootActivity or SearchActivity fields from these providers.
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
import cat.ccma.news.domain.search.interactor.SearchItemsUseCase;
import cat.ccma.news.domain.search.repository.SearchRepository;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase_Factory;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.internal.di.module.ActivityModule;
import cat.ccma.news.internal.di.module.ActivityModule_ActivityFactory;
import cat.ccma.news.internal.di.module.SearchActivityModule;
import cat.ccma.news.internal.di.module.SearchActivityModule_ProvideSearchItemsUseCaseFactory;
import cat.ccma.news.model.mapper.SearchItemModelMapper;
import cat.ccma.news.model.mapper.SearchItemModelMapper_Factory;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.BreakingNewsPresenter_Factory;
import cat.ccma.news.presenter.SearchActivityPresenter;
import cat.ccma.news.presenter.SearchActivityPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.activity.RootActivity;
import cat.ccma.news.view.activity.RootActivity_MembersInjector;
import cat.ccma.news.view.activity.SearchActivity;
import cat.ccma.news.view.activity.SearchActivity_MembersInjector;
import cat.ccma.news.view.adapter.SearchItemAdapter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Implements SearchActivityComponent; one instance serves one activity, so the DoubleCheck-cached
 * objects below live exactly as long as this component.
 */
public final class DaggerSearchActivityComponent implements SearchActivityComponent {
  /**
   * Not wrapped in DoubleCheck, so this provider keeps no instance; both presenters call it when
   * they are first built.
   */
  private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

  private Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private Provider<UiUtil> uiUtilProvider;

  private Provider<PreferencesUtil> preferencesUtilProvider;

  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  private Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  /**
   * Cached through DoubleCheck, so activity() returns the same Activity object on every call.
   */
  private Provider<Activity> activityProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  private Provider<SearchItemsUseCase> provideSearchItemsUseCaseProvider;

  private Provider<SearchItemModelMapper> searchItemModelMapperProvider;

  private Provider<SearchActivityPresenter> searchActivityPresenterProvider;

  /**
   * Kept beside the providers because the inject methods read rxBus() and
   * adobeSiteCatalystHelper() straight from it rather than through a Provider field.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * The field is stored before initialize runs, so every adapter provider and every inject method
   * sees the same ApplicationComponent.
   */
  private DaggerSearchActivityComponent(ActivityModule activityModuleParam, SearchActivityModule searchActivityModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, searchActivityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current value of the provider fields it is given.
   * For example, the GetVideoItemUseCase factory takes threadExecutorProvider, which is assigned
   * earlier. Moving an assignment below its first use would hand null to that factory.
   */
  private void initialize(final ActivityModule activityModuleParam, final SearchActivityModule searchActivityModuleParam, final ApplicationComponent applicationComponentParam) {
    this.preferencesUtilProvider = new PreferencesUtilProvider(applicationComponentParam);
    this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
    this.apiCatalogueRepositoryProvider = new ApiCatalogueRepositoryProvider(applicationComponentParam);
    this.videoDetailsDataRepositoryProvider = new VideoDetailsDataRepositoryProvider(applicationComponentParam);
    // GetVideoItemUseCase, GetUrlUseCase and GetApiCatalogueUseCase all share the same executor,
    // post-execution thread and ApiCatalogueRepository adapters.
    this.getVideoItemUseCaseProvider = GetVideoItemUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, videoDetailsDataRepositoryProvider);
    this.getUrlUseCaseProvider = GetUrlUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.getApiCatalogueUseCaseProvider = GetApiCatalogueUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.uiUtilProvider = new UiUtilProvider(applicationComponentParam);
    this.adobeSiteCatalystHelperProvider = new AdobeSiteCatalystHelperProvider(applicationComponentParam);
    // The navigator is unscoped. Each presenter that is built receives its own Navigator from this
    // factory.
    this.navigatorProvider = Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider = new PresenterUtilProvider(applicationComponentParam);
    // DoubleCheck creates the BreakingNewsPresenter on the first get() and returns that instance
    // afterwards. A RootActivity and a SearchActivity injected by this component therefore share
    // one presenter.
    this.breakingNewsPresenterProvider = DoubleCheck.provider(BreakingNewsPresenter_Factory.create(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
    // The Activity comes from the ActivityModule the Builder required. It is read lazily on the
    // first get().
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.searchRepositoryProvider = new SearchRepositoryProvider(applicationComponentParam);
    // The search use case comes from a provides method on the SearchActivityModule, which may be
    // the default instance created in build(). It is cached, so the presenter holds the only copy.
    this.provideSearchItemsUseCaseProvider = DoubleCheck.provider(SearchActivityModule_ProvideSearchItemsUseCaseFactory.create(searchActivityModuleParam, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, searchRepositoryProvider));
    // Unscoped; a mapper is built only when searchActivityPresenterProvider first builds its
    // presenter.
    this.searchItemModelMapperProvider = SearchItemModelMapper_Factory.create(uiUtilProvider);
    // Built once per component through DoubleCheck. It receives fresh unscoped helpers from the
    // same provider chain that the BreakingNewsPresenter uses.
    this.searchActivityPresenterProvider = DoubleCheck.provider(SearchActivityPresenter_Factory.create(provideSearchItemsUseCaseProvider, searchItemModelMapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
  }

  /**
   * Sets the three RootActivity fields. If the application component returns null for rxBus or
   * adobeSiteCatalystHelper, checkNotNull throws a NullPointerException with the quoted message
   * instead of injecting null.
   */
  @CanIgnoreReturnValue
  private RootActivity injectRootActivity(RootActivity instance) {
    // The value is taken directly from the application component on each injection and not cached
    // here.
    RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Repeats the RootActivity injections first because SearchActivity is passed to
   * RootActivity_MembersInjector, so it is a RootActivity subtype whose inherited fields also need
   * values.
   */
  @CanIgnoreReturnValue
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    // The first injection builds the SearchActivityPresenter and its use case. Later injections
    // through the same component reuse both.
    SearchActivity_MembersInjector.injectPresenter(instance, searchActivityPresenterProvider.get());
    // A new SearchItemAdapter is created on every injection; unlike the presenter, it is never
    // shared between activities.
    SearchActivity_MembersInjector.injectAdapter(instance, new SearchItemAdapter());
    return instance;
  }

  /**
   * Exposes the cached Activity to any code holding the component; it is the same object on every
   * call.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(RootActivity rootActivity) {
    injectRootActivity(rootActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  /**
   * Collects the three inputs. Each setter rejects null immediately, so a missing value is
   * detected in build() by its still-null field.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private SearchActivityModule searchActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder searchActivityModule(SearchActivityModule searchActivityModule) {
      this.searchActivityModule = Preconditions.checkNotNull(searchActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * ActivityModule and ApplicationComponent are mandatory; checkBuilderRequirement throws if
     * either setter was never called. SearchActivityModule is optional because a no-argument
     * instance can stand in.
     */
    public SearchActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (searchActivityModule == null) {
        this.searchActivityModule = new SearchActivityModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSearchActivityComponent(activityModule, searchActivityModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's preferencesUtil() to a Provider. Each get() asks the
   * component again, so any caching is up to the component; a null result throws.
   */
  private static class PreferencesUtilProvider implements Provider<PreferencesUtil> {
    private final ApplicationComponent applicationComponent;

    PreferencesUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesUtil get() {
      return Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for threadExecutor(). All use-case factories and the search use case receive this one
   * adapter.
   */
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

  /**
   * Adapter for postExecutionThread(). Like the executor adapter, it is shared by every use case
   * wired in initialize.
   */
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

  /**
   * Adapter for apiCatalogueRepository(). It is passed to all four use cases, including the search
   * use case.
   */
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
   * Adapter for the application component's videoDetailsDataRepository(), typed as
   * AudioVideoItemDetailsRepository. Only GetVideoItemUseCase receives it.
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

  /**
   * Adapter for uiUtil(). It feeds the mapper factory as well as both presenters.
   */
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

  /**
   * Adapter used only by the navigator factory. The inject methods fetch adobeSiteCatalystHelper()
   * directly instead.
   */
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

  /**
   * Adapter for presenterUtil(). Both presenter factories receive it, and because it is unscoped
   * here, each presenter asks the component itself.
   */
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

  /**
   * Adapter for searchRepository(). It feeds only the search use case, which is cached, so this
   * get() normally runs once per component.
   */
  private static class SearchRepositoryProvider implements Provider<SearchRepository> {
    private final ApplicationComponent applicationComponent;

    SearchRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SearchRepository get() {
      // A null repository fails here with a NullPointerException when the search use case is first
      // built, not when the component is created.
      return Preconditions.checkNotNull(applicationComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
