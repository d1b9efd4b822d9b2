/*
 * Wires the configuration screen's objects together with Dagger. Builder collects an
 * ActivityModule and an ApplicationComponent, and the constructor passes them to initialize. That
 * method chains providers: use cases are built from the application component's executors and
 * repositories, and presenters are built from those use cases. Services owned by the application
 * component are reached through small Provider wrappers that ask it again on every get(). The
 * inject methods then fill a ConfigurationActivity or RootActivity field by field, taking both
 * presenters and the Activity from caches that hold one instance per component.
 */
package cat.ccma.news.internal.di.component;

import android.app.Activity;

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
import cat.ccma.news.internal.di.module.ActivityModule;
import cat.ccma.news.internal.di.module.ActivityModule_ActivityFactory;
import cat.ccma.news.internal.di.module.ConfigurationActivityModule;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.BreakingNewsPresenter_Factory;
import cat.ccma.news.presenter.ConfigurationActivityPresenter;
import cat.ccma.news.presenter.ConfigurationActivityPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.activity.ConfigurationActivity;
import cat.ccma.news.view.activity.ConfigurationActivity_MembersInjector;
import cat.ccma.news.view.activity.RootActivity;
import cat.ccma.news.view.activity.RootActivity_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

public final class DaggerConfigurationActivityComponent implements ConfigurationActivityComponent {

    /**
     * Every provider field is assigned exactly once, in initialize. The factories built there
     * capture the values these fields hold at that moment, so a field assigned after a factory
     * that uses it would reach that factory as null.
     */
    private Provider<Navigator> navigatorProvider;
    private Provider<PreferencesUtil> preferencesUtilProvider;
    private Provider<ThreadExecutor> threadExecutorProvider;
    private Provider<PostExecutionThread> postExecutionThreadProvider;
    private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;
    private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;
    private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;
    private Provider<GetUrlUseCase> getUrlUseCaseProvider;
    private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;
    private Provider<UiUtil> uiUtilProvider;
    private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;
    private Provider<PresenterUtil> presenterUtilProvider;
    private Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;
    private Provider<Activity> activityProvider;
    private Provider<ConfigurationActivityPresenter> configurationActivityPresenterProvider;

    /**
     * Used by calls made after construction (getNavigator and the inject methods), which ask the
     * application component directly rather than going through the Provider wrappers.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Private, so instances come only from Builder.build(), which has already required both
     * arguments to be set. The field is stored before initialize runs, although initialize itself
     * reads only its parameter.
     */
    private DaggerConfigurationActivityComponent(
            ActivityModule activityModuleParam,
            ApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
        initialize(activityModuleParam, applicationComponentParam);
    }

