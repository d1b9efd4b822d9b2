/*
 * Wires the object graph for the news detail screen: it takes a fragment module, an optional news
 * detail module and an application component, and turns them into providers that fill a
 * NewsDetailFragment or a RootFragment with its dependencies. Most shared services come from
 * ApplicationComponent through small Provider adapters that call it again and re-check for null on
 * every get. The fragment, the news detail item use case and the news detail presenter are
 * memoized per component instance with DoubleCheck. The PerMesTard presenter and its use cases are
 * built fresh on each injection. Callers must use the builder setters, then build, then call
 * inject or fragment on the result.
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
import cat.ccma.news.domain.news.interactor.GetNewsDetailItemUseCase;
import cat.ccma.news.domain.news.repository.NewsRepository;
import cat.ccma.news.domain.permestard.interactor.PerMesTardAddUseCase;
import cat.ccma.news.domain.permestard.interactor.PerMesTardCheckUseCase;
import cat.ccma.news.domain.permestard.interactor.PerMesTardRemoveUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase_Factory;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.internal.di.module.FragmentModule_FragmentFactory;
import cat.ccma.news.internal.di.module.NewsDetailFragmentModule;
import cat.ccma.news.internal.di.module.NewsDetailFragmentModule_ProvideGetNewsDetailItemUseCaseFactory;
import cat.ccma.news.model.mapper.NewsDetailModelMapper;
import cat.ccma.news.model.mapper.NewsDetailModelMapper_Factory;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.NewsDetailFragmentPresenter;
import cat.ccma.news.presenter.NewsDetailFragmentPresenter_Factory;
import cat.ccma.news.presenter.PerMesTardPresenter;
import cat.ccma.news.presenter.PerMesTardPresenter_Factory;
import cat.ccma.news.presenter.PerMesTardPresenter_MembersInjector;
import cat.ccma.news.presenter.Presenter_MembersInjector;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;
import cat.ccma.news.view.fragment.RootVideoFragment_MembersInjector;
import cat.ccma.news.view.fragment.news.NewsDetailFragment;
import cat.ccma.news.view.fragment.news.NewsDetailFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Each instance keeps its own set of provider fields, so the DoubleCheck-memoized objects are
 * shared only among calls on that one instance. The private constructor means instances come only
 * from Builder.build.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNewsDetailFragmentComponent implements NewsDetailFragmentComponent {
  // Kept for the helper and inject methods that construct objects directly instead of going
  // through the provider fields set in initialize.
  private final ApplicationComponent applicationComponent;

  // Memoized, so every call to fragment() on this instance returns the same Fragment produced by
  // the FragmentModule.
  private Provider<Fragment> fragmentProvider;

  // This field and the four after it adapt ApplicationComponent getters to the Provider interface,
  // so module factories can take them as constructor arguments.
  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private Provider<NewsRepository> newsRepositoryProvider;

  private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

  // Memoized: the module method runs at most once per component, and later gets return that same
  // use case.
  private Provider<GetNewsDetailItemUseCase> provideGetNewsDetailItemUseCaseProvider;

  private Provider<UiUtil> uiUtilProvider;

  // Not memoized: every get builds a new mapper from the current UiUtil.
  private Provider<NewsDetailModelMapper> newsDetailModelMapperProvider;

  private Provider<PreferencesUtil> preferencesUtilProvider;

  // This field and the two after it are plain factories; they are only read by the presenter
  // provider, so each is resolved once, when the memoized presenter is first built.
  private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  // Memoized, so repeated injections through one component instance share a single
  // NewsDetailFragmentPresenter.
  private Provider<NewsDetailFragmentPresenter> newsDetailFragmentPresenterProvider;

  // The application component is stored before initialize runs; initialize itself reads the
  // parameter, while the field serves later calls to the helper and inject methods.
  private DaggerNewsDetailFragmentComponent(
      FragmentModule fragmentModuleParam,
      NewsDetailFragmentModule newsDetailFragmentModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(fragmentModuleParam, newsDetailFragmentModuleParam, applicationComponentParam);
  }

  // Entry point; the returned Builder starts with all three dependencies unset.
  public static Builder builder() {
    return new Builder();
  }

  // Builds a new use case on each call. Each application-component getter is checked, and a null
  // result throws NullPointerException with the given message instead of being passed on.
  private GetApiCatalogueUseCase getGetApiCatalogueUseCase() {
    return new GetApiCatalogueUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  // Same three arguments as the API catalogue use case, but builds a distinct GetUrlUseCase
  // instance each call.
  private GetUrlUseCase getGetUrlUseCase() {
    return new GetUrlUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  // Needs a fourth argument, the video details repository, on top of the executor, post-execution
  // thread and API catalogue repository.
  private GetVideoItemUseCase getGetVideoItemUseCase() {
    return new GetVideoItemUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.videoDetailsDataRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  // Creates a new Navigator per call; it is separate from navigatorProvider, so the PerMesTard
  // presenter and the news detail presenter never share a Navigator object.
  private Navigator getNavigator() {
    return new Navigator(Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  // The per-mes-tard repository has no provider field here; it is read straight from the
  // application component each time.
  private PerMesTardAddUseCase getPerMesTardAddUseCase() {
    return new PerMesTardAddUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.perMesTardRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private PerMesTardCheckUseCase getPerMesTardCheckUseCase() {
    return new PerMesTardCheckUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.perMesTardRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  // Arguments are evaluated left to right, so the check, add and remove use cases are built in
  // that order, and the field injection happens only after the constructor has run.
  private PerMesTardPresenter getPerMesTardPresenter() {
    return injectPerMesTardPresenter(PerMesTardPresenter_Factory.newInstance(getPerMesTardCheckUseCase(), getPerMesTardAddUseCase(), getPerMesTardRemoveUseCase()));
  }

  private PerMesTardRemoveUseCase getPerMesTardRemoveUseCase() {
    return new PerMesTardRemoveUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.perMesTardRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  // Order matters: each factory keeps the provider objects it is given, so every provider must be
  // assigned before a later line passes it on. Moving a line up would hand a factory a null
  // provider, which fails only later, when get is called.
  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam,
      final NewsDetailFragmentModule newsDetailFragmentModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck wraps the module factory so the module's fragment is fetched once and cached.
    this.fragmentProvider = DoubleCheck.provider(FragmentModule_FragmentFactory.create(fragmentModuleParam));
    this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
    this.apiCatalogueRepositoryProvider = new ApiCatalogueRepositoryProvider(applicationComponentParam);
    this.newsRepositoryProvider = new NewsRepositoryProvider(applicationComponentParam);
    this.videoDetailsDataRepositoryProvider = new VideoDetailsDataRepositoryProvider(applicationComponentParam);
    // Combines the module with the executor, the thread, and the three repository providers
    // assigned just above; the result is cached for the component's lifetime.
    this.provideGetNewsDetailItemUseCaseProvider = DoubleCheck.provider(NewsDetailFragmentModule_ProvideGetNewsDetailItemUseCaseFactory.create(newsDetailFragmentModuleParam, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, newsRepositoryProvider, videoDetailsDataRepositoryProvider));
    this.uiUtilProvider = new UiUtilProvider(applicationComponentParam);
    // Depends on uiUtilProvider, which must already be set on the line above.
    this.newsDetailModelMapperProvider = NewsDetailModelMapper_Factory.create(uiUtilProvider);
    this.preferencesUtilProvider = new PreferencesUtilProvider(applicationComponentParam);
    this.getVideoItemUseCaseProvider = GetVideoItemUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, videoDetailsDataRepositoryProvider);
    this.getUrlUseCaseProvider = GetUrlUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.getApiCatalogueUseCaseProvider = GetApiCatalogueUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.adobeSiteCatalystHelperProvider = new AdobeSiteCatalystHelperProvider(applicationComponentParam);
    // Needs both preferencesUtilProvider and adobeSiteCatalystHelperProvider, which is why those
    // are assigned earlier.
    this.navigatorProvider = Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider = new PresenterUtilProvider(applicationComponentParam);
    // Assigned last because it consumes nine providers set above. Being memoized, the unscoped
    // inner providers are resolved only at the first get, and those instances stay inside the
    // cached presenter.
    this.newsDetailFragmentPresenterProvider = DoubleCheck.provider(NewsDetailFragmentPresenter_Factory.create(provideGetNewsDetailItemUseCaseProvider, newsDetailModelMapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
  }

  @CanIgnoreReturnValue
  private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
    RootVideoFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootVideoFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    RootVideoFragment_MembersInjector.injectPerMesTardPresenter(instance, getPerMesTardPresenter());
    // The first call here triggers construction of the memoized presenter and everything it
    // depends on.
    NewsDetailFragment_MembersInjector.injectPresenter(instance, newsDetailFragmentPresenterProvider.get());
    NewsDetailFragment_MembersInjector.injectPreferencesUtil(instance, Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PerMesTardPresenter injectPerMesTardPresenter(PerMesTardPresenter instance) {
    Presenter_MembersInjector.injectPreferencesUtil(instance, Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"));
    // These three calls build new use case instances rather than reusing any of the component's
    // factory providers.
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
  public void inject(RootFragment rootFragment) {
    injectRootFragment(rootFragment);
  }

  @Override
  public void inject(NewsDetailFragment newsDetailFragment) {
    injectNewsDetailFragment(newsDetailFragment);
  }

  // Fields stay null until their setters are called; build checks them.
  public static final class Builder {
    private FragmentModule fragmentModule;

    private NewsDetailFragmentModule newsDetailFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Null is rejected right away with NullPointerException, so a missing module is reported at
     * the call site rather than in build.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Optional: if never called, build creates a default module.
     */
    public Builder newsDetailFragmentModule(NewsDetailFragmentModule newsDetailFragmentModule) {
      this.newsDetailFragmentModule = Preconditions.checkNotNull(newsDetailFragmentModule);
      return this;
    }

    /**
     * Required: build fails without it.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Only the news detail module has a default. For example,
     * builder().fragmentModule(m).applicationComponent(c).build() works, while leaving out
     * fragmentModule makes checkBuilderRequirement throw IllegalStateException.
     */
    public NewsDetailFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      if (newsDetailFragmentModule == null) {
        this.newsDetailFragmentModule = new NewsDetailFragmentModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerNewsDetailFragmentComponent(fragmentModule, newsDetailFragmentModule, applicationComponent);
    }
  }

  // Does no caching: each get calls threadExecutor() again, so whether the same executor comes
  // back depends entirely on the application component.
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      // A null from the application component becomes a NullPointerException here, not a null
      // handed to a factory.
      return Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern as the thread executor adapter, for the post-execution thread getter.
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

  // Feeds the API catalogue repository to every use case factory built in initialize.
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

  // Used only by the news detail item use case factory in initialize.
  private static class NewsRepositoryProvider implements Provider<NewsRepository> {
    private final ApplicationComponent applicationComponent;

    NewsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsRepository get() {
      return Preconditions.checkNotNull(applicationComponent.newsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The class name differs from its type: it returns an AudioVideoItemDetailsRepository obtained
  // from videoDetailsDataRepository().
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

  // Shared by the mapper factory and the presenter factory; each get re-queries the application
  // component.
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

  // Passed to the presenter factory and the navigator factory alike.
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

  // Used only by the navigator factory; the inject methods read the helper directly from the
  // application component.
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

  // Used only by the news detail presenter factory, so with that presenter cached this get runs
  // once per component.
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
