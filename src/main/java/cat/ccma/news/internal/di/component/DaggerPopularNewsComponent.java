/*
 * Builds the object graph for the popular-news screen and uses it to fill the fields of fragments.
 * The Builder collects a FragmentModule, an optional PopularNewsModule and an
 * ApplicationComponent, then creates the component, whose initialize step wires providers once.
 * Shared objects such as executors, repositories and utilities come from the ApplicationComponent
 * through small adapter providers that query it on each get(). The use case and the presenter are
 * cached per component instance, so every PopularNewsFragment injected through one component
 * receives the same presenter. The inject methods must run before the fragment reads its injected
 * fields.
 */
package cat.ccma.news.internal.di.component;

import androidx.fragment.app.Fragment;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase_Factory;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase_Factory;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.news.interactor.GetPopularNewsUseCase;
import cat.ccma.news.domain.news.repository.PopularNewsRepository;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase_Factory;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.internal.di.module.FragmentModule_FragmentFactory;
import cat.ccma.news.internal.di.module.PopularNewsModule;
import cat.ccma.news.internal.di.module.PopularNewsModule_ProvidePopularNewsUseCaseFactory;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.model.mapper.HomeItemModelMapper_Factory;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.PopularNewsFragmentPresenter;
import cat.ccma.news.presenter.PopularNewsFragmentPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.HomeAdapter_Factory;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;
import cat.ccma.news.view.fragment.news.PopularNewsFragment;
import cat.ccma.news.view.fragment.news.PopularNewsFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Implements PopularNewsComponent. All provider fields are assigned once in initialize and never
 * reassigned, so each lookup returns through the same chain.
 */
public final class DaggerPopularNewsComponent implements PopularNewsComponent {
  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private Provider<Fragment> fragmentProvider;

  private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private Provider<HomeItemModelMapper> homeItemModelMapperProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PopularNewsFragmentPresenter> popularNewsFragmentPresenterProvider;

  private Provider<PopularNewsRepository> popularNewsRepositoryProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<PreferencesUtil> preferencesUtilProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  private Provider<GetPopularNewsUseCase> providePopularNewsUseCaseProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<UiUtil> uiUtilProvider;

  private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

