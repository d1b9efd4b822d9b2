/*
 * Builds and injects the object graph for a media-detail fragment screen. The Builder collects a
 * required FragmentModule, an optional MediaItemDetailFragmentModule and a required
 * ApplicationComponent. The constructor then wires Provider fields in initialize. App-wide objects
 * come from the ApplicationComponent through small Provider adapters that fetch on every get() and
 * reject null. The fragment, the GetMediaDetailsUseCase and the MediaItemDetailPresenter are
 * wrapped in DoubleCheck, so each component instance creates each of them at most once. Other use
 * cases, mappers, navigators and the PerMesTardPresenter are built fresh per request, and the
 * inject methods fill fields of MediaItemDetailFragment or RootFragment.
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
import cat.ccma.news.domain.permestard.interactor.PerMesTardAddUseCase;
import cat.ccma.news.domain.permestard.interactor.PerMesTardCheckUseCase;
import cat.ccma.news.domain.permestard.interactor.PerMesTardRemoveUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetMediaDetailsPaginationUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetMediaDetailsPaginationUseCase_Factory;
import cat.ccma.news.domain.videodetails.interactor.GetMediaDetailsUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase_Factory;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.domain.videodetails.repository.ParentVideoClipRepository;
import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.internal.di.module.FragmentModule_FragmentFactory;
import cat.ccma.news.internal.di.module.MediaItemDetailFragmentModule;
import cat.ccma.news.internal.di.module.MediaItemDetailFragmentModule_ProvideGetMediaDetailsUseCaseFactory;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.model.mapper.HomeItemModelMapper_Factory;
import cat.ccma.news.model.mapper.VideoItemModelMapper;
import cat.ccma.news.model.mapper.VideoItemModelMapper_Factory;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.MediaItemDetailPresenter;
import cat.ccma.news.presenter.MediaItemDetailPresenter_Factory;
import cat.ccma.news.presenter.PerMesTardPresenter;
import cat.ccma.news.presenter.PerMesTardPresenter_Factory;
import cat.ccma.news.presenter.PerMesTardPresenter_MembersInjector;
import cat.ccma.news.presenter.Presenter_MembersInjector;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.MediaItemAdapter_Factory;
import cat.ccma.news.view.fragment.MediaItemDetailFragment;
import cat.ccma.news.view.fragment.MediaItemDetailFragment_MembersInjector;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;
import cat.ccma.news.view.fragment.RootVideoFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements MediaDetailFragmentComponent. An instance is only obtained through Builder.build, and
 * the Provider fields below stay fixed after construction.
 */
public final class DaggerMediaDetailFragmentComponent implements MediaDetailFragmentComponent {
  /**
   * Each Provider field is assigned exactly once, in initialize, during construction; none is
   * reassigned afterwards.
   */
  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private Provider<Fragment> fragmentProvider;

  private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private Provider<GetMediaDetailsPaginationUseCase> getMediaDetailsPaginationUseCaseProvider;

  private Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private Provider<HomeItemModelMapper> homeItemModelMapperProvider;

  private Provider<MediaItemDetailPresenter> mediaItemDetailPresenterProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ParentVideoClipRepository> parentVideoClipRepositoryProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<PreferencesUtil> preferencesUtilProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  private Provider<GetMediaDetailsUseCase> provideGetMediaDetailsUseCaseProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<UiUtil> uiUtilProvider;

  private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

  private Provider<VideoItemModelMapper> videoItemModelMapperProvider;

