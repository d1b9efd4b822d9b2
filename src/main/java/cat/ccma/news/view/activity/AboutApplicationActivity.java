/*
 * Shows a URL supplied by the presenter in an embedded WebView. onCreate sets up the toolbar,
 * builds the Dagger component and injects the presenter, and attaches an AboutWebClient with this
 * activity as listener. It then starts the presenter, which loads pages through showUrl. Clicked
 * links go back to the presenter's openChromeTabs. Analytics lifecycle collection runs from
 * onResume until onPause.
 */
package cat.ccma.news.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cat.ccma.news.R;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.AboutApplicationComponent;
import cat.ccma.news.internal.di.component.DaggerAboutApplicationComponent;
import cat.ccma.news.internal.di.module.AboutApplicationModule;
import cat.ccma.news.presenter.AboutApplicationPresenter;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.util.web.AboutWebClient;
import cat.ccma.news.view.component.EmbeddedWebView;

import java.util.HashMap;

import javax.inject.Inject;

public class AboutApplicationActivity extends RootActivity implements
    AboutApplicationPresenter.AboutView, HasComponent<AboutApplicationComponent>, AboutWebClient.AboutWebClientListener {

  /**
   * Builds an explicit intent with no extras; callers start it to open this screen.
   */
  public static Intent getAboutApplicationIntent(Context context) {
    return new Intent(context, AboutApplicationActivity.class);
  }

  @Inject
  AboutApplicationPresenter presenter;

  private AboutApplicationComponent component;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.wv_about_application)
  EmbeddedWebView wvAboutText;

  private AboutWebClient aboutWebClient;

  @Override
  public int getLayoutResourceId() {
    return R.layout.activity_about_application;
  }

  private void initializeInjector() {
    this.component = DaggerAboutApplicationComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(getActivityModule())
        .aboutApplicationModule(new AboutApplicationModule())
        .build();

    this.getComponent().inject(this);
  }

  /**
   * Needs setSupportActionBar to have run first; with no action bar it does nothing. The title
   * comes from settings_view_title.
   */
  private void restoreActionBar() {
    ActionBar toolbar = getSupportActionBar();
    if (toolbar != null) {
      toolbar.setDisplayHomeAsUpEnabled(true);
      toolbar.setDisplayShowTitleEnabled(true);
      toolbar.setTitle(getResources().getString(R.string.settings_view_title));
    }
  }

  private void initWebView() {
    aboutWebClient = new AboutWebClient();
    aboutWebClient.setAboutWebClientListener(this);
    wvAboutText.setWebViewClient(aboutWebClient);
  }

  /**
   * Runs on every onResume and reports this screen as SETTINGS_ABOUT with four resource strings
   * and an empty extra map. adobeSiteCatalystHelper is the base-class field filled by the members
   * injector.
   */
  private void sendAnalytics() {
    adobeSiteCatalystHelper.collectLifecycleData(this,
        getString(R.string.analytics_audiencies_more_options),
        getString(R.string.analytics_audiencies_no_informat),
        getString(R.string.analytics_audiencies_app_info),
        getString(R.string.analytics_audiencies_multimedia),
        new HashMap<>(), ViewIncomingType.SETTINGS_ABOUT);
  }

  //region ============================ AboutWebClientListener ============================
  @Override
  public void onLinkClicked(String url) {
    // Non-empty link URLs arrive here instead of loading in the WebView, and the presenter opens
    // them.
    presenter.openChromeTabs(url);
  }
  //endregion

  //region ============================ AboutView ============================
  @Override
  public void showUrl(String url) {
    wvAboutText.loadUrl(url);
  }
  //endregion

  //region ============================ Activity lifecycle ============================
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setSupportActionBar(toolbar);
    restoreActionBar();
    // Injection must come before initializePresenter, which uses the injected presenter. The web
    // client is attached before the presenter starts, so links in any page loaded from then on are
    // routed here.
    initializeInjector();
    initWebView();

    initializePresenter();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pauses the lifecycle data collection that sendAnalytics starts again on each onResume.
    adobeSiteCatalystHelper.pauseCollectingLifecycleData();
  }

  @Override
  public void onResume() {
    super.onResume();
    sendAnalytics();
  }
  //endregion

  //region ============================ Presenter ============================
  @Override
  protected Presenter getPresenter() {
    return this.presenter;
  }

  @Override
  protected void initializePresenter() {
    super.initializePresenter();
    // The view is attached before start, so callbacks made during start reach this activity.
    presenter.setView(this);
    presenter.start();
  }

  @Override
  public AboutApplicationComponent getComponent() {
    return component;
  }
  //endregion
}
