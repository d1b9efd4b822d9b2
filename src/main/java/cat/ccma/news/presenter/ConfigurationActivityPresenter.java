/*
 * Backs the configuration screen: it opens two external pages chosen by catalogue keys, builds a
 * device-info string and forwards to the about screen through the navigator. The URL lookups are
 * asynchronous: getUrlUseCase.execute receives a DefaultSubscriber whose onNext opens the
 * delivered URL with navigator.openChromeTabs on the current activity.
 */
package cat.ccma.news.presenter;

import android.content.Context;
import android.os.Build;

import cat.ccma.news.R;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.view.IView;
import cat.ccma.news.view.activity.ConfigurationActivity;

import com.urbanairship.UAirship;

@PerActivity
public class ConfigurationActivityPresenter extends Presenter<ConfigurationActivity> {

    /**
     * Public so that ConfigurationActivityPresenter_MembersInjector can assign it directly. It
     * stays null until it is injected, and the two lookups below would then throw
     * NullPointerException.
     */
    public GetUrlUseCase getUrlUseCase;

    public ConfigurationActivityPresenter() {

    }

    @Override
    protected void initialize() {

    }

    private void getAppAlerts() {
        getUrlUseCase.execute("N324Service_Support", new DefaultSubscriber<String>() {
            @Override
            public void onNext(String url) {
                super.onNext(url);
                navigator.openChromeTabs(getActivity(), url);
            }
        });

    }

    private void getAppsInfo() {
        getUrlUseCase.execute("N324Service_MobileApps", new DefaultSubscriber<String>() {
            @Override
            public void onNext(String url) {
                super.onNext(url);
                navigator.openChromeTabs(getActivity(), url);
            }
        });

    }

    public String getDeviceVersionConfiguration() {
        return presenterUtil.getVersionName();
    }

    public String getUserDeviceInfo(Context context) {

        // Fills the settings_clipboard_value resource with four values in this order: the app
        // version name, the Android release, the device model and the UAirship channel id.
        return context.getString(R.string.settings_clipboard_value, getDeviceVersionConfiguration(), Build.VERSION.RELEASE, Build.MODEL, UAirship.shared().getChannel().getId());
    }

    public void gotoAboutActivity() {
        navigator.gotoAboutActivity(view);

    }

    public void gotoCcmaAppsActivity() {
        getAppsInfo();

    }

    @Override
    public void destroy() {

    }

    public void gotoAlertPage() {
        getAppAlerts();

    }


    public interface View extends IView {

    }

}
