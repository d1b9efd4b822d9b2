/*
 * Wires the dependencies for a detail screen. It turns services exposed by an ApplicationComponent
 * into providers, combines them into use cases, a navigator and two presenters, and injects the
 * results into DetailActivity or RootActivity instances. The Builder must be given an
 * ActivityModule and an ApplicationComponent before build() creates the component. The constructor
 * keeps the parent component and then runs initialize, which assigns every provider in dependency
 * order. The presenters and the activity sit behind DoubleCheck, so one component instance hands
 * out a single object of each.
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
import cat.ccma.news.internal.di.module.DetailActivityModule;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.BreakingNewsPresenter_Factory;
import cat.ccma.news.presenter.DetailActivityPresenter;
import cat.ccma.news.presenter.DetailActivityPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.activity.DetailActivity;
import cat.ccma.news.view.activity.DetailActivity_MembersInjector;
import cat.ccma.news.view.activity.RootActivity;
import cat.ccma.news.view.activity.RootActivity_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

/**
 * Fields whose values are not cached here call back into the parent component on every get().
 * Fields wrapped in DoubleCheck keep their first result for the lifetime of this component.
 */
public final class DaggerDetailActivityComponent implements DetailActivityComponent {
  /**
   * Feeds the navigator and both presenters.
   */
  private Provider<PreferencesUtil> preferencesUtilProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

  /**
   * Unlike the other two use cases, this one also needs the video details repository.
   */
  private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private Provider<UiUtil> uiUtilProvider;

  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Cached, so a RootActivity and a DetailActivity injected through the same component share one
   * BreakingNewsPresenter.
   */
  private Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  /**
   * Comes from the ActivityModule rather than the parent component, and is cached after the first
   * get().
   */
  private Provider<Activity> activityProvider;

  private Provider<DetailActivityPresenter> detailActivityPresenterProvider;

