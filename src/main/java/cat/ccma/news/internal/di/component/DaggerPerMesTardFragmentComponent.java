/*
 * Wires the objects needed by the PerMesTardFragment screen and puts them into fragments on
 * request. A Builder collects a FragmentModule and an ApplicationComponent, rejects null or
 * missing values, and calls the private constructor, which stores the application component and
 * runs initialize to fill every provider field. Providers for app-wide objects pass each get()
 * through to the application component and check the result for null. Factory providers for the
 * use cases, mapper and navigator combine those, and the fragment and presenter providers are
 * wrapped so each is created once per component. The inject methods then set fields on a fragment,
 * base-class fields first.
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
import cat.ccma.news.domain.user.interactor.LogoutUseCase;
import cat.ccma.news.domain.user.interactor.LogoutUseCase_Factory;
import cat.ccma.news.domain.user.interactor.RefreshUserUseCase;
import cat.ccma.news.domain.user.interactor.RefreshUserUseCase_Factory;
import cat.ccma.news.domain.user.interactor.VerifyUserUseCase;
import cat.ccma.news.domain.user.interactor.VerifyUserUseCase_Factory;
import cat.ccma.news.domain.user.repository.UserRepository;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase_Factory;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.internal.di.module.FragmentModule_FragmentFactory;
import cat.ccma.news.internal.di.module.PerMesTardFragmentModule;
import cat.ccma.news.model.mapper.AlertMessageLoginModelMapper;
import cat.ccma.news.model.mapper.AlertMessageLoginModelMapper_Factory;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.PerMesTardFragmentPresenter;
import cat.ccma.news.presenter.PerMesTardFragmentPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.fragment.PerMesTardFragment;
import cat.ccma.news.view.fragment.PerMesTardFragment_MembersInjector;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

/**
 * Holds one provider per dependency of the presenter; all of them are assigned once in initialize
 * and read afterwards by fragment() and the inject methods.
 */
public final class DaggerPerMesTardFragmentComponent implements PerMesTardFragmentComponent {
  /**
   * Memoized provider, so every call to fragment() on this component returns the same Fragment.
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VerifyUserUseCase> verifyUserUseCaseProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  private Provider<UiUtil> uiUtilProvider;

  private Provider<AlertMessageLoginModelMapper> alertMessageLoginModelMapperProvider;

  private Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private Provider<PreferencesUtil> preferencesUtilProvider;

  private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

  private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Memoized, so every fragment injected through this component receives the same presenter
   * instance.
   */
  private Provider<PerMesTardFragmentPresenter> perMesTardFragmentPresenterProvider;

