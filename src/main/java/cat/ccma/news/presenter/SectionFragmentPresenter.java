/*
 * Loads one news section's news, audio and video lists, shows them as one ordered list, and
 * supplies the ad page id and analytics names for that section. The caller sets sectionId, a
 * navigation menu id, before initialize runs, and every lookup switches on it. initialize checks
 * connectivity and maps the id to a Services entry whose three service names go to the section use
 * case. Its subscriber then shows either the empty case or the merged list. reloadView repeats the
 * whole load, and destroy unsubscribes.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.R;
import cat.ccma.news.data.exception.NetworkConnectionException;
import cat.ccma.news.domain.section.interactor.GetSectionUseCase;
import cat.ccma.news.domain.section.model.SectionConstants.Services;
import cat.ccma.news.domain.section.model.SectionItem;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.view.IView;

import java.util.ArrayList;
import java.util.List;

@PerFragment
public class SectionFragmentPresenter extends Presenter<SectionFragmentPresenter.View> {

  /**
   * How many news items are placed before the videos and audios in the merged list.
   */
  private static final int NUMBER_OF_NEWS_BEFORE_VIDEOS = 11;
  private final GetSectionUseCase getSectionUseCase;
  private final HomeItemModelMapper homeItemModelMapper;
  /**
   * Holds an R.id.nav_news_* menu id. Until setSectionId is called it is 0, which falls to each
   * switch's default branch: SOCIETY for services and analytics, and an empty string for the page
   * id.
   */
  private int sectionId;

  public SectionFragmentPresenter(GetSectionUseCase getSectionUseCase,
      HomeItemModelMapper homeItemModelMapper) {
    this.getSectionUseCase = getSectionUseCase;
    this.homeItemModelMapper = homeItemModelMapper;
  }

  /**
   * Any id not listed, including 0, falls back to SOCIETY, so this never returns null.
   */
  private Services getSectionServices(int section) {
    switch (section) {
      case R.id.nav_news_world:
        return Services.WORLD;
      case R.id.nav_news_politics:
        return Services.POLITICS;
      case R.id.nav_news_economy:
        return Services.ECONOMICS;
      case R.id.nav_news_region:
        return Services.REGIONS;
      case R.id.nav_news_society:
        return Services.SOCIETY;
      case R.id.nav_news_culture:
        return Services.CULTURE;
      case R.id.nav_news_sports:
        return Services.SPORTS;
      default:
        return Services.SOCIETY;
    }
  }

  /**
   * Builds the order: up to 11 news items, then all videos, then all audios, then the remaining
   * news. For example, 15 news, 2 videos and 3 audios give news 0 to 10, the 2 videos, the 3
   * audios, then news 11 to 14, 20 items in all. A null sectionItem gives an empty list.
   */
  private List<HomeItemModel> mapToSectionItemModelList(SectionItem sectionItem) {
    List<HomeItemModel> mappedListElements = new ArrayList<>();
    if (sectionItem != null) {
      List<HomeItemModel> mappedNews = homeItemModelMapper.boListToModelList(sectionItem.getNewsList());
      List<HomeItemModel> mappedAudios = homeItemModelMapper.boListToModelList(sectionItem.getAudiosList());
      List<HomeItemModel> mappedVideos = homeItemModelMapper.boListToModelList(sectionItem.getVideosList());

      List<HomeItemModel> remainNews = new ArrayList<>();
      List<HomeItemModel> topElements = new ArrayList<>();

      // The size check is needed because subList(0, 11) throws IndexOutOfBoundsException on a
      // shorter list. With 11 or fewer items, all of them go on top and remainNews stays empty.
      if (mappedNews.size() <= NUMBER_OF_NEWS_BEFORE_VIDEOS) {
        topElements.addAll(mappedNews);
      }else {
        topElements.addAll(mappedNews.subList(0,NUMBER_OF_NEWS_BEFORE_VIDEOS));
        // subList returns views of mappedNews; addAll copies them into the separate lists.
        remainNews.addAll(mappedNews.subList(NUMBER_OF_NEWS_BEFORE_VIDEOS, mappedNews.size())); //non-top-news
      }
      mappedListElements.addAll(topElements);
      mappedListElements.addAll(mappedVideos);
      mappedListElements.addAll(mappedAudios);
      mappedListElements.addAll(remainNews);
    }
    return mappedListElements;
  }

  @Override protected void initialize() {
    // Without a connection no request is made, and the view shows the network error message
    // produced by showError.
    if (checkInternetConnection()) {
      Services sectionService = getSectionServices(sectionId);
      if (sectionService != null) {
        view.showLoading();
        // The news, audios and videos service names of the chosen section are passed together, and
        // the subscriber receives one SectionItem holding all three lists.
        getSectionUseCase.execute(sectionService.getNewsService(),
            sectionService.getAudiosService(), sectionService.getVideosService(),
            new DefaultSubscriber<SectionItem>() {
              @Override public void onCompleted() {
                super.onCompleted();
                view.hideLoading();
              }

              @Override public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
                // showError turns the throwable into the message shown in the empty case.
                view.emptyCase(showError(e));
              }

              @Override public void onNext(SectionItem news) {
                super.onNext(news);
                // The empty case is shown only when all three lists are empty; a single non-empty
                // list is enough to show the merged list.
                if (news.getAudiosList().isEmpty() && news.getVideosList().isEmpty()
                    && news.getNewsList().isEmpty()) {
                  view.emptyCase(null);
                } else {
                  view.hideEmptyCase();
                  view.showSectionItems(mapToSectionItemModelList(news));
                }
              }
            });
      }
    } else {
      view.hideLoading();
      view.emptyCase(showError(new NetworkConnectionException()));
    }
  }

  @Override protected void reloadView() {
    // A reload repeats the connectivity check and sends a fresh request.
    initialize();
  }

  @Override public void destroy() {
    this.getSectionUseCase.unsubscribe();
  }

  public void setSectionId(int sectionId) {
    this.sectionId = sectionId;
  }

  /**
   * Returns a fixed page id string per section. An unknown id returns an empty string, unlike the
   * analytics lookups, which default to society.
   */
  public String getSasPageId() {
    switch (sectionId) {
      case R.id.nav_news_world:
        return "404465";
      case R.id.nav_news_politics:
        return "404468";
      case R.id.nav_news_economy:
        return "404462";
      case R.id.nav_news_region:
        return "404457";
      case R.id.nav_news_society:
        return "404470";
      case R.id.nav_news_culture:
        return "418806";
      case R.id.nav_news_sports:
        return "404463";
      default:
       return "";
    }
  }

  /**
   * The screen name comes from a string resource read through getActivity, so an activity must be
   * attached. Unknown ids use the society resource.
   */
  public String getSectionAnalyticsScreenName() {
    switch (sectionId) {
      case R.id.nav_news_world:
        return getActivity().getString(R.string.analytics_audiencies_world_news_list);
      case R.id.nav_news_politics:
        return getActivity().getString(R.string.analytics_audiencies_politics_news_list);
      case R.id.nav_news_economy:
        return getActivity().getString(R.string.analytics_audiencies_economy_news_list);
      case R.id.nav_news_region:
        return getActivity().getString(R.string.analytics_audiencies_local_news_list);
      case R.id.nav_news_society:
        return getActivity().getString(R.string.analytics_audiencies_sociaty_news_list);
      case R.id.nav_news_culture:
        return getActivity().getString(R.string.analytics_audiencies_culture_news_list);
      case R.id.nav_news_sports:
        return getActivity().getString(R.string.analytics_audiencies_sport_news_list);
      default:
        return getActivity().getString(R.string.analytics_audiencies_sociaty_news_list);
    }
  }

  /**
   * Follows the same mapping as the screen name, with society as the default, but reads the
   * section-name resources instead.
   */
  public String getSectionAnalyticsSectionName() {
    switch (sectionId) {
      case R.id.nav_news_world:
        return getActivity().getString(R.string.analytics_audiencies_world_news);
      case R.id.nav_news_politics:
        return getActivity().getString(R.string.analytics_audiencies_politics);
      case R.id.nav_news_economy:
        return getActivity().getString(R.string.analytics_audiencies_economy);
      case R.id.nav_news_region:
        return getActivity().getString(R.string.analytics_audiencies_local);
      case R.id.nav_news_society:
        return getActivity().getString(R.string.analytics_audiencies_society);
      case R.id.nav_news_culture:
        return getActivity().getString(R.string.analytics_audiencies_culture);
      case R.id.nav_news_sports:
        return getActivity().getString(R.string.analytics_audiencies_sports);
      default:
        return getActivity().getString(R.string.analytics_audiencies_society);
    }

  }

  /**
   * Adds to IView only the method that receives the merged section list.
   */
  public interface View extends IView {
    void showSectionItems(List<HomeItemModel> sectionItems);
  }
}
