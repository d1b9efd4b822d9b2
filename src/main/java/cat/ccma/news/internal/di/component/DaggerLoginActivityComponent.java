/*
 * Builds and holds the dependency graph for the login screen and uses it to fill the injectable
 * fields of LoginActivity and RootActivity. Builder collects an ActivityModule, an optional
 * LoginActivityModule and an ApplicationComponent, and build() passes them to the constructor,
 * which calls initialize to wire a chain of providers. Leaf dependencies come from the
 * ApplicationComponent through small nested Provider classes that reject null. Use cases, mappers
 * and presenters are created by factories stacked on those providers, and some are wrapped in
 * DoubleCheck so one component instance reuses a single object. The inject methods then pull from
 * these providers, so initialize must finish before any inject or activity() call.
 */
package cat.ccma.news.internal.di.component;

import android.app.Activity;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase_Factory;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.user.interactor.LoginUseCase;
import cat.ccma.news.domain.user.repository.UserRepository;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase_Factory;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.internal.di.module.ActivityModule;
import cat.ccma.news.internal.di.module.ActivityModule_ActivityFactory;
import cat.ccma.news.internal.di.module.LoginActivityModule;
import cat.ccma.news.internal.di.module.LoginActivityModule_ProvideGetUrlUseCaseFactory;
import cat.ccma.news.internal.di.module.LoginActivityModule_ProvideLoginUseCaseFactory;
import cat.ccma.news.model.mapper.AlertMessageLoginModelMapper;
import cat.ccma.news.model.mapper.AlertMessageLoginModelMapper_Factory;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.BreakingNewsPresenter_Factory;
import cat.ccma.news.presenter.LoginActivityPresenter;
import cat.ccma.news.presenter.LoginActivityPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.activity.LoginActivity;
import cat.ccma.news.view.activity.LoginActivity_MembersInjector;
import cat.ccma.news.view.activity.RootActivity;
import cat.ccma.news.view.activity.RootActivity_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

/**
 * Objects wrapped in DoubleCheck live exactly as long as this instance, so two activities injected
 * from the same instance share them, while activities injected from separate instances do not.
 */
public final class DaggerLoginActivityComponent implements LoginActivityComponent {

    /**
     * Kept as a field because the injection methods read rxBus() and adobeSiteCatalystHelper()
     * straight from the application component instead of going through a stored provider.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Each provider field is assigned once in initialize and never reassigned. Unwrapped providers
     * return a fresh factory result, or a fresh call into the application component, on every
     * get().
     */
    private Provider<PreferencesUtil> preferencesUtilProvider;

    private Provider<ThreadExecutor> threadExecutorProvider;

    private Provider<PostExecutionThread> postExecutionThreadProvider;

    private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

    private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

    /**
     * Not wrapped in DoubleCheck, so each presenter built from it receives its own
     * GetVideoItemUseCase instance.
     */
    private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

    /**
     * Wrapped in DoubleCheck, so BreakingNewsPresenter and LoginActivityPresenter both receive the
     * same GetUrlUseCase object from this component.
     */
    private Provider<GetUrlUseCase> provideGetUrlUseCaseProvider;

    private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

    private Provider<UiUtil> uiUtilProvider;

    private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<PresenterUtil> presenterUtilProvider;

    private Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

    private Provider<Activity> activityProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<LoginUseCase> provideLoginUseCaseProvider;

    private Provider<AlertMessageLoginModelMapper> alertMessageLoginModelMapperProvider;

    private Provider<LoginActivityPresenter> loginActivityPresenterProvider;

    /**
     * Private, so the only path in is Builder.build(), which has already ensured that all three
     * arguments are non-null.
     */
    private DaggerLoginActivityComponent(ActivityModule activityModuleParam, LoginActivityModule loginActivityModuleParam, ApplicationComponent applicationComponentParam) {
        applicationComponent = applicationComponentParam;
        initialize(activityModuleParam, loginActivityModuleParam, applicationComponentParam);
    }

    public static DaggerLoginActivityComponent.Builder builder() {
        return new DaggerLoginActivityComponent.Builder();
    }

