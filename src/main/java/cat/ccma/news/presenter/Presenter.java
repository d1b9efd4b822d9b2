/*
 * Base presenter that ties an IView to navigation, connectivity watching and media playback. A
 * view must be passed to setView before start, which then runs the subclass's initialize, and
 * destroy unregisters any connectivity receiver still held. When checkInternetConnection finds no
 * network it registers a receiver with this presenter as listener, and onInternetConnected removes
 * it and calls the reloadView hook. Incoming URLs pass from handleUrlHome through drawer-menu
 * matching to handleLiveOrOnDemandUrl and then handleOpenUrl, each stage falling through to the
 * next when nothing matches. Video items go through an asynchronous lookup before openDetails, and
 * initCCMAPlayer chains two asynchronous requests before starting the player.
 */
package cat.ccma.news.presenter;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import cat.ccma.news.R;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.apidefinition.model.ApiCatalogue;
import cat.ccma.news.domain.base.model.ImageItem;
import cat.ccma.news.domain.menu.model.DrawerMenu;
import cat.ccma.news.domain.menu.model.MenuItemSection;
import cat.ccma.news.domain.section.model.SectionConstants;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.model.VideoItemDetailsModel;
import cat.ccma.news.exception.ErrorMessageFactory;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.MenuTypeCheck;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.util.web.LinkTypeHelper;
import cat.ccma.news.view.IView;
import cat.ccma.news.view.activity.RootActivity;
import cat.ccma.news.view.listener.ConnectivityChangedListener;
import cat.ccma.news.view.listener.MainListener;
import cat.ccma.news.view.receiver.ConnectivityChangeReceiver;

import com.google.android.gms.common.util.CollectionUtils;

import es.braratra.ccmaplayer.ui.PlayerWebView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import contract.PlayerAppContract;

/**
 * Subclasses supply initialize and may override reloadView and verifyAndParticipate(String); the
 * injected fields are assigned by Presenter_MembersInjector, so they stay null until injection has
 * run.
 */
public abstract class Presenter<V extends IView> implements ConnectivityChangedListener {

  // Tab positions
  private static final int POSITION_TAB_ON_DEMAND_VIDEOS = 0;
  /**
   * Tab indexes handed to the navigator: the on-demand screen uses 0 for videos and 3 for audios,
   * and the main screen uses 2.
   */
  private static final int POSITION_TAB_ON_DEMAND_AUDIOS = 3;
  private static final int POSITION_TAB_EL_MES_VIST = 2;

  @Inject
  public PreferencesUtil preferencesUtil;
  @Inject
  protected UiUtil uiUtil;
  @Inject
  public GetVideoItemUseCase getVideoItemUseCase;
  @Inject
  public GetUrlUseCase getUrlUseCase;
  @Inject
  public GetApiCatalogueUseCase getApiCatalogueUseCase;
  @Inject
  Navigator navigator;
  @Inject
  PresenterUtil presenterUtil;
  protected V view;
  /**
   * Replaced by a new instance on each registerReceiver call; it only matters while
   * receiverRegistered is true.
   */
  private ConnectivityChangeReceiver connectivityReceiver;
  /**
   * Set only by a successful registerReceiver and cleared on unregister, it stops
   * checkInternetConnection from registering a second receiver and stops destroy from
   * unregistering one that was never registered.
   */
  private boolean receiverRegistered;

  /**
   * Offset from a list size to its last index, used to take the final path segment of a URL.
   */
  private final int ONE = 1;

  public Presenter() {
  }

  abstract protected void initialize();

  /**
   * Throws IllegalArgumentException when setView has not been called, so initialize can rely on
   * view being non-null.
   */
  public void start() {
    checkViewAlreadySet();
    initialize();
  }

  /**
   * Rejecting null matters because later methods such as checkInternetConnection and getActivity
   * dereference view without checking it.
   */
  public void setView(V view) {
    if (view == null) {
      throw new IllegalArgumentException("Presenter must have a view");
    }
    this.view = view;
  }

  /**
   * A second call does nothing because receiverRegistered is cleared after unregistering.
   */
  public void destroy() {
    if (view != null && view.getContext() != null && receiverRegistered) {
      view.getContext().unregisterReceiver(connectivityReceiver);
      receiverRegistered = false;
    }
  }

  protected void reloadView() {
  }

  private void checkViewAlreadySet() {
    if (view == null) {
      throw new IllegalArgumentException("Remember to set a view for this presenter");
    }
  }

