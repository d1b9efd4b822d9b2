/*
 * Builds the object graph for the weather screen from two inputs: a FragmentModule, which supplies
 * the host Fragment, and an ApplicationComponent, which supplies app-wide services.
 * Builder.build() checks both inputs and calls the constructor, which wires every Provider once in
 * initialize(). After that, the inject() methods fill WeatherFragment or RootFragment fields on
 * demand. App-wide objects reach the graph through small nested Provider classes that ask the
 * ApplicationComponent again on each get(). The Fragment and the WeatherFragmentPresenter sit
 * behind DoubleCheck, so one component instance hands out a single Fragment and a single shared
 * presenter.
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
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase_Factory;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.domain.weather.interactor.GetWeatherUseCase;
import cat.ccma.news.domain.weather.interactor.GetWeatherUseCase_Factory;
import cat.ccma.news.domain.weather.repository.WeatherRepository;
import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.internal.di.module.FragmentModule_FragmentFactory;
import cat.ccma.news.internal.di.module.WeatherFragmentModule;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.model.mapper.HomeItemModelMapper_Factory;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.WeatherFragmentPresenter;
import cat.ccma.news.presenter.WeatherFragmentPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.HomeAdapter_Factory;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;
import cat.ccma.news.view.fragment.weather.WeatherFragment;
import cat.ccma.news.view.fragment.weather.WeatherFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerWeatherFragmentComponent implements WeatherFragmentComponent {
  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private Provider<Fragment> fragmentProvider;

  private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private Provider<GetWeatherUseCase> getWeatherUseCaseProvider;

  private Provider<HomeItemModelMapper> homeItemModelMapperProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<PreferencesUtil> preferencesUtilProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<UiUtil> uiUtilProvider;

  private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

  /**
   * Cached by DoubleCheck in initialize(), so repeated inject(WeatherFragment) calls on the same
   * component receive the same presenter object.
   */
  private Provider<WeatherFragmentPresenter> weatherFragmentPresenterProvider;

  private Provider<WeatherRepository> weatherRepositoryProvider;

  /**
   * Kept beside the Providers because both inject helpers read uiUtil() and
   * adobeSiteCatalystHelper() from it directly, not through uiUtilProvider or
   * adobeSiteCatalystHelperProvider.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing or
   * null argument.
   */
  private DaggerWeatherFragmentComponent(FragmentModule fragmentModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(fragmentModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each factory's create() receives the current value of the
   * Provider fields passed to it, so those fields must already be set. For example, moving the
   * threadExecutorProvider line below GetWeatherUseCase_Factory.create would hand that factory
   * null instead of a provider.
   */
  private void initialize(final FragmentModule fragmentModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck memoizes the module's Fragment, so fragment() returns the same object on every
    // call for this component.
    this.fragmentProvider =
        DoubleCheck.provider(FragmentModule_FragmentFactory.create(fragmentModuleParam));
    this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
    this.apiCatalogueRepositoryProvider =
        new ApiCatalogueRepositoryProvider(applicationComponentParam);
    this.weatherRepositoryProvider = new WeatherRepositoryProvider(applicationComponentParam);
    // Not wrapped in DoubleCheck, so this component caches nothing for the use case. The four
    // providers passed in are reused by the other use-case factories below.
    this.getWeatherUseCaseProvider = GetWeatherUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, weatherRepositoryProvider);
    this.uiUtilProvider = new UiUtilProvider(applicationComponentParam);
    this.homeItemModelMapperProvider = HomeItemModelMapper_Factory.create(uiUtilProvider);
    this.preferencesUtilProvider = new PreferencesUtilProvider(applicationComponentParam);
    this.videoDetailsDataRepositoryProvider =
        new AudioVideoItemDetailsRepositoryProvider(applicationComponentParam);
    // The video, URL and catalogue use cases share the same executor, post-execution-thread and
    // catalogue-repository providers; only the video use case also needs
    // videoDetailsDataRepositoryProvider.
    this.getVideoItemUseCaseProvider = GetVideoItemUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, videoDetailsDataRepositoryProvider);
    this.getUrlUseCaseProvider = GetUrlUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.getApiCatalogueUseCaseProvider = GetApiCatalogueUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.adobeSiteCatalystHelperProvider =
        new AdobeSiteCatalystHelperProvider(applicationComponentParam);
    // Navigator gets preferences and the analytics helper through providers that call the
    // application component only when their get() is invoked.
    this.navigatorProvider = Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider = new PresenterUtilProvider(applicationComponentParam);
    // Assigned last because the presenter factory takes nine of the providers set above.
    // DoubleCheck makes the presenter a single instance per component, shared by every
    // WeatherFragment injected through it.
    this.weatherFragmentPresenterProvider = DoubleCheck.provider(WeatherFragmentPresenter_Factory.create(getWeatherUseCaseProvider, homeItemModelMapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
  }

  /**
   * Sets the two RootFragment fields from the application component. If uiUtil() or
   * adobeSiteCatalystHelper() returns null, checkNotNull throws a NullPointerException with the
   * given message instead of injecting null.
   */
  @CanIgnoreReturnValue
  private RootFragment injectRootFragment(RootFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The WeatherFragment is first passed to RootFragment_MembersInjector, so the fields it has as a
   * RootFragment are filled as in injectRootFragment. Its own presenter and adapter are set after
   * that.
   */
  @CanIgnoreReturnValue
  private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    // get() on the DoubleCheck provider builds the presenter on the first injection and returns
    // that same object afterwards.
    WeatherFragment_MembersInjector.injectPresenter(instance, weatherFragmentPresenterProvider.get());
    // The adapter is not cached by this component; each injection calls
    // HomeAdapter_Factory.newInstance() again.
    WeatherFragment_MembersInjector.injectAdapter(instance, HomeAdapter_Factory.newInstance());
    return instance;
  }

  @Override
  public Fragment fragment() {
    return fragmentProvider.get();
  }

  /**
   * Both inject overloads modify the given instance in place and return nothing, which is why the
   * helpers' returned instance may be ignored.
   */
  @Override
  public void inject(RootFragment rootFragment) {
    injectRootFragment(rootFragment);
  }

  @Override
  public void inject(WeatherFragment fragment) {
    injectWeatherFragment(fragment);
  }

  /**
   * Collects the two required inputs. The setters reject null immediately and build() rejects an
   * input that was never set, so the private constructor is never reached with a null module or
   * application component.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private FragmentModule fragmentModule;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public WeatherFragmentComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called. For example, calling build() after only applicationComponent(...) fails on
      // FragmentModule.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerWeatherFragmentComponent(fragmentModule, applicationComponent);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    @Deprecated
    public Builder weatherFragmentModule(WeatherFragmentModule weatherFragmentModule) {
      Preconditions.checkNotNull(weatherFragmentModule);
      return this;
    }
  }

  /**
   * Adapts one ApplicationComponent accessor to the Provider interface. Every get() calls
   * adobeSiteCatalystHelper() again instead of caching, and a null result raises
   * NullPointerException. The nested Provider classes below follow the same pattern for their own
   * accessors.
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

  private static class AudioVideoItemDetailsRepositoryProvider implements Provider<AudioVideoItemDetailsRepository> {
    private final ApplicationComponent applicationComponent;

    AudioVideoItemDetailsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AudioVideoItemDetailsRepository get() {
      // The accessor name differs from the provided type: this class reads
      // videoDetailsDataRepository().
      return Preconditions.checkNotNull(applicationComponent.videoDetailsDataRepository(), "Cannot return null from a non-@Nullable component method");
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

  private static class WeatherRepositoryProvider implements Provider<WeatherRepository> {
    private final ApplicationComponent applicationComponent;

    WeatherRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public WeatherRepository get() {
      return Preconditions.checkNotNull(applicationComponent.weatherRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