    /**
     * The only entry point. Callers set activityModule and applicationComponent, then call
     * build(), before any inject or activity() call.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a Navigator straight from the application component instead of through
     * navigatorProvider. Each call constructs a new one, so the Navigator given to
     * ConfigurationActivity is a different object from any Navigator handed to the presenters. A
     * null from either component method throws NullPointerException with the quoted message.
     */
    private Navigator getNavigator() {
        return new Navigator(Preconditions.checkNotNull(
                applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Order matters here. The executor, thread and repository providers must exist before the
     * use-case factories take them, and the use cases, uiUtil, navigator and presenterUtil
     * providers must exist before the presenter factories take them.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final ActivityModule activityModuleParam, final ApplicationComponent applicationComponentParam) {
        this.preferencesUtilProvider = new cat_ccma_news_internal_di_component_ApplicationComponent_preferencesUtil(applicationComponentParam);
        this.threadExecutorProvider =
                new cat_ccma_news_internal_di_component_ApplicationComponent_threadExecutor(applicationComponentParam);
        this.postExecutionThreadProvider =
                new cat_ccma_news_internal_di_component_ApplicationComponent_postExecutionThread(applicationComponentParam);
        this.apiCatalogueRepositoryProvider =
                new cat_ccma_news_internal_di_component_ApplicationComponent_apiCatalogueRepository(applicationComponentParam);
        this.videoDetailsDataRepositoryProvider =
                new cat_ccma_news_internal_di_component_ApplicationComponent_videoDetailsDataRepository(applicationComponentParam);
        // The three use-case providers are not wrapped in DoubleCheck, so no caching is added at
        // this level. Whether presenters share a use-case instance depends on the factories alone.
        this.getVideoItemUseCaseProvider =
                GetVideoItemUseCase_Factory.create(
                        threadExecutorProvider,
                        postExecutionThreadProvider,
                        apiCatalogueRepositoryProvider,
                        videoDetailsDataRepositoryProvider);
        this.getUrlUseCaseProvider =
                GetUrlUseCase_Factory.create(
                        threadExecutorProvider,
                        postExecutionThreadProvider,
                        apiCatalogueRepositoryProvider);
        this.getApiCatalogueUseCaseProvider =
                GetApiCatalogueUseCase_Factory.create(
                        threadExecutorProvider,
                        postExecutionThreadProvider,
                        apiCatalogueRepositoryProvider);
        this.uiUtilProvider = new cat_ccma_news_internal_di_component_ApplicationComponent_uiUtil(applicationComponentParam);
        this.adobeSiteCatalystHelperProvider =
                new cat_ccma_news_internal_di_component_ApplicationComponent_adobeSiteCatalystHelper(applicationComponentParam);
        // Assigned after preferencesUtilProvider and adobeSiteCatalystHelperProvider because it is
        // built from both. It feeds only the two presenter factories below.
        this.navigatorProvider =
                Navigator_Factory.create(
                        preferencesUtilProvider,
                        adobeSiteCatalystHelperProvider);
        this.presenterUtilProvider =
                new cat_ccma_news_internal_di_component_ApplicationComponent_presenterUtil(applicationComponentParam);
        // DoubleCheck builds the presenter on the first get() and returns that same object
        // afterwards. A RootActivity and a ConfigurationActivity injected through one component
        // instance therefore share one BreakingNewsPresenter.
        this.breakingNewsPresenterProvider =
                DoubleCheck.provider(BreakingNewsPresenter_Factory.create(
                        preferencesUtilProvider,
                        getVideoItemUseCaseProvider,
                        getUrlUseCaseProvider,
                        getApiCatalogueUseCaseProvider,
                        uiUtilProvider,
                        navigatorProvider,
                        presenterUtilProvider));
        // Cached in the same way, so activity() and anything else using this provider see one
        // Activity per component.
        this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
        // Takes the same seven providers in the same order as BreakingNewsPresenter. It is also
        // cached, so repeated injections through this component receive one
        // ConfigurationActivityPresenter.
        this.configurationActivityPresenterProvider =
                DoubleCheck.provider(ConfigurationActivityPresenter_Factory.create(
                        preferencesUtilProvider,
                        getVideoItemUseCaseProvider,
                        getUrlUseCaseProvider,
                        getApiCatalogueUseCaseProvider,
                        uiUtilProvider,
                        navigatorProvider,
                        presenterUtilProvider));
    }

    @Override
    public Activity activity() {
        // The first call creates the Activity through ActivityModule. Every later call returns
        // that cached instance.
        return this.activityProvider.get();
    }

    /**
     * Fills the fields declared on RootActivity first (rxBus, the shared BreakingNewsPresenter,
     * AdobeSiteCatalystHelper) and then those declared on ConfigurationActivity. Passing the
     * instance to RootActivity_MembersInjector compiles only because ConfigurationActivity is a
     * RootActivity. rxBus and the helper are fetched from the application component on each
     * injection.
     */
    @CanIgnoreReturnValue
    private ConfigurationActivity injectConfigurationActivity(ConfigurationActivity instance) {
        RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(
                applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
        RootActivity_MembersInjector.injectBreakingNewsPresenter(
                instance, breakingNewsPresenterProvider.get());
        RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance,
                Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
        ConfigurationActivity_MembersInjector.injectPresenter(instance, configurationActivityPresenterProvider.get());
        // Gets a freshly built Navigator from getNavigator rather than one from navigatorProvider.
        ConfigurationActivity_MembersInjector.injectNavigator(instance, getNavigator());
        return instance;
    }

    /**
     * Sets the same three fields as the first half of injectConfigurationActivity and nothing
     * else. The BreakingNewsPresenter comes from the cached provider, so it is the one
     * ConfigurationActivity gets.
     */
    @CanIgnoreReturnValue
    private RootActivity injectRootActivity(RootActivity instance) {
        RootActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNull(
                applicationComponent.rxBus(), "Cannot return null from a non-@Nullable component method"));
        RootActivity_MembersInjector.injectBreakingNewsPresenter(
                instance, breakingNewsPresenterProvider.get());
        RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance,
                Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The return value of the helper is ignored. Injection works by mutating the passed activity
     * in place.
     */
    @Override
    public void inject(ConfigurationActivity configurationActivity) {
        injectConfigurationActivity(configurationActivity);
    }

    @Override
    public void inject(RootActivity rootActivity) {
        injectRootActivity(rootActivity);
    }

    /**
     * Each Provider wrapper below holds the application component and forwards every get() to one
     * of its methods without caching. Whether repeated calls yield the same object is decided by
     * the application component. A null result throws NullPointerException carrying the quoted
     * message.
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
     * Provides AudioVideoItemDetailsRepository through the application component method named
     * videoDetailsDataRepository. It feeds only GetVideoItemUseCase.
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

    /**
     * Holds the two required inputs until build(). Its constructor is private, so it is obtained
     * only through DaggerConfigurationActivityComponent.builder().
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing class if activityModule or
         * applicationComponent was never set. Each call creates a separate component with its own
         * cached presenters and Activity.
         */
        public ConfigurationActivityComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerConfigurationActivityComponent(activityModule, applicationComponent);
        }

        /**
         * Rejects null at once with NullPointerException. Calling it again replaces the earlier
         * module.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Rejects null in the same way. This component is what the wrappers and inject methods
         * later query for shared services.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        @Deprecated
        public Builder configurationActivityModule(ConfigurationActivityModule configurationActivityModule) {
            Preconditions.checkNotNull(configurationActivityModule);
            return this;
        }
    }
}
