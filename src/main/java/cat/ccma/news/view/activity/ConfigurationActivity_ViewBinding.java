/*
 * Connects ConfigurationActivity's fields and click handlers to views inside a given root view.
 * The constructor looks up each required view, stores the toolbar, switch and version label in the
 * activity, and attaches listeners that forward clicks to the activity's methods. unbind()
 * reverses this by nulling those fields and removing every listener. The View references kept here
 * exist so that unbind() can detach listeners, including from views that have no field in the
 * activity.
 */
package cat.ccma.news.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class ConfigurationActivity_ViewBinding extends RootActivity_ViewBinding {
  private ConfigurationActivity target;

  private View viewSwitchEnableNotifications;

  private View viewTvVersion;

  private View viewTvConfigurationTextSettings;

  private View viewTvAboutApp;

  private View viewTvLegalConditions;

  private View viewTvAboutCcmaApps;

  private View viewTvAppAlert;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when this runs.
   */
  public ConfigurationActivity_ViewBinding(ConfigurationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if its id is missing from source, so a layout lacking any of
   * these views fails at binding time instead of later.
   */
  public ConfigurationActivity_ViewBinding(final ConfigurationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string names the field and the method so that a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.switchEnableNotifications, "field 'switchEnableNotifications' and method 'onSwitchEnableNotificationsClicked'");
    target.switchEnableNotifications = Utils.castView(view, R.id.switchEnableNotifications, "field 'switchEnableNotifications'", SwitchCompat.class);
    viewSwitchEnableNotifications = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchEnableNotificationsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVersion, "field 'textViewVersion' and method 'copyUserInfoToClipboard'");
    target.textViewVersion = Utils.castView(view, R.id.tvVersion, "field 'textViewVersion'", TextView.class);
    viewTvVersion = view;
    // A plain long-click listener; returning true consumes the event so no click follows.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.copyUserInfoToClipboard();
        return true;
      }
    });
    // This view gets only a listener and no activity field, so the reference is kept solely for
    // unbind().
    view = Utils.findRequiredView(source, R.id.tv_congifuration_text_settings, "method 'openSettings'");
    viewTvConfigurationTextSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAboutApp, "method 'showAboutApp'");
    viewTvAboutApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAboutApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLegalConditions, "method 'showLegalConditions'");
    viewTvLegalConditions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLegalConditions();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_ccma_apps, "method 'showCcmaAppDetails'");
    viewTvAboutCcmaApps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCcmaAppDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_alert, "method 'showAppAlerts'");
    viewTvAppAlert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAppAlerts();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because target was cleared on the first; the base class is unbound
    // last, after this class's own bindings.
    ConfigurationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.switchEnableNotifications = null;
    target.textViewVersion = null;

    viewSwitchEnableNotifications.setOnClickListener(null);
    viewSwitchEnableNotifications = null;
    viewTvVersion.setOnLongClickListener(null);
    viewTvVersion = null;
    viewTvConfigurationTextSettings.setOnClickListener(null);
    viewTvConfigurationTextSettings = null;
    viewTvAboutApp.setOnClickListener(null);
    viewTvAboutApp = null;
    viewTvLegalConditions.setOnClickListener(null);
    viewTvLegalConditions = null;
    viewTvAboutCcmaApps.setOnClickListener(null);
    viewTvAboutCcmaApps = null;
    viewTvAppAlert.setOnClickListener(null);
    viewTvAppAlert = null;

    super.unbind();
  }
}
