/*
 * Wires the dependencies of the legal-conditions screen: a Builder collects an ActivityModule and
 * an ApplicationComponent, build() checks that both are present, and the constructor stores the
 * application component and runs initialize() to create the provider graph. Shared services come
 * from the application component through small adapter providers that look them up on each get()
 * and reject null. Use cases and presenters are built on top of those adapters. The two presenters
 * and the activity are cached once per component instance; navigators and use cases get no caching
 * here. The inject overloads then push these objects into an activity's fields in a fixed order.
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
import cat.ccma.news.internal.di.module.LegalConditionsActivityModule;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.BreakingNewsPresenter_Factory;
import cat.ccma.news.presenter.LegalConditionsActivityPresenter;
import cat.ccma.news.presenter.LegalConditionsActivityPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.activity.LegalConditionsActivity;
import cat.ccma.news.view.activity.LegalConditionsActivity_MembersInjector;
import cat.ccma.news.view.activity.RootActivity;
import cat.ccma.news.view.activity.RootActivity_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

public final class DaggerLegalConditionsActivityComponent implements LegalConditionsActivityComponent {
  /**
   * Every provider field below is assigned exactly once, in initialize(). None can be final
   * because a method, not the constructor body, assigns them.
   */
  private Provider<PreferencesUtil> preferencesUtilProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

  /**
   * The three use-case providers are passed to both presenter factories. They are not wrapped in
   * DoubleCheck, so this component adds no sharing between the presenters' use cases.
   */
  private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private Provider<UiUtil> uiUtilProvider;

  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Wrapped in DoubleCheck, so every injection from this component, whether into a RootActivity or
   * a LegalConditionsActivity, receives the same BreakingNewsPresenter.
   */
  private Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  private Provider<Activity> activityProvider;

  private Provider<LegalConditionsActivityPresenter>
      legalConditionsActivityPresenterProvider;

  /**
   * Kept for direct lookups in getNavigator() and the inject methods. The adapter providers each
   * hold their own reference to the same object.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Reached only through Builder.build(), which has already rejected a missing module or
   * application component.
   */
  private DaggerLegalConditionsActivityComponent(ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new Navigator on every call, straight from the application component rather than
   * through navigatorProvider. The activity's navigator is therefore a separate object from any
   * Navigator handed to the presenters. A null preferencesUtil() or adobeSiteCatalystHelper()
   * throws NullPointerException before construction.
   */
  private Navigator getNavigator() {
    return new Navigator(Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Assignment order matters: each create() call receives the current values of the fields it
   * uses. Adapters must be assigned before the factories that take them, or those factories would
   * capture null.
   */
  private void initialize(final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.preferencesUtilProvider = new ApplicationPreferencesUtilProvider(applicationComponentParam);
    this.threadExecutorProvider = new ApplicationThreadExecutorProvider(applicationComponentParam);
    this.postExecutionThreadProvider = new ApplicationPostExecutionThreadProvider(applicationComponentParam);
    this.apiCatalogueRepositoryProvider = new ApplicationApiCatalogueRepositoryProvider(applicationComponentParam);
    this.videoDetailsDataRepositoryProvider = new ApplicationVideoDetailsDataRepositoryProvider(applicationComponentParam);
    // Built from the thread executor, post-execution thread and both repositories. The URL and
    // catalogue use cases below take the same first three providers but not the video-details
    // repository.
    this.getVideoItemUseCaseProvider = GetVideoItemUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, videoDetailsDataRepositoryProvider);
    this.getUrlUseCaseProvider = GetUrlUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.getApiCatalogueUseCaseProvider = GetApiCatalogueUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.uiUtilProvider = new ApplicationUiUtilProvider(applicationComponentParam);
    this.adobeSiteCatalystHelperProvider = new ApplicationAdobeSiteCatalystHelperProvider(applicationComponentParam);
    // Navigator_Factory gets the same two adapters that getNavigator() reads directly.
    this.navigatorProvider = Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider = new ApplicationPresenterUtilProvider(applicationComponentParam);
    // DoubleCheck makes the first get() run the factory and return that one presenter on every
    // later call. Example: two inject(RootActivity) calls on this component yield the same
    // BreakingNewsPresenter, not two.
    this.breakingNewsPresenterProvider = DoubleCheck.provider(BreakingNewsPresenter_Factory.create(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
    // Cached, so activity() returns whatever the module produced on the first request, for the
    // life of this component.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    // Takes exactly the same seven providers as BreakingNewsPresenter but is cached separately, so
    // the two presenters are distinct objects.
    this.legalConditionsActivityPresenterProvider = DoubleCheck.provider(LegalConditionsActivityPresenter_Factory.create(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
  }

  /**
   * Satisfies the component's exposed activity() from the cached provider, without building
   * anything new after the first call.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * Fills the RootActivity fields first (rx bus, breaking-news presenter, analytics helper), then
   * the LegalConditionsActivity fields. A null from any application-component lookup throws
   * NullPointerException, so later fields stay unset.
   */
  @CanIgnoreReturnValue
  private LegalConditionsActivity injectLegalConditionsActivity(LegalConditionsActivity instance) {
    RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    LegalConditionsActivity_MembersInjector.injectPreferencesUtil(instance, Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"));
    // Same cached presenter on each injection from this component. A new component instance yields
    // a new presenter.
    LegalConditionsActivity_MembersInjector.injectPresenter(instance, legalConditionsActivityPresenterProvider.get());
    // Unlike the presenter, the navigator is rebuilt per injection by getNavigator().
    LegalConditionsActivity_MembersInjector.injectNavigator(instance, getNavigator());
    return instance;
  }

  /**
   * Sets only the three RootActivity fields, in the same order and with the same null checks as
   * the first half of injectLegalConditionsActivity.
   */
  @CanIgnoreReturnValue
  private RootActivity injectRootActivity(RootActivity instance) {
    RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Overloads are chosen by the argument's static type. Only this one also sets the preferences,
   * presenter and navigator fields.
   */
  @Override
  public void inject(LegalConditionsActivity legalConditionsActivity) {
    injectLegalConditionsActivity(legalConditionsActivity);
  }

  /**
   * A caller holding only a RootActivity reference lands here and gets just the three shared
   * fields.
   */
  @Override
  public void inject(RootActivity rootActivity) {
    injectRootActivity(rootActivity);
  }

  /**
   * Each adapter below forwards get() to one application-component method on every call and caches
   * nothing. A null result becomes a NullPointerException carrying the message in the call.
   */
  private static class ApplicationAdobeSiteCatalystHelperProvider implements Provider<AdobeSiteCatalystHelper> {
    private final ApplicationComponent applicationComponent;

    ApplicationAdobeSiteCatalystHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AdobeSiteCatalystHelper get() {
      return Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds all three use-case factories created in initialize().
   */
  private static class ApplicationApiCatalogueRepositoryProvider implements Provider<ApiCatalogueRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationApiCatalogueRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiCatalogueRepository get() {
      return Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Paired with the thread executor adapter in every use-case factory.
   */
  private static class ApplicationPostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    ApplicationPostExecutionThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by Navigator_Factory and both presenter factories. getNavigator() and the
   * LegalConditionsActivity injection call preferencesUtil() directly instead.
   */
  private static class ApplicationPreferencesUtilProvider implements Provider<PreferencesUtil> {
    private final ApplicationComponent applicationComponent;

    ApplicationPreferencesUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesUtil get() {
      return Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to both presenter factories as their last argument.
   */
  private static class ApplicationPresenterUtilProvider implements Provider<PresenterUtil> {
    private final ApplicationComponent applicationComponent;

    ApplicationPresenterUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PresenterUtil get() {
      return Preconditions.checkNotNull(applicationComponent.presenterUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by all three use-case factories.
   */
  private static class ApplicationThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ApplicationThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the two presenter factories.
   */
  private static class ApplicationUiUtilProvider implements Provider<UiUtil> {
    private final ApplicationComponent applicationComponent;

    ApplicationUiUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UiUtil get() {
      return Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by GetVideoItemUseCase_Factory.
   */
  private static class ApplicationVideoDetailsDataRepositoryProvider implements Provider<AudioVideoItemDetailsRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationVideoDetailsDataRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AudioVideoItemDetailsRepository get() {
      return Preconditions.checkNotNull(applicationComponent.videoDetailsDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both activityModule and applicationComponent must be set before build(), because the
   * constructor needs both. Each setter passes its argument through Preconditions.checkNotNull before storing it.
   */
  public static final class Builder {
    /**
     * Required by build(). It is passed to the constructor, and only the activity provider uses
     * it.
     */
    private ActivityModule activityModule;

    /**
     * Required by build(). It supplies every adapter provider and the direct lookups.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated The module is not used by this component; the argument is only null-checked.
     */
    @Deprecated
    public Builder legalConditionsActivityModule(LegalConditionsActivityModule legalConditionsActivityModule) {
      Preconditions.checkNotNull(legalConditionsActivityModule);
      return this;
    }

    /**
     * Rejects null immediately, so a missing module surfaces here rather than at injection time. A
     * second call replaces the stored module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same immediate null check as activityModule(). The last value set wins.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Can be called more than once. Each call creates a new component with its own cached
     * presenters and activity.
     */
    public LegalConditionsActivityComponent build() {
      // Throws IllegalStateException naming the missing class if its setter was never called.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerLegalConditionsActivityComponent(activityModule, applicationComponent);
    }
  }
}
