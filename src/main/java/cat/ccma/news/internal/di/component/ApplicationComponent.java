/*
 * Application-wide provider interface: activity-level components take shared collaborators from it
 * by calling these accessors rather than building them. The about-screen component, for example,
 * wraps preferencesUtil, threadExecutor, postExecutionThread, apiCatalogueRepository,
 * videoDetailsDataRepository, uiUtil, presenterUtil and adobeSiteCatalystHelper in providers that
 * call back here on every get, and reads rxBus directly while injecting. Those callers null-check
 * each result, so an implementation must not return null from the accessors they use.
 */
package cat.ccma.news.internal.di.component;

import android.content.Context;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.alertmessagelogin.repository.AlertMessageLoginRepository;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.home.repository.HomeRepository;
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
import cat.ccma.news.service.LiveChannelsService;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import com.google.gson.Gson;

public interface ApplicationComponent {

    /**
     * Members-injection entry points for the application object and the live channels service;
     * each fills fields of the given instance.
     */
    void inject(NewsApplication catalunyaNoticiesApplication);
    void inject(LiveChannelsService liveChannelsService);
    Gson gson();

    /**
     * Both executors are passed together into every use case the about-screen component builds,
     * alongside repositories.
     */
    ThreadExecutor threadExecutor();

    PostExecutionThread postExecutionThread();

    UserRepository userRepository();

    PreferencesUtil preferencesUtil();

    LiveChannelRepository liveChannelRepository();

    LiveChannelLogoRepository liveChannelLogoRepository();

    GeolocationRepository geolocationRepository();

    HomeRepository homeRepository();

    BreakingNewsRepository breakingNewsRepository();

    ServiceStatusRepository serviceStatusRepository();

    SectionRepository sectionRepository();

    NewsRepository newsRepository();

    /**
     * The accessor name and the returned type differ; dependent components must call
     * programDetailRepository() to obtain the ShowRepository.
     */
    ShowRepository programDetailRepository();

    WeatherRepository weatherRepository();

    PopularNewsRepository popularNewsRepository();

    MvpDefinitionRepository mvpDefinitionRepository();

    PerMesTardRepository perMesTardRepository();

    SearchRepository searchRepository();

    ChildMenuItemRepository childMenuItemRepository();

    /**
     * Dependent components call videoDetailsDataRepository() to get an
     * AudioVideoItemDetailsRepository; the about-screen component feeds it to GetVideoItemUseCase.
     */
    AudioVideoItemDetailsRepository videoDetailsDataRepository();

    ParentVideoClipRepository parentVideoClipRepository();

    ApiCatalogueRepository apiCatalogueRepository();

    AlertMessageLoginRepository alertMessageLoginRepository();

    UiUtil uiUtil();

    PresenterUtil presenterUtil();

    Context context();

    AdobeSiteCatalystHelper adobeSiteCatalystHelper();

    /**
     * Read directly, not through a provider, each time the about-screen component injects a
     * RootActivity or subclass.
     */
    RxBus rxBus();

}
