/*
 * Runs the app's main screen: a drawer layout with a navigation menu on the start side, a
 * live-channels panel on the end side, and a fragment container that the presenter fills. onCreate
 * builds the dependency component, connects the presenter to this view, fills the menu, may load
 * an interstitial ad, reads the user-valid extra, subscribes to the event bus, binds the live
 * channels service and routes any push or deep-link intent. onNewIntent sends later intents
 * through the same routing. The login state and the closingViewVisible flag decide whether the
 * drawer shows the menu or the close-session view. Live channel counts arrive from bus events and
 * from stored preferences, and they update a badge on an action bar item.
 */
package cat.ccma.news.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cat.ccma.news.R;
import cat.ccma.news.data.bus.event.BreakingNewsEvent;
import cat.ccma.news.data.bus.event.Event;
import cat.ccma.news.data.bus.event.LiveChannelsEvent;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.base.model.RequestCode;
import cat.ccma.news.domain.live.model.Playing;
import cat.ccma.news.domain.mvp.model.MvpDefinition;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerMainActivityComponent;
import cat.ccma.news.internal.di.component.MainActivityComponent;
import cat.ccma.news.internal.di.module.MainActivityModule;
import cat.ccma.news.model.AlertMessageLoginModel;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.MenuTypeCheck;
import cat.ccma.news.model.NavigationMenuModel;
import cat.ccma.news.presenter.MainActivityPresenter;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.service.LiveChannelsService;
import cat.ccma.news.util.DialogUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.adapter.NavigationMenuAdapter;
import cat.ccma.news.view.fragment.OnLiveFragment;
import cat.ccma.news.view.listener.MainListener;

import admodel.AdElement;
import admodel.AdPlacement;
import ads.AdState;
import adsconfig.AdsConfig;
import logging.Logger;

import com.google.android.material.navigation.NavigationView;
import com.smartadserver.android.library.ui.SASInterstitialManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's view and receives callbacks from the live panel, the navigation menu
 * adapter and the interstitial ad manager, so most public methods here are called by those objects
 * rather than by the framework.
 */
