/*
 * Wires the splash screen's object graph. The Builder collects an ActivityModule and an
 * ApplicationComponent, and build() checks both were set before calling the constructor, which
 * runs initialize() to chain Provider objects together. Application-wide objects come from small
 * nested Provider classes that ask the ApplicationComponent on every get() and reject null. Use
 * cases and the Navigator come from factories that build a new instance per get(). Both presenters
 * and the Activity are wrapped in DoubleCheck, so each is built once per component; the inject()
 * methods push these objects into a RootActivity or SplashActivity.
 */
package cat.ccma.news.internal.di.component;

import android.app.Activity;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.alertmessagelogin.interactor.AlertMessageLoginUseCase;
import cat.ccma.news.domain.alertmessagelogin.interactor.AlertMessageLoginUseCase_Factory;
import cat.ccma.news.domain.alertmessagelogin.repository.AlertMessageLoginRepository;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase_Factory;
import cat.ccma.news.domain.apidefinition.interactor.GetStaticFilesUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetStaticFilesUseCase_Factory;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase_Factory;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.live.interactor.GetGeolocationUseCase;
import cat.ccma.news.domain.live.interactor.GetGeolocationUseCase_Factory;
import cat.ccma.news.domain.live.repository.GeolocationRepository;
import cat.ccma.news.domain.logo.repository.LiveChannelLogoRepository;
import cat.ccma.news.domain.menu.interactor.GetChildMenuItemUseCase;
import cat.ccma.news.domain.menu.interactor.GetChildMenuItemUseCase_Factory;
import cat.ccma.news.domain.menu.repository.ChildMenuItemRepository;
import cat.ccma.news.domain.mvp.repository.MvpDefinitionRepository;
import cat.ccma.news.domain.serviceStatus.interactor.GetServiceStatusUseCase;
import cat.ccma.news.domain.serviceStatus.interactor.GetServiceStatusUseCase_Factory;
import cat.ccma.news.domain.serviceStatus.repository.ServiceStatusRepository;
import cat.ccma.news.domain.user.interactor.GetVersionControlUrlUseCase;
import cat.ccma.news.domain.user.interactor.GetVersionControlUrlUseCase_Factory;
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
import cat.ccma.news.internal.di.module.SplashActivityModule;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.BreakingNewsPresenter_Factory;
import cat.ccma.news.presenter.SplashActivityPresenter;
import cat.ccma.news.presenter.SplashActivityPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.activity.RootActivity;
import cat.ccma.news.view.activity.RootActivity_MembersInjector;
import cat.ccma.news.view.activity.SplashActivity;
import cat.ccma.news.view.activity.SplashActivity_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Instances come only from Builder.build(), since the constructor is private. Nothing is
 * constructed eagerly: initialize() only links providers, and real objects appear the first time
 * an inject() or activity() call pulls on them.
 */
public final class DaggerSplashActivityComponent implements SplashActivityComponent {
  /**
   * Declared first but assigned late in initialize(), just before the only use case that consumes
   * it; field order has no effect on the wiring.
   */
  private Provider<AlertMessageLoginRepository> alertMessageLoginRepositoryProvider;

  private Provider<PreferencesUtil> preferencesUtilProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

  /**
   * A plain factory provider, not memoized, so BreakingNewsPresenter and SplashActivityPresenter
   * each receive their own GetVideoItemUseCase instance; the same holds for the URL and catalogue
   * use cases below.
   */
  private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private Provider<UiUtil> uiUtilProvider;

  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  /**
   * Not memoized, so each presenter built by this component receives a separate Navigator.
   */
  private Provider<Navigator> navigatorProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Wrapped in DoubleCheck, so a RootActivity and a SplashActivity injected through the same
   * component share one BreakingNewsPresenter.
   */
  private Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  /**
   * Memoized per component and returned by activity().
   */
  private Provider<Activity> activityProvider;

  private Provider<LiveChannelLogoRepository> liveChannelLogoRepositoryProvider;

  private Provider<MvpDefinitionRepository> mvpDefinitionRepositoryProvider;

  private Provider<GetStaticFilesUseCase> getStaticFilesUseCaseProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VerifyUserUseCase> verifyUserUseCaseProvider;

  private Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<GeolocationRepository> geolocationRepositoryProvider;

  private Provider<GetGeolocationUseCase> getGeolocationUseCaseProvider;

  private Provider<GetVersionControlUrlUseCase> getVersionControlUrlUseCaseProvider;

