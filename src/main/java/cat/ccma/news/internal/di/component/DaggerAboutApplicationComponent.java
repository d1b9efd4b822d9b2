/*
 * Builds the object graph for the about screen on top of an ApplicationComponent and injects
 * AboutApplicationActivity and RootActivity instances. The builder collects an ActivityModule and
 * the application component, the constructor runs initialize once to wire every provider field,
 * and the inject methods then pull presenters from those providers into the activity's fields.
 * Application-wide objects are fetched through small nested providers that call back into the
 * application component on each get, while the two presenters and the Activity are cached so each
 * component instance hands out one of each.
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
import cat.ccma.news.domain.settings.about.interactor.GetAboutItemUseCase;
import cat.ccma.news.domain.settings.about.interactor.GetAboutItemUseCase_Factory;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase_Factory;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.internal.di.module.AboutApplicationModule;
import cat.ccma.news.internal.di.module.ActivityModule;
import cat.ccma.news.internal.di.module.ActivityModule_ActivityFactory;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.AboutApplicationPresenter;
import cat.ccma.news.presenter.AboutApplicationPresenter_Factory;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.BreakingNewsPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.activity.AboutApplicationActivity;
import cat.ccma.news.view.activity.AboutApplicationActivity_MembersInjector;
import cat.ccma.news.view.activity.RootActivity;
import cat.ccma.news.view.activity.RootActivity_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerAboutApplicationComponent implements AboutApplicationComponent {
  /**
   * All provider fields are set once, by initialize during construction, and are null until that
   * call runs.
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

  private Provider<Navigator> navigatorProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Cached through DoubleCheck, so every RootActivity injection from this component reuses one
   * BreakingNewsPresenter.
   */
  private Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  /**
   * Cached through DoubleCheck, so every activity() call on this component returns the same
   * Activity.
   */
  private Provider<Activity> activityProvider;

  private Provider<GetAboutItemUseCase> getAboutItemUseCaseProvider;

  /**
   * Cached through DoubleCheck, so repeated AboutApplicationActivity injections from one component
   * share one presenter.
   */
  private Provider<AboutApplicationPresenter> aboutApplicationPresenterProvider;

  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  /**
   * Kept after construction because the inject methods read rxBus and the analytics helper from it
   * directly.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private so instances come only from Builder.build, which has already checked that both
   * arguments are set.
   */
  private DaggerAboutApplicationComponent(ActivityModule activityModule, ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
    initialize(activityModule, applicationComponent);

  }

  /** Returns a new instance of {@link Builder}. */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives the provider objects by value when it is
   * created, so every provider it takes must be assigned on an earlier line. Moving, say, the
   * analytics helper assignment below the navigator line would hand Navigator_Factory a null
   * provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModule, final ApplicationComponent applicationComponent) {
    this.preferencesUtilProvider = new PreferencesUtilProvider(applicationComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponent);
    this.apiCatalogueRepositoryProvider = new ApiCatalogueRepositoryProvider(applicationComponent);
    this.videoDetailsDataRepositoryProvider = new VideoDetailsDataRepositoryProvider(applicationComponent);
    // The use-case and navigator factories are not wrapped in DoubleCheck, so this component keeps
    // no cached instance of them; only the two presenters and the Activity are cached.
    this.getVideoItemUseCaseProvider = GetVideoItemUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, videoDetailsDataRepositoryProvider);
    this.getUrlUseCaseProvider = GetUrlUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.getApiCatalogueUseCaseProvider = GetApiCatalogueUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.uiUtilProvider = new UiUtilProvider(applicationComponent);
    this.adobeSiteCatalystHelperProvider = new AdobeSiteCatalystHelperProvider(applicationComponent);
    // Needs adobeSiteCatalystHelperProvider, which must already be assigned just above.
    this.navigatorProvider = Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider = new PresenterUtilProvider(applicationComponent);
    // BreakingNewsPresenter gets three use cases sharing the same executor and
    // catalogue-repository providers; DoubleCheck builds it on the first get() and returns that
    // instance afterwards.
    this.breakingNewsPresenterProvider = DoubleCheck.provider(BreakingNewsPresenter_Factory.create(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
    // The Activity is built from activityModule; DoubleCheck keeps the first result.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModule));
    // Reuses the same executor and catalogue-repository providers, and must be assigned before the
    // presenter that needs it.
    this.getAboutItemUseCaseProvider = GetAboutItemUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    // AboutApplicationPresenter takes the about-item use case plus the same collaborators as
    // BreakingNewsPresenter, all through the providers above.
    this.aboutApplicationPresenterProvider = DoubleCheck.provider(AboutApplicationPresenter_Factory.create(getAboutItemUseCaseProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
  }

  /**
   * Satisfies ActivityComponent for dependent graphs by returning the cached Activity.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * Delegates to the private injector; the returned instance is ignored.
   */
  @Override
  public void inject(AboutApplicationActivity aboutAplicationActivity) {
    injectAboutApplicationActivity(aboutAplicationActivity);
  }

  /**
   * Delegates to the private injector; the returned instance is ignored.
   */
  @Override
  public void inject(RootActivity rootActivity) {
    injectRootActivity(rootActivity);
  }

  /**
   * Sets the three RootActivity fields: rxBus and the analytics helper come straight from the
   * application component, null-checked, and the presenter from the cached provider. A null from
   * either application accessor throws NullPointerException carrying the given message.
   */
  @CanIgnoreReturnValue
  private RootActivity injectRootActivity(RootActivity instance) {
    RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Repeats the RootActivity field injection, because the instance is also passed to
   * RootActivity_MembersInjector and so is a RootActivity, then sets the about presenter. Dropping
   * the first three calls would leave the inherited fields unset.
   */
  @CanIgnoreReturnValue
  private AboutApplicationActivity injectAboutApplicationActivity(AboutApplicationActivity instance) {
    RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    AboutApplicationActivity_MembersInjector.injectPresenter(instance, aboutApplicationPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; setters reject null at once, and build() rejects any input
   * never set.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private ActivityModule activityModule;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing type, so a forgotten
     * activityModule or applicationComponent fails here rather than inside initialize.
     */
    public AboutApplicationComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerAboutApplicationComponent(activityModule, applicationComponent);
    }

    /**
     * Accepts an AboutApplicationModule only to null-check it; the module is not stored and
     * contributes nothing to the graph.
     */
    @Deprecated
    public Builder aboutApplicationModule(AboutApplicationModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityModule(ActivityModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Forwards to applicationComponent.preferencesUtil() on each get(), so this graph never caches
   * the value; a null result throws NullPointerException with the message below.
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
   * Same forwarding pattern, for the background executor shared by every use case in this graph.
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
   * Forwards the post-execution thread that every use case here receives.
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
   * Forwards the API catalogue repository, which all four use cases in this graph receive.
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
   * Forwards the repository obtained via the videoDetailsDataRepository() accessor; only
   * GetVideoItemUseCase consumes it.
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
   * Forwards UiUtil to both presenter factories.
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
   * Forwards the analytics helper for Navigator_Factory; the injection methods bypass this
   * provider and call the accessor directly.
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
   * Forwards PresenterUtil, consumed only by the two presenter factories.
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
