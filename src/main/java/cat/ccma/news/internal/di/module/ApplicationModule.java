/*
 * Binds the app's domain-package repository interfaces to their data-package implementations and
 * supplies a few shared utilities for dependency injection. Most methods take a concrete
 * implementation built elsewhere and return that same object typed as the interface, so a request
 * for a NewsRepository receives the NewsDataRepository instance. Gson, RxBus and
 * AdobeSiteCatalystHelper are instead built with new on each call, and the application passed to
 * the constructor is returned as the Context. The ApplicationModule_*Factory classes in this
 * package call these package-private methods and reject a null result; the module keeps no state
 * beyond the application reference.
 */
package cat.ccma.news.internal.di.module;

import android.content.Context;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.data.UIThread;
import cat.ccma.news.data.alertmessagelogin.repository.AlertMessageLoginDataRepository;
import cat.ccma.news.data.apidefinition.repository.ApiCatalogueDataRepository;
import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.data.executor.JobExecutor;
import cat.ccma.news.data.home.repository.HomeDataRepository;
import cat.ccma.news.data.live.repository.BreakingNewsDataRepository;
import cat.ccma.news.data.live.repository.GeolocationDataRepository;
import cat.ccma.news.data.live.repository.LiveChannelDataRepository;
import cat.ccma.news.data.logo.repository.LiveChannelLogoDataRepository;
import cat.ccma.news.data.menu.repository.ChildMenuItemDataRepository;
import cat.ccma.news.data.mvp.repository.datasource.GetMvpDataRepository;
import cat.ccma.news.data.news.repository.datasource.NewsDataRepository;
import cat.ccma.news.data.news.repository.datasource.PopularNewsDataRepository;
import cat.ccma.news.data.permestard.repository.PerMesTardDataRepository;
import cat.ccma.news.data.search.repository.datasource.SearchDataRepository;
import cat.ccma.news.data.section.repository.SectionDataRepository;
import cat.ccma.news.data.serviceStatus.repository.ServiceStatusDataRepository;
import cat.ccma.news.data.show.repository.ShowDataRepository;
import cat.ccma.news.data.user.repository.UserDataRepository;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.data.videoDetails.repository.AudioVideoDetailsDataRepository;
import cat.ccma.news.data.videoDetails.repository.datasource.cloud.ParentVideoClipDataRepository;
import cat.ccma.news.data.weather.repository.datasource.WeatherDataRepository;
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
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import com.google.gson.Gson;

public class ApplicationModule {

  /**
   * Set once in the constructor and read only by provideApplicationContext.
   */
  private final NewsApplication application;

  public ApplicationModule(NewsApplication application) {
    this.application = application;
  }

  /**
   * Exposes the JobExecutor under the ThreadExecutor type by returning the argument itself, with
   * no wrapping.
   */
  ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor){
    return jobExecutor;
  }

  /**
   * Same pattern: the UIThread argument comes back unchanged as the PostExecutionThread.
   */
  PostExecutionThread providePostExecutionThread(UIThread uiThread){
    return uiThread;
  }

  /**
   * Returns the UserDataRepository unchanged as the UserRepository; every repository binding below
   * follows this pattern, adding no wrapping, copying or caching.
   */
  UserRepository provideUserRepository(UserDataRepository userDataRepository){
    return userDataRepository;
  }

  ChildMenuItemRepository provideChildMenuItemRepository(
      ChildMenuItemDataRepository childMenuItemDataRepository) {
    return childMenuItemDataRepository;
  }

  /**
   * Builds a fresh Gson with default settings on every call; the module stores no instance, so two
   * calls give two distinct objects.
   */
  Gson provideGson() {
    return new Gson();
  }

  /**
   * Returns the NewsApplication given to the constructor, so the Context handed out is the
   * application object rather than an activity and lives as long as the process.
   */
  Context provideApplicationContext() {
    return this.application;
  }

  SearchRepository provideSearchRepository(SearchDataRepository
      searchDataRepository) {
    return searchDataRepository;
  }

  SectionRepository provideSectionRepository(SectionDataRepository sectionDataRepository) {
    return sectionDataRepository;
  }
  
  NewsRepository provideNewsRepository(NewsDataRepository newsDataRepository){
    return newsDataRepository;
  }

  /**
   * Creates a new RxBus per call rather than returning a stored one.
   */
  RxBus provideRxBus() {
    return new RxBus();
  }

  LiveChannelRepository provideLiveChannelRepository(
      LiveChannelDataRepository liveChannelDataRepository) {
    return liveChannelDataRepository;
  }

  LiveChannelLogoRepository provideLiveChannelLogoRepository(
      LiveChannelLogoDataRepository liveChannelLogoDataRepository) {
    return liveChannelLogoDataRepository;
  }

  PerMesTardRepository providePerMesTardRepository(PerMesTardDataRepository perMesTardDataRepository) {
    return perMesTardDataRepository;
  }

  PopularNewsRepository providePopularNewsRepository(PopularNewsDataRepository popularNewsDataRepository){
    return popularNewsDataRepository;
  }

  ApiCatalogueRepository provideApiCatalogueRepository(ApiCatalogueDataRepository apiCatalogueDataRepository) {
    return apiCatalogueDataRepository;
  }

  ServiceStatusRepository provideServiceStatusRepository(ServiceStatusDataRepository serviceStatusDataRepository) {
    return serviceStatusDataRepository;
  }
  
  AudioVideoItemDetailsRepository providePublicVideoDeatailsRepository(AudioVideoDetailsDataRepository audioVideoDetailsDataRepository) {
    return audioVideoDetailsDataRepository;
  }

  ParentVideoClipRepository provideParentVideoClipRepository(ParentVideoClipDataRepository
      parentVideoClipDataRepository) {
    return parentVideoClipDataRepository;
  }

  AlertMessageLoginRepository provideAlertMessageLoginRepository(
      AlertMessageLoginDataRepository alertMessageLoginDataRepository){
    return alertMessageLoginDataRepository;
  }

  ShowRepository provideShowRepository(ShowDataRepository showDataRepository){
    return showDataRepository;
  }

  WeatherRepository provideWeatherRepository(WeatherDataRepository weatherDataRepository){
    return weatherDataRepository;
  }

  HomeRepository provideHomeRepository(HomeDataRepository homeDataRepository){
    return homeDataRepository;
  }

  /**
   * This and the next three methods drop the provide prefix; the factories in this package call
   * each one by its exact name, so a rename must be matched in
   * ApplicationModule_GeoRepositoryFactory and its siblings.
   */
  GeolocationRepository geoRepository(GeolocationDataRepository geolocationDataRepository){
    return geolocationDataRepository;
  }

  BreakingNewsRepository breakingNewsRepository(BreakingNewsDataRepository breakingNewsDataRepository){
    return breakingNewsDataRepository;
  }

  MvpDefinitionRepository mvpDefinitionRepository(GetMvpDataRepository getMvpDataRepository){
    return getMvpDataRepository;
  }

  /**
   * The only binding here built from two dependencies; both arrive already resolved by the
   * factory, and a new helper is constructed on each call.
   */
  AdobeSiteCatalystHelper adobeSiteCatalystHelper(PreferencesUtil preferencesUtil, UiUtil uiUtil) {
    return new AdobeSiteCatalystHelper(preferencesUtil,uiUtil);
  }
}
