/*
 * Wires the objects a fragment screen needs. A builder collects a fragment module, an optional
 * happening module and an application-level component, and the constructor then builds a graph of
 * providers once, in initialize. Application-wide objects are fetched on each get() through small
 * adapter providers that reject null. The fragment, the URL use case and the presenter are wrapped
 * in DoubleCheck, so each component instance creates each of them at most once. The inject methods
 * then write these objects into a fragment's fields, and the HappeningFragment path fills the two
 * RootFragment fields before its presenter.
 */
package cat.ccma.news.internal.di.component;

import androidx.fragment.app.Fragment;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase_Factory;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase_Factory;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.internal.di.module.FragmentModule_FragmentFactory;
import cat.ccma.news.internal.di.module.HappeningFragmentModule;
import cat.ccma.news.internal.di.module.HappeningFragmentModule_ProvideGetUrlUseCaseFactory;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.HappeningFragmentPresenter;
import cat.ccma.news.presenter.HappeningFragmentPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.fragment.HappeningFragment;
import cat.ccma.news.view.fragment.HappeningFragment_MembersInjector;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerHappeningFragmentComponent implements HappeningFragmentComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<GetUrlUseCase> provideGetUrlUseCaseProvider;

  private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

  private Provider<PreferencesUtil> preferencesUtilProvider;

  private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private Provider<UiUtil> uiUtilProvider;

  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  private Provider<HappeningFragmentPresenter> happeningFragmentPresenterProvider;

  private Provider<Fragment> fragmentProvider;

  /**
   * Kept so the injection methods can call uiUtil() and adobeSiteCatalystHelper() directly instead
   * of going through uiUtilProvider and adobeSiteCatalystHelperProvider.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerHappeningFragmentComponent(
      FragmentModule fragmentModuleParam,
      HappeningFragmentModule happeningFragmentModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // The field is assigned before initialize runs, but initialize builds its adapters from the
    // parameter, so they hold the same component either way.
    initialize(fragmentModuleParam, happeningFragmentModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final FragmentModule fragmentModuleParam,
      final HappeningFragmentModule happeningFragmentModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck memoizes: the first get() runs the module factory, and every later get() on this
    // component returns that same Fragment.
    this.fragmentProvider = DoubleCheck.provider(FragmentModule_FragmentFactory.create(fragmentModuleParam));
    // These adapters cache nothing; each get() asks the application component again, so any
    // sharing of these objects depends on how that component supplies them.
    this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
    this.apiCatalogueRepositoryProvider = new ApiCatalogueRepositoryProvider(applicationComponentParam);
    // Order matters here: create captures the three providers passed to it, so they must already
    // be assigned above, or the factory would hold null references.
    this.provideGetUrlUseCaseProvider = DoubleCheck.provider(HappeningFragmentModule_ProvideGetUrlUseCaseFactory.create(happeningFragmentModuleParam, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider));
    this.preferencesUtilProvider = new PreferencesUtilProvider(applicationComponentParam);
    this.videoDetailsDataRepositoryProvider = new VideoDetailsDataRepositoryProvider(applicationComponentParam);
    // This provider is not wrapped in DoubleCheck, so each get() on it builds a new
    // GetVideoItemUseCase from the four providers.
    this.getVideoItemUseCaseProvider = GetVideoItemUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, videoDetailsDataRepositoryProvider);
    this.getApiCatalogueUseCaseProvider = GetApiCatalogueUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.uiUtilProvider = new UiUtilProvider(applicationComponentParam);
    this.adobeSiteCatalystHelperProvider = new AdobeSiteCatalystHelperProvider(applicationComponentParam);
    // Like the video use case, Navigator is unscoped, so a new Navigator is built per get() from
    // the preferences and analytics providers.
    this.navigatorProvider = Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider = new PresenterUtilProvider(applicationComponentParam);
    // Assigned last because it consumes seven providers set above. DoubleCheck makes every
    // HappeningFragment injected through this component receive the same presenter instance.
    this.happeningFragmentPresenterProvider = DoubleCheck.provider(HappeningFragmentPresenter_Factory.create(provideGetUrlUseCaseProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
  }

  @Override
  public Fragment fragment() {
    return fragmentProvider.get();
  }

  @Override
  public void inject(HappeningFragment fragment) {
    injectHappeningFragment(fragment);
  }

  @Override
  public void inject(RootFragment fragment) {
    injectRootFragment(fragment);
  }

  @CanIgnoreReturnValue
  private HappeningFragment injectHappeningFragment(HappeningFragment instance) {
    // checkNotNull throws a NullPointerException with this message if the application component
    // returns null, so a missing dependency fails at injection rather than on first use.
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    // The presenter is injected after the base-class fields. Because of DoubleCheck, injecting two
    // fragments through one component gives both the same presenter.
    HappeningFragment_MembersInjector.injectPresenter(instance, happeningFragmentPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RootFragment injectRootFragment(RootFragment instance) {
    // Fills only the two fields shared by all RootFragment subclasses, with the same null checks
    // as the HappeningFragment path.
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private HappeningFragmentModule happeningFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * fragmentModule and applicationComponent are required, and checkBuilderRequirement throws
     * IllegalStateException naming the missing class if either was never set.
     * happeningFragmentModule alone falls back to a fresh no-argument instance.
     */
    public HappeningFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      if (happeningFragmentModule == null) {
        this.happeningFragmentModule = new HappeningFragmentModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHappeningFragmentComponent(fragmentModule, happeningFragmentModule, applicationComponent);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Setters reject null at once, so null cannot be used to ask for a default. Calling a setter
      // twice keeps the last value.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder happeningFragmentModule(HappeningFragmentModule happeningFragmentModule) {
      this.happeningFragmentModule = Preconditions.checkNotNull(happeningFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one application-component accessor to the Provider interface so the factories above can
   * take it as a dependency. Every adapter below follows the same pattern.
   */
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      // Each get() call reaches into the application component; a null result becomes a
      // NullPointerException here.
      return Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiCatalogueRepositoryProvider implements Provider<ApiCatalogueRepository> {
    private final ApplicationComponent applicationComponent;

    ApiCatalogueRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiCatalogueRepository get() {
      // Feeds the URL, video and catalogue use-case factories alike, so all three obtain their
      // repository through this one accessor.
      return Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method");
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
      // Shared by the presenter factory and the Navigator factory, each calling get() separately.
      return Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The field and accessor are named videoDetailsDataRepository, while the type is
   * AudioVideoItemDetailsRepository. Only GetVideoItemUseCase consumes it.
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

  private static class UiUtilProvider implements Provider<UiUtil> {
    private final ApplicationComponent applicationComponent;

    UiUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UiUtil get() {
      // Used only by the presenter factory, because the injection methods call uiUtil() directly.
      return Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same accessor is reached two ways: through this adapter for Navigator, and directly in the
   * injection methods.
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
   * Consumed only by the presenter factory, as its last dependency.
   */
  private static class PresenterUtilProvider implements Provider<PresenterUtil> {
    private final ApplicationComponent applicationComponent;

    PresenterUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PresenterUtil get() {
      // Like the other adapters, this re-queries the application component on every call instead
      // of storing the result.
      return Preconditions.checkNotNull(applicationComponent.presenterUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