  private Provider<ChildMenuItemRepository> childMenuItemRepositoryProvider;

  private Provider<GetChildMenuItemUseCase> getChildMenuItemUseCaseProvider;

  private Provider<ServiceStatusRepository> serviceStatusRepositoryProvider;

  private Provider<GetServiceStatusUseCase> getServiceStatusUseCaseProvider;

  private Provider<AlertMessageLoginUseCase> alertMessageLoginUseCaseProvider;

  /**
   * Memoized; its first get() pulls on all sixteen providers handed to the presenter factory in
   * initialize(), which between them build twelve use cases.
   */
  private Provider<SplashActivityPresenter> splashActivityPresenterProvider;

  /**
   * Kept alongside the providers because the inject methods call rxBus(), preferencesUtil() and
   * the helper accessor on it directly, not through a Provider field.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerSplashActivityComponent(ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Assigned before initialize() for the inject methods' sake; initialize() itself reads the
    // parameter, not this field.
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, applicationComponentParam);
  }

  /**
   * Both activityModule() and applicationComponent() must be called on the returned Builder before
   * build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the provider graph in dependency order. Each Factory.create captures the provider
   * objects it receives at call time, so a field must be assigned before any line that passes it;
   * moving the threadExecutorProvider assignment below a use-case factory would hand that factory
   * null, and the failure would only surface when get() runs. Example:
   * splashActivityPresenterProvider.get() calls the presenter factory, which calls get() on its
   * sixteen providers; each use-case factory in turn asks the thread executor, post-execution
   * thread and catalogue repository providers, which call the ApplicationComponent.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Read by the Navigator factory and by both presenter factories.
    this.preferencesUtilProvider = new PreferencesUtilProvider(applicationComponentParam);
    this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
    this.postExecutionThreadProvider =
        new PostExecutionThreadProvider(applicationComponentParam);
    this.apiCatalogueRepositoryProvider =
        new ApiCatalogueRepositoryProvider(applicationComponentParam);
    this.videoDetailsDataRepositoryProvider =
        new VideoDetailsDataRepositoryProvider(applicationComponentParam);
    // Every use case built in this method takes the thread executor, the post-execution thread and
    // the API catalogue repository; only the remaining arguments differ.
    this.getVideoItemUseCaseProvider =
        GetVideoItemUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider,
            videoDetailsDataRepositoryProvider);
    this.getUrlUseCaseProvider =
        GetUrlUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider);
    this.getApiCatalogueUseCaseProvider =
        GetApiCatalogueUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider);
    this.uiUtilProvider = new UiUtilProvider(applicationComponentParam);
    this.adobeSiteCatalystHelperProvider =
        new AdobeSiteCatalystHelperProvider(applicationComponentParam);
    // Needs the preferences and helper providers assigned above; the factory is left unwrapped, so
    // every get() makes a new Navigator.
    this.navigatorProvider =
        Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider = new PresenterUtilProvider(applicationComponentParam);
    // The whole presenter, with its three use cases and its Navigator, is built on the first get()
    // and reused on every later one.
    this.breakingNewsPresenterProvider =
        DoubleCheck.provider(
            BreakingNewsPresenter_Factory.create(
                preferencesUtilProvider,
                getVideoItemUseCaseProvider,
                getUrlUseCaseProvider,
                getApiCatalogueUseCaseProvider,
                uiUtilProvider,
                navigatorProvider,
                presenterUtilProvider));
    // The Activity comes from the module instance given to the Builder and is memoized, so every
    // activity() call returns the same object.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.liveChannelLogoRepositoryProvider =
        new LiveChannelLogoRepositoryProvider(applicationComponentParam);
    this.mvpDefinitionRepositoryProvider =
        new MvpDefinitionRepositoryProvider(applicationComponentParam);
    // Needs the logo and definition repository providers assigned just above, so those two lines
    // must stay ahead of this one.
    this.getStaticFilesUseCaseProvider =
        GetStaticFilesUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider,
            liveChannelLogoRepositoryProvider,
            mvpDefinitionRepositoryProvider);
    // One provider object feeds the verify, refresh and logout use cases, but each of its get()
    // calls still asks the ApplicationComponent again.
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
    this.verifyUserUseCaseProvider =
        VerifyUserUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider,
            userRepositoryProvider);
    this.refreshUserUseCaseProvider =
        RefreshUserUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider,
            userRepositoryProvider);
    this.logoutUseCaseProvider =
        LogoutUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider,
            userRepositoryProvider);
    this.geolocationRepositoryProvider =
        new GeolocationRepositoryProvider(applicationComponentParam);
    this.getGeolocationUseCaseProvider =
        GetGeolocationUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider,
            geolocationRepositoryProvider);
    this.getVersionControlUrlUseCaseProvider =
        GetVersionControlUrlUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider);
    this.childMenuItemRepositoryProvider =
        new ChildMenuItemRepositoryProvider(applicationComponentParam);
    // Takes its own repository before the catalogue repository, the reverse of the other use
    // cases; the argument order must match GetChildMenuItemUseCase_Factory.create().
    this.getChildMenuItemUseCaseProvider =
        GetChildMenuItemUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            childMenuItemRepositoryProvider,
            apiCatalogueRepositoryProvider);
    this.serviceStatusRepositoryProvider =
        new ServiceStatusRepositoryProvider(applicationComponentParam);
    this.getServiceStatusUseCaseProvider =
        GetServiceStatusUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider,
            serviceStatusRepositoryProvider);
    this.alertMessageLoginRepositoryProvider =
        new AlertMessageLoginRepositoryProvider(applicationComponentParam);
    this.alertMessageLoginUseCaseProvider =
        AlertMessageLoginUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider,
            alertMessageLoginRepositoryProvider);
    // The last seven arguments are the same provider objects passed to the BreakingNewsPresenter
    // factory, in the same order. Those providers are unmemoized factories, so the splash
    // presenter still ends up with its own use-case and Navigator instances.
    this.splashActivityPresenterProvider =
        DoubleCheck.provider(
            SplashActivityPresenter_Factory.create(
                getStaticFilesUseCaseProvider,
                verifyUserUseCaseProvider,
                refreshUserUseCaseProvider,
                logoutUseCaseProvider,
                getGeolocationUseCaseProvider,
                getVersionControlUrlUseCaseProvider,
                getChildMenuItemUseCaseProvider,
                getServiceStatusUseCaseProvider,
                alertMessageLoginUseCaseProvider,
                preferencesUtilProvider,
                getVideoItemUseCaseProvider,
                getUrlUseCaseProvider,
                getApiCatalogueUseCaseProvider,
                uiUtilProvider,
                navigatorProvider,
                presenterUtilProvider));
  }

  /**
   * Fills the three RootActivity members and returns the same instance; inject() ignores the
   * return value. The bus and the helper are fetched straight from the ApplicationComponent on
   * each call, and a null from either throws NullPointerException before any later member is set.
   * The breaking-news presenter comes from the memoized provider.
   */
  @CanIgnoreReturnValue
  private RootActivity injectRootActivity(RootActivity instance) {
    RootActivity_MembersInjector.injectRxBus(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.rxBus(),
            "Cannot return null from a non-@Nullable component method"));
    RootActivity_MembersInjector.injectBreakingNewsPresenter(
        instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.adobeSiteCatalystHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Applies the RootActivity injections first, which compiles only because SplashActivity is a
   * RootActivity, then sets the two SplashActivity members. The first call builds the memoized
   * splash presenter and so bears the cost of its whole use-case tree; a second injection from the
   * same component reuses it.
   */
  @CanIgnoreReturnValue
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    RootActivity_MembersInjector.injectRxBus(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.rxBus(),
            "Cannot return null from a non-@Nullable component method"));
    RootActivity_MembersInjector.injectBreakingNewsPresenter(
        instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.adobeSiteCatalystHelper(),
            "Cannot return null from a non-@Nullable component method"));
    SplashActivity_MembersInjector.injectPresenter(instance, splashActivityPresenterProvider.get());
    // Taken from the ApplicationComponent directly rather than through preferencesUtilProvider,
    // though both end in the same preferencesUtil() call.
    SplashActivity_MembersInjector.injectPreferences(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.preferencesUtil(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The first call builds the Activity through ActivityModule; later calls return that same
   * object.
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
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once with NullPointerException,
   * and build() reports any input that was never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     * is no-op.
     */
    @Deprecated
    public Builder splashActivityModule(SplashActivityModule splashActivityModule) {
      // Null is still rejected even though the module is then discarded.
      Preconditions.checkNotNull(splashActivityModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either required input was never
     * set. Each build() call makes an independent component with its own memoized presenters and
     * Activity.
     */
    public SplashActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSplashActivityComponent(activityModule, applicationComponent);
    }
  }

  /**
   * Fetches the repository from the ApplicationComponent on every get() instead of caching it, so
   * any scoping is whatever that component applies; a null result raises NullPointerException with
   * the message below. Every nested provider class after this one follows the same pattern for its
   * own ApplicationComponent method.
   */
  private static class AlertMessageLoginRepositoryProvider implements Provider<AlertMessageLoginRepository> {
    private final ApplicationComponent applicationComponent;

    AlertMessageLoginRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AlertMessageLoginRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.alertMessageLoginRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by GetServiceStatusUseCase.
   */
  private static class ServiceStatusRepositoryProvider implements Provider<ServiceStatusRepository> {
    private final ApplicationComponent applicationComponent;

    ServiceStatusRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ServiceStatusRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.serviceStatusRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by GetChildMenuItemUseCase.
   */
  private static class ChildMenuItemRepositoryProvider implements Provider<ChildMenuItemRepository> {
    private final ApplicationComponent applicationComponent;

    ChildMenuItemRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChildMenuItemRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.childMenuItemRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by GetGeolocationUseCase.
   */
  private static class GeolocationRepositoryProvider implements Provider<GeolocationRepository> {
    private final ApplicationComponent applicationComponent;

    GeolocationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GeolocationRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.geolocationRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Whether the verify, refresh and logout use cases share one repository depends solely on what
   * userRepository() returns, since nothing is cached here.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by GetStaticFilesUseCase, together with the logo repository provider below.
   */
  private static class MvpDefinitionRepositoryProvider implements Provider<MvpDefinitionRepository> {
    private final ApplicationComponent applicationComponent;

    MvpDefinitionRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MvpDefinitionRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.mvpDefinitionRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LiveChannelLogoRepositoryProvider implements Provider<LiveChannelLogoRepository> {
    private final ApplicationComponent applicationComponent;

    LiveChannelLogoRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LiveChannelLogoRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.liveChannelLogoRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both presenters; the inject methods never read it.
   */
  private static class PresenterUtilProvider implements Provider<PresenterUtil> {
    private final ApplicationComponent applicationComponent;

    PresenterUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PresenterUtil get() {
      return Preconditions.checkNotNull(
          applicationComponent.presenterUtil(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the Navigator factory reads this provider; the inject methods call the same
   * ApplicationComponent method directly.
   */
  private static class AdobeSiteCatalystHelperProvider implements Provider<AdobeSiteCatalystHelper> {
    private final ApplicationComponent applicationComponent;

    AdobeSiteCatalystHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AdobeSiteCatalystHelper get() {
      return Preconditions.checkNotNull(
          applicationComponent.adobeSiteCatalystHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both presenters and nothing else.
   */
  private static class UiUtilProvider implements Provider<UiUtil> {
    private final ApplicationComponent applicationComponent;

    UiUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UiUtil get() {
      return Preconditions.checkNotNull(
          applicationComponent.uiUtil(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VideoDetailsDataRepositoryProvider implements Provider<AudioVideoItemDetailsRepository> {
    private final ApplicationComponent applicationComponent;

    VideoDetailsDataRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AudioVideoItemDetailsRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.videoDetailsDataRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Needed by all twelve use cases. Building BreakingNewsPresenter creates three use cases and
   * building SplashActivityPresenter creates twelve, so the first injection of a SplashActivity
   * calls apiCatalogueRepository() fifteen times.
   */
  private static class ApiCatalogueRepositoryProvider implements Provider<ApiCatalogueRepository> {
    private final ApplicationComponent applicationComponent;

    ApiCatalogueRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiCatalogueRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.apiCatalogueRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the thread executor, passed to every use case, so it too is asked once per use case
   * built.
   */
  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(
          applicationComponent.postExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each use-case construction calls threadExecutor() once; with both presenters built, that is
   * fifteen calls, matching the catalogue repository count.
   */
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          applicationComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each presenter and each Navigator pulls preferences through here. Building both presenters
   * gives four calls: one per presenter and one per Navigator. The SplashActivity preferences
   * member bypasses this provider.
   */
  private static class PreferencesUtilProvider implements Provider<PreferencesUtil> {
    private final ApplicationComponent applicationComponent;

    PreferencesUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesUtil get() {
      return Preconditions.checkNotNull(
          applicationComponent.preferencesUtil(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
