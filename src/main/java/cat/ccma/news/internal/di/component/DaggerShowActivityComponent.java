/*
 * Wires the show screens into a Dagger object graph: a Builder collects an ActivityModule and an
 * ApplicationComponent, the private constructor keeps the application component and calls
 * initialize to build the provider chain, and the inject methods fill RxBus, BreakingNewsPresenter
 * and AdobeSiteCatalystHelper into RootActivity, ShowRadioActivity or ShowTvActivity. Most
 * providers forward each request to the application component and reject a null answer. The
 * presenter and Activity providers are wrapped in DoubleCheck, so each component instance hands
 * out one shared presenter and one Activity. Inside initialize, every provider must be assigned
 * before any factory that takes it.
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
import cat.ccma.news.view.activity.ShowRadioActivity;
import cat.ccma.news.view.activity.ShowTvActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

/**
 * Created only through Builder, because the constructor is private; one instance serves whichever
 * of the three activities calls inject on it.
 */
public final class DaggerShowActivityComponent implements ShowActivityComponent {
  /**
   * Kept as a field because the inject methods read rxBus() and adobeSiteCatalystHelper() straight
   * from it, not through the provider fields.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Assigned last in initialize, because no other provider depends on it.
   */
  private Provider<Activity> activityProvider;

  private Provider<PreferencesUtil> preferencesUtilProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