  /**
   * Kept so the inject methods can read rxBus() and adobeSiteCatalystHelper() directly. Neither of
   * these has a provider field in this class.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private: instances come only from Builder.build(), which has already checked that both
   * arguments were supplied.
   */
  private DaggerDetailActivityComponent(ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call copies the current value of the provider fields it
   * receives. A provider must therefore be assigned before any factory that takes it. For example,
   * moving the navigator line below the presenter lines would hand null to both presenter
   * factories.
   */
  private void initialize(final ActivityModule activityModuleParam, final ApplicationComponent applicationComponentParam) {
    this.preferencesUtilProvider = new PreferencesUtilProvider(applicationComponentParam);
    this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
    this.apiCatalogueRepositoryProvider = new ApiCatalogueRepositoryProvider(applicationComponentParam);
    this.videoDetailsDataRepositoryProvider = new VideoDetailsDataRepositoryProvider(applicationComponentParam);
    this.getVideoItemUseCaseProvider = GetVideoItemUseCase_Factory.create(this.threadExecutorProvider, this.postExecutionThreadProvider, this.apiCatalogueRepositoryProvider, this.videoDetailsDataRepositoryProvider);
    // GetUrlUseCase and GetApiCatalogueUseCase take the same three providers: thread executor,
    // post-execution thread and API catalogue repository.
    this.getUrlUseCaseProvider = GetUrlUseCase_Factory.create(this.threadExecutorProvider, this.postExecutionThreadProvider, this.apiCatalogueRepositoryProvider);
    this.getApiCatalogueUseCaseProvider = GetApiCatalogueUseCase_Factory.create(this.threadExecutorProvider, this.postExecutionThreadProvider, this.apiCatalogueRepositoryProvider);
    this.uiUtilProvider = new UiUtilProvider(applicationComponentParam);
    this.adobeSiteCatalystHelperProvider = new AdobeSiteCatalystHelperProvider(applicationComponentParam);
    // The navigator depends only on preferences and the analytics helper, so both must already be
    // assigned above.
    this.navigatorProvider = Navigator_Factory.create(this.preferencesUtilProvider, this.adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider = new PresenterUtilProvider(applicationComponentParam);
    // Takes seven providers in a fixed order that must match the factory's parameters. DoubleCheck
    // makes the first get() build the presenter and every later get() return that same object.
    this.breakingNewsPresenterProvider = DoubleCheck.provider(BreakingNewsPresenter_Factory.create(this.preferencesUtilProvider, this.getVideoItemUseCaseProvider, this.getUrlUseCaseProvider, this.getApiCatalogueUseCaseProvider, this.uiUtilProvider, this.navigatorProvider, this.presenterUtilProvider));
    // The module is read when the ActivityModule_ActivityFactory's get() runs, not here.
    // DoubleCheck then pins that first Activity for every later activity() call.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    // Built from the same seven providers as BreakingNewsPresenter but cached separately, so the
    // two presenters are distinct objects.
    this.detailActivityPresenterProvider = DoubleCheck.provider(DetailActivityPresenter_Factory.create(this.preferencesUtilProvider, this.getVideoItemUseCaseProvider, this.getUrlUseCaseProvider, this.getApiCatalogueUseCaseProvider, this.uiUtilProvider, this.navigatorProvider, this.presenterUtilProvider));
  }

  /**
   * Sets the RootActivity fields first and the DetailActivity presenter last. If the parent
   * returns null for rxBus or the analytics helper, checkNotNull throws with the given message.
   * The fields assigned before that step stay set: a null analytics helper leaves rxBus and the
   * breaking-news presenter already injected.
   */
  @CanIgnoreReturnValue
  private DetailActivity injectDetailActivity(DetailActivity instance) {
    RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, this.breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    DetailActivity_MembersInjector.injectPresenter(instance, this.detailActivityPresenterProvider.get());
    return instance;
  }

  /**
   * Sets the same three fields as the RootActivity part of injectDetailActivity, and nothing more.
   */
  @CanIgnoreReturnValue
  private RootActivity injectRootActivity(RootActivity instance) {
    RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, this.breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Returns the same Activity on every call, because activityProvider is cached.
   */
  @Override
  public Activity activity() {
    return this.activityProvider.get();
  }

  /**
   * The overload is chosen by the argument's static type. A DetailActivity held in a RootActivity
   * variable goes to the other method and gets no DetailActivity presenter.
   */
  @Override
  public void inject(DetailActivity target) {
    injectDetailActivity(target);
  }

  @Override
  public void inject(RootActivity target) {
    injectRootActivity(target);
  }

  /**
   * Collects the two required inputs. A setter called twice keeps the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder detailActivityModule(DetailActivityModule detailActivityModule) {
      Preconditions.checkNotNull(detailActivityModule);
      return this;
    }

    /**
     * Rejects null at once, so a null module fails here rather than at build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * The given component becomes the source for every provider adapter below and for the direct
     * calls in the inject methods.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws if either setter was never called. A component therefore
     * never exists with a missing module or parent.
     */
    public DetailActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerDetailActivityComponent(activityModule, applicationComponent);
    }
  }

  /**
   * Each adapter stores the parent and waits until get() to call it. The parent's method therefore
   * runs on every request instead of once during initialize. A null result makes get() throw.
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
   * Supplies the thread executor's partner for all three use cases. It is read again on each use
   * case creation.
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
   * Shared by all three use cases, so each one is handed whatever the parent returns at its own
   * creation time.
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
   * Reads the parent's videoDetailsDataRepository(), typed as AudioVideoItemDetailsRepository.
   * Only GetVideoItemUseCase uses this provider.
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
   * Passed to both presenter factories.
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
   * Read by the navigator and by both presenters through the same adapter instance.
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
   * Feeds the navigator, while the inject methods fetch the same helper from the parent directly.
   * The two paths receive whatever the parent returns at each call.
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
   * Passed as the last argument to both presenter factories.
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
}
