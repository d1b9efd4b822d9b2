/*
 * Builds and holds the app-wide object graph. A Builder takes the required ApplicationModule, the
 * private constructor runs initialize, and initialize wires a Provider for each dependency: the
 * Context, the executors, local and cloud data stores with their mappers, data repositories, and
 * the module's domain repository bindings above them. Most providers are wrapped in
 * DoubleCheck.provider, which builds the object on the first get() and returns that same object
 * afterwards; the unwrapped ones build a new object on each get(). Wiring creates none of the
 * objects; they appear when an accessor or one of the two inject methods first asks for them.
 */
package cat.ccma.news.internal.di.component;

import android.content.Context;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.NewsApplication_MembersInjector;
import cat.ccma.news.data.UIThread;
import cat.ccma.news.data.UIThread_Factory;
import cat.ccma.news.data.alertmessagelogin.repository.AlertMessageLoginDataRepository;
import cat.ccma.news.data.alertmessagelogin.repository.AlertMessageLoginDataRepository_Factory;
import cat.ccma.news.data.alertmessagelogin.repository.datasource.cloud.CloudAlertMessageLoginDataStore_Factory;
import cat.ccma.news.data.apidefinition.repository.ApiCatalogueDataRepository;
import cat.ccma.news.data.apidefinition.repository.ApiCatalogueDataRepository_Factory;
import cat.ccma.news.data.apidefinition.repository.datasource.cloud.CloudApiCatalogueDataStore_Factory;
import cat.ccma.news.data.apidefinition.repository.datasource.local.LocalApiCatalogueDataSource;
import cat.ccma.news.data.apidefinition.repository.datasource.local.LocalApiCatalogueDataSource_Factory;
import cat.ccma.news.data.base.mapper.BaseResponseDtoMapper_Factory;
import cat.ccma.news.data.base.mapper.BaseResponseSingleDtoMapper_Factory;
import cat.ccma.news.data.base.mapper.PaginationDtoMapper_Factory;
import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.data.executor.JobExecutor;
import cat.ccma.news.data.executor.JobExecutor_Factory;
import cat.ccma.news.data.home.entity.mapper.HomeItemDtoMapper_Factory;
import cat.ccma.news.data.home.repository.HomeDataRepository;
import cat.ccma.news.data.home.repository.HomeDataRepository_Factory;
import cat.ccma.news.data.home.repository.datasource.cloud.CloudHomeDataStore;
import cat.ccma.news.data.home.repository.datasource.cloud.CloudHomeDataStore_Factory;
import cat.ccma.news.data.live.repository.BreakingNewsDataRepository;
import cat.ccma.news.data.live.repository.BreakingNewsDataRepository_Factory;
import cat.ccma.news.data.live.repository.GeolocationDataRepository;
import cat.ccma.news.data.live.repository.GeolocationDataRepository_Factory;
import cat.ccma.news.data.live.repository.LiveChannelDataRepository;
import cat.ccma.news.data.live.repository.LiveChannelDataRepository_Factory;
import cat.ccma.news.data.live.repository.datasource.cloud.CloudBreakingNewsDataStore;
import cat.ccma.news.data.live.repository.datasource.cloud.CloudBreakingNewsDataStore_Factory;
import cat.ccma.news.data.live.repository.datasource.cloud.CloudGeolocationDataStore_Factory;
import cat.ccma.news.data.live.repository.datasource.cloud.CloudLiveChannelDataStore_Factory;
import cat.ccma.news.data.logo.repository.LiveChannelLogoDataRepository;
import cat.ccma.news.data.logo.repository.LiveChannelLogoDataRepository_Factory;
import cat.ccma.news.data.logo.repository.datasource.cloud.CloudLiveChannelLogoDataStore_Factory;
import cat.ccma.news.data.logo.repository.datasource.local.LocalLiveChannelLogoDataStore;
import cat.ccma.news.data.logo.repository.datasource.local.LocalLiveChannelLogoDataStore_Factory;
import cat.ccma.news.data.menu.entity.mapper.ChildMenuResponseDtoMapper_Factory;
import cat.ccma.news.data.menu.repository.ChildMenuItemDataRepository;
import cat.ccma.news.data.menu.repository.ChildMenuItemDataRepository_Factory;
import cat.ccma.news.data.menu.repository.datasource.cloud.CloudMenuItemDataStore;
import cat.ccma.news.data.menu.repository.datasource.cloud.CloudMenuItemDataStore_Factory;
import cat.ccma.news.data.mvp.entity.MvpDefinitionMapper_Factory;
import cat.ccma.news.data.mvp.repository.datasource.GetMvpDataRepository;
import cat.ccma.news.data.mvp.repository.datasource.GetMvpDataRepository_Factory;
import cat.ccma.news.data.mvp.repository.datasource.cloud.CloudGetMvpDataStore;
import cat.ccma.news.data.mvp.repository.datasource.cloud.CloudGetMvpDataStore_Factory;
import cat.ccma.news.data.mvp.repository.datasource.local.LocalGetMvpDataStore;
import cat.ccma.news.data.mvp.repository.datasource.local.LocalGetMvpDataStore_Factory;
import cat.ccma.news.data.news.repository.datasource.NewsDataRepository;
import cat.ccma.news.data.news.repository.datasource.NewsDataRepository_Factory;
import cat.ccma.news.data.news.repository.datasource.PopularNewsDataRepository;
import cat.ccma.news.data.news.repository.datasource.PopularNewsDataRepository_Factory;
import cat.ccma.news.data.news.repository.datasource.cloud.CloudNewsDataStore_Factory;
import cat.ccma.news.data.news.repository.datasource.cloud.CloudPopularNewsDataStore;
import cat.ccma.news.data.news.repository.datasource.cloud.CloudPopularNewsDataStore_Factory;
import cat.ccma.news.data.permestard.entity.mapper.PerMesTardDtoMapper_Factory;
import cat.ccma.news.data.permestard.repository.PerMesTardDataRepository;
import cat.ccma.news.data.permestard.repository.PerMesTardDataRepository_Factory;
import cat.ccma.news.data.permestard.repository.cloud.CloudPerMesTardDataStore;
import cat.ccma.news.data.permestard.repository.cloud.CloudPerMesTardDataStore_Factory;
import cat.ccma.news.data.search.entity.mapper.SearchItemDtoMapper_Factory;
import cat.ccma.news.data.search.repository.datasource.SearchDataRepository;
import cat.ccma.news.data.search.repository.datasource.SearchDataRepository_Factory;
import cat.ccma.news.data.search.repository.datasource.cloud.CloudSearchDataStore;
import cat.ccma.news.data.search.repository.datasource.cloud.CloudSearchDataStore_Factory;
import cat.ccma.news.data.section.datasource.cloud.CloudSectionDataStore;
import cat.ccma.news.data.section.datasource.cloud.CloudSectionDataStore_Factory;
import cat.ccma.news.data.section.repository.SectionDataRepository;
import cat.ccma.news.data.section.repository.SectionDataRepository_Factory;
import cat.ccma.news.data.serviceStatus.mapper.ServiceStatusDtoMapper_Factory;
import cat.ccma.news.data.serviceStatus.repository.ServiceStatusDataRepository;
import cat.ccma.news.data.serviceStatus.repository.ServiceStatusDataRepository_Factory;
import cat.ccma.news.data.serviceStatus.repository.datasource.cloud.CloudServiceStatusDataStore;
import cat.ccma.news.data.serviceStatus.repository.datasource.cloud.CloudServiceStatusDataStore_Factory;
import cat.ccma.news.data.show.repository.ShowDataRepository;
import cat.ccma.news.data.show.repository.ShowDataRepository_Factory;
import cat.ccma.news.data.show.repository.datasource.cloud.CloudShowDataStore;
import cat.ccma.news.data.show.repository.datasource.cloud.CloudShowDataStore_Factory;
import cat.ccma.news.data.user.entity.mapper.UserDtoMapper_Factory;
import cat.ccma.news.data.user.repository.UserDataRepository;
import cat.ccma.news.data.user.repository.UserDataRepository_Factory;
import cat.ccma.news.data.user.repository.datasource.cloud.CloudUserDataStore;
import cat.ccma.news.data.user.repository.datasource.cloud.CloudUserDataStore_Factory;
import cat.ccma.news.data.user.repository.datasource.local.LocalUserDataStore;
import cat.ccma.news.data.user.repository.datasource.local.LocalUserDataStore_Factory;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.data.util.preferences.PreferencesUtil_Factory;
import cat.ccma.news.data.videoDetails.entity.mapper.HomeItemsDtoMapper;
import cat.ccma.news.data.videoDetails.entity.mapper.HomeItemsDtoMapper_Factory;
import cat.ccma.news.data.videoDetails.entity.mapper.ParentClipDtoMapper_Factory;
import cat.ccma.news.data.videoDetails.entity.mapper.VideoDetailsDtoMapper_Factory;
import cat.ccma.news.data.videoDetails.repository.AudioVideoDetailsDataRepository;
import cat.ccma.news.data.videoDetails.repository.AudioVideoDetailsDataRepository_Factory;
import cat.ccma.news.data.videoDetails.repository.datasource.cloud.CloudParentVideoClipDetailsDataStore;
import cat.ccma.news.data.videoDetails.repository.datasource.cloud.CloudParentVideoClipDetailsDataStore_Factory;
import cat.ccma.news.data.videoDetails.repository.datasource.cloud.CloudVideoDetailsDataStore;
import cat.ccma.news.data.videoDetails.repository.datasource.cloud.CloudVideoDetailsDataStore_Factory;
import cat.ccma.news.data.videoDetails.repository.datasource.cloud.ParentVideoClipDataRepository;
import cat.ccma.news.data.videoDetails.repository.datasource.cloud.ParentVideoClipDataRepository_Factory;
import cat.ccma.news.data.weather.repository.datasource.WeatherDataRepository;
import cat.ccma.news.data.weather.repository.datasource.WeatherDataRepository_Factory;
import cat.ccma.news.data.weather.repository.datasource.cloud.CloudWeatherDataStore;
import cat.ccma.news.data.weather.repository.datasource.cloud.CloudWeatherDataStore_Factory;
import cat.ccma.news.domain.alertmessagelogin.repository.AlertMessageLoginRepository;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.home.repository.HomeRepository;
import cat.ccma.news.domain.live.interactor.GetBreakingNewsUseCase;
import cat.ccma.news.domain.live.interactor.GetLiveChannelsUseCase;
import cat.ccma.news.domain.live.repository.BreakingNewsRepository;
import cat.ccma.news.domain.live.repository.GeolocationRepository;
import cat.ccma.news.domain.live.repository.LiveChannelRepository;
import cat.ccma.news.domain.logo.repository.LiveChannelLogoRepository;
import cat.ccma.news.domain.menu.repository.ChildMenuItemRepository;
import cat.ccma.news.domain.mvp.repository.MvpDefinitionRepository;
import cat.ccma.news.domain.news.repository.NewsRepository;
import cat.ccma.news.domain.news.repository.PopularNewsRepository;
import cat.ccma.news.domain.permestard.repository.PerMesTardRepository;
import cat.ccma.news.domain.search.repository.SearchRepository;
import cat.ccma.news.domain.section.repository.SectionRepository;
import cat.ccma.news.domain.serviceStatus.repository.ServiceStatusRepository;
import cat.ccma.news.domain.show.repository.ShowRepository;
import cat.ccma.news.domain.user.repository.UserRepository;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.domain.videodetails.repository.ParentVideoClipRepository;
import cat.ccma.news.domain.weather.repository.WeatherRepository;
import cat.ccma.news.internal.di.module.ApplicationModule;
import cat.ccma.news.internal.di.module.ApplicationModule_AdobeSiteCatalystHelperFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_BreakingNewsRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_GeoRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_MvpDefinitionRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideAlertMessageLoginRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideApiCatalogueRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideApplicationContextFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideChildMenuItemRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideGsonFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideHomeRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideLiveChannelLogoRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideLiveChannelRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideNewsRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideParentVideoClipRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvidePerMesTardRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvidePopularNewsRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvidePostExecutionThreadFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvidePublicVideoDeatailsRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideRxBusFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideSearchRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideSectionRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideServiceStatusRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideShowRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideThreadExecutorFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideUserRepositoryFactory;
import cat.ccma.news.internal.di.module.ApplicationModule_ProvideWeatherRepositoryFactory;
import cat.ccma.news.service.LiveChannelsService;
import cat.ccma.news.service.LiveChannelsService_MembersInjector;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.PresenterUtil_Factory;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.UiUtil_Factory;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Answers every ApplicationComponent accessor from one of the provider fields below. An instance
 * can only be made through builder().build(), and each instance keeps its own cache of scoped
 * objects, so two components built separately do not share those cached objects.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Cached Context from the module. It is assigned first in initialize because the local catalogue
   * source, the local logo store, the local MVP store, PreferencesUtil and UiUtil are all wired
   * from this field.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * JobExecutor needs no inputs; it is cached, and the thread executor binding is the only
   * consumer wired here.
   */
  private Provider<JobExecutor> jobExecutorProvider;

  /**
   * ThreadExecutor the module derives from the cached JobExecutor; both use-case builders and
   * threadExecutor() read it, so they all get the same executor.
   */
  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<UIThread> uIThreadProvider;

  /**
   * PostExecutionThread the module derives from the cached UIThread; paired with the thread
   * executor in each use case built below.
   */
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new LocalApiCatalogueDataSource; the only
   * provider wired on top of it is the cached catalogue data repository, which asks for one when
   * it is itself first built.
   */
  private Provider<LocalApiCatalogueDataSource> localApiCatalogueDataSourceProvider;

  /**
   * Domain catalogue repository, handed to both use cases and to apiCatalogueRepository(); because
   * it is cached, they all see one object.
   */
  private Provider<ApiCatalogueRepository> provideApiCatalogueRepositoryProvider;

  /**
   * Cached RxBus from the module; rxBus() and LiveChannelsService receive the same bus object.
   */
  private Provider<RxBus> provideRxBusProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Cached PreferencesUtil built from Context and Gson; NewsApplication, LiveChannelsService, the
   * analytics helper and the local user store all share this one object.
   */
  private Provider<PreferencesUtil> preferencesUtilProvider;

  private Provider<AlertMessageLoginRepository> provideAlertMessageLoginRepositoryProvider;

  private Provider<SectionRepository> provideSectionRepositoryProvider;

  private Provider<NewsRepository> provideNewsRepositoryProvider;

  private Provider<ShowRepository> provideShowRepositoryProvider;

  private Provider<AudioVideoItemDetailsRepository> providePublicVideoDeatailsRepositoryProvider;

  private Provider<ParentVideoClipRepository> provideParentVideoClipRepositoryProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<HomeRepository> provideHomeRepositoryProvider;

  private Provider<LiveChannelRepository> provideLiveChannelRepositoryProvider;

  private Provider<BreakingNewsRepository> breakingNewsRepositoryProvider;

  private Provider<UiUtil> uiUtilProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  private Provider<WeatherRepository> provideWeatherRepositoryProvider;

  private Provider<PopularNewsRepository> providePopularNewsRepositoryProvider;

  private Provider<LiveChannelLogoRepository> provideLiveChannelLogoRepositoryProvider;

  private Provider<ChildMenuItemRepository> provideChildMenuItemRepositoryProvider;

  private Provider<MvpDefinitionRepository> mvpDefinitionRepositoryProvider;

  private Provider<ServiceStatusRepository> provideServiceStatusRepositoryProvider;

  private Provider<SearchRepository> provideSearchRepositoryProvider;
  private Provider<PerMesTardRepository> providePerMesTardRepositoryProvider;
  /**
   * Backs geolocationRepository(); the field name differs from the accessor but holds the module's
   * geolocation binding.
   */
  private Provider<GeolocationRepository> geoRepositoryProvider;
  /**
   * Cloud data stores are left unscoped: each get() builds a new store, but every store provider
   * is read only by a cached data repository provider.
   */
  private Provider<CloudSectionDataStore> cloudSectionDataStoreProvider;

  private Provider<SectionDataRepository> sectionDataRepositoryProvider;

  private Provider<NewsDataRepository> newsDataRepositoryProvider;

  /**
   * Cached analytics helper the module builds from PreferencesUtil and UiUtil, returned by
   * adobeSiteCatalystHelper().
   */
  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  /**
   * The cloud user store is built with a local user store, so user data read from the network path
   * can use the locally stored preferences.
   */
  private Provider<CloudUserDataStore> cloudUserDataStoreProvider;

  private Provider<LocalUserDataStore> localUserDataStoreProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<CloudVideoDetailsDataStore> cloudVideoDetailsDataStoreProvider;

  private Provider<AudioVideoDetailsDataRepository> audioVideoDetailsDataRepositoryProvider;

  private Provider<CloudShowDataStore> cloudShowDataStoreProvider;

  private Provider<ShowDataRepository> showDataRepositoryProvider;

  private Provider<CloudSearchDataStore> cloudSearchDataStoreProvider;

  private Provider<SearchDataRepository> searchDataRepositoryProvider;

  /**
   * Unscoped mapper combining a parent clip mapper and a pagination mapper; only the parent video
   * clip cloud store consumes it.
   */
  private Provider<HomeItemsDtoMapper> homeItemsDtoMapperProvider;

  private Provider<CloudParentVideoClipDetailsDataStore> cloudParentVideoClipDetailsDataStoreProvider;

  private Provider<ParentVideoClipDataRepository> parentVideoClipDataRepositoryProvider;

  private Provider<CloudWeatherDataStore> cloudWeatherDataStoreProvider;

  /**
   * Unlike most data repositories this one is not wrapped; the cached weather binding calls its
   * get() once, so in practice one WeatherDataRepository exists per component.
   */
  private Provider<WeatherDataRepository> weatherDataRepositoryProvider;

  private Provider<ApiCatalogueDataRepository> apiCatalogueDataRepositoryProvider;

  private Provider<CloudPopularNewsDataStore> cloudPopularNewsDataStoreProvider;

  private Provider<PopularNewsDataRepository> popularNewsDataRepositoryProvider;

  private Provider<CloudMenuItemDataStore> cloudMenuItemDataStoreProvider;

  /**
   * Also unwrapped; the cached child menu binding above it limits it to one instance per component
   * in the same way as the weather repository.
   */
  private Provider<ChildMenuItemDataRepository> childMenuItemDataRepositoryProvider;

  private Provider<LocalLiveChannelLogoDataStore> localLiveChannelLogoDataStoreProvider;

  private Provider<LiveChannelLogoDataRepository> liveChannelLogoDataRepositoryProvider;

  private Provider<LiveChannelDataRepository> liveChannelDataRepositoryProvider;

  private Provider<CloudBreakingNewsDataStore> cloudBreakingNewsDataStoreProvider;

  private Provider<BreakingNewsDataRepository> breakingNewsDataRepositoryProvider;

  private Provider<CloudHomeDataStore> cloudHomeDataStoreProvider;

  private Provider<HomeDataRepository> homeDataRepositoryProvider;

    /**
     * Cloud and local MVP stores feed one cached data repository, which the module exposes as
     * MvpDefinitionRepository.
     */
    private Provider<CloudGetMvpDataStore> cloudGetMvpDataStoreProvider;

  private Provider<LocalGetMvpDataStore> localGetMvpDataStoreProvider;

  private Provider<GetMvpDataRepository> getMvpDataRepositoryProvider;

  private Provider<CloudServiceStatusDataStore> cloudServiceStatusDataStoreProvider;

  private Provider<ServiceStatusDataRepository> serviceStatusDataRepositoryProvider;
  /**
   * Cached geolocation data repository; assigned without `this.` but the same field as any other.
   */
  private Provider<GeolocationDataRepository> geolocationDataRepositoryProvider;

  private Provider<CloudPerMesTardDataStore> cloudPerMesTardDataStoreProvider;
  private Provider<PerMesTardDataRepository> perMesTardDataRepositoryProvider;

  /**
   * Cached data repository behind alertMessageLoginRepository(); its cloud store is created inline
   * in initialize.
   */
  private Provider<AlertMessageLoginDataRepository> alertMessageLoginDataRepositoryProvider;

  /**
   * Only Builder.build() calls this, after it has checked that the module is set, so initialize
   * can read builder.applicationModule without a null check.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating a component; the Builder constructor is private, so this is the only
   * way to get one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new GetBreakingNewsUseCase on each call rather than caching it; its four inputs come
   * from cached providers, so two use cases made this way share executors and repositories.
   */
  private GetBreakingNewsUseCase getGetBreakingNewsUseCase() {
    return new GetBreakingNewsUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideApiCatalogueRepositoryProvider.get(),
        breakingNewsRepositoryProvider.get());
  }

  /**
   * Same pattern as the breaking news builder but with five inputs: the live channel repository
   * and the logo repository are both passed alongside the executors and the catalogue repository.
   */
  private GetLiveChannelsUseCase getGetLiveChannelsUseCase() {
    return new GetLiveChannelsUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideApiCatalogueRepositoryProvider.get(),
        provideLiveChannelRepositoryProvider.get(),
        provideLiveChannelLogoRepositoryProvider.get());
  }

  /**
   * Each create(...) call stores the provider it receives at that moment, so a field must be
   * assigned before any later line passes it on; passing one still unset would store null and fail
   * on the first get(). No object is built here; the first get() on each provider does that
   * lazily.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because Context is a dependency of several providers wired further down.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(
                builder.applicationModule));

    // The executor pair is wired next: JobExecutor, then the module's ThreadExecutor over it.
    this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());

    this.provideThreadExecutorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideThreadExecutorFactory.create(
                builder.applicationModule, jobExecutorProvider));

    // UIThread is wired before the PostExecutionThread binding that wraps it.
    this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());

    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePostExecutionThreadFactory.create(
                builder.applicationModule, uIThreadProvider));

    // The local catalogue source reads Context, so it must follow the context provider.
    this.localApiCatalogueDataSourceProvider =
        LocalApiCatalogueDataSource_Factory.create(provideApplicationContextProvider);

    // Combines a cloud catalogue store created inline here with the local source; wrapping in
    // DoubleCheck means both stores are requested once, when the repository is first built.
    this.apiCatalogueDataRepositoryProvider =
        DoubleCheck.provider(
            ApiCatalogueDataRepository_Factory.create(
                CloudApiCatalogueDataStore_Factory.create(),
                localApiCatalogueDataSourceProvider));

    // The domain binding is wired only after the data repository it takes; both use cases later
    // read this field.
    this.provideApiCatalogueRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApiCatalogueRepositoryFactory.create(
                builder.applicationModule, apiCatalogueDataRepositoryProvider));

    // The live channel data repository has a single cloud store, created inline because no other
    // provider needs it.
    this.liveChannelDataRepositoryProvider =
        DoubleCheck.provider(
            LiveChannelDataRepository_Factory.create(CloudLiveChannelDataStore_Factory.create()));

    this.provideLiveChannelRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLiveChannelRepositoryFactory.create(
                builder.applicationModule, liveChannelDataRepositoryProvider));

    // The local logo store needs Context; the logo data repository below combines it with a cloud
    // logo store.
    this.localLiveChannelLogoDataStoreProvider =
        LocalLiveChannelLogoDataStore_Factory.create(provideApplicationContextProvider);

    this.liveChannelLogoDataRepositoryProvider =
        DoubleCheck.provider(
            LiveChannelLogoDataRepository_Factory.create(
                CloudLiveChannelLogoDataStore_Factory.create(),
                localLiveChannelLogoDataStoreProvider));

    this.provideLiveChannelLogoRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLiveChannelLogoRepositoryFactory.create(
                builder.applicationModule, liveChannelLogoDataRepositoryProvider));

    // The breaking news cloud store gets its own HomeItemDtoMapper factory; the weather and
    // popular news stores below create separate factories of the same type.
    this.cloudBreakingNewsDataStoreProvider =
        CloudBreakingNewsDataStore_Factory.create(HomeItemDtoMapper_Factory.create());

    this.breakingNewsDataRepositoryProvider =
        DoubleCheck.provider(
            BreakingNewsDataRepository_Factory.create(cloudBreakingNewsDataStoreProvider));

    // Completes the breaking news chain: cloud store, cached data repository, cached domain
    // binding.
    this.breakingNewsRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_BreakingNewsRepositoryFactory.create(
                builder.applicationModule, breakingNewsDataRepositoryProvider));

    // Gson is wired before PreferencesUtil because PreferencesUtil takes it.
    this.provideGsonProvider =
        DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(builder.applicationModule));

    // Must follow both the context and the Gson providers; for example, swapping this block above
    // the Gson one would pass a null Gson provider.
    this.preferencesUtilProvider =
        DoubleCheck.provider(
            PreferencesUtil_Factory.create(provideApplicationContextProvider, provideGsonProvider));

    // BaseResponseDtoMapper is also given to the home and show cloud stores, each through its own
    // create() call.
    this.cloudSectionDataStoreProvider =
        CloudSectionDataStore_Factory.create(BaseResponseDtoMapper_Factory.create());

    this.sectionDataRepositoryProvider =
        DoubleCheck.provider(SectionDataRepository_Factory.create(cloudSectionDataStoreProvider));

    this.provideSectionRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSectionRepositoryFactory.create(
                builder.applicationModule, sectionDataRepositoryProvider));

    // The news cloud store is created inline, so NewsDataRepository is the only holder of its
    // provider.
    this.newsDataRepositoryProvider =
        DoubleCheck.provider(NewsDataRepository_Factory.create(CloudNewsDataStore_Factory.create()));

    this.provideNewsRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNewsRepositoryFactory.create(
                builder.applicationModule, newsDataRepositoryProvider));

    // RxBus depends only on the module, so its position among the assignments is free.
    this.provideRxBusProvider =
        DoubleCheck.provider(ApplicationModule_ProvideRxBusFactory.create(builder.applicationModule));

    // UiUtil must be set before the analytics helper, which takes it.
    this.uiUtilProvider = DoubleCheck.provider(UiUtil_Factory.create(provideApplicationContextProvider));

    // PresenterUtil has no inputs; it is cached and returned by presenterUtil().
    this.presenterUtilProvider = DoubleCheck.provider(PresenterUtil_Factory.create());

    // Home follows the same three-step chain as section: cloud store, cached data repository,
    // cached domain binding.
    this.cloudHomeDataStoreProvider =
        CloudHomeDataStore_Factory.create(BaseResponseDtoMapper_Factory.create());

    this.homeDataRepositoryProvider =
        DoubleCheck.provider(HomeDataRepository_Factory.create(cloudHomeDataStoreProvider));

    this.provideHomeRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideHomeRepositoryFactory.create(
                builder.applicationModule, homeDataRepositoryProvider));

    // Reads preferencesUtilProvider and uiUtilProvider, both assigned earlier; moving this above
    // either would wire a null provider.
    this.adobeSiteCatalystHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_AdobeSiteCatalystHelperFactory.create(
                builder.applicationModule, preferencesUtilProvider, uiUtilProvider));

    // The local user store is built over PreferencesUtil and has to precede the cloud user store
    // that takes it.
    this.localUserDataStoreProvider = LocalUserDataStore_Factory.create(preferencesUtilProvider);

    // The cloud user store gets the local store provider plus a fresh UserDtoMapper factory.
    this.cloudUserDataStoreProvider =
        CloudUserDataStore_Factory.create(
            localUserDataStoreProvider, UserDtoMapper_Factory.create());

    this.userDataRepositoryProvider =
        DoubleCheck.provider(UserDataRepository_Factory.create(cloudUserDataStoreProvider));

    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUserRepositoryFactory.create(
                builder.applicationModule, userDataRepositoryProvider));

    // The video details cloud store maps responses with VideoDetailsDtoMapper; the module exposes
    // the result through the binding named providePublicVideoDeatailsRepositoryProvider.
    this.cloudVideoDetailsDataStoreProvider =
        CloudVideoDetailsDataStore_Factory.create(VideoDetailsDtoMapper_Factory.create());

    this.audioVideoDetailsDataRepositoryProvider =
        DoubleCheck.provider(
            AudioVideoDetailsDataRepository_Factory.create(cloudVideoDetailsDataStoreProvider));

    this.providePublicVideoDeatailsRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePublicVideoDeatailsRepositoryFactory.create(
                builder.applicationModule, audioVideoDetailsDataRepositoryProvider));

    // The show store gets two mappers: one for single-object responses and one for list responses.
    this.cloudShowDataStoreProvider =
        CloudShowDataStore_Factory.create(
            BaseResponseSingleDtoMapper_Factory.create(),
            BaseResponseDtoMapper_Factory.create());

    this.showDataRepositoryProvider =
        DoubleCheck.provider(ShowDataRepository_Factory.create(cloudShowDataStoreProvider));

    this.provideShowRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideShowRepositoryFactory.create(
                builder.applicationModule, showDataRepositoryProvider));

    // The search store combines an item mapper with a pagination mapper.
    this.cloudSearchDataStoreProvider =
        CloudSearchDataStore_Factory.create(
            SearchItemDtoMapper_Factory.create(), PaginationDtoMapper_Factory.create());

    this.searchDataRepositoryProvider =
        DoubleCheck.provider(SearchDataRepository_Factory.create(cloudSearchDataStoreProvider));

    this.provideSearchRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSearchRepositoryFactory.create(
                builder.applicationModule, searchDataRepositoryProvider));

    // Must be assigned before the parent clip cloud store on the next statement, which takes this
    // field.
    this.homeItemsDtoMapperProvider =
        HomeItemsDtoMapper_Factory.create(
            ParentClipDtoMapper_Factory.create(), PaginationDtoMapper_Factory.create());

    this.cloudParentVideoClipDetailsDataStoreProvider =
        CloudParentVideoClipDetailsDataStore_Factory.create(homeItemsDtoMapperProvider);

    this.parentVideoClipDataRepositoryProvider =
        DoubleCheck.provider(
            ParentVideoClipDataRepository_Factory.create(cloudParentVideoClipDetailsDataStoreProvider));

    this.provideParentVideoClipRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideParentVideoClipRepositoryFactory.create(
                builder.applicationModule, parentVideoClipDataRepositoryProvider));

    // Weather chain: cloud store with its own HomeItemDtoMapper factory, an unscoped data
    // repository, then a cached binding.
    this.cloudWeatherDataStoreProvider =
        CloudWeatherDataStore_Factory.create(HomeItemDtoMapper_Factory.create());

    this.weatherDataRepositoryProvider =
        WeatherDataRepository_Factory.create(cloudWeatherDataStoreProvider);

    this.provideWeatherRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideWeatherRepositoryFactory.create(
                builder.applicationModule, weatherDataRepositoryProvider));

    // Popular news follows the cached chain: cloud store, cached data repository, cached domain
    // binding.
    this.cloudPopularNewsDataStoreProvider =
        CloudPopularNewsDataStore_Factory.create(HomeItemDtoMapper_Factory.create());

    this.popularNewsDataRepositoryProvider =
        DoubleCheck.provider(
            PopularNewsDataRepository_Factory.create(cloudPopularNewsDataStoreProvider));

    this.providePopularNewsRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePopularNewsRepositoryFactory.create(
                builder.applicationModule, popularNewsDataRepositoryProvider));

    // Child menu chain; like weather, only the domain binding is cached.
    this.cloudMenuItemDataStoreProvider =
        CloudMenuItemDataStore_Factory.create(ChildMenuResponseDtoMapper_Factory.create());

    this.childMenuItemDataRepositoryProvider =
        ChildMenuItemDataRepository_Factory.create(cloudMenuItemDataStoreProvider);

    this.provideChildMenuItemRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideChildMenuItemRepositoryFactory.create(
                builder.applicationModule, childMenuItemDataRepositoryProvider));

      // The MVP cloud store uses MvpDefinitionMapper; the local store on the next line reads
      // Context; both go into one cached data repository.
      this.cloudGetMvpDataStoreProvider = CloudGetMvpDataStore_Factory.create(MvpDefinitionMapper_Factory.create());

    this.localGetMvpDataStoreProvider = LocalGetMvpDataStore_Factory.create(provideApplicationContextProvider);

    this.getMvpDataRepositoryProvider =
        DoubleCheck.provider(
            GetMvpDataRepository_Factory.create(cloudGetMvpDataStoreProvider, localGetMvpDataStoreProvider));

    this.mvpDefinitionRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_MvpDefinitionRepositoryFactory.create(
                builder.applicationModule, getMvpDataRepositoryProvider));

    // Service status chain: a store with its own mapper, cached data repository, cached domain
    // binding.
    this.cloudServiceStatusDataStoreProvider =
        CloudServiceStatusDataStore_Factory.create(ServiceStatusDtoMapper_Factory.create());

    this.serviceStatusDataRepositoryProvider =
        DoubleCheck.provider(
            ServiceStatusDataRepository_Factory.create(cloudServiceStatusDataStoreProvider));

    this.provideServiceStatusRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideServiceStatusRepositoryFactory.create(
                builder.applicationModule, serviceStatusDataRepositoryProvider));

    // The geolocation data repository has only a cloud store, created inline, and is cached before
    // the module's binding wraps it.
    geolocationDataRepositoryProvider = DoubleCheck.provider(
      GeolocationDataRepository_Factory.create(CloudGeolocationDataStore_Factory.create()));
    this.geoRepositoryProvider =DoubleCheck.provider(
      ApplicationModule_GeoRepositoryFactory.create(
          builder.applicationModule, geolocationDataRepositoryProvider));

    // PerMesTard chain: a cloud store with its mapper, cached data repository, cached domain
    // binding.
    this.cloudPerMesTardDataStoreProvider = CloudPerMesTardDataStore_Factory.create(PerMesTardDtoMapper_Factory.create());
    perMesTardDataRepositoryProvider = DoubleCheck.provider(
            PerMesTardDataRepository_Factory.create(cloudPerMesTardDataStoreProvider));
    this.providePerMesTardRepositoryProvider = DoubleCheck.provider(
            ApplicationModule_ProvidePerMesTardRepositoryFactory.create(
                    builder.applicationModule, perMesTardDataRepositoryProvider));

    // The last chain wired; nothing in initialize depends on it, so adding new bindings after it
    // does not change existing ones.
    alertMessageLoginDataRepositoryProvider = DoubleCheck.provider(
            AlertMessageLoginDataRepository_Factory.create(CloudAlertMessageLoginDataStore_Factory.create()));
    this.provideAlertMessageLoginRepositoryProvider = DoubleCheck.provider(
            ApplicationModule_ProvideAlertMessageLoginRepositoryFactory.create(
                    builder.applicationModule, alertMessageLoginDataRepositoryProvider));
  }


  /**
   * Every accessor below reads a DoubleCheck-wrapped field, so repeated calls return the object
   * built on the first call.
   */
  @Override public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override public ThreadExecutor threadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  @Override public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  @Override public ApiCatalogueRepository apiCatalogueRepository() {
    return provideApiCatalogueRepositoryProvider.get();
  }

  @Override public PreferencesUtil preferencesUtil() {
    return preferencesUtilProvider.get();
  }

  @Override public SectionRepository sectionRepository() {
    return provideSectionRepositoryProvider.get();
  }

  @Override public NewsRepository newsRepository() {
    return provideNewsRepositoryProvider.get();
  }

  @Override public UiUtil uiUtil() {
    return uiUtilProvider.get();
  }

  @Override public UserRepository userRepository() {
    return provideUserRepositoryProvider.get();
  }

  /**
   * Returns the video details binding held in providePublicVideoDeatailsRepositoryProvider, which
   * is backed by AudioVideoDetailsDataRepository.
   */
  @Override public AudioVideoItemDetailsRepository videoDetailsDataRepository() {
    return providePublicVideoDeatailsRepositoryProvider.get();
  }

  /**
   * Returns the ShowRepository binding; the accessor name and the repository type differ but refer
   * to the same cached object.
   */
  @Override public ShowRepository programDetailRepository() {
    return provideShowRepositoryProvider.get();
  }

  @Override public SearchRepository searchRepository() {
    return provideSearchRepositoryProvider.get();
  }

  @Override public ParentVideoClipRepository parentVideoClipRepository() {
    return provideParentVideoClipRepositoryProvider.get();
  }

  /**
   * Same Gson object that PreferencesUtil was built with, since both read the cached Gson
   * provider.
   */
  @Override public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override public HomeRepository homeRepository() {
    return provideHomeRepositoryProvider.get();
  }

  @Override public PresenterUtil presenterUtil() {
    return presenterUtilProvider.get();
  }

  /**
   * The first call builds the binding, which asks the unscoped weather data repository provider
   * once; later calls return the cached result without building another repository.
   */
  @Override public WeatherRepository weatherRepository() {
    return provideWeatherRepositoryProvider.get();
  }

  @Override public PopularNewsRepository popularNewsRepository() {
    return providePopularNewsRepositoryProvider.get();
  }

    @Override public LiveChannelLogoRepository liveChannelLogoRepository() {
        return provideLiveChannelLogoRepositoryProvider.get();
    }

    @Override public ChildMenuItemRepository childMenuItemRepository() {
        return provideChildMenuItemRepositoryProvider.get();
    }

  @Override public MvpDefinitionRepository mvpDefinitionRepository() {
    return mvpDefinitionRepositoryProvider.get();
  }

  @Override public ServiceStatusRepository serviceStatusRepository() {
    return provideServiceStatusRepositoryProvider.get();
  }

  @Override public LiveChannelRepository liveChannelRepository() {
    return provideLiveChannelRepositoryProvider.get();
  }

  @Override public BreakingNewsRepository breakingNewsRepository() {
    return breakingNewsRepositoryProvider.get();
  }

  /**
   * Reads geoRepositoryProvider, the module's geolocation binding.
   */
  @Override public GeolocationRepository geolocationRepository() {
    return geoRepositoryProvider.get();
  }

    @Override
    public PerMesTardRepository perMesTardRepository() {
        return providePerMesTardRepositoryProvider.get();
    }

  @Override
  public AlertMessageLoginRepository alertMessageLoginRepository() {
    return provideAlertMessageLoginRepositoryProvider.get();
  }

  /**
   * Delegates to injectNewsApplication and drops its return value.
   */
  @Override public void inject(NewsApplication newsApplication) {
    injectNewsApplication(newsApplication);
  }

  /**
   * Delegates to injectLiveChannelsService; each call builds new use cases for the service.
   */
  @Override
  public void inject(LiveChannelsService service) {
    injectLiveChannelsService(service);
  }

  /**
   * Returns the cached analytics helper, the same object on every call.
   */
  @Override public AdobeSiteCatalystHelper adobeSiteCatalystHelper() {
    return adobeSiteCatalystHelperProvider.get();
  }

  @Override public RxBus rxBus() {
    return provideRxBusProvider.get();
  }

  /**
   * Sets only PreferencesUtil on the application, using the shared cached instance; returning the
   * instance allows chaining, and inject ignores it.
   */
  @CanIgnoreReturnValue
  private NewsApplication injectNewsApplication(NewsApplication instance) {
    NewsApplication_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    return instance;
  }

  /**
   * Each injection builds two new use cases, so injecting the same service twice gives it two
   * fresh use-case objects but the same bus, UiUtil and PreferencesUtil objects. The use-case
   * builders resolve their cached dependencies lazily, so the first injection may trigger building
   * the executors and repositories.
   */
  @CanIgnoreReturnValue
  private LiveChannelsService injectLiveChannelsService(LiveChannelsService instance) {
    LiveChannelsService_MembersInjector.injectGetLiveChannelsUseCase(
        instance, getGetLiveChannelsUseCase());
    LiveChannelsService_MembersInjector.injectGetBreakingNewsUseCase(
        instance, getGetBreakingNewsUseCase());
    LiveChannelsService_MembersInjector.injectBus(instance, provideRxBusProvider.get());
    LiveChannelsService_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    LiveChannelsService_MembersInjector.injectPreferencesUtil(
        instance, preferencesUtilProvider.get());
    return instance;
  }

  /**
   * Collects the single required module before a component can exist.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule(...) is called; build() checks it.
     */
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so a null module
     * never gets stored; a second call replaces the first module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Returns the component as the ApplicationComponent interface; calling build() twice on the
     * same builder yields two components with separate caches.
     */
    public ApplicationComponent build() {
      // Without a module none of the module bindings could be wired, so this fails fast with
      // IllegalStateException, whose message is the canonical class name followed by " must be
      // set".
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  }
}
