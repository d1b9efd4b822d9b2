/*
 * Weather screen with four tabs (forecast, maps, pictures and news), chosen by selecting one of
 * four buttons. Each tab click marks its button selected, hides both content views and asks the
 * presenter for data. The presenter answers through showForecast, showMaps, showPictures or
 * showWeatherNews, and each answer is shown only if its tab is still selected, so a late reply for
 * a tab the user has left is not displayed. Web tabs load the returned URL into the embedded web
 * view, while news fills a recycler view backed by the injected adapter. Analytics are sent after
 * each answer, and on resume once something has loaded.
 */
package cat.ccma.news.view.fragment.weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.domain.weather.model.WeatherConstants;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerWeatherFragmentComponent;
import cat.ccma.news.internal.di.component.WeatherFragmentComponent;
import cat.ccma.news.internal.di.module.WeatherFragmentModule;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.presenter.WeatherFragmentPresenter;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.util.web.LinkTypeHelper;
import cat.ccma.news.view.adapter.HomeAdapter;
import cat.ccma.news.view.adapter.decorator.VerticalSpaceItemDecoration;
import cat.ccma.news.view.component.EmbeddedWebView;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.listener.MainListener;

import java.util.HashMap;
import java.util.List;

import app.consent.DidomiHelper;

public class WeatherFragment extends RootFragment implements WeatherFragmentPresenter.View,
    HasComponent<WeatherFragmentComponent>, HomeAdapter.HomeListener {

  /**
   * The title resource id is stored under idTitle and read back in initializeFragment to title the
   * action bar.
   */
  public static WeatherFragment newInstance(int title) {
    WeatherFragment weatherFragment = new WeatherFragment();
    Bundle args = new Bundle();
    args.putInt("idTitle", title);
    weatherFragment.setArguments(args);

    return weatherFragment;
  }

  @BindView(R.id.wv_weather_embedded)
  EmbeddedWebView wvWeatherEmbedded;

  @BindView(R.id.bt_weather_forecast)
  Button btWeatherForecast;

  @BindView(R.id.bt_weather_notices)
  Button btWeatherNotices;

  @BindView(R.id.bt_weather_maps)
  Button btWeatherMaps;

  @BindView(R.id.bt_weather_pictures)
  Button btWeatherPictures;

  @BindView(R.id.rv_weather_news)
  RecyclerView rvWeatherNews;

  /**
   * Package-private, so the injector in this package can assign the adapter and presenter.
   */
  HomeAdapter adapter;
  WeatherFragmentPresenter presenter;

  private WeatherFragmentComponent component;
  /**
   * Set in onAttach only when the host implements MainListener. It is used for the action bar and
   * for picture links.
   */
  private MainListener mainListener;

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  /**
   * Becomes true the first time any tab displays content and is never reset. onResume reports
   * analytics only after that.
   */
  private boolean loaded;

  /**
   * Forecast is the default tab. Selecting it starts the first presenter request before the
   * recycler view is configured.
   */
  private void init() {
    showForecast();
    initializeRecyclerView();
  }

  //region Internal Methods
  private void initializePresenter() {
    // The view is attached before start so the presenter can call back into this fragment.
    presenter.setView(this);
    presenter.start();
  }

  private void initializeRecyclerView() {
    rvWeatherNews.setLayoutManager(new LinearLayoutManager(getContext()));
    // The guard stops repeated calls, such as the one from showWeatherNews, from stacking another
    // 8 dp spacing decoration.
    if (rvWeatherNews.getItemDecorationCount() == 0) {
      rvWeatherNews.addItemDecoration(new VerticalSpaceItemDecoration(((int) uiUtil.dpToPixels(8))));
    }
    rvWeatherNews.setHasFixedSize(false);
    rvWeatherNews.setAdapter(adapter);
    adapter.setSasPageId("404434");
    // Registering this fragment as listener routes item and play taps to onItemClick,
    // onPlayAudioClick and onPlayVideoClick.
    adapter.setHomeListener(this);
  }

  private void sendAudience() {
    // Only forecast, news and pictures are reported. With maps selected nothing is sent. The three
    // calls differ in the section strings and incoming type they pass.
    if (btWeatherForecast.isSelected()) {
      adobeSiteCatalystHelper.collectLifecycleData(getActivity(), getString(R.string.analytics_audiencies_weather),
          getString(R.string.analytics_audiencies_no_informat), getString(R.string.analytics_audiencies_weather_forecast), getString(R.string.analytics_audiencies_audio_video),
          new HashMap<>(), ViewIncomingType.HOME_SECTION);
    } else if (btWeatherNotices.isSelected()) {
      adobeSiteCatalystHelper.collectLifecycleData(getActivity(), getString(R.string.analytics_audiencies_weather),
          getString(R.string.analytics_audiencies_no_informat), getString(R.string.analytics_audiencies_noticies), getString(R.string.analytics_audiencies_multimedia),
          new HashMap<>(), ViewIncomingType.LIST_NEWS);
    } else if (btWeatherPictures.isSelected()) {
      adobeSiteCatalystHelper.collectLifecycleData(getActivity(), getString(R.string.analytics_audiencies_weather),
          getString(R.string.analytics_audiencies_no_informat), getString(R.string.analytics_audiencies_weather_photos), getString(R.string.analytics_audiencies_multimedia),
          new HashMap<>(), ViewIncomingType.WEATHER_PHOTOS);
    }
  }
  //endregion

  //region Custom overriden methods
  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_weather;
  }

  @Override
  protected Presenter getPresenter() {
    return presenter;
  }

  @Override
  protected void initializeFragment(Bundle savedInstanceState) {
    // Order matters. Injection fills the presenter and adapter, then the presenter gets this view,
    // and only after that does init send the first forecast request.
    initializeInjector();
    initializePresenter();

    // Relies on mainListener having been set in onAttach.
    ActionBar actionBar = mainListener.restoreActionBar(toolbar);
    actionBar.setDisplayShowHomeEnabled(false);
    actionBar.setDisplayShowTitleEnabled(true);
    actionBar.setTitle(getArguments().getInt("idTitle"));

    init();
  }
  //endregion

  //region WeatherFragmentPresenter.View methods
  @Override
  public String buttonSelected() {
    // Checked in a fixed order. If no button is selected, the forecast service is returned as the
    // default.
    if (btWeatherForecast.isSelected()) {
      return WeatherConstants.WEATHER_FORECAST_SERVICE;
    } else if (btWeatherNotices.isSelected()) {
      return WeatherConstants.WEATHER_NEWS_SERVICE;
    } else if (btWeatherMaps.isSelected()) {
      return WeatherConstants.WEATHER_MAP_SERVICE;
    } else if (btWeatherPictures.isSelected()) {
      return WeatherConstants.WEATHER_PICTURES_SERVICE;
    }
    return WeatherConstants.WEATHER_FORECAST_SERVICE;
  }
  //endregion

  //region HasComponent
  @Override
  protected void initializeInjector() {
    // Combines the application-wide component from NewsApplication with the base fragment module
    // and a new weather module. inject then fills the injectable fields.
    this.component = DaggerWeatherFragmentComponent.builder()
        .applicationComponent(((NewsApplication) getActivity().getApplication()).getApplicationComponent())
        .fragmentModule(getFragmentModule())
        .weatherFragmentModule(new WeatherFragmentModule())
        .build();

    this.component.inject(this);
  }

  @Override
  public WeatherFragmentComponent getComponent() {
    return component;
  }
  //endregion

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that is not a MainListener leaves the field null.
    if (context instanceof MainListener) {
      this.mainListener = (MainListener) context;
    }
  }

  //region HomeAdapter.HomeListener
  @Override
  public void onItemClick(HomeItemModel homeItemModel, int position) {
    // Only the news, audio and video typologies open details, with the whole item list and the
    // tapped position. Any other typology is ignored.
    switch (homeItemModel.getTypology()) {
      case "NOT_NOTICIA":
      case "WCR_AUDIO_MM":
      case "DTY_VIDEO_MM":
        presenter.openDetails(adapter.getItems(), position, ViewIncomingType.DEFAULT);
        break;
    }
  }

  @Override
  public void onPlayAudioClick(HomeItemModel homeItemModel) {
    // Audio plays through the inherited mvpListener rather than through the presenter.
    mvpListener.reproduceAudio(homeItemModel);
  }

  @Override
  public void onPlayVideoClick(HomeItemModel homeItemModel) {
    presenter.openRelatedItem(homeItemModel);
  }
  //endregion


  @Override
  public void onResume() {
    super.onResume();
    // Reporting is skipped while nothing has loaded. The first report comes from the response
    // handler instead.
    if (loaded) {
      sendAudience();
    }
  }

  //region OnClick
  @OnClick
  public void showForecast() {
    // Selecting one button deselects the other three, so exactly one tab is selected. Both content
    // views stay hidden until the reply arrives.
    btWeatherForecast.setSelected(true);
    btWeatherMaps.setSelected(false);
    btWeatherNotices.setSelected(false);
    btWeatherPictures.setSelected(false);
    wvWeatherEmbedded.setVisibility(View.GONE);
    rvWeatherNews.setVisibility(View.GONE);
    presenter.getForecast();
  }

  @Override
  public void showForecast(String response) {
    // A reply is not displayed if the user has since switched tab, but sendAudience below still
    // runs for whichever tab is selected now.
    if (btWeatherForecast.isSelected()) {
      loaded = true;
      wvWeatherEmbedded.setVisibility(View.VISIBLE);
      wvWeatherEmbedded.loadUrl(response);

      // The client is replaced on each response, so link handling matches the tab being shown.
      wvWeatherEmbedded.setWebViewClient(new WebViewClient() {
        @Override
        public void onPageStarted(WebView webview, String url, Bitmap favicon) {
          super.onPageStarted(webview, url, favicon);
          // The consent helper's script is injected at every page start, so each page loaded in
          // this view receives it.
          DidomiHelper.injectWebViewScript(webview);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          // Any non-empty link is handed to the presenter, and returning true stops the web view
          // from loading it itself. An empty URL falls back to default handling.
          if (!TextUtils.isEmpty(url)) {
            presenter.handleOpenUrl(url);
            return true;
          } else {
            return super.shouldOverrideUrlLoading(view, url);
          }
        }
      });
    }
    sendAudience();
  }

  @OnClick
  public void showMaps() {
    btWeatherForecast.setSelected(false);
    btWeatherMaps.setSelected(true);
    btWeatherNotices.setSelected(false);
    btWeatherPictures.setSelected(false);
    rvWeatherNews.setVisibility(View.GONE);
    wvWeatherEmbedded.setVisibility(View.GONE);
    presenter.getMaps();
  }

  @Override
  public void showMaps(String response) {
    if (btWeatherMaps.isSelected()) {
      loaded = true;
      wvWeatherEmbedded.setVisibility(View.VISIBLE);
      wvWeatherEmbedded.loadUrl(response);
      // Zoom is turned off for the maps tab. The forecast handler makes no zoom call.
      wvWeatherEmbedded.disableZoom();

      wvWeatherEmbedded.setWebViewClient(new WebViewClient() {
        @Override
        public void onPageStarted(WebView webview, String url, Bitmap favicon) {
          super.onPageStarted(webview, url, favicon);
          DidomiHelper.injectWebViewScript(webview);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          // Unlike forecast, links recognised as weather embeds load inside the web view, and only
          // other non-empty links go to the presenter.
          if (!TextUtils.isEmpty(url) && !LinkTypeHelper.isWeatherEmbed(url)) {
            presenter.handleOpenUrl(url);
            return true;
          } else {
            return super.shouldOverrideUrlLoading(view, url);
          }
        }
      });
    }
    sendAudience();
  }

  @OnClick
  public void showNews() {
    btWeatherForecast.setSelected(false);
    btWeatherMaps.setSelected(false);
    btWeatherNotices.setSelected(true);
    btWeatherPictures.setSelected(false);
    wvWeatherEmbedded.setVisibility(View.GONE);
    rvWeatherNews.setVisibility(View.GONE);
    // The news reply comes back through showWeatherNews, not through a string handler like the
    // other tabs.
    presenter.getNews();
  }

  @OnClick
  public void showPictures() {
    btWeatherForecast.setSelected(false);
    btWeatherMaps.setSelected(false);
    btWeatherNotices.setSelected(false);
    btWeatherPictures.setSelected(true);
    rvWeatherNews.setVisibility(View.GONE);
    wvWeatherEmbedded.setVisibility(View.GONE);
    presenter.getPictures();
  }

  @Override
  public void showPictures(String response) {
    if (btWeatherPictures.isSelected()) {
      loaded = true;
      wvWeatherEmbedded.setVisibility(View.VISIBLE);
      wvWeatherEmbedded.loadUrl(response);
      wvWeatherEmbedded.disableZoom();
      wvWeatherEmbedded.setWebViewClient(new WebViewClient() {
        @Override
        public void onPageStarted(WebView webview, String url, Bitmap favicon) {
          super.onPageStarted(webview, url, favicon);
          DidomiHelper.injectWebViewScript(webview);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          if (!TextUtils.isEmpty(url)) {
            // Picture links go to a separate presenter method that also receives mainListener,
            // which is null if the host is not a MainListener.
            presenter.handleOpenUrlFromPictures(mainListener, url);
            return true;
          } else {
            return super.shouldOverrideUrlLoading(view, url);
          }
        }
      });
    }
    sendAudience();
  }
  //endregion

  @Override
  public void showWeatherNews(List<HomeItemModel> homeItemModels) {
    if (btWeatherNotices.isSelected()) {
      loaded = true;
      // When the adapter already has items, the list is replaced in place. When it is empty, the
      // recycler view is set up again after adding, which reattaches the adapter. An empty reply
      // leaves the adapter empty, so the next reply takes the second branch again.
      if (!adapter.getData().isEmpty()) {
        adapter.clear();
        adapter.addAll(homeItemModels);
      } else {
        adapter.addAll(homeItemModels);
        initializeRecyclerView();
      }
      rvWeatherNews.setVisibility(View.VISIBLE);
    }
    sendAudience();
  }
}