  /**
   * Read directly by the get* and inject* helpers, which build objects without going through the
   * Provider fields.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerMediaDetailFragmentComponent(FragmentModule fragmentModuleParam,
      MediaItemDetailFragmentModule mediaItemDetailFragmentModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Stored first so the inject and get helpers can reach the application component after
    // construction; initialize itself reads only its parameters.
    this.applicationComponent = applicationComponentParam;
    initialize(fragmentModuleParam, mediaItemDetailFragmentModuleParam, applicationComponentParam);
  }

  /**
   * Entry point; the caller must supply fragmentModule and applicationComponent before build or
   * build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new use case on every call from three application-component objects.
   * Preconditions.checkNotNull throws a NullPointerException carrying the message if any of them
   * comes back null.
   */
  private GetApiCatalogueUseCase getGetApiCatalogueUseCase() {
    return new GetApiCatalogueUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetUrlUseCase getGetUrlUseCase() {
    return new GetUrlUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same shape as the two helpers above, plus the videoDetailsDataRepository; used only when
   * member-injecting the PerMesTardPresenter.
   */
  private GetVideoItemUseCase getGetVideoItemUseCase() {
    return new GetVideoItemUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.videoDetailsDataRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new Navigator per call, so the PerMesTardPresenter gets its own Navigator, separate from the
   * one the presenter provider chain builds through navigatorProvider.
   */
  private Navigator getNavigator() {
    return new Navigator(Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The add, check and remove helpers share one four-argument shape that ends with
   * perMesTardRepository; each call gives a new use case.
   */
  private PerMesTardAddUseCase getPerMesTardAddUseCase() {
    return new PerMesTardAddUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.perMesTardRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private PerMesTardCheckUseCase getPerMesTardCheckUseCase() {
    return new PerMesTardCheckUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.perMesTardRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructs through the factory with check, add and remove use cases in that order, then fills
   * its inherited and own fields. Each call, and thus each MediaItemDetailFragment injection,
   * yields a distinct presenter.
   */
  private PerMesTardPresenter getPerMesTardPresenter() {
    return injectPerMesTardPresenter(PerMesTardPresenter_Factory.newInstance(getPerMesTardCheckUseCase(), getPerMesTardAddUseCase(), getPerMesTardRemoveUseCase()));
  }

  private PerMesTardRemoveUseCase getPerMesTardRemoveUseCase() {
    return new PerMesTardRemoveUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.perMesTardRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters: a provider is passed into a factory by value when create runs, so every
   * provider must already be assigned at that point. For example, uiUtilProvider is set before the
   * two mapper factories that take it; moving it below them would hand them null.
   */
  private void initialize(final FragmentModule fragmentModuleParam,
      final MediaItemDetailFragmentModule mediaItemDetailFragmentModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck memoizes, so the module's fragment is requested at most once and fragment()
    // returns that same object every time.
    this.fragmentProvider = DoubleCheck.provider(FragmentModule_FragmentFactory.create(fragmentModuleParam));
    // The five adapters for executor, post-execution thread and repositories are shared inputs for
    // the media-details, pagination, video-item, URL and catalogue use cases below.
    this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
    this.apiCatalogueRepositoryProvider = new ApiCatalogueRepositoryProvider(applicationComponentParam);
    this.videoDetailsDataRepositoryProvider = new VideoDetailsDataRepositoryProvider(applicationComponentParam);
    this.parentVideoClipRepositoryProvider = new ParentVideoClipRepositoryProvider(applicationComponentParam);
    // Scoped: one GetMediaDetailsUseCase per component, built by the module from five providers
    // including the parent clip repository.
    this.provideGetMediaDetailsUseCaseProvider = DoubleCheck.provider(MediaItemDetailFragmentModule_ProvideGetMediaDetailsUseCaseFactory.create(mediaItemDetailFragmentModuleParam, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, videoDetailsDataRepositoryProvider, parentVideoClipRepositoryProvider));
    // Unscoped: every get() builds a new pagination use case from the same executor, thread and
    // repository providers.
    this.getMediaDetailsPaginationUseCaseProvider = GetMediaDetailsPaginationUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, parentVideoClipRepositoryProvider);
    this.uiUtilProvider = new UiUtilProvider(applicationComponentParam);
    // Both mappers depend only on uiUtilProvider and are unscoped, so each presenter creation gets
    // new mapper instances.
    this.videoItemModelMapperProvider = VideoItemModelMapper_Factory.create(uiUtilProvider);
    this.homeItemModelMapperProvider = HomeItemModelMapper_Factory.create(uiUtilProvider);
    this.preferencesUtilProvider = new PreferencesUtilProvider(applicationComponentParam);
    this.getVideoItemUseCaseProvider = GetVideoItemUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, videoDetailsDataRepositoryProvider);
    this.getUrlUseCaseProvider = GetUrlUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.getApiCatalogueUseCaseProvider = GetApiCatalogueUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    // The analytics helper and preferences feed Navigator_Factory, which builds a new Navigator on
    // each get().
    this.adobeSiteCatalystHelperProvider = new AdobeSiteCatalystHelperProvider(applicationComponentParam);
    this.navigatorProvider = Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider = new PresenterUtilProvider(applicationComponentParam);
    // Scoped: all MediaItemDetailFragments injected through one component share one presenter. Its
    // eleven providers are evaluated only on the first get(), so the one GetMediaDetailsUseCase
    // goes into that single presenter.
    this.mediaItemDetailPresenterProvider = DoubleCheck.provider(MediaItemDetailPresenter_Factory.create(provideGetMediaDetailsUseCaseProvider, getMediaDetailsPaginationUseCaseProvider, videoItemModelMapperProvider, homeItemModelMapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
  }

  /**
   * Fills RootVideoFragment members first, then MediaItemDetailFragment members. It returns the
   * same instance so callers may chain or ignore it.
   */
  @CanIgnoreReturnValue
  private MediaItemDetailFragment injectMediaItemDetailFragment(
      MediaItemDetailFragment instance) {
    RootVideoFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootVideoFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    // Not scoped: each fragment injection gets a new PerMesTardPresenter, unlike the shared
    // presenter injected on the next line.
    RootVideoFragment_MembersInjector.injectPerMesTardPresenter(instance, getPerMesTardPresenter());
    MediaItemDetailFragment_MembersInjector.injectPresenter(instance, mediaItemDetailPresenterProvider.get());
    // A new adapter per fragment injection; nothing here caches it.
    MediaItemDetailFragment_MembersInjector.injectMediaItemAdapter(instance, MediaItemAdapter_Factory.newInstance());
    MediaItemDetailFragment_MembersInjector.injectPreferencesUtil(instance, Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the base Presenter fields first, then the PerMesTardPresenter fields. preferencesUtil is
   * set once through each injector, both times from the application component.
   */
  @CanIgnoreReturnValue
  private PerMesTardPresenter injectPerMesTardPresenter(PerMesTardPresenter instance) {
    Presenter_MembersInjector.injectPreferencesUtil(instance, Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"));
    // The three use cases here come from the private helpers, not from the Provider fields, so
    // they are new objects separate from those fed to MediaItemDetailPresenter.
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getGetVideoItemUseCase());
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getGetUrlUseCase());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getGetApiCatalogueUseCase());
    Presenter_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectNavigator(instance, getNavigator());
    Presenter_MembersInjector.injectPresenterUtil(instance, Preconditions.checkNotNull(applicationComponent.presenterUtil(), "Cannot return null from a non-@Nullable component method"));
    PerMesTardPresenter_MembersInjector.injectPreferencesUtil(instance, Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"));
    PerMesTardPresenter_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * RootFragment receives only UI utilities and the analytics helper; none of the presenters or
   * use cases are involved.
   */
  @CanIgnoreReturnValue
  private RootFragment injectRootFragment(RootFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public Fragment fragment() {
    return fragmentProvider.get();
  }

  @Override
  public void inject(MediaItemDetailFragment fragmentParam) {
    injectMediaItemDetailFragment(fragmentParam);
  }

  @Override
  public void inject(RootFragment fragmentParam) {
    injectRootFragment(fragmentParam);
  }

  /**
   * Collects construction inputs. Setters reject null right away with a NullPointerException,
   * while missing required inputs are only detected in build.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private FragmentModule fragmentModule;

    private MediaItemDetailFragmentModule mediaItemDetailFragmentModule;

    private Builder() {
    }

    /**
     * Required; build fails if this was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks run in field order: a missing fragmentModule throws IllegalStateException before the
     * applicationComponent check. An absent mediaItemDetailFragmentModule is replaced by a new
     * default and stored in the builder, so a second build reuses that same default module. For
     * example, builder().applicationComponent(app).build() throws because no FragmentModule was
     * set.
     */
    public MediaDetailFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      if (mediaItemDetailFragmentModule == null) {
        this.mediaItemDetailFragmentModule = new MediaItemDetailFragmentModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMediaDetailFragmentComponent(fragmentModule, mediaItemDetailFragmentModule, applicationComponent);
    }

    /**
     * Required; without it build throws even when the other inputs are present.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Optional; when omitted, build creates a default module.
     */
    public Builder mediaItemDetailFragmentModule(
        MediaItemDetailFragmentModule mediaItemDetailFragmentModule) {
      this.mediaItemDetailFragmentModule = Preconditions.checkNotNull(mediaItemDetailFragmentModule);
      return this;
    }
  }

  /**
   * Adapts an application-component accessor to a Provider. It holds no cache, so each get() calls
   * the accessor again and throws a NullPointerException if it returns null.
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
   * Feeds every use-case factory in initialize; each get() reads the repository afresh from the
   * application component.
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
   * Read only by the media-details module provider and the pagination use-case factory in
   * initialize.
   */
  private static class ParentVideoClipRepositoryProvider implements Provider<ParentVideoClipRepository> {
    private final ApplicationComponent applicationComponent;

    ParentVideoClipRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ParentVideoClipRepository get() {
      return Preconditions.checkNotNull(applicationComponent.parentVideoClipRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Paired with ThreadExecutorProvider as the first two arguments of every use-case factory wired
   * in initialize.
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
   * Feeds both MediaItemDetailPresenter and Navigator_Factory; no value is kept between get()
   * calls.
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
   * Used only as the last presenter dependency; other injections read presenterUtil straight from
   * the application component.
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
   * Each get() asks the application component again; any sharing of the executor depends on that
   * component, not on this adapter.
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
   * Shared by the mapper factories and the presenter factory; the inject helpers read uiUtil
   * directly instead.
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
   * The class name follows the accessor videoDetailsDataRepository, while the provided type is
   * AudioVideoItemDetailsRepository; it feeds the media-details and video-item use cases.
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
}