  /**
   * Kept alongside the providers because the inject methods call uiUtil() and
   * adobeSiteCatalystHelper() on it directly, bypassing the adapter providers.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that both
   * required arguments are non-null.
   */
  private DaggerPopularNewsComponent(FragmentModule fragmentModuleParam, PopularNewsModule popularNewsModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(fragmentModuleParam, popularNewsModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam,
      final PopularNewsModule popularNewsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck caches the first result, so fragment() returns the same Fragment from the module
    // for the life of this component.
    this.fragmentProvider = DoubleCheck.provider(FragmentModule_FragmentFactory.create(fragmentModuleParam));
    // Adapter providers are only created here. The ApplicationComponent is not asked for anything
    // until some get() runs, which normally happens during injection.
    this.threadExecutorProvider = new cat_ccma_news_internal_di_component_ApplicationComponent_threadExecutor(applicationComponentParam);
    this.postExecutionThreadProvider = new cat_ccma_news_internal_di_component_ApplicationComponent_postExecutionThread(applicationComponentParam);
    this.apiCatalogueRepositoryProvider = new cat_ccma_news_internal_di_component_ApplicationComponent_apiCatalogueRepository(applicationComponentParam);
    this.popularNewsRepositoryProvider = new cat_ccma_news_internal_di_component_ApplicationComponent_popularNewsRepository(applicationComponentParam);
    // Cached with DoubleCheck, so one GetPopularNewsUseCase is built per component from the module
    // and the four upstream providers.
    this.providePopularNewsUseCaseProvider = DoubleCheck.provider(PopularNewsModule_ProvidePopularNewsUseCaseFactory.create(popularNewsModuleParam, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, popularNewsRepositoryProvider));
    this.uiUtilProvider = new cat_ccma_news_internal_di_component_ApplicationComponent_uiUtil(applicationComponentParam);
    // Left uncached, so each get() creates a new mapper. The presenter below is cached, though,
    // which means this provider is effectively consumed only once per component.
    this.homeItemModelMapperProvider = HomeItemModelMapper_Factory.create(uiUtilProvider);
    this.preferencesUtilProvider = new cat_ccma_news_internal_di_component_ApplicationComponent_preferencesUtil(applicationComponentParam);
    this.videoDetailsDataRepositoryProvider = new cat_ccma_news_internal_di_component_ApplicationComponent_videoDetailsDataRepository(applicationComponentParam);
    // These three use cases are not cached. Each is built with the same executor and catalogue
    // providers, so they share whatever instances the ApplicationComponent hands back.
    this.getVideoItemUseCaseProvider = GetVideoItemUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, videoDetailsDataRepositoryProvider);
    this.getUrlUseCaseProvider = GetUrlUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.getApiCatalogueUseCaseProvider = GetApiCatalogueUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.adobeSiteCatalystHelperProvider = new cat_ccma_news_internal_di_component_ApplicationComponent_adobeSiteCatalystHelper(applicationComponentParam);
    // Navigator gets preferences and analytics from the application-level adapters. Like the
    // mapper, it is only built when the presenter is first created.
    this.navigatorProvider = Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider = new cat_ccma_news_internal_di_component_ApplicationComponent_presenterUtil(applicationComponentParam);
    // The presenter takes nine collaborators in this order, which must match its factory
    // signature. DoubleCheck means the first get() builds the presenter and its uncached
    // dependencies, and every later get() returns that same object. For example, two
    // PopularNewsFragment injections yield one presenter but two adapters.
    this.popularNewsFragmentPresenterProvider = DoubleCheck.provider(PopularNewsFragmentPresenter_Factory.create(providePopularNewsUseCaseProvider, homeItemModelMapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
  }

  /**
   * Fills the inherited RootFragment fields first and then the PopularNewsFragment fields, so it
   * repeats the body of injectRootFragment rather than calling it.
   */
  @CanIgnoreReturnValue
  private PopularNewsFragment injectPopularNewsFragment(PopularNewsFragment instance) {
    // checkNotNull throws a NullPointerException with this message if the application component
    // returns null, so injection stops before any field is left null.
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    // Returns the cached presenter, so reinjecting a recreated fragment reattaches it to the
    // existing presenter instead of building a new one.
    PopularNewsFragment_MembersInjector.injectPresenter(instance, popularNewsFragmentPresenterProvider.get());
    // Unlike the presenter, the adapter is created fresh for every injection, so fragments never
    // share adapter state.
    PopularNewsFragment_MembersInjector.injectAdapter(instance, HomeAdapter_Factory.newInstance());
    return instance;
  }

  /**
   * Sets only the two fields declared by RootFragment. Both come straight from the application
   * component on every call, without the cached providers.
   */
  @CanIgnoreReturnValue
  private RootFragment injectRootFragment(RootFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Exposes the module's Fragment through the cached provider, so repeated calls give the same
   * instance.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Fragment fragment() {
    return fragmentProvider.get();
  }

  /**
   * Java picks this overload by the static type of the argument. A PopularNewsFragment passed as a
   * RootFragment variable gets only the two base fields and no presenter or adapter.
   */
  @Override
  public void inject(RootFragment fragment) {
    injectRootFragment(fragment);
  }

  /**
   * Requires the static type PopularNewsFragment so that the presenter and adapter are injected
   * together with the base fields.
   */
  @Override
  public void inject(PopularNewsFragment fragment) {
    injectPopularNewsFragment(fragment);
  }

  /**
   * Collects the modules and the parent component. Setters may be called in any order, but build()
   * must come last.
   */
  public static final class Builder {
    private PopularNewsModule popularNewsModule;

    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately, so a missing parent shows up here rather than later in build().
     */
    public Builder applicationComponent(final ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    /**
     * fragmentModule and applicationComponent are mandatory, and checkBuilderRequirement throws
     * IllegalStateException naming the missing class. PopularNewsModule is optional because it can
     * be created with no arguments.
     */
    public PopularNewsComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      // Writes the default back into the builder, so a second build() reuses the same module
      // object.
      if (popularNewsModule == null) {
        this.popularNewsModule = new PopularNewsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPopularNewsComponent(fragmentModule, popularNewsModule, applicationComponent);
    }

    public Builder fragmentModule(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
      return this;
    }

    /**
     * Optional override of the default module; null is still rejected rather than treated as "use
     * default".
     */
    public Builder popularNewsModule(final PopularNewsModule popularNewsModuleParam) {
      this.popularNewsModule = Preconditions.checkNotNull(popularNewsModuleParam);
      return this;
    }
  }

  /**
   * Adapts one ApplicationComponent accessor to a Provider. Each get() asks the parent again and
   * adds no caching of its own, so whether the result is shared depends on the parent. A null
   * result becomes a NullPointerException with the message below.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_adobeSiteCatalystHelper implements Provider<AdobeSiteCatalystHelper> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_adobeSiteCatalystHelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AdobeSiteCatalystHelper get() {
      AdobeSiteCatalystHelper provided = applicationComponent.adobeSiteCatalystHelper();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cat_ccma_news_internal_di_component_ApplicationComponent_apiCatalogueRepository implements Provider<ApiCatalogueRepository> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_apiCatalogueRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiCatalogueRepository get() {
      ApiCatalogueRepository provided = applicationComponent.apiCatalogueRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the popular-news repository. It is read only when the cached use case is
   * first built.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_popularNewsRepository implements Provider<PopularNewsRepository> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_popularNewsRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PopularNewsRepository get() {
      PopularNewsRepository provided = applicationComponent.popularNewsRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cat_ccma_news_internal_di_component_ApplicationComponent_postExecutionThread implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_postExecutionThread(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      PostExecutionThread provided = applicationComponent.postExecutionThread();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the presenter factory. It is asked once per component, because the presenter itself is
   * cached.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_presenterUtil implements Provider<PresenterUtil> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_presenterUtil(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PresenterUtil get() {
      PresenterUtil provided = applicationComponent.presenterUtil();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cat_ccma_news_internal_di_component_ApplicationComponent_preferencesUtil implements Provider<PreferencesUtil> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_preferencesUtil(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesUtil get() {
      PreferencesUtil provided = applicationComponent.preferencesUtil();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the executor used by all four use cases wired in initialize.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_threadExecutor implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_threadExecutor(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      ThreadExecutor provided = applicationComponent.threadExecutor();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cat_ccma_news_internal_di_component_ApplicationComponent_uiUtil implements Provider<UiUtil> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_uiUtil(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UiUtil get() {
      UiUtil provided = applicationComponent.uiUtil();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The type is AudioVideoItemDetailsRepository while the accessor is
   * videoDetailsDataRepository(). The provider links them, and only GetVideoItemUseCase consumes
   * it.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_videoDetailsDataRepository implements Provider<AudioVideoItemDetailsRepository> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_videoDetailsDataRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AudioVideoItemDetailsRepository get() {
      AudioVideoItemDetailsRepository provided = applicationComponent.videoDetailsDataRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
}