  /**
   * Read directly by getNavigator and the inject methods for UiUtil and AdobeSiteCatalystHelper,
   * bypassing the provider fields.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Reached only through Builder.build, which has already checked that both arguments are
   * non-null.
   */
  private DaggerPerMesTardFragmentComponent(
      FragmentModule fragmentModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // Must run before anything else touches the provider fields; until it returns they are all
    // null.
    initialize(fragmentModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new Navigator on every call instead of using navigatorProvider, so the fragment's
   * navigator is a different object from the one handed to the presenter factory. Each
   * checkNotNull throws NullPointerException with the given message if the application component
   * returns null.
   */
  private Navigator getNavigator() {
    return new Navigator(
        Preconditions.checkNotNull(
            applicationComponent.preferencesUtil(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.adobeSiteCatalystHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Assignment order matters: each factory receives the current values of provider fields set
   * earlier in this method. For example, moving the threadExecutorProvider assignment below
   * verifyUserUseCaseProvider would pass null into that factory.
   */
  private void initialize(
      final FragmentModule fragmentModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck.provider caches the first result of the module factory and returns it on every
    // later get().
    this.fragmentProvider =
        DoubleCheck.provider(FragmentModule_FragmentFactory.create(fragmentModuleParam));
    // These adapter providers cache nothing; each get() asks the application component again.
    this.threadExecutorProvider =
        new ThreadExecutorProvider(applicationComponentParam);
    this.postExecutionThreadProvider =
        new PostExecutionThreadProvider(applicationComponentParam);
    this.apiCatalogueRepositoryProvider =
        new ApiCatalogueRepositoryProvider(applicationComponentParam);
    this.userRepositoryProvider =
        new UserRepositoryProvider(applicationComponentParam);
    // The verify, logout and refresh use cases are built from the same four providers: thread
    // executor, post-execution thread, API catalogue repository and user repository.
    this.verifyUserUseCaseProvider =
        VerifyUserUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider,
            userRepositoryProvider);
    this.logoutUseCaseProvider =
        LogoutUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider,
            userRepositoryProvider);
    this.refreshUserUseCaseProvider =
        RefreshUserUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider,
            userRepositoryProvider);
    this.uiUtilProvider = new UiUtilProvider(applicationComponentParam);
    this.alertMessageLoginModelMapperProvider =
        AlertMessageLoginModelMapper_Factory.create(uiUtilProvider);
    // Unlike the user use cases, this one needs only the two threading providers and the API
    // catalogue repository.
    this.getUrlUseCaseProvider =
        GetUrlUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider);
    this.preferencesUtilProvider =
        new PreferencesUtilProvider(applicationComponentParam);
    // Consumed only by the video item use case below.
    this.videoDetailsDataRepositoryProvider =
        new VideoDetailsRepositoryProvider(applicationComponentParam);
    this.getVideoItemUseCaseProvider =
        GetVideoItemUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider,
            videoDetailsDataRepositoryProvider);
    this.getApiCatalogueUseCaseProvider =
        GetApiCatalogueUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider);
    this.adobeSiteCatalystHelperProvider =
        new AdobeSiteCatalystHelperProvider(applicationComponentParam);
    // Used only as an input to the presenter factory; the fragment's own navigator comes from
    // getNavigator.
    this.navigatorProvider =
        Navigator_Factory.create(
            preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider =
        new PresenterUtilProvider(applicationComponentParam);
    // Wrapping in DoubleCheck means the presenter, and the use cases it pulls on creation, are
    // built on the first get() and reused afterwards.
    this.perMesTardFragmentPresenterProvider =
        DoubleCheck.provider(PerMesTardFragmentPresenter_Factory.create(verifyUserUseCaseProvider,
            logoutUseCaseProvider, refreshUserUseCaseProvider,
            alertMessageLoginModelMapperProvider, getUrlUseCaseProvider,
            preferencesUtilProvider, getVideoItemUseCaseProvider, getApiCatalogueUseCaseProvider,
            uiUtilProvider, navigatorProvider, presenterUtilProvider));
  }

  /**
   * Sets the RootFragment fields first and then the PerMesTardFragment fields. The analytics
   * helper is fetched twice because each class has its own field for it. Returns the same instance
   * so a caller can chain calls, and the annotation lets callers ignore the result.
   */
  @CanIgnoreReturnValue
  private PerMesTardFragment injectPerMesTardFragment(PerMesTardFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.uiUtil(),
            "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.adobeSiteCatalystHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // The first call here triggers creation of the presenter; later injections reuse it.
    PerMesTardFragment_MembersInjector.injectPresenter(instance, perMesTardFragmentPresenterProvider.get());
    // Gives each injected fragment its own new Navigator.
    PerMesTardFragment_MembersInjector.injectNavigator(instance, getNavigator());
    PerMesTardFragment_MembersInjector.injectAdobeSiteCatalystHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.adobeSiteCatalystHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the two base-class fields; a PerMesTardFragment passed here would leave its
   * presenter and navigator unset.
   */
  @CanIgnoreReturnValue
  private RootFragment injectRootFragment(RootFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.uiUtil(),
            "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.adobeSiteCatalystHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Returns the Fragment supplied by the FragmentModule, the same object on every call.
   */
  @Override
  public Fragment fragment() {
    return fragmentProvider.get();
  }

  /**
   * Fills in both the inherited and the screen-specific fields of the fragment.
   */
  @Override
  public void inject(PerMesTardFragment perMesTardFragment) {
    injectPerMesTardFragment(perMesTardFragment);
  }

  /**
   * Java chooses the overload from the argument's static type, so a PerMesTardFragment held in a
   * RootFragment variable ends up here and gets only the base fields.
   */
  @Override
  public void inject(RootFragment rootFragment) {
    injectRootFragment(rootFragment);
  }

  /**
   * The two setters may be called in any order and repeated; the last non-null value wins, and a
   * null argument throws at once.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks the module for null but keeps no reference to it; nothing in initialize reads it.
     */
    @Deprecated
    public Builder perMesTardFragmentModule(PerMesTardFragmentModule perMesTardFragmentModule) {
      Preconditions.checkNotNull(perMesTardFragmentModule);
      return this;
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws if either required value was never set. Each call returns a new component with its
     * own memoized fragment and presenter, even when the same module and application component are
     * reused.
     */
    public PerMesTardFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPerMesTardFragmentComponent(fragmentModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's threadExecutor() to a Provider; get() throws
   * NullPointerException if that method returns null. The other nested provider classes below
   * follow the same pattern for their own component methods.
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
   * Shared by every use case factory in initialize, so get() is called once for each use case that
   * is built.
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
   * Feeds only the verify, logout and refresh use cases.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both the login alert mapper and the presenter directly.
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
   * Delegates to videoDetailsDataRepository() on the application component, returning it as an
   * AudioVideoItemDetailsRepository.
   */
  private static class VideoDetailsRepositoryProvider implements Provider<AudioVideoItemDetailsRepository> {
    private final ApplicationComponent applicationComponent;

    VideoDetailsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AudioVideoItemDetailsRepository get() {
      return Preconditions.checkNotNull(applicationComponent.videoDetailsDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the navigator factory; the inject methods fetch the same helper from the
   * application component directly.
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
   * Passed straight to the presenter factory, with no other consumer in this component.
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
