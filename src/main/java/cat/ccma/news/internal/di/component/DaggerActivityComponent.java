/*
 * Builds an activity-level object graph from an ApplicationComponent and an ActivityModule, then
 * fills the fields of a RootActivity. The Builder collects both inputs, and the constructor runs
 * initialize once to chain Dagger providers, each one feeding the next. Most providers for shared
 * services delegate to the ApplicationComponent on every get() and store nothing themselves. The
 * use cases and the Navigator are built by factories from those providers. The breaking-news
 * presenter and the Activity are wrapped in DoubleCheck, so each component instance hands out one
 * of each.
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
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase_Factory;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.internal.di.module.ActivityModule;
import cat.ccma.news.internal.di.module.ActivityModule_ActivityFactory;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.BreakingNewsPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.activity.RootActivity;
import cat.ccma.news.view.activity.RootActivity_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.DoubleCheck;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Filled in initialize, not in a field initializer, because later providers take earlier ones as
   * arguments. This one and the other ApplicationComponent-backed providers hold no value of their
   * own.
   */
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

  private Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  private Provider<Activity> activityProvider;

  /**
   * Kept so that injectRootActivity can ask the application component for the RxBus and the
   * analytics helper directly. Neither has a provider field here.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerActivityComponent(ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Assigned before initialize runs, so the field is ready by the time inject is first called.
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.preferencesUtilProvider = new PreferencesUtilProvider(applicationComponentParam);
    this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
    this.apiCatalogueRepositoryProvider = new ApiCatalogueRepositoryProvider(applicationComponentParam);
    this.videoDetailsDataRepositoryProvider = new VideoDetailsDataRepositoryProvider(applicationComponentParam);
    // The video-item use case is the only use case here that also takes the audio/video details
    // repository. The URL and catalogue use cases share only the executor, post-execution thread
    // and catalogue repository.
    this.getVideoItemUseCaseProvider = GetVideoItemUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, videoDetailsDataRepositoryProvider);
    this.getUrlUseCaseProvider = GetUrlUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.getApiCatalogueUseCaseProvider = GetApiCatalogueUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.uiUtilProvider = new UiUtilProvider(applicationComponentParam);
    this.adobeSiteCatalystHelperProvider = new AdobeSiteCatalystHelperProvider(applicationComponentParam);
    // The Navigator factory is not wrapped in DoubleCheck. Any caching is left to that factory,
    // but the Navigator reaches the cached presenter through a single get() on the presenter's
    // first use.
    this.navigatorProvider = Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider = new PresenterUtilProvider(applicationComponentParam);
    // DoubleCheck calls the factory on the first get() only, so every inject on this component
    // receives the same presenter. Its seven dependencies are therefore resolved once per
    // component, not once per activity injection.
    this.breakingNewsPresenterProvider = DoubleCheck.provider(BreakingNewsPresenter_Factory.create(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
    // The Activity comes from ActivityModule and is cached the same way, so activity() returns one
    // object for the life of this component.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(RootActivity target) {
    injectRootActivity(target);
  }

  @CanIgnoreReturnValue
  private RootActivity injectRootActivity(RootActivity instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the
    // application component returns null. A null is therefore never stored in the activity's
    // field.
    RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
    // Repeated injection, for example after the activity is recreated, reuses the presenter cached
    // by DoubleCheck on this component instance.
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    // This value is fetched straight from the application component, not through
    // adobeSiteCatalystHelperProvider. Both paths end in the same call and the same null check.
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each of these nested provider classes follows one pattern: it keeps the application component
   * and calls the matching accessor on every get(), rejecting a null result. It never caches, so
   * the lifetime of each object is decided by the application component.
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
   * The field it fills is named videoDetailsDataRepositoryProvider, matching the accessor
   * videoDetailsDataRepository(), even though the bound type is AudioVideoItemDetailsRepository.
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

  /**
   * Both setters must be called before build(). Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws a NullPointerException at once, not later at build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * If a setter was never called, checkBuilderRequirement throws an IllegalStateException naming
     * the missing class. The module is checked before the component, so when both are missing only
     * the module is reported.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The caller receives the ActivityComponent interface, so the concrete class stays hidden
      // behind it.
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }
}