  /**
   * Builds the message against the current activity, so the view's context must be a RootActivity.
   */
  protected String showError(Throwable e) {
    return ErrorMessageFactory.create(getActivity(), e);
  }

  /**
   * Returns true when the active network is connected or connecting; a null context or no active
   * network counts as offline. On an offline result it starts listening for connectivity changes,
   * with at most one receiver registered at a time.
   */
  public boolean checkInternetConnection() {
    NetworkInfo activeNetworkInfo = null;
    if (view.getContext() != null) {
      ConnectivityManager cm = (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
      activeNetworkInfo = cm.getActiveNetworkInfo();
    }
    boolean isConnectedOrConnecting = ((activeNetworkInfo != null) && (activeNetworkInfo.isConnectedOrConnecting()));
    if (!receiverRegistered && !isConnectedOrConnecting) {
      registerReceiver();
    }
    return isConnectedOrConnecting;
  }

  /**
   * Callback for the receiver created with this presenter as its listener: it unregisters the
   * receiver and clears the flag so a later offline check can register again, then lets the
   * subclass refresh through reloadView.
   */
  @Override
  public void onInternetConnected() {
    if (view != null && view.getContext() != null) {
      view.getContext().unregisterReceiver(connectivityReceiver);
      receiverRegistered = false;
      reloadView();
    }
  }

  /**
   * With a null context the receiver object is still created but not registered and the flag stays
   * false, so the next offline check tries again.
   */
  private void registerReceiver() {
    connectivityReceiver = new ConnectivityChangeReceiver(this);
    if (view.getContext() != null) {
      view.getContext().registerReceiver(connectivityReceiver,
          new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
      receiverRegistered = true;
    }
  }

  /**
   * The view's context must be a RootActivity or the cast throws ClassCastException; every
   * navigation call in this class goes through here.
   */
  public RootActivity getActivity() {
    return (RootActivity) view.getContext();
  }

  /**
   * Routes a URL opened from the home screen; empty or invalid URLs are ignored. With a stored
   * drawer menu, the weather deeplink, the TV news deeplink and the native section deeplinks are
   * tried in that order; with no menu, or when none match, handleLiveOrOnDemandUrl takes over.
   */
  public void handleUrlHome(MainListener mainListener, String paramUrl) {
    if (!TextUtils.isEmpty(paramUrl) && LinkTypeHelper.isValidUrl(paramUrl)) {
      DrawerMenu drawerMenuInfo = preferencesUtil.getDrawerMenuInfo();
      if (drawerMenuInfo != null) {
        if (LinkTypeHelper.matchesAnyCCMADeeplink(paramUrl,
            drawerMenuInfo.getMenuItem().getElTempsDeeplink().getDeepLink())) {
          String deeplinkDetail = drawerMenuInfo.getMenuItem().getElTempsDeeplink().getDeepLink();
          // The weather screen opens only when the URL's last path segment occurs inside the
          // configured deeplink: with a configured string "abc/def", a last segment "def" matches,
          // while "xyz" goes to handleOpenUrl instead.
          String contentDeeplinkDetail = Uri.parse(paramUrl).getLastPathSegment();
          if (deeplinkDetail.contains(contentDeeplinkDetail)) {
            mainListener.updateDrawer(MenuTypeCheck.EL_TEMPS);
            navigator.gotoWeatherFragment(getActivity());
          } else {
            handleOpenUrl(paramUrl);
          }
        } else if (LinkTypeHelper.matchesAnyCCMADeeplink(paramUrl,
            drawerMenuInfo.getMenuItem().getTelenoticiesDeeplink().getDeepLink())) {
          navigator.gotoShowTv(getActivity(),
              drawerMenuInfo.getMenuItem().getTelenoticiesDeeplink().getProgramId());
        } else if (LinkTypeHelper.matchesAnyNativeSection(paramUrl, drawerMenuInfo)) {
          // Same last-segment containment test as for weather, against the matched section's
          // deeplink; on a match the drawer selection is updated before navigating.
          MenuItemSection section = getMenuItemSectionFromUrl(paramUrl, drawerMenuInfo);
          String contentDeeplinkDetail = Uri.parse(paramUrl).getLastPathSegment();
          String deeplinkDetail = section.getDeeplink();
          if (deeplinkDetail.contains(contentDeeplinkDetail)) {
            updateDrawerOnSectionNavigation(mainListener, getMenuId(section.getId()));
            navigator.gotoSectionFragment(getActivity(), getMenuId(section.getId()),
                section.getTitle());
          } else {
            handleOpenUrl(paramUrl);
          }
        } else {
          handleLiveOrOnDemandUrl(paramUrl);
        }
      } else {
        handleLiveOrOnDemandUrl(paramUrl);
      }
    }
  }

  /**
   * Maps a section id to its drawer menu item id; an unknown id gives 0, which
   * updateDrawerOnSectionNavigation treats like the society item.
   */
  public static int getMenuId(int sectionId) {
    switch (sectionId) {
      case SectionConstants.SECTION_ID_SOCIETAT: {
        return R.id.nav_news_society;
      }
      case SectionConstants.SECTION_ID_COMMARQUES: {
        return R.id.nav_news_region;
      }
      case SectionConstants.SECTION_ID_POLITICS: {
        return R.id.nav_news_politics;
      }
      case SectionConstants.SECTION_ID_MON: {
        return R.id.nav_news_world;
      }
      case SectionConstants.SECTION_ID_CULTURE: {
        return R.id.nav_news_culture;
      }
      case SectionConstants.SECTION_ID_ECONOMY: {
        return R.id.nav_news_economy;
      }
      case SectionConstants.SECTION_ID_ESPORTS: {
        return R.id.nav_news_sports;
      }
    }
    return 0;
  }

  /**
   * Second routing stage, where the first test a URL passes decides its handling. Live links start
   * the player with the last path segment as id, TV and radio program links open the program named
   * by that segment, three further patterns pick a tab, and anything else goes to handleOpenUrl.
   */
  private void handleLiveOrOnDemandUrl(String paramUrl) {
    if (LinkTypeHelper.matchesLiveUrl(paramUrl)) {
      List<String> liveSegments = Uri.parse(paramUrl).getPathSegments();
      // For path segments [a, b, c] the size is 3, so index 3 - ONE = 2 selects "c".
      initCCMAPlayer(liveSegments.get(liveSegments.size() - ONE), null, null, null, null);
    } else if (LinkTypeHelper.isTvOrRadioProgram(paramUrl) == LinkTypeHelper.IS_TV_PROGRAM) {
      List<String> liveSegments = Uri.parse(paramUrl).getPathSegments();
      navigator.gotoShowTv(getActivity(), liveSegments.get(liveSegments.size() - ONE));
    } else if (LinkTypeHelper.isTvOrRadioProgram(paramUrl) == LinkTypeHelper.IS_RADIO_PROGRAM) {
      List<String> liveSegments = Uri.parse(paramUrl).getPathSegments();
      navigator.gotoShowRadio(getActivity(), liveSegments.get(liveSegments.size() - ONE));
    } else if (LinkTypeHelper.matchesElMesVistUrl(paramUrl)) {
      navigator.gotoMainFragment(getActivity(), POSITION_TAB_EL_MES_VIST);
    } else if (LinkTypeHelper.matchesOnDemandAudios(paramUrl)) {
      navigator.gotoOnDemandFragment(getActivity(), POSITION_TAB_ON_DEMAND_AUDIOS);
    } else if (LinkTypeHelper.matchesOnDemandVideos(paramUrl)) {
      navigator.gotoOnDemandFragment(getActivity(), POSITION_TAB_ON_DEMAND_VIDEOS);
    } else {
      handleOpenUrl(paramUrl);
    }
  }

  /**
   * Last routing stage, also callable directly. News, video and audio links open the detail screen
   * with the id taken from the URL and a typology string; participation links go to the
   * overridable verifyAndParticipate(String); any other valid URL is opened outside the app
   * through the navigator.
   */
  public void handleOpenUrl(String paramUrl) {
    if (!TextUtils.isEmpty(paramUrl) && LinkTypeHelper.isValidUrl(paramUrl)) {
      switch (LinkTypeHelper.getTypeUrl(paramUrl)) {
        case LinkTypeHelper.IS_NEW:
          navigator.gotoDetail(getActivity(), LinkTypeHelper.getItemId(paramUrl),
              "NOT_NOTICIA", ViewIncomingType.DEFAULT);
          break;
        case LinkTypeHelper.IS_VIDEO:
          navigator.gotoDetail(getActivity(), LinkTypeHelper.getItemId(paramUrl),
              "DTY_VIDEO_MM", ViewIncomingType.DEFAULT);
          break;
        case LinkTypeHelper.IS_AUDIO:
          navigator.gotoDetail(getActivity(), LinkTypeHelper.getItemId(paramUrl),
              "WCR_AUDIO_MM", ViewIncomingType.DEFAULT);
          break;
        case LinkTypeHelper.IS_PARTICIPATION:
          verifyAndParticipate(paramUrl);
          break;
        default:
          navigator.openChromeTabs(getActivity(), paramUrl);
          break;
      }
    }
  }

  /**
   * Variant for links found in picture content: participation links go to the listener, and all
   * others open outside the app without any detail-screen routing.
   */
  public void handleOpenUrlFromPictures(MainListener listener, String paramUrl) {
    if (!TextUtils.isEmpty(paramUrl) && LinkTypeHelper.isValidUrl(paramUrl)) {
      if (LinkTypeHelper.getTypeUrl(paramUrl) == LinkTypeHelper.IS_PARTICIPATION)
        verifyAndParticipate(listener, paramUrl);
      else
        navigator.openChromeTabs(getActivity(), paramUrl);
    }
  }

  public void verifyAndParticipate(MainListener listener, String paramUrl) {
    listener.verifyAndParticipate(paramUrl);
  }

  /**
   * By default the participation link simply opens outside the app; subclasses can override this
   * one-argument form.
   */
  protected void verifyAndParticipate(String paramUrl) {
    navigator.openChromeTabs(getActivity(), paramUrl);
  }

  /**
   * Fetches subtitle and image data at most once per item. If the item is already marked loaded,
   * or no use case was injected, it opens at once; otherwise MediaJspSubscriber opens it when the
   * response arrives.
   */
  public void getVideoInfoFromMediaJsp(HomeItemModel homeItemModel, String paramStorageId) {
    if (getVideoItemUseCase != null && !homeItemModel.isMvpInfoLoaded()) {
      getVideoItemUseCase.execute("N324Service_ItemAudioVideo", homeItemModel.getId(),
          paramStorageId, new MediaJspSubscriber(homeItemModel));
    } else {
      openRelatedItem(homeItemModel);
    }
  }

  /**
   * Wraps the item in a one-element list, so openDetails shows it alone at position 0.
   */
  public void openRelatedItem(HomeItemModel homeItemModel) {
    List<HomeItemModel> relatedItems = new ArrayList<HomeItemModel>();
    relatedItems.add(homeItemModel);
    openDetails(relatedItems, 0, ViewIncomingType.DEFAULT);
  }

  /**
   * Builds parallel id and typology lists for the whole list so the detail screen receives every
   * item, then locates the selected item among the ids; position must be a valid index into items.
   */
  public void openDetails(List<HomeItemModel> items, int position, ViewIncomingType viewIncomingType) {
    HomeItemModel selectedItem = items.get(position);

    ArrayList<String> newsIds = new ArrayList<>();
    ArrayList<String> newsTypes = new ArrayList<>();
    presenterUtil.fillItemsIdsAndTypologies(items, newsIds, newsTypes);
    int pagerPos = presenterUtil.getSelectedItemPosition(newsIds, selectedItem);

    // The selected item's mRec and spmList are passed along with the lists.
    this.navigator.gotoDetail(view.getContext(), newsIds, newsTypes, pagerPos, viewIncomingType, selectedItem.getMRec(), selectedItem.getSpmList());
  }

  /**
   * Converts a drawer menu id back into the MenuTypeCheck the drawer highlights; the society id
   * and any unmapped id, including the 0 from getMenuId, fall into the default.
   */
  private void updateDrawerOnSectionNavigation(MainListener listener,
      int itemMenuId) {
    MenuTypeCheck menuTypeCheck;
    switch (itemMenuId) {
      case R.id.nav_news_region:
        menuTypeCheck = MenuTypeCheck.SECTION_COMMARQUES;
        break;
      case R.id.nav_news_politics:
        menuTypeCheck = MenuTypeCheck.SECTION_POLITICS;
        break;
      case R.id.nav_news_world:
        menuTypeCheck = MenuTypeCheck.SECTION_MON;
        break;
      case R.id.nav_news_culture:
        menuTypeCheck = MenuTypeCheck.SECTION_CULTURE;
        break;
      case R.id.nav_news_economy:
        menuTypeCheck = MenuTypeCheck.SECTION_ECONOMY;
        break;
      case R.id.nav_news_sports:
        menuTypeCheck = MenuTypeCheck.SECTION_ESPORTS;
        break;
      default:
        menuTypeCheck = MenuTypeCheck.SECTION_SOCIETAT;
        break;
    }
    listener.updateDrawer(menuTypeCheck);
  }

  /**
   * Returns the first section in list order whose deeplink matches the URL, or null when the menu
   * is null, has no sections or nothing matches.
   */
  public MenuItemSection getMenuItemSectionFromUrl(String url, DrawerMenu drawerMenu) {
    if (drawerMenu != null && !CollectionUtils.isEmpty(drawerMenu.getSectionList())) {
      for (MenuItemSection item : drawerMenu.getSectionList()) {
        String deeplink = item.getDeeplink();
        if (LinkTypeHelper.matchesAnyCCMADeeplink(url, deeplink)) {
          return item;
        }
      }
    }
    return null;
  }

  /**
   * Starts the player after two chained asynchronous requests, first the service URL and then the
   * API catalogue. A failure at either step still starts the player, using the fixed default
   * configuration URL in place of a missing or empty service URL and a null catalogue when none
   * was loaded. Nothing happens when the context or the URL use case is null.
   */
  public void initCCMAPlayer(String videoModelId, String mRec, String spmList, PlayerWebView playerWebView, PlayerAppContract playerAppContract) {
    // Captured once, so the callbacks, which may run later, all use this same context.
    final Context context = view.getContext();
    if (context != null && getUrlUseCase != null) {
      getUrlUseCase.execute("N324Service_getMVP_v7_2", new DefaultSubscriber<String>() {
        @Override
        public void onError(Throwable e) {
          super.onError(e);
          navigator.initCCMAPlayer(context, null, "https://statics.media.example/apps/mobils/players/mvp/configMVP_noticies.json", videoModelId, mRec, spmList, playerWebView, playerAppContract);
        }

        @Override
        public void onNext(String serviceUrl) {
          super.onNext(serviceUrl);
          // Without an injected catalogue use case the player starts with the default
          // configuration URL and no catalogue.
          if (getApiCatalogueUseCase != null) {
            getApiCatalogueUseCase.execute(new DefaultSubscriber<ApiCatalogue>() {
              @Override
              public void onError(Throwable e) {
                super.onError(e);
                navigator.initCCMAPlayer(context, null, TextUtils.isEmpty(serviceUrl) ? "https://statics.media.example/apps/mobils/players/mvp/configMVP_noticies.json" : serviceUrl, videoModelId, mRec, spmList, playerWebView, playerAppContract);
              }

              @Override
              public void onNext(ApiCatalogue apiCatalogue) {
                super.onNext(apiCatalogue);
                navigator.initCCMAPlayer(context, apiCatalogue, TextUtils.isEmpty(serviceUrl) ? "https://statics.media.example/apps/mobils/players/mvp/configMVP_noticies.json" : serviceUrl, videoModelId, mRec, spmList, playerWebView, playerAppContract);
              }
            });
          } else {
            navigator.initCCMAPlayer(context, null, "https://statics.media.example/apps/mobils/players/mvp/configMVP_noticies.json", videoModelId, mRec, spmList, playerWebView, playerAppContract);
          }
        }
      });
    }
  }

  /**
   * Turns the player's configuration off; a null player is ignored.
   */
  public void stopCCMAPlayerVideo(PlayerWebView playerWebView) {
    if (playerWebView != null) {
      playerWebView.setConfiguration(false);
    }
  }

  /**
   * Handles the details response for one item and is bound to that item, so the answer updates the
   * same model that was requested.
   */
  private class MediaJspSubscriber extends DefaultSubscriber<VideoItemDetailsModel> {
    private HomeItemModel homeItemModel;

    public MediaJspSubscriber(HomeItemModel homeItemModel) {
      this.homeItemModel = homeItemModel;
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      view.hideLoading();
    }

    @Override
    public void onNext(VideoItemDetailsModel item) {
      super.onNext(item);
      // The flag is set before the null check, so even an empty answer keeps
      // getVideoInfoFromMediaJsp from requesting this item again.
      homeItemModel.setMvpInfoLoaded(true);
      if (item != null) {
        if (item.getSubtitles() != null) {
          homeItemModel.setSubtitleUrl(item.getSubtitles().getUrl());
          homeItemModel.setSubtitleFormat(item.getSubtitles().getFormat());
        }
        if (item.getInformation() != null && !TextUtils.isEmpty(item.getInformation().getImageUrl())) {
          ImageItem image = new ImageItem();
          image.setText(item.getInformation().getImageUrl());
          homeItemModel.setImage(image);
        }
        // Opening comes before hiding the loader, and both happen only for a non-null item.
        openRelatedItem(homeItemModel);
        view.hideLoading();
      }
    }
  }
}