  /**
   * This and the two use case providers below come from their factories without DoubleCheck, so
   * this component does not memoize them; only the presenter that receives them is shared.
   */
  private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private Provider<UiUtil> uiUtilProvider;

  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  /**
   * Built from the preferences and analytics providers, so Navigator gets the application-level
   * instances of both.
   */
  private Provider<Navigator> navigatorProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  private Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  /**
   * Keeps the application component before initialize runs, so the inject methods can use it once
   * construction returns.
   */
  private DaggerShowActivityComponent(ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, applicationComponentParam);
  }

  /**
   * The only way to obtain an instance; see Builder.build for the two required inputs.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ActivityModule activityModuleParam, final ApplicationComponent applicationComponentParam) {
    this.preferencesUtilProvider = new PreferencesUtilProvider(applicationComponentParam);
    this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
    this.apiCatalogueRepositoryProvider = new ApiCatalogueRepositoryProvider(applicationComponentParam);
    this.videoDetailsDataRepositoryProvider = new VideoDetailsDataRepositoryProvider(applicationComponentParam);
    this.getVideoItemUseCaseProvider = GetVideoItemUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, videoDetailsDataRepositoryProvider);
    this.getUrlUseCaseProvider = GetUrlUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.getApiCatalogueUseCaseProvider = GetApiCatalogueUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.uiUtilProvider = new UiUtilProvider(applicationComponentParam);
    this.adobeSiteCatalystHelperProvider = new AdobeSiteCatalystHelperProvider(applicationComponentParam);
    this.navigatorProvider = Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider = new PresenterUtilProvider(applicationComponentParam);
    // Wrapped in DoubleCheck, which ties the presenter to this component. RootActivity,
    // ShowRadioActivity and ShowTvActivity all inject through this one provider.
    this.breakingNewsPresenterProvider = DoubleCheck.provider(BreakingNewsPresenter_Factory.create(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
    // With DoubleCheck, every call to activity() on this component returns the same Activity that
    // the module supplied the first time.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
  }

  @CanIgnoreReturnValue
  private RootActivity injectRootActivity(RootActivity instance) {
    // Sets three members in a fixed order: RxBus, then the presenter, then the analytics helper. A
    // null from either application component method throws a NullPointerException carrying the
    // quoted message. The first presenter get() on this component builds the presenter and,
    // through it, the use cases and Navigator; later calls reuse it.
    RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ShowRadioActivity injectShowRadioActivity(ShowRadioActivity instance) {
    // ShowRadioActivity goes through the RootActivity members injector, so it receives exactly the
    // same three members and the same shared presenter.
    RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ShowTvActivity injectShowTvActivity(ShowTvActivity instance) {
    // Same three members as for RootActivity, with the presenter shared with any other activity
    // injected by this component.
    RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(RootActivity mainActivity) {
    injectRootActivity(mainActivity);
  }

  @Override
  public void inject(ShowRadioActivity showRadioActivity) {
    injectShowRadioActivity(showRadioActivity);
  }

  @Override
  public void inject(ShowTvActivity showTvActivity) {
    injectShowTvActivity(showTvActivity);
  }

  /**
   * Collects the two required inputs. Setting either one again replaces the earlier value, and
   * build fails if either was never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module is rejected here, at the setter, not later in build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null component is rejected here; build separately catches the case where this setter was
      // never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks both inputs before construction, so initialize never runs with a missing module or
     * application component.
     */
    public ShowActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerShowActivityComponent(activityModule, applicationComponent);
    }
  }

  /**
   * Asks the application component anew on each get() and caches nothing, so any sharing of
   * PreferencesUtil depends on the application component. A null answer throws a
   * NullPointerException with the quoted message.
   */
  private static class PreferencesUtilProvider implements Provider<PreferencesUtil> {
    private final ApplicationComponent applicationComponent;

    PreferencesUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesUtil get() {
      PreferencesUtil $result = Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method");
      return $result;
    }
  }

  /**
   * Forwards to threadExecutor() on every get(); this is the executor passed to all three use case
   * factories.
   */
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      ThreadExecutor $result = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
      return $result;
    }
  }

  /**
   * Forwards to postExecutionThread() on every get(); the use case factories take it alongside the
   * thread executor.
   */
  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      PostExecutionThread $result = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
      return $result;
    }
  }

  /**
   * Forwards to apiCatalogueRepository() on every get(); all three use case factories depend on
   * it.
   */
  private static class ApiCatalogueRepositoryProvider implements Provider<ApiCatalogueRepository> {
    private final ApplicationComponent applicationComponent;

    ApiCatalogueRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiCatalogueRepository get() {
      ApiCatalogueRepository $result = Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method");
      return $result;
    }
  }

  /**
   * Reads videoDetailsDataRepository() while typed as AudioVideoItemDetailsRepository; only
   * GetVideoItemUseCase takes it.
   */
  private static class VideoDetailsDataRepositoryProvider implements Provider<AudioVideoItemDetailsRepository> {
    private final ApplicationComponent applicationComponent;

    VideoDetailsDataRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AudioVideoItemDetailsRepository get() {
      AudioVideoItemDetailsRepository $result = Preconditions.checkNotNull(applicationComponent.videoDetailsDataRepository(), "Cannot return null from a non-@Nullable component method");
      return $result;
    }
  }

  /**
   * Forwards to uiUtil() on every get(); the presenter factory is its only consumer here.
   */
  private static class UiUtilProvider implements Provider<UiUtil> {
    private final ApplicationComponent applicationComponent;

    UiUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UiUtil get() {
      UiUtil $result = Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method");
      return $result;
    }
  }

  /**
   * Used only to build Navigator; the inject methods call adobeSiteCatalystHelper() on the
   * application component directly instead of going through this class.
   */
  private static class AdobeSiteCatalystHelperProvider implements Provider<AdobeSiteCatalystHelper> {
    private final ApplicationComponent applicationComponent;

    AdobeSiteCatalystHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AdobeSiteCatalystHelper get() {
      AdobeSiteCatalystHelper $result = Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method");
      return $result;
    }
  }

  /**
   * Forwards to presenterUtil() on every get(); it is consumed only when the shared presenter is
   * first built.
   */
  private static class PresenterUtilProvider implements Provider<PresenterUtil> {
    private final ApplicationComponent applicationComponent;

    PresenterUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PresenterUtil get() {
      PresenterUtil $result = Preconditions.checkNotNull(applicationComponent.presenterUtil(), "Cannot return null from a non-@Nullable component method");
      return $result;
    }
  }
}
