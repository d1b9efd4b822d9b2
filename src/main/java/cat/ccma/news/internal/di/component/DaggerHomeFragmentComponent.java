/*
 * Builds the object graph for the home screen fragment from a FragmentModule and an
 * ApplicationComponent, and uses it to fill the fields of HomeFragment and RootFragment instances.
 * Callers get an instance through Builder, which requires both inputs; the constructor then runs
 * initialize once, chaining use-case factories onto small adapter providers that forward each
 * request to the ApplicationComponent. The fragment and the HomeFragmentPresenter are wrapped in
 * DoubleCheck, so one component instance hands out a single cached object for each. Use cases and
 * the Navigator come from plain factories, so they are built when the presenter is first created.
 * Every value taken from the ApplicationComponent is null-checked at the moment it is requested,
 * not when the component is built.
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
import cat.ccma.news.domain.news.interactor.GetNewsHomeUseCase;
import cat.ccma.news.domain.news.interactor.GetNewsHomeUseCase_Factory;
import cat.ccma.news.domain.news.repository.NewsRepository;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase_Factory;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.internal.di.module.FragmentModule_FragmentFactory;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.HomeFragmentPresenter;
import cat.ccma.news.presenter.HomeFragmentPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.fragment.HomeFragment;
import cat.ccma.news.view.fragment.HomeFragment_MembersInjector;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private Provider<GetNewsHomeUseCase> getNewsHomeUseCaseProvider;

  private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private Provider<UiUtil> uiUtilProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Holds one cached presenter per component, so repeated inject(HomeFragment) calls on the same
   * component share it.
   */
  private Provider<HomeFragmentPresenter> homeFragmentPresenterProvider;

  /**
   * Cached through DoubleCheck, so fragment() returns the same object on every call for the life
   * of this component.
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<NewsRepository> newsRepositoryProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<PreferencesUtil> preferencesUtilProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

  /**
   * applicationComponent must be assigned before initialize runs, because the inject methods read
   * this field directly rather than through the adapter providers.
   */
  private DaggerHomeFragmentComponent(FragmentModule fragmentModuleParam, ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
    initialize(fragmentModuleParam, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory's create call captures the current value of the provider
   * fields it is given. A field passed before its own assignment would be captured as null and
   * fail only when the factory is first used. For example, GetUrlUseCase_Factory must come after
   * the three fields it reads.
   */
  private void initialize(final FragmentModule fragmentModuleParam, final ApplicationComponent applicationComponent) {
    // DoubleCheck makes the module's fragment method run at most once and reuses its result
    // afterwards.
    this.fragmentProvider = DoubleCheck.provider(FragmentModule_FragmentFactory.create(fragmentModuleParam));
    this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponent);
    this.apiCatalogueRepositoryProvider = new ApiCatalogueRepositoryProvider(applicationComponent);
    getUrlUseCaseProvider = GetUrlUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.newsRepositoryProvider = new NewsRepositoryProvider(applicationComponent);
    // Shares the same executor, post-execution and catalogue providers as the URL use case, adding
    // the news repository as a fourth input.
    getNewsHomeUseCaseProvider = GetNewsHomeUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, newsRepositoryProvider);
    this.preferencesUtilProvider = new PreferencesUtilProvider(applicationComponent);
    this.videoDetailsDataRepositoryProvider = new VideoDetailsDataRepositoryProvider(applicationComponent);
    getVideoItemUseCaseProvider = GetVideoItemUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, videoDetailsDataRepositoryProvider);
    getApiCatalogueUseCaseProvider = GetApiCatalogueUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.uiUtilProvider = new UiUtilProvider(applicationComponent);
    this.adobeSiteCatalystHelperProvider = new AdobeSiteCatalystHelperProvider(applicationComponent);
    // The Navigator gets its own preferences and helper providers. It is not cached, so a new one
    // is made each time the presenter factory runs.
    navigatorProvider = Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider = new PresenterUtilProvider(applicationComponent);
    // Creating the presenter pulls a fresh instance from each of the eight providers in this
    // argument order. DoubleCheck then keeps the result, so that wiring happens only on the first
    // get().
    homeFragmentPresenterProvider = DoubleCheck.provider(HomeFragmentPresenter_Factory.create(getUrlUseCaseProvider, getNewsHomeUseCaseProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
  }

  /**
   * Fills RootFragment's fields first, then HomeFragment's own. This works because the
   * RootFragment injector accepts the HomeFragment instance. The return value exists only for
   * chaining and may be ignored.
   */
  @CanIgnoreReturnValue
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Asks the ApplicationComponent directly instead of going through uiUtilProvider. A null
    // result throws NullPointerException with the given message.
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
     RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
     // The first call here builds the presenter and its whole chain of use cases. Later calls on
     // this component reuse that presenter.
     HomeFragment_MembersInjector.injectPresenter(instance, homeFragmentPresenterProvider.get());
     HomeFragment_MembersInjector.injectPreferencesUtil(instance, Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the two dependencies RootFragment declares. The presenter provider is never touched,
   * so it stays unbuilt if only this path is used.
   */
  @CanIgnoreReturnValue
  private RootFragment injectRootFragment(RootFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
     RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Exposes the module's fragment to dependent code. Because of DoubleCheck, the module is asked
   * for it at most once.
   */
  @Override
  public Fragment fragment() {
    return fragmentProvider.get();
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(RootFragment rootFragment) {
    injectRootFragment(rootFragment);
  }

  /**
   * Kept final and set once in the constructor. It is the single source for every adapter provider
   * and for the direct lookups in the inject methods.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Collects the two required inputs. Setting either one twice keeps only the last value.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Rejects null immediately with NullPointerException, so a null module never reaches
      // build().
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either input was never set. Each
     * call makes a new component with its own cached fragment and presenter.
     */
    public HomeFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHomeFragmentComponent(fragmentModule, applicationComponent);
    }
  }

  /**
   * Forwards each get() to the ApplicationComponent without caching. Any reuse across calls
   * depends on how that component supplies the helper.
   */
  private static class AdobeSiteCatalystHelperProvider implements Provider<AdobeSiteCatalystHelper> {
    private final ApplicationComponent applicationComponent;

    AdobeSiteCatalystHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AdobeSiteCatalystHelper get() {
      // The null check turns a missing binding into an immediate NullPointerException at the point
      // of use, instead of a later failure inside the fragment.
      return Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Like the other adapters, it holds only the ApplicationComponent reference. This lets the
   * use-case factories be wired before any thread executor is actually requested.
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
   * The class name differs from the type it supplies. It calls videoDetailsDataRepository() and
   * returns an AudioVideoItemDetailsRepository.
   */
  private static class VideoDetailsDataRepositoryProvider implements Provider<AudioVideoItemDetailsRepository> {
    private final ApplicationComponent applicationComponent;

    VideoDetailsDataRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AudioVideoItemDetailsRepository get() {
      // Consumed only by GetVideoItemUseCase_Factory. It is therefore first called when the
      // presenter is built.
      return Preconditions.checkNotNull(applicationComponent.videoDetailsDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
