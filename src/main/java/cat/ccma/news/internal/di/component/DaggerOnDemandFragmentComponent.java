/*
 * Builds and holds the dependency graph for the on-demand screen and its tab fragments. A Builder
 * collects a FragmentModule, an ApplicationComponent and an optional OnDemandFragmentModule. The
 * constructor wires every Provider once in initialize, and the inject methods then push
 * dependencies into fragment fields. Objects owned by the application come through small bridge
 * providers that ask ApplicationComponent on each get() and reject null. Providers wrapped in
 * DoubleCheck create their object on the first get() and return that same object afterwards. So
 * the host Fragment, the on-demand use case, the tab presenter and the three audio/video adapters
 * exist once per component and are shared by every fragment it injects.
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
import cat.ccma.news.domain.home.interactor.GetOnDemandItemsUseCase;
import cat.ccma.news.domain.home.repository.HomeRepository;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase_Factory;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.internal.di.module.FragmentModule_FragmentFactory;
import cat.ccma.news.internal.di.module.OnDemandFragmentModule;
import cat.ccma.news.internal.di.module.OnDemandFragmentModule_ProvideGetOnDemandItemsUseCaseFactory;
import cat.ccma.news.internal.di.module.OnDemandFragmentModule_ProvideLastNewsAdapterFactory;
import cat.ccma.news.internal.di.module.OnDemandFragmentModule_ProvideOnDemandAudiosAdapterFactory;
import cat.ccma.news.internal.di.module.OnDemandFragmentModule_ProvideOnDemandVideosAdapterFactory;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.model.mapper.HomeItemModelMapper_Factory;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.OnDemandTabFragmentPresenter;
import cat.ccma.news.presenter.OnDemandTabFragmentPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.AudioVideoAdapter;
import cat.ccma.news.view.adapter.ShowsRadioTvAdapter_Factory;
import cat.ccma.news.view.fragment.OnDemandFragment;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;
import cat.ccma.news.view.fragment.demand.AudiosTVFragment;
import cat.ccma.news.view.fragment.demand.AudiosTVFragment_MembersInjector;
import cat.ccma.news.view.fragment.demand.LastNewsFragment;
import cat.ccma.news.view.fragment.demand.LastNewsFragment_MembersInjector;
import cat.ccma.news.view.fragment.demand.OnDemandTabFragment_MembersInjector;
import cat.ccma.news.view.fragment.demand.ShowsRadioFragment;
import cat.ccma.news.view.fragment.demand.ShowsRadioFragment_MembersInjector;
import cat.ccma.news.view.fragment.demand.ShowsTVFragment;
import cat.ccma.news.view.fragment.demand.ShowsTVFragment_MembersInjector;
import cat.ccma.news.view.fragment.demand.VideosTVFragment;
import cat.ccma.news.view.fragment.demand.VideosTVFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Instances come only from builder(), since the constructor is private. Each instance owns its own
 * memoized objects, so fragments injected by two different instances get different presenters and
 * adapters.
 */
public final class DaggerOnDemandFragmentComponent implements OnDemandFragmentComponent {

  /**
   * Kept after construction because the member injection methods ask it directly for UiUtil and
   * AdobeSiteCatalystHelper rather than going through uiUtilProvider or
   * adobeSiteCatalystHelperProvider.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Memoized by DoubleCheck, so fragment() returns the same Fragment for the life of this
   * component.
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private Provider<HomeRepository> homeRepositoryProvider;

  /**
   * Memoized, so every consumer in this component sees a single GetOnDemandItemsUseCase.
   */
  private Provider<GetOnDemandItemsUseCase> provideGetOnDemandItemsUseCaseProvider;

  private Provider<UiUtil> uiUtilProvider;

  /**
   * Not memoized: each get() builds a new HomeItemModelMapper from uiUtilProvider.
   */
  private Provider<HomeItemModelMapper> homeItemModelMapperProvider;

  private Provider<PreferencesUtil> preferencesUtilProvider;

  private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

  /**
   * This provider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider and navigatorProvider are
   * not wrapped in DoubleCheck, so each get() on them builds a new instance.
   */
  private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Memoized, so every tab fragment injected by this component shares one presenter.
   */
  private Provider<OnDemandTabFragmentPresenter> onDemandTabFragmentPresenterProvider;

