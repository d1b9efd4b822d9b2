/*
 * Builds and hands out the objects that an OnLiveFragment needs. The Builder collects a
 * FragmentModule, an optional OnLiveFragmentModule and an ApplicationComponent, and the private
 * constructor assigns every Provider field once, in initialize. Objects owned by the application
 * are fetched on demand through small Provider wrappers, each of which calls the matching
 * ApplicationComponent method and rejects null. The fragment, the live-channels use case and the
 * presenter are wrapped in DoubleCheck, so each is created at most once per component instance.
 * inject(OnLiveFragment) fills the RootFragment fields, then the shared presenter and a new
 * adapter.
 */
package cat.ccma.news.internal.di.component;

import androidx.fragment.app.Fragment;

import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase_Factory;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase_Factory;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.live.interactor.GetLiveChannelsUseCase;
import cat.ccma.news.domain.live.repository.LiveChannelRepository;
import cat.ccma.news.domain.logo.repository.LiveChannelLogoRepository;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase_Factory;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.internal.di.module.FragmentModule_FragmentFactory;
import cat.ccma.news.internal.di.module.OnLiveFragmentModule;
import cat.ccma.news.internal.di.module.OnLiveFragmentModule_ProvideGetLiveChannelsUseCaseFactory;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.OnLiveFragmentPresenter;
import cat.ccma.news.presenter.OnLiveFragmentPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.OnLiveAdapter_Factory;
import cat.ccma.news.view.fragment.OnLiveFragment;
import cat.ccma.news.view.fragment.OnLiveFragment_MembersInjector;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerOnLiveFragmentComponent implements OnLiveFragmentComponent {

  /**
   * Kept for the member-injection methods, which call uiUtil and adobeSiteCatalystHelper on it
   * directly instead of going through the provider fields.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Provider fields are assigned only in initialize, which the constructor runs before any public
   * method can be called, so they are never read while null.
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private Provider<LiveChannelRepository> liveChannelRepositoryProvider;

  private Provider<LiveChannelLogoRepository> liveChannelLogoRepositoryProvider;

  private Provider<GetLiveChannelsUseCase> provideGetLiveChannelsUseCaseProvider;

  private Provider<PreferencesUtil> preferencesUtilProvider;

  private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

  private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private Provider<UiUtil> uiUtilProvider;

  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  private Provider<RxBus> rxBusProvider;

  /**
   * Because this provider caches its result, the factories behind it for GetVideoItemUseCase,
   * GetUrlUseCase and GetApiCatalogueUseCase, which do not cache, are only invoked when the
   * presenter is first built.
   */
  private Provider<OnLiveFragmentPresenter> onLiveFragmentPresenterProvider;

  private DaggerOnLiveFragmentComponent(
      FragmentModule fragmentModuleParam,
      OnLiveFragmentModule onLiveFragmentModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Set before initialize runs, although initialize itself reads only its parameter.
    this.applicationComponent = applicationComponentParam;
    initialize(fragmentModuleParam, onLiveFragmentModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before any factory that takes it as an argument is created. For
   * example, threadExecutorProvider comes before provideGetLiveChannelsUseCaseProvider, and
   * navigatorProvider comes before onLiveFragmentPresenterProvider. Nothing is fetched here,
   * because factories only hold provider references until get is called.
   */
  private void initialize(
      final FragmentModule fragmentModuleParam,
      final OnLiveFragmentModule onLiveFragmentModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck lets the module's fragment method run at most once, so fragment() returns the
    // same Fragment on every call.
    this.fragmentProvider =
        DoubleCheck.provider(FragmentModule_FragmentFactory.create(fragmentModuleParam));
    // This wrapper does not cache, so each get asks the application component again; any sharing
    // of the executor is decided there.
    this.threadExecutorProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_threadExecutor(
            applicationComponentParam);
    this.postExecutionThreadProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_postExecutionThread(
            applicationComponentParam);
    this.apiCatalogueRepositoryProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_apiCatalogueRepository(
            applicationComponentParam);
    this.liveChannelRepositoryProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_liveChannelRepository(
            applicationComponentParam);
    this.liveChannelLogoRepositoryProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_liveChannelLogoRepository(
            applicationComponentParam);
    // Receives the module instance plus five providers. DoubleCheck caches the use case, so the
    // module method runs at most once per component and later gets return that same object.
    this.provideGetLiveChannelsUseCaseProvider =
        DoubleCheck.provider(OnLiveFragmentModule_ProvideGetLiveChannelsUseCaseFactory.create(onLiveFragmentModuleParam, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, liveChannelRepositoryProvider, liveChannelLogoRepositoryProvider));
    this.preferencesUtilProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_preferencesUtil(
            applicationComponentParam);
    this.videoDetailsDataRepositoryProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_videoDetailsDataRepository(
            applicationComponentParam);
    // These factories are not wrapped in DoubleCheck, so each get builds a new use case. Their
    // only consumer here is the cached presenter provider, so in practice each is built once per
    // component.
    this.getVideoItemUseCaseProvider =
        GetVideoItemUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, videoDetailsDataRepositoryProvider);
    this.getUrlUseCaseProvider =
        GetUrlUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.getApiCatalogueUseCaseProvider =
        GetApiCatalogueUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.uiUtilProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_uiUtil(
            applicationComponentParam);
    this.adobeSiteCatalystHelperProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_adobeSiteCatalystHelper(
            applicationComponentParam);
    // Navigator needs preferencesUtilProvider and adobeSiteCatalystHelperProvider, which is why
    // both are assigned above this line.
    this.navigatorProvider =
        Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_presenterUtil(
            applicationComponentParam);
    this.rxBusProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_rxBus(applicationComponentParam);
    // DoubleCheck makes the presenter a single instance per component, so every OnLiveFragment
    // injected through this component receives the same presenter object.
    this.onLiveFragmentPresenterProvider =
        DoubleCheck.provider(OnLiveFragmentPresenter_Factory.create(provideGetLiveChannelsUseCaseProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider, rxBusProvider));
  }

  @Override
  public Fragment fragment() {
    // The first call runs the FragmentModule method; later calls return the cached object.
    return fragmentProvider.get();
  }

  @Override
  public void inject(OnLiveFragment fragment) {
    // The returned instance is discarded; injection works by mutating the fragment that was passed
    // in.
    injectOnLiveFragment(fragment);
  }

  @Override
  public void inject(RootFragment fragment) {
    injectRootFragment(fragment);
  }

  /**
   * Sets the RootFragment fields first, reading them straight from the application component
   * rather than from the provider fields, then sets OnLiveFragment's presenter and adapter. If
   * either application method returns null, a NullPointerException with the given message is
   * thrown before any later field is set.
   */
  @CanIgnoreReturnValue
  private OnLiveFragment injectOnLiveFragment(OnLiveFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    OnLiveFragment_MembersInjector.injectPresenter(instance, this.onLiveFragmentPresenterProvider.get());
    // Each injection gets a new adapter, unlike the presenter, which is shared.
    OnLiveFragment_MembersInjector.injectAdapter(instance, OnLiveAdapter_Factory.newInstance());
    return instance;
  }

  @CanIgnoreReturnValue
  private RootFragment injectRootFragment(RootFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the inputs for one component. Each setter rejects null at once, and build checks that
   * the required parts were supplied.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private OnLiveFragmentModule onLiveFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null argument fails
      // here rather than at build.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder onLiveFragmentModule(OnLiveFragmentModule onLiveFragmentModule) {
      this.onLiveFragmentModule = Preconditions.checkNotNull(onLiveFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * fragmentModule and applicationComponent are required: checkBuilderRequirement throws
     * IllegalStateException naming the class if either was never set.
     */
    public OnLiveFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      // OnLiveFragmentModule is optional; if its setter was never called, a fresh instance made
      // with its no-argument constructor is used.
      if (onLiveFragmentModule == null) {
        this.onLiveFragmentModule = new OnLiveFragmentModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerOnLiveFragmentComponent(fragmentModule, onLiveFragmentModule, applicationComponent);
    }
  }

  /**
   * Each of these nested Provider classes follows the same pattern. It keeps the application
   * component and, on every get, calls one method on it, throwing NullPointerException if the
   * result is null. None of them caches a value, so caching applies only where a wrapper is placed
   * inside DoubleCheck.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_adobeSiteCatalystHelper implements Provider<AdobeSiteCatalystHelper> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_adobeSiteCatalystHelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AdobeSiteCatalystHelper get() {
      return Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cat_ccma_news_internal_di_component_ApplicationComponent_apiCatalogueRepository implements Provider<ApiCatalogueRepository> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_apiCatalogueRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiCatalogueRepository get() {
      return Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cat_ccma_news_internal_di_component_ApplicationComponent_liveChannelLogoRepository implements Provider<LiveChannelLogoRepository> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_liveChannelLogoRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LiveChannelLogoRepository get() {
      return Preconditions.checkNotNull(applicationComponent.liveChannelLogoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cat_ccma_news_internal_di_component_ApplicationComponent_liveChannelRepository implements Provider<LiveChannelRepository> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_liveChannelRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LiveChannelRepository get() {
      return Preconditions.checkNotNull(applicationComponent.liveChannelRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cat_ccma_news_internal_di_component_ApplicationComponent_postExecutionThread implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_postExecutionThread(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cat_ccma_news_internal_di_component_ApplicationComponent_preferencesUtil implements Provider<PreferencesUtil> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_preferencesUtil(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesUtil get() {
      return Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cat_ccma_news_internal_di_component_ApplicationComponent_presenterUtil implements Provider<PresenterUtil> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_presenterUtil(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PresenterUtil get() {
      return Preconditions.checkNotNull(applicationComponent.presenterUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cat_ccma_news_internal_di_component_ApplicationComponent_rxBus implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_rxBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cat_ccma_news_internal_di_component_ApplicationComponent_threadExecutor implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_threadExecutor(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cat_ccma_news_internal_di_component_ApplicationComponent_uiUtil implements Provider<UiUtil> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_uiUtil(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UiUtil get() {
      return Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * get returns the application component's videoDetailsDataRepository typed as
   * AudioVideoItemDetailsRepository, which is the repository GetVideoItemUseCase receives.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_videoDetailsDataRepository implements Provider<AudioVideoItemDetailsRepository> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_videoDetailsDataRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AudioVideoItemDetailsRepository get() {
      return Preconditions.checkNotNull(applicationComponent.videoDetailsDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
