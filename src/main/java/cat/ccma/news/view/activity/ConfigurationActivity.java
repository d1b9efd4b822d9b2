/*
 * Settings screen that lets the user toggle push notifications, shows the app version, copies
 * device info to the clipboard on a long press, and opens the about, alerts, legal and
 * accessibility pages. onCreate sets up the toolbar, builds the injection component, attaches and
 * starts the presenter, and then init() loads the stored notification flag and the version text.
 * The presenter must therefore be injected before init() runs. The notification state lives in a
 * CcmaPushSettings instance shared by the switch handlers. Analytics collection starts in each
 * onResume and pauses in each onPause.
 */
package cat.ccma.news.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cat.ccma.news.R;
import cat.ccma.news.data.util.DeviceUtil;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.ConfigurationActivityComponent;
import cat.ccma.news.internal.di.component.DaggerConfigurationActivityComponent;
import cat.ccma.news.internal.di.module.ConfigurationActivityModule;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.presenter.ConfigurationActivityPresenter;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.push.utils.CcmaPushSettings;
import cat.ccma.news.push.utils.UtilsPushKt;
import cat.ccma.news.util.DialogUtil;
import cat.ccma.news.util.analytics.ViewIncomingType;

import java.util.HashMap;

import javax.inject.Inject;

public class ConfigurationActivity extends RootActivity
    implements ConfigurationActivityPresenter.View, HasComponent<ConfigurationActivityComponent> {

  /**
   * Filled by the injection component in initializeInjector() and null until then, so every
   * presenter call has to come after onCreate's injection step.
   */
  @Inject ConfigurationActivityPresenter presenter;

  private ConfigurationActivityComponent component;

  @BindView(R.id.switchEnableNotifications) SwitchCompat switchEnableNotifications;
  @BindView(R.id.tvVersion) TextView textViewVersion;
  @BindView(R.id.toolbar) Toolbar toolbar;

  private ProgressDialog progressDialog;
  @Inject Navigator navigator;

  /**
   * Created in init() during onCreate; the click handlers and revertNotificationSwitch() read and
   * write the stored notification flag through it.
   */
  private CcmaPushSettings settings;

  /**
   * Builds an intent with no extras, since the screen needs nothing from the caller.
   */
  public static Intent getConfigurationIntent(Context context) {
    Intent intent = new Intent(context, ConfigurationActivity.class);
    return intent;
  }

  //region RootActivity
  @Override public int getLayoutResourceId() {
    return R.layout.activity_configuration;
  }

  @Override protected Presenter getPresenter() {
    return presenter;
  }

  @Override protected void initializePresenter() {
    super.initializePresenter();
    presenter.setView(this);
    presenter.start();
  }

  /**
   * Order matters here. The toolbar must be the action bar before restoreActionBar() reads it, and
   * injection must precede initializePresenter() and init(), which both call the presenter.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setSupportActionBar(toolbar);
    restoreActionBar();
    initializeInjector();
    initializePresenter();
    init();
  }
  //endregion

  //region View callbacks
  @OnClick(R.id.switchEnableNotifications) public void onSwitchEnableNotificationsClicked() {
    settings.setNotificationsEnabled(switchEnableNotifications.isChecked());
    onNotificationSwitchClicked();
  }

  @OnClick(R.id.tv_about_ccma_apps) public void showCcmaAppDetails() {
    presenter.gotoCcmaAppsActivity();
  }

  /**
   * The same string serves as both the clipboard label and the toast text.
   */
  @OnLongClick(R.id.tvVersion) public void copyUserInfoToClipboard() {
    DeviceUtil.copyToClipboard(this,
        getResources().getString(R.string.settings_copied_to_clipboard),
        presenter.getUserDeviceInfo(this));
    DialogUtil.showToast(this,
        getResources().getString(R.string.settings_copied_to_clipboard));
  }

  @OnClick(R.id.tvAboutApp) public void showAboutApp() {
    presenter.gotoAboutActivity();
  }

  @OnClick(R.id.tv_app_alert) public void showAppAlerts() {
    presenter.gotoAlertPage();
  }
  //endregion

  //region Helper methods
  private void init() {
    settings = new CcmaPushSettings(getContext());
    switchEnableNotifications.setChecked(settings.isNotificationsEnabled());

    progressDialog = new ProgressDialog(getContext(), R.style.Theme_ProgressDialog);
    progressDialog.setMessage(getString(R.string.loading));
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setCancelable(false);

    // Inserts the presenter's version value into the settings_version format string.
    textViewVersion.setText(getContext().getString(R.string.settings_version,
        presenter.getDeviceVersionConfiguration()));
  }

  private void initializeInjector() {
    component = DaggerConfigurationActivityComponent
        .builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(getActivityModule())
        .configurationActivityModule(new ConfigurationActivityModule())
        .build();

    component.inject(this);
  }

  private void restoreActionBar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowTitleEnabled(true);
      actionBar.setHomeActionContentDescription(R.string.accessibility_go_back);
      actionBar.setTitle(getResources().getString(R.string.settings_view_title));
    }
  }

  @Override public ConfigurationActivityComponent getComponent() {
    return component;
  }
  //endregion

  //region View methods
  public void revertNotificationSwitch() {
    settings.setNotificationsEnabled(!settings.isNotificationsEnabled());
    switchEnableNotifications.setChecked(settings.isNotificationsEnabled());
  }

  /**
   * Treats the switch's checked state as the single source: push is enabled or disabled to match
   * it, the flag is saved, and a register or unregister success message is shown through
   * showError.
   */
  public void onNotificationSwitchClicked() {
    boolean isSubscribing = switchEnableNotifications.isChecked();

    UtilsPushKt.enableAirshipPush(isSubscribing);
    settings.setNotificationsEnabled(isSubscribing);

    showError(isSubscribing ? R.string.notification_register_success
        : R.string.notification_unregister_success);
  }
  //endregion

  //region Navigator methods
  @OnClick(R.id.tvLegalConditions) public void showLegalConditions() {
    navigator.goToLegalConditions(this);
  }

  /**
   * Opens the system accessibility settings screen rather than an in-app page.
   */
  @OnClick(R.id.tv_congifuration_text_settings) public void openSettings() {
    Intent intent = new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS);
    startActivity(intent);
  }
  //endregion

  //region Analytics
  private void sendAnalytics(){
    adobeSiteCatalystHelper.collectLifecycleData(this,
        getString(R.string.settings_view_title),
        getString(R.string.analytics_audiencies_no_informat),
        getString(R.string.analytics_audiencies_settings_home),
        getString(R.string.analytics_audiencies_multimedia),
        new HashMap(),
        ViewIncomingType.SETTINGS);
  }
  //endregion

  //region Analytics lifecycle
  @Override public void onResume(){
    // Collection restarts on every resume and is paired with the pause in onPause, so each return
    // to this screen reports it again.
    super.onResume();
    sendAnalytics();
  }

  @Override public void onPause(){
    super.onPause();
    adobeSiteCatalystHelper.pauseCollectingLifecycleData();
  }
  //endregion

}