    /**
     * The statement order matters: Java passes each field's current value, so every provider must
     * be assigned before any factory that takes it as an argument. For example, moving the
     * GetVideoItemUseCase line above the ThreadExecutorProvider line would hand that factory a
     * null provider.
     */
    private void initialize(ActivityModule activityModuleParam, LoginActivityModule loginActivityModuleParam, ApplicationComponent applicationComponentParam) {
        this.preferencesUtilProvider = new PreferencesUtilProvider(applicationComponentParam);
        this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
        this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
        this.apiCatalogueRepositoryProvider = new ApiCatalogueRepositoryProvider(applicationComponentParam);
        this.videoDetailsDataRepositoryProvider = new VideoDetailsDataRepositoryProvider(applicationComponentParam);
        // The factory receives providers rather than instances, so nothing from the application
        // component is fetched until get() is called on this provider.
        this.getVideoItemUseCaseProvider = GetVideoItemUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, videoDetailsDataRepositoryProvider);
        // DoubleCheck.provider caches the first get() result with double-checked locking, so later
        // calls return that same object even when they come from several threads.
        this.provideGetUrlUseCaseProvider = DoubleCheck.provider(LoginActivityModule_ProvideGetUrlUseCaseFactory.create(loginActivityModuleParam, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider));
        this.getApiCatalogueUseCaseProvider = GetApiCatalogueUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
        this.uiUtilProvider = new UiUtilProvider(applicationComponentParam);
        this.adobeSiteCatalystHelperProvider = new AdobeSiteCatalystHelperProvider(applicationComponentParam);
        // Unscoped, so every presenter that asks for a Navigator gets a new one built from the
        // shared PreferencesUtil and AdobeSiteCatalystHelper providers.
        this.navigatorProvider = Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
        this.presenterUtilProvider = new PresenterUtilProvider(applicationComponentParam);
        // Scoped: when the same component injects both a LoginActivity and a RootActivity, both
        // receive one shared BreakingNewsPresenter.
        this.breakingNewsPresenterProvider = DoubleCheck.provider(BreakingNewsPresenter_Factory.create(preferencesUtilProvider, getVideoItemUseCaseProvider, provideGetUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider));
        // Scoped, so activity() returns the same Activity object from the module on every call.
        this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
        this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
        // Built by a LoginActivityModule method from four providers and cached, so the login
        // presenter and any later lookups share one LoginUseCase.
        this.provideLoginUseCaseProvider = DoubleCheck.provider(LoginActivityModule_ProvideLoginUseCaseFactory.create(loginActivityModuleParam, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, userRepositoryProvider));
        this.alertMessageLoginModelMapperProvider = AlertMessageLoginModelMapper_Factory.create(uiUtilProvider);
        // Shares GetUrlUseCase and BreakingNewsPresenter's dependency sources, but gets its own
        // GetVideoItemUseCase, GetApiCatalogueUseCase, Navigator and AlertMessageLoginModelMapper
        // because those providers are unscoped.
        this.loginActivityPresenterProvider = DoubleCheck.provider(LoginActivityPresenter_Factory.create(provideLoginUseCaseProvider, provideGetUrlUseCaseProvider, uiUtilProvider, alertMessageLoginModelMapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getApiCatalogueUseCaseProvider, navigatorProvider, presenterUtilProvider));
    }

    @Override
    public Activity activity() {
        // The first call runs ActivityModule_ActivityFactory, and later calls return the cached
        // result.
        return activityProvider.get();
    }

    @Override
    public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    @Override
    public void inject(RootActivity activity) {
        injectRootActivity(activity);
    }

    /**
     * Fills the fields that RootActivity declares first, then the presenter that LoginActivity
     * adds. rxBus and the helper are fetched from the application component at every injection,
     * and a null there throws NullPointerException with the given message.
     */
    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
        RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
        RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
        // The first injection triggers construction of the whole login presenter chain, including
        // LoginUseCase, and later injections reuse it.
        LoginActivity_MembersInjector.injectPresenter(instance, loginActivityPresenterProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private RootActivity injectRootActivity(RootActivity instance) {
        RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
        RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
        RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Setters may be called in any order and repeated, and a later call replaces the earlier
     * value.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private LoginActivityModule loginActivityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public DaggerLoginActivityComponent.Builder activityModule(ActivityModule activityModuleParam) {
            // A null argument is rejected at once with NullPointerException instead of being
            // deferred to build().
            activityModule = Preconditions.checkNotNull(activityModuleParam);
            return this;
        }

        public DaggerLoginActivityComponent.Builder loginActivityModule(LoginActivityModule loginActivityModuleParam) {
            loginActivityModule = Preconditions.checkNotNull(loginActivityModuleParam);
            return this;
        }

        public DaggerLoginActivityComponent.Builder applicationComponent(ApplicationComponent applicationComponentParam) {
            applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }

        /**
         * Only loginActivityModule has a default. When its setter was never called, a new
         * LoginActivityModule with no arguments is used. activityModule and applicationComponent
         * get no default and are passed to Preconditions.checkBuilderRequirement together with their class.
         */
        public LoginActivityComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when the value
            // is null. ActivityModule is checked first, so if both required values are missing,
            // the error names ActivityModule.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            if (this.loginActivityModule == null) {
                this.loginActivityModule = new LoginActivityModule();
            }
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            // Each build() call creates a new component with fresh DoubleCheck caches, even though
            // repeated builds from one Builder pass the same module objects.
            return new DaggerLoginActivityComponent(activityModule, loginActivityModule, applicationComponent);
        }
    }

    /**
     * Adapts the application component's accessor to a Provider. It caches nothing, so each get()
     * calls preferencesUtil() again, and whether that returns the same object is up to the
     * application component. A null result throws NullPointerException.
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
     * Feeds all four use cases made here: GetVideoItemUseCase, GetUrlUseCase,
     * GetApiCatalogueUseCase and LoginUseCase.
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
     * Passed to the same four use-case factories as the thread executor, each time together with
     * it.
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
     * Also required by all four use-case factories, so a null from the application component fails
     * whichever use case is built first.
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
     * The field and class names differ from the returned type. The value comes from
     * videoDetailsDataRepository() and is used only by the GetVideoItemUseCase factory.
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

    /**
     * Read by BreakingNewsPresenter, LoginActivityPresenter and AlertMessageLoginModelMapper, each
     * time through a fresh accessor call.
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
     * Used only by the Navigator factory. The injection methods call adobeSiteCatalystHelper() on
     * the application component directly and bypass this provider.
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
     * Supplies PresenterUtil to both presenters built in this component.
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
     * Read only by the LoginActivityModule factory that builds LoginUseCase, so it is touched only
     * when the login presenter is first created.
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
}
