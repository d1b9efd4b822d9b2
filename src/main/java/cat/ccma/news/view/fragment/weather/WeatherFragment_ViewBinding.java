/*
 * Binds the weather screen's toolbar, news list, embedded web view and four buttons from an
 * inflated layout onto a WeatherFragment, and sends each button's clicks to a matching fragment
 * method. The constructor runs the parent binding first, then looks up each required view by ID
 * and stores it in the fragment's fields. The four button views are also kept here so that unbind
 * can detach their listeners. unbind may run only once: it clears the fragment's fields, removes
 * the click listeners, and then lets the parent binding clear its own.
 */
package cat.ccma.news.view.fragment.weather;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.ccma.news.R;
import cat.ccma.news.view.component.EmbeddedWebView;
import cat.ccma.news.view.fragment.RootFragment_ViewBinding;

public class WeatherFragment_ViewBinding extends RootFragment_ViewBinding {
  private WeatherFragment target;

  /**
   * Button views are kept in this class as well as in the fragment's fields, so unbind can still
   * remove their click listeners after the fragment's references are set to null.
   */
  private View view7f090097;

  private View view7f090099;

  private View view7f090098;

  private View view7f09009a;

  /**
   * The parent binding is bound before this screen's views; if a required view is missing, the
   * lookup fails and the error carries the quoted field description.
   */
  public WeatherFragment_ViewBinding(final WeatherFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvWeatherNews = Utils.findRequiredViewAsType(source, R.id.rv_weather_news, "field 'rvWeatherNews'", RecyclerView.class);
    target.wvWeatherEmbedded = Utils.findRequiredViewAsType(source, R.id.wv_weather_embedded, "field 'wvWeatherEmbedded'", EmbeddedWebView.class);
    // The raw View is fetched first and cast separately because the same view fills the field and
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.bt_weather_forecast, "field 'btWeatherForecast' and method 'showForecast'");
    target.btWeatherForecast = Utils.castView(view, R.id.bt_weather_forecast, "field 'btWeatherForecast'", Button.class);
    view7f090097 = view;
    // The debouncing listener filters out rapid repeated clicks before showForecast is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showForecast();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_weather_news, "field 'btWeatherNotices' and method 'showNews'");
    target.btWeatherNotices = Utils.castView(view, R.id.bt_weather_news, "field 'btWeatherNotices'", Button.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_weather_maps, "field 'btWeatherMaps' and method 'showMaps'");
    target.btWeatherMaps = Utils.castView(view, R.id.bt_weather_maps, "field 'btWeatherMaps'", Button.class);
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMaps();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_weather_pictures, "field 'btWeatherPictures' and method 'showPictures'");
    target.btWeatherPictures = Utils.castView(view, R.id.bt_weather_pictures, "field 'btWeatherPictures'", Button.class);
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPictures();
      }
    });
  }

  /**
   * A second call throws because the first one already set target to null, so callers must unbind
   * exactly once.
   */
  @Override
  public void unbind() {
    WeatherFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.rvWeatherNews = null;
    target.wvWeatherEmbedded = null;
    target.btWeatherForecast = null;
    target.btWeatherNotices = null;
    target.btWeatherMaps = null;
    target.btWeatherPictures = null;

    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;

    // The parent unbind runs last, after this class has released its own views and listeners.
    super.unbind();
  }
}