public class MainActivity extends RootActivity implements MainActivityPresenter.View,
    HasComponent<MainActivityComponent>, OnLiveFragment.OnLiveFragmentListener, MainListener,
    NavigationMenuAdapter.OnNavigationMenuItemClickedListener, SASInterstitialManager.InterstitialListener {
  /**
   * Passed as the home item when a navigation call has no home item to carry.
   */
  private static final String EMPTY_STRING = "";
  /**
   * Intent identifiers.
   */
  private static final String EXTRA_USER_VALID =
      "extra.userValid";

  // Variables
  private TextView liveNotification;

  /**
   * Injected variables.
   */
  @BindView(R.id.drawer)
  DrawerLayout drawer;
  @BindView(R.id.navigation_view)
  NavigationView navigationView;
  @BindView(R.id.menu_recycler_view)
  RecyclerView menuRecyclerView;
  /**
   * Shown in place of navigationMenu while the logged user's session panel is open; every place
   * that sets one visibility gives the other the opposite value.
   */
  @BindView(R.id.navigation_closing_view)
  View navigationClosingView;
  @BindView(R.id.navigation_menu)
  View navigationMenu;
  @BindView(R.id.login_button)
  View loginButton;
  @BindView(R.id.logout_button)
  View logoutButton;

  @BindView(R.id.tv_login_name)
  TextView tvLoginName;
  @BindView(R.id.iv_login_icon)
  ImageView ivLoginIcon;
  @BindView(R.id.iv_login_arrow)
  ImageView ivLoginArrow;

  @Inject MainActivityPresenter presenter;
  @Inject
  NavigationMenuModel navigationMenuModel;
  @Inject
  NavigationMenuAdapter navigationMenuAdapter;
  @Inject
  PreferencesUtil preferencesUtil;
  /**
   * True while the close-session view replaces the menu; the header toggle, the logout
   * confirmation and the consulta popup each flip it.
   */
  private boolean closingViewVisible;

  /**
   * Built in initializeInjector and handed out through getComponent.
   */
  private MainActivityComponent component;

  /**
   * Stays null when ads are disabled, which is why onDestroy checks it.
   */
  private SASInterstitialManager mInterstitialManager;
  //region Activity Methods

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first, because the presenter, menu model, adapter and preferences used
    // by every following step are null until it has run.
    initializeInjector();
    initializePresenter();
    initializeMenu();
    initializeAd();

    // The launch intent is checked for the user-valid flag here and is routed as a push or deep
    // link last, after the bus subscription and service binding.
    checkValidUser(getIntent());
    subscribeToBus();
    startLiveChannelsService();
    checkForPush(getIntent());
  }

  @Override public void onResume() {
    super.onResume();
    /*
     Only load the initial fragment when the container is still empty, so it is not
     reloaded when the activity comes back to the foreground.
    */
    if (getSupportFragmentManager().findFragmentById(R.id.container_fragment) == null) {
      initializeFragment();
    }

    // Shows the stored live count again; this is a no-op until the options menu has created the
    // badge.
    if (preferencesUtil != null) {
      onOccasionalChannelsChange(preferencesUtil.getNotificationCount());
    }

    // Refreshed on every resume so that a login or logout done elsewhere shows in the drawer
    // header.
    updateNavigationMenuHeader();
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override public void onBackPressed() {
    // Back closes the start drawer first, then the end drawer, then offers the press to the
    // presenter; the default back handling runs only when the presenter returns false.
    if (drawer.isDrawerOpen(Gravity.START)) {
      drawer.closeDrawer(Gravity.START);
    } else if (drawer.isDrawerOpen(Gravity.END)) {
      drawer.closeDrawer(Gravity.END);
    } else if (!presenter.handleOnBackPressed()) {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_main, menu);
        /*
          Setup notification from LiveChannels Fragment
        */

    final View menuNotification = menu.findItem(R.id.action_on_live).getActionView();

    liveNotification = (TextView) menuNotification.findViewById(R.id.live_notification);

    menuNotification.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Tapping the live action opens the end-side drawer that holds the live channels
            // panel.
            drawer.openDrawer(GravityCompat.END);
          }
        });

    // Applies the stored count now that the badge exists, since onResume can run before the menu
    // is created.
    if (preferencesUtil != null) {
      onOccasionalChannelsChange(preferencesUtil.getNotificationCount());
    }

    return true;
  }

  /**
   * Loads the home section into the container fragment.
   */
  private void initializeFragment() {
    // Opens the home section with no home item.
    presenter.gotoMenuOption(R.id.nav_home, EMPTY_STRING);
  }

  @Override protected void onDestroy() {
    // Resets this stored access flag to false when the activity is destroyed.
    preferencesUtil.setAccessToDidomiConfiguration(false);

    // audioPlayer is inherited from RootActivity and may be null, so it is hidden only when
    // present.
    if (audioPlayer != null) {
      audioPlayer.hideMvp();
    }

    if (mInterstitialManager != null) {
      mInterstitialManager.onDestroy();
    }
    super.onDestroy();
    unsubscribeToBus();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Both login request codes close the start drawer and continue to the section the user asked
    // for, and only on RESULT_OK; other codes and cancelled results go straight to super. For
    // participation, a missing data intent or URL extra passes null.
    switch (requestCode) {
      case RequestCode.LOGIN_AND_PARTICIPATE: {
        if (Activity.RESULT_OK == resultCode) {
          drawer.closeDrawer(Gravity.START);
          String urlCommentNews =
              data != null ? data.getStringExtra("cat.ccma.news.INTENT_EXTRA_PARAM_URL") : null;
          presenter.gotoParticipate(urlCommentNews);
        }
        break;
      }
      case RequestCode.LOGIN_AND_PER_MES_TARD: {
        if (Activity.RESULT_OK == resultCode) {
          drawer.closeDrawer(Gravity.START);
          presenter.gotoPerMesTard();
        }
        break;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Does nothing when there is no player. The stream URL is the media URL plus the category's
   * tracking identifier plus a fixed suffix; for example, "X" and "Y" give "XY/adobe:v2". The copy
   * in finalUrl exists because the lambda needs an effectively final value, and initMvp is posted
   * to the UI thread so this may be called from another thread.
   */
  @Override public void initAudioPlayer(MvpDefinition media, String categoryName) {
    if (audioPlayer != null) {
      audioPlayer.setListener(this);
      String url = media.getUrl();
      url += AdobeSiteCatalystHelper.getTrackingIdentifier(categoryName);
      url += "/adobe:v2";
      final String finalUrl = url;
      runOnUiThread(() -> {
        audioPlayer.initMvp(finalUrl, media.isEnableCanSkipAd(), media.getSecondsCanSkipAd());
      });

    }
  }

  @Override
  public void playLiveAudioChannel(Playing channel) {
    reproduceLiveAudio(channel);
  }
  //endregion
  //region Initialization

  @Override public int getLayoutResourceId() {
    return R.layout.activity_main;
  }

  @Override protected void initializePresenter() {
    super.initializePresenter();
    // The view is set before start so that start can already call back into this activity.
    presenter.setView(this);
    presenter.start();
  }

  @Override
  public void updateDrawer(MenuTypeCheck type) {
    selectMenuItem(type);
  }

  @Override
  protected Presenter getPresenter() {
    return presenter;
  }

  private void initializeInjector() {
    // Combines the application component, the activity module and a new MainActivityModule; inject
    // then fills every @Inject field of this activity.
    this.component = DaggerMainActivityComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(getActivityModule())
        .mainActivityModule(new MainActivityModule())
        .build();
    this.component.inject(this);
  }

  private void initializeMenu() {
    menuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    menuRecyclerView.setHasFixedSize(true);
    menuRecyclerView.setAdapter(navigationMenuAdapter);

    // The adapter is filled once with the model's items, and registering the listener routes item
    // taps to onNavigationMenuItemClick.
    navigationMenuAdapter.addAll(navigationMenuModel.getItems());
    navigationMenuAdapter.setNavigationMenuItemClickedListener(this);
    updateNavigationMenuHeader();
  }

  @Override
  public ActionBar restoreActionBar(Toolbar toolbar) {
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(false);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setIcon(R.mipmap.ic_launcher);
      actionBar.setDisplayShowTitleEnabled(false);
      actionBar.setHomeActionContentDescription(R.string.accessibility_menu);

      final ActionBarDrawerToggle toggle =
          new ActionBarDrawerToggle(this, drawer, toolbar,
              R.string.navigation_drawer_open, R.string.navigation_drawer_close);
      drawer.addDrawerListener(toggle);
      toggle.syncState();
    }

    return actionBar;
  }

  //endregion

  // MainActivityPresenter.View

  @Override
  public void selectMenuItem(MenuTypeCheck menuType) {
    // Maps each menu type to the menu item id that the adapter marks as checked; a MenuTypeCheck
    // value without a case leaves the current check unchanged.
    switch (menuType) {
      case HOME:
        navigationMenuAdapter.updateCheckedItem(R.id.nav_home);
        break;
      case PARTICIPATE:
        navigationMenuAdapter.updateCheckedItem(R.id.nav_participate);
        break;
      case PER_MES_TARD:
        navigationMenuAdapter.updateCheckedItem(R.id.nav_per_mes_tard);
        break;
      case EL_TEMPS:
        navigationMenuAdapter.updateCheckedItem(R.id.nav_weather);
        break;
      case SECTION_SOCIETAT:
        navigationMenuAdapter.updateCheckedItem(R.id.nav_news_society);
        break;
      case SECTION_COMMARQUES:
        navigationMenuAdapter.updateCheckedItem(R.id.nav_news_region);
        break;
      case SECTION_POLITICS:
        navigationMenuAdapter.updateCheckedItem(R.id.nav_news_politics);
        break;
      case SECTION_MON:
        navigationMenuAdapter.updateCheckedItem(R.id.nav_news_world);
        break;
      case SECTION_CULTURE:
        navigationMenuAdapter.updateCheckedItem(R.id.nav_news_culture);
        break;
      case SECTION_ECONOMY:
        navigationMenuAdapter.updateCheckedItem(R.id.nav_news_economy);
        break;
      case SECTION_ESPORTS:
        navigationMenuAdapter.updateCheckedItem(R.id.nav_news_sports);
        break;
      case ON_DEMAND:
        navigationMenuAdapter.updateCheckedItem(R.id.nav_on_demand);
        break;
      case POPULAR_NEWS:
        navigationMenuAdapter.updateCheckedItem(R.id.nav_most_popular);
        break;
    }
  }

  @Override
  public MainActivityComponent getComponent() {
    return this.component;
  }

  //region Navigation
  @Override public void onNavigationMenuItemClick(int resourceId) {
    onNavigationMenuItemClick(resourceId, EMPTY_STRING);
  }

  @Override public void onNavigationMenuItemClick(int resourceId, String homeItem) {
    // The start drawer is always closed first; the live item opens the end drawer instead of
    // navigating.
    drawer.closeDrawer(Gravity.START);
    if (resourceId == R.id.nav_live) {
      drawer.openDrawer(GravityCompat.END);
    } else {
      presenter.gotoMenuOption(resourceId, homeItem);
    }
  }

  //endregion

  @OnClick public void onLoginClick() {
    // A logged user toggles the session panel, while anyone else is sent to login.
    if (presenter.isUserLogged()) {
      toggleBetweenNavigationAndCloseSessionViews();
    } else {
      presenter.gotoLogin();
    }
  }

  @OnClick public void onSettingsClick() {
    // Settings reuses the settings icon's id as the menu option and passes the localized view
    // title as the home item.
    presenter.gotoMenuOption(R.id.iv_settings,
        getString(R.string.settings_view_title));
  }

  @OnClick public void onSearchClick() {
    presenter.gotoSearch();
  }

  @OnClick public void onLogoutClick() {
    showLogoutPopup();
  }

  private void toggleBetweenNavigationAndCloseSessionViews() {
    //close session view management
    navigationClosingView.setVisibility(closingViewVisible ? View.GONE : View.VISIBLE);
    navigationMenu.setVisibility(closingViewVisible ? View.VISIBLE : View.GONE);

    updateArrowStatus(closingViewVisible, ivLoginArrow);
    closingViewVisible = !closingViewVisible;

    updateNavigationMenuHeader();
  }

  public void showLogoutPopup() {
    // On confirmation, the presenter logs out, any login-only section is left, the panels swap as
    // in the toggle but without an arrow animation, and the header switches to its signed-out
    // state.
    DialogUtil.showLogout(MainActivity.this, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        //Close session and refresh close session and navigation views
        presenter.logout();

        closeLoggedRequiredViews();
        navigationClosingView.setVisibility(closingViewVisible ? View.GONE : View.VISIBLE);
        navigationMenu.setVisibility(closingViewVisible ? View.VISIBLE : View.GONE);

        closingViewVisible = !closingViewVisible;

        updateNavigationMenuHeader();
      }
    });
  }

  /**
   * Close all views that only allowed for logged users.
   */
  private void closeLoggedRequiredViews() {
    // Only the participation and later-reading sections need a login, so when either is checked
    // the screen moves to home and the home item becomes checked.
    if (navigationMenuAdapter.getCheckedItemId() == R.id.nav_participate
        || navigationMenuAdapter.getCheckedItemId() == R.id.nav_per_mes_tard) {
      presenter.gotoMenuOption(R.id.nav_home, EMPTY_STRING);
      navigationMenuAdapter.updateCheckedItem(R.id.nav_home);
    }
  }

  private void checkForPush(Intent intent) {
    // Push analytics are sent before any routing. URL intents go to the presenter's handler, and
    // Google Play URL intents then finish this activity.
    checkIfNotificationIsReceived(intent);
    //A4S -- Grab deeplink from extra & intent
    if (presenter.isUrlIntent(intent)) {
      handleUrl(intent);
      // Google Play intents are not handled further: close this activity.
      if (presenter.isGooglePlayIntent(intent)) {
        finish();
      }
    } else {
      // Other recognized content intents go to the deep-link handler; news intents first make the
      // presenter load the news ids.
      if (presenter.isNewsIntent(intent)
          || presenter.isVideoIntent(intent)
          || presenter.isAudioIntent(intent)
          || presenter.isDirectIntent(intent)
          || presenter.isHomeIntent(intent)) {
        if (presenter.isNewsIntent(intent)) {

          presenter.loadIdsNews();
        }
        handleDeepLinking(intent);
      }
    }
  }
  //endregion

  /**
   * Check if is a notification received and sent the analytics.
   *
   * @param intent Intent
   */
  private void checkIfNotificationIsReceived(Intent intent) {
    // A missing title or content extra is reported with the fallback text from
    // getA4SPushAnalyticValues.
    if (presenter.isNotificationReceived(intent)) {
      sendPushEvent(this, getString(R.string.a4s_push,
          getA4SPushAnalyticValues(intent, "a4stitle"),
          getA4SPushAnalyticValues(intent, "a4scontent")));
    }
  }

  /**
   * Get the values from deep link push.
   *
   * @param intent Intent
   * @param constant String
   * @return String
   */
  private String getA4SPushAnalyticValues(Intent intent, String constant) {
    return intent.getStringExtra(constant) != null ? intent.getStringExtra(constant)
        : "No Informat";
  }

  /**
   * Send push event.
   *
   * @param context Context
   * @param sectionName String
   */
  private void sendPushEvent(Context context, String sectionName) {
    // The payload maps the push text key to the given section name and the campaign key to a fixed
    // campaign value, all taken from string resources, and it is tracked under the push event
    // name.
    HashMap<String, String> data = new HashMap<>();
    data.put(context.getString(R.string.analytics_audiencies_text_push),
        sectionName);
    data.put(context.getString(R.string.analytics_audiencies_campanya_push),
        context.getString(R.string.analytics_audiencies_campanya_value_push));

    adobeSiteCatalystHelper.trackEvent(context.getString(R.string.analytics_audiencies_push),
        data);
  }

  private void initializeAd() {
    // An ad is loaded only when ads are enabled globally and the user's preference allows them;
    // otherwise the shown flag is saved at once, the same state every ad callback below ends in.
    if (AdsConfig.getInstance().isEnabled() && preferencesUtil.isShowAds()) {
      AdPlacement adPlacement = new AdPlacement(54813L,
          "404450",
          24038L,
          "");
      mInterstitialManager = new SASInterstitialManager(this, adPlacement);
      mInterstitialManager.setInterstitialListener(this);
      mInterstitialManager.loadAd();
    } else {
      preferencesUtil.saveIfInterstitialAdShow(true);
    }
  }

  @Override
  public void onInterstitialAdLoaded(SASInterstitialManager mgr, AdElement adElement) {
    // Use this callback to get the details about the loaded ad
    // AdElement object contains the ad properties
    AdState adState = mgr.getAdStatus();
    // The ad is displayed as soon as it has loaded, if its state is READY or LOADING.
    if (adState == AdState.READY || adState == AdState.LOADING) {
      mgr.show(); // automatic display
    }
    preferencesUtil.saveIfInterstitialAdShow(true);
  }

  /**
   * Every listener callback stores the same flag, so however the ad ends, the preference reads as
   * shown.
   */
  @Override
  public void onInterstitialAdShown(SASInterstitialManager mgr) {
    // Use this callback to get a notification when the ad is shown
    preferencesUtil.saveIfInterstitialAdShow(true);
  }

  @Override
  public void onInterstitialAdFailedToLoad(SASInterstitialManager mgr, Exception cause) {
    // Use this callback to get a notification when the ad was not loaded
    preferencesUtil.saveIfInterstitialAdShow(true);
  }

  @Override
  public void onInterstitialAdFailedToShow(SASInterstitialManager mgr, Exception cause) {
    // Use this callback to get a notification when the ad was not presented
    preferencesUtil.saveIfInterstitialAdShow(true);
  }

  @Override
  public void onInterstitialAdClicked(SASInterstitialManager mgr) {
    // Use this callback to get a notification when the ad was clicked
    preferencesUtil.saveIfInterstitialAdShow(true);
  }

  @Override
  public void onInterstitialAdVideoEvent(SASInterstitialManager mgr, int v) {
    // Use this callback to get a notification of video events
    preferencesUtil.saveIfInterstitialAdShow(true);
  }

  @Override
  public void onInterstitialAdDismissed(SASInterstitialManager mgr) {
    // Use this callback to get a notification when the ad was dismissed
    preferencesUtil.saveIfInterstitialAdShow(true);
  }

  private void handleDeepLinking(Intent intent) {
    // Set before parsing, so the flag is stored even when the link is not recognized.
    preferencesUtil.setItemFromNotification(true);
    Uri link = Uri.parse(intent.getStringExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK"));
    List<HomeItemModel> items = new ArrayList<>();
    HomeItemModel itemToShow = new HomeItemModel();
    if (link != null) {
      String host = link.getAuthority();
      if (host != null) {

        //Deeplinking format = <scheme>://noticia/<id>/
        //Deeplinking format = <scheme>://video/<id>/
        List<String> pathSegments = link.getPathSegments();
        String idContentType = "";

        // The host selects the typology, and news, video and audio each need at least one path
        // segment, whose first segment becomes the id. For example, "<scheme>://video/123/" gives
        // DTY_VIDEO_MM with id "123". "directe" opens the live drawer, "i" restarts this activity
        // with CLEAR_TOP, and any other host, or a content host with no segments, returns without
        // opening anything.
        if (TextUtils.equals(host, "noticia") && pathSegments.size() >= 1) {
          idContentType = "NOT_NOTICIA";
        } else if (TextUtils.equals(host, "video") && pathSegments.size() >= 1) {
          idContentType = "DTY_VIDEO_MM";
        } else if (TextUtils.equals(host, "audio") && pathSegments.size() >= 1) {
          idContentType = "WCR_AUDIO_MM";
        } else if (TextUtils.equals(host, "directe")) {
          drawer.openDrawer(GravityCompat.END);
          return;
        } else if (TextUtils.equals(host, "i")) {
          Intent i = new Intent(this, MainActivity.class);
          i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(i);
          return;
        } else {
          return;
        }
        itemToShow.setTypology(idContentType);
        itemToShow.setId(pathSegments.get(0));
        items.add(itemToShow);
        //Open right view
        presenter.openDetails(items, 0, ViewIncomingType.DEFAULT);
      }
    }
  }

  private void handleUrl(Intent intent) {
    presenter.handleUrl(MainActivity.this, intent);
  }

  @Override
  public void logoutUser() {
    // The header is refreshed before the presenter is told that the user is no longer valid.
    updateNavigationMenuHeader();
    throwDialogErrorLogin();
  }

  public void throwDialogErrorLogin() {
    presenter.checkUserValid(false);
  }

  public static Intent getCallingIntent(Context context, boolean isUserValid) {
    Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra(EXTRA_USER_VALID, isUserValid);
    return intent;
  }

  private void checkValidUser(final Intent intentExtra) {
    if (intentExtra != null) {
      // When the extra is absent, the user is treated as valid.
      presenter.checkUserValid(intentExtra
          .getBooleanExtra(EXTRA_USER_VALID, true));
    }
  }

  @Override
  public void verifyAndParticipate(String urlNews) {
    presenter.verifyAndParticipate(urlNews);
  }

  @Override
  public void handleBusEvent(Event event) {
    // Live channel events update the badge, breaking news events go to RootActivity's handling,
    // and any other event is ignored here.
    if (event instanceof LiveChannelsEvent) {
      LiveChannelsEvent cce = (LiveChannelsEvent) event;
      Logger.log("RxBus", "handleBusEvent", cce.getCountOccasional());
      onOccasionalChannelsChange(cce.getCountOccasional());
    } else if (event instanceof BreakingNewsEvent) {
      super.handleBusEvent(event);
    }
  }

  public void onOccasionalChannelsChange(int activeNotifications) {
    if (liveNotification != null) {
      liveNotification.setText(String.valueOf(activeNotifications));
      // The count is always written, but the badge shows only when it is above zero; 3 shows "3",
      // and 0 hides it.
      liveNotification.setVisibility(activeNotifications > 0 ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Intents delivered to the running activity go through the same push and deep-link routing as
    // the launch intent.
    checkForPush(intent);
  }

  @Override
  public void showConsultaPopup(Context context, final AlertMessageLoginModel alertMessageLoginModel) {
    DialogUtil.showConsultaPopup(context, alertMessageLoginModel, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        // Here the flag is flipped before the visibilities are applied; entering with true, it
        // becomes false, the closing view VISIBLE and the menu GONE. The popup's URL is then
        // opened through the presenter.
        closeLoggedRequiredViews();
        closingViewVisible = !closingViewVisible;

        navigationClosingView.setVisibility(closingViewVisible ? View.GONE : View.VISIBLE);
        navigationMenu.setVisibility(closingViewVisible ? View.VISIBLE : View.GONE);

        updateNavigationMenuHeader();
        presenter.openChromeTabs(alertMessageLoginModel.getOkButtonActionURLConsulta());

      }
    });
  }

  @Override
  public void onLiveFragmentClose() {
    drawer.closeDrawer(Gravity.END);
  }

  /**
   * Parent entries trigger no action here.
   */
  @Override public void onNavigationMenuParentItemClick(NavigationMenuModel.NavigationParentMenuItem item) {
    //Do nothing
  }

  @Override
  public void showInitSessionPopup(final MenuTypeCheck menuType, String homeItem) {
    DialogUtil.showLoginRequired(MainActivity.this, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        // Only the participation and later-reading types start a login flow that carries the home
        // item; other types close the popup with no action.
        switch (menuType) {
          case PARTICIPATE:
            presenter.gotoLoginToParticipate(homeItem);
            break;
          case PER_MES_TARD:
            presenter.gotoLoginToPerMesTard(homeItem);
            break;
          default:
            //do nothing
            break;
        }
      }
    });
  }

  private void updateArrowStatus(boolean closingViewVisible, ImageView imageView) {
    // The flag passed in is the value before toggling: false turns the arrow from 0 to 180, and
    // true from 180 to 360.
    imageView.startAnimation(AnimationUtils.loadAnimation(this,
        closingViewVisible ? R.anim.rotation_0_to_180 : R.anim.rotation_180_to_360));
  }

  private void updateNavigationMenuHeader() {
    // A logged user gets their name, the logged icon and the arrow; otherwise the sign-in text and
    // login icon show, and the arrow's animation is cleared before it is hidden.
    if (presenter.isUserLogged()) {
      tvLoginName.setText(presenter.getLoggedUserName());
      ivLoginIcon.setImageResource(R.drawable.ic_logged);
      ivLoginArrow.setVisibility(View.VISIBLE);
    } else {
      tvLoginName.setText(getString(R.string.menu_sign_in));
      ivLoginIcon.setImageResource(R.drawable.ic_login);
      ivLoginArrow.clearAnimation();
      ivLoginArrow.setVisibility(View.GONE);
    }
  }

  private void startLiveChannelsService() {
        /* Open binding with Service */
    Intent serviceIntent = new Intent(this, LiveChannelsService.class);
    // BIND_AUTO_CREATE creates the service if it is not already running; connection is inherited
    // from RootActivity.
    this.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
  }
}