  /**
   * The three adapter providers share the AudioVideoAdapter type and differ only in the module
   * method behind them. Each is memoized, giving one adapter per tab kind per component.
   */
  private Provider<AudioVideoAdapter> provideLastNewsAdapterProvider;

  private Provider<AudioVideoAdapter> provideOnDemandVideosAdapterProvider;

  private Provider<AudioVideoAdapter> provideOnDemandAudiosAdapterProvider;

  /**
   * Stores the application component before initialize runs; initialize itself works only from its
   * parameters and never reads the field.
   */
  private DaggerOnDemandFragmentComponent(FragmentModule fragmentModuleParam,
      OnDemandFragmentModule onDemandFragmentModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(fragmentModuleParam, onDemandFragmentModuleParam, applicationComponentParam);
  }

  /**
   * Callers must set fragmentModule and applicationComponent on the returned Builder before
   * build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers in dependency order. Each factory's create keeps the provider objects passed
   * to it at that moment, so a field assigned later would reach the factory as null. For example,
   * the thread, executor and repository bridges must be set before the use-case factories, and all
   * nine presenter inputs before onDemandTabFragmentPresenterProvider. Nothing is instantiated
   * here; objects are built on their first get().
   */
  private void initialize(final FragmentModule fragmentModuleParam,
      final OnDemandFragmentModule onDemandFragmentModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck turns the Fragment supplied by FragmentModule into a single instance per
    // component.
    this.fragmentProvider =
        DoubleCheck.provider(FragmentModule_FragmentFactory.create(fragmentModuleParam));
    // Bridge providers defer to ApplicationComponent on every get(); whether the same object comes
    // back each time is decided by that component, not here.
    this.threadExecutorProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_threadExecutor(
            applicationComponentParam);
    this.postExecutionThreadProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_postExecutionThread(
            applicationComponentParam);
    this.apiCatalogueRepositoryProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_apiCatalogueRepository(
            applicationComponentParam);
    this.homeRepositoryProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_homeRepository(
            applicationComponentParam);
    // Needs the four application-level providers above, which is why they are assigned first.
    this.provideGetOnDemandItemsUseCaseProvider =
        DoubleCheck.provider(
            OnDemandFragmentModule_ProvideGetOnDemandItemsUseCaseFactory.create(onDemandFragmentModuleParam, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, homeRepositoryProvider));
    this.uiUtilProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_uiUtil(applicationComponentParam);
    // Depends on uiUtilProvider, assigned on the previous step.
    this.homeItemModelMapperProvider =
        HomeItemModelMapper_Factory.create(uiUtilProvider);
    this.preferencesUtilProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_preferencesUtil(applicationComponentParam);
    this.videoDetailsDataRepositoryProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_videoDetailsDataRepository(
            applicationComponentParam);
    // Shares the executor, post-execution and catalogue providers with the next two use cases and
    // adds the video details repository.
    this.getVideoItemUseCaseProvider =
        GetVideoItemUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider,
            videoDetailsDataRepositoryProvider);
    this.getUrlUseCaseProvider =
        GetUrlUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.getApiCatalogueUseCaseProvider =
        GetApiCatalogueUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.adobeSiteCatalystHelperProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_adobeSiteCatalystHelper(
            applicationComponentParam);
    // Needs both preferencesUtilProvider and adobeSiteCatalystHelperProvider, so it must follow
    // the assignment of both.
    this.navigatorProvider =
        Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_presenterUtil(applicationComponentParam);
    // Assigned after every input it takes exists. DoubleCheck means the presenter is created on
    // the first tab fragment injection and reused after that.
    this.onDemandTabFragmentPresenterProvider =
        DoubleCheck.provider(
            OnDemandTabFragmentPresenter_Factory.create(provideGetOnDemandItemsUseCaseProvider, homeItemModelMapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
    // Each adapter factory needs only the module and no other provider, so these three could sit
    // anywhere after the module is known.
    this.provideLastNewsAdapterProvider =
        DoubleCheck.provider(
            OnDemandFragmentModule_ProvideLastNewsAdapterFactory.create(onDemandFragmentModuleParam));
    this.provideOnDemandVideosAdapterProvider =
        DoubleCheck.provider(
            OnDemandFragmentModule_ProvideOnDemandVideosAdapterFactory.create(onDemandFragmentModuleParam));
    this.provideOnDemandAudiosAdapterProvider =
        DoubleCheck.provider(
            OnDemandFragmentModule_ProvideOnDemandAudiosAdapterFactory.create(onDemandFragmentModuleParam));
  }

  /**
   * Sets only the fields declared on RootFragment; OnDemandFragment gets no presenter or adapter
   * from this component.
   */
  @Override
  public void inject(OnDemandFragment onDemandFragment) {
    injectOnDemandFragment(onDemandFragment);
  }

  /**
   * Repeated calls return the same instance, because fragmentProvider is memoized.
   */
  @Override
  public Fragment fragment() {
    return fragmentProvider.get();
  }

  /**
   * Fills the same two fields as the OnDemandFragment path.
   */
  @Override
  public void inject(RootFragment rootFragment) {
    injectRootFragment(rootFragment);
  }

  /**
   * Each tab-fragment overload forwards to a private injector that fills the RootFragment fields
   * first, then the shared presenter, then its own adapter.
   */
  @Override
  public void inject(AudiosTVFragment fragment) {
    injectAudiosTVFragment(fragment);
  }

  @Override
  public void inject(LastNewsFragment fragment) {
    injectLastNewsFragment(fragment);
  }

  @Override
  public void inject(ShowsRadioFragment fragment) {
    injectShowsRadioFragment(fragment);
  }

  @Override
  public void inject(ShowsTVFragment fragment) {
    injectShowsTVFragment(fragment);
  }

  @Override
  public void inject(VideosTVFragment fragment) {
    injectVideosTVFragment(fragment);
  }

  /**
   * checkNotNull throws NullPointerException with the given message if ApplicationComponent
   * returns null for uiUtil() or adobeSiteCatalystHelper(), so injection stops rather than storing
   * null. The return value exists only for chaining, and inject(...) ignores it.
   */
  @CanIgnoreReturnValue
  private OnDemandFragment injectOnDemandFragment(OnDemandFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same two fields and null checks as injectOnDemandFragment.
   */
  @CanIgnoreReturnValue
  private RootFragment injectRootFragment(RootFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter get() here builds the presenter on the first tab fragment injected and hands the
   * same object to later ones. The audios adapter is likewise shared by every AudiosTVFragment
   * this component injects.
   */
  @CanIgnoreReturnValue
  private AudiosTVFragment injectAudiosTVFragment(AudiosTVFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    OnDemandTabFragment_MembersInjector.injectPresenter(instance, onDemandTabFragmentPresenterProvider.get());
    AudiosTVFragment_MembersInjector.injectAudioVideoAdapter(instance, provideOnDemandAudiosAdapterProvider.get());
    return instance;
  }

  /**
   * Takes the adapter from provideLastNewsAdapterProvider, a different object from the videos and
   * audios adapters even though all three are AudioVideoAdapter.
   */
  @CanIgnoreReturnValue
  private LastNewsFragment injectLastNewsFragment(LastNewsFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    OnDemandTabFragment_MembersInjector.injectPresenter(instance, onDemandTabFragmentPresenterProvider.get());
    LastNewsFragment_MembersInjector.injectAudioVideoAdapter(instance, provideLastNewsAdapterProvider.get());
    return instance;
  }

  /**
   * Unlike the audio/video tabs, the adapter comes straight from
   * ShowsRadioTvAdapter_Factory.newInstance(), so every injection gets a new adapter and none is
   * shared with ShowsTVFragment.
   */
  @CanIgnoreReturnValue
  private ShowsRadioFragment injectShowsRadioFragment(ShowsRadioFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    OnDemandTabFragment_MembersInjector.injectPresenter(instance, onDemandTabFragmentPresenterProvider.get());
    ShowsRadioFragment_MembersInjector.injectShowsRadioTvAdapter(instance, ShowsRadioTvAdapter_Factory.newInstance());
    return instance;
  }

  /**
   * Also receives a new ShowsRadioTvAdapter on each injection; only the presenter is shared with
   * the other tabs.
   */
  @CanIgnoreReturnValue
  private ShowsTVFragment injectShowsTVFragment(ShowsTVFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    OnDemandTabFragment_MembersInjector.injectPresenter(instance, onDemandTabFragmentPresenterProvider.get());
    ShowsTVFragment_MembersInjector.injectShowsRadioTvAdapter(instance, ShowsRadioTvAdapter_Factory.newInstance());
    return instance;
  }

  /**
   * Gets the memoized videos adapter: injecting two VideosTVFragment instances with one component
   * hands both the same adapter.
   */
  @CanIgnoreReturnValue
  private VideosTVFragment injectVideosTVFragment(VideosTVFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    OnDemandTabFragment_MembersInjector.injectPresenter(instance, onDemandTabFragmentPresenterProvider.get());
    VideosTVFragment_MembersInjector.injectAudioVideoAdapter(instance, provideOnDemandVideosAdapterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order, and calling one twice keeps the later value.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private OnDemandFragmentModule onDemandFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A null argument fails here with NullPointerException rather than later in build().
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Required; rejects null the same way as fragmentModule.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Optional; if never called, build() supplies a default module.
     */
    public Builder onDemandFragmentModule(OnDemandFragmentModule onDemandFragmentModule) {
      this.onDemandFragmentModule = Preconditions.checkNotNull(onDemandFragmentModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when fragmentModule or
     * applicationComponent was never set. Each build() returns a new component with its own
     * memoized objects.
     */
    public OnDemandFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      // Falls back to the no-argument OnDemandFragmentModule so callers can omit it.
      if (onDemandFragmentModule == null) {
        this.onDemandFragmentModule = new OnDemandFragmentModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerOnDemandFragmentComponent(fragmentModule, onDemandFragmentModule, applicationComponent);
    }
  }

  /**
   * Adapts ApplicationComponent.adobeSiteCatalystHelper() to Provider so factories such as
   * Navigator_Factory can take it. It holds no cache and asks the component again on every get().
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_adobeSiteCatalystHelper
      implements Provider<AdobeSiteCatalystHelper> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_adobeSiteCatalystHelper(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AdobeSiteCatalystHelper get() {
      // A null from the component becomes a NullPointerException carrying this message instead of
      // reaching the caller.
      return Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge pattern for PresenterUtil, consumed only by the presenter factory.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_presenterUtil
      implements Provider<PresenterUtil> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_presenterUtil(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PresenterUtil get() {
      return Preconditions.checkNotNull(applicationComponent.presenterUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges the video details repository used by GetVideoItemUseCase_Factory.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_videoDetailsDataRepository
      implements Provider<AudioVideoItemDetailsRepository> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_videoDetailsDataRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AudioVideoItemDetailsRepository get() {
      return Preconditions.checkNotNull(applicationComponent.videoDetailsDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges UiUtil for the mapper and presenter factories; the member injectors bypass it and call
   * applicationComponent.uiUtil() directly.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_uiUtil
      implements Provider<UiUtil> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_uiUtil(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UiUtil get() {
      return Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges PreferencesUtil, shared as an input by both the presenter and Navigator factories.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_preferencesUtil
      implements Provider<PreferencesUtil> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_preferencesUtil(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesUtil get() {
      return Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges HomeRepository, needed only by the on-demand items use case.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_homeRepository
      implements Provider<HomeRepository> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_homeRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeRepository get() {
      return Preconditions.checkNotNull(applicationComponent.homeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges ApiCatalogueRepository, which all four use-case factories in initialize take.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_apiCatalogueRepository
      implements Provider<ApiCatalogueRepository> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_apiCatalogueRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiCatalogueRepository get() {
      return Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges PostExecutionThread for the four use-case factories.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_postExecutionThread
      implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_postExecutionThread(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges ThreadExecutor for the same four use-case factories; a null from the component fails
   * on each get() rather than once at construction.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_threadExecutor
      implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_threadExecutor(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
