/*
 * Drives a login screen: it sends the credentials, together with a map of device details, to a
 * login use case, and it looks up the URLs for the forgotten-password and sign-up pages and opens
 * them through navigator.openChromeTabs. Each action reports back through View callbacks: loading,
 * success, a popup built from a stored alert message, or an empty-case state. The view, navigator
 * and preferencesUtil come from the Presenter base class, so a view must be attached before login,
 * passwordForgotten or register are called. destroy unsubscribes both use cases.
 */
package cat.ccma.news.presenter;

import android.content.Context;
import android.os.Build;

import cat.ccma.news.R;
import cat.ccma.news.domain.alertmessagelogin.model.AlertMessageLogin;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.domain.user.interactor.LoginUseCase;
import cat.ccma.news.domain.user.model.User;
import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.model.AlertMessageLoginModel;
import cat.ccma.news.model.mapper.AlertMessageLoginModelMapper;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.view.IView;
import cat.ccma.news.view.activity.RootActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@PerActivity
public class LoginActivityPresenter extends Presenter<LoginActivityPresenter.View> {

  private static final String TAG = "LoginActivityPresenter";

  private final LoginUseCase loginUseCase;
  /**
   * Serves both the forgot-password and the sign-up lookups, so those two actions share one use
   * case and one unsubscribe in destroy.
   */
  private final GetUrlUseCase forgotUseCase;
  private final UiUtil uiUtil;
  private final AlertMessageLoginModelMapper alertMessageLoginModelMapper;

  @Inject public LoginActivityPresenter(LoginUseCase loginUseCase, GetUrlUseCase forgotUseCase,
      UiUtil uiUtil, AlertMessageLoginModelMapper alertMessageMapper) {
    this.loginUseCase = loginUseCase;
    this.forgotUseCase = forgotUseCase;
    this.uiUtil = uiUtil;
    this.alertMessageLoginModelMapper = alertMessageMapper;
  }

  @Override protected void initialize() {

  }

  /**
   * Cancels a pending login or URL request so its callbacks no longer reach the view.
   */
  @Override public void destroy() {
    loginUseCase.unsubscribe();
    forgotUseCase.unsubscribe();
  }

  /**
   * Built fresh on each login call. The keys are fixed strings, and the values are read from
   * android.os.Build at call time, plus the device type string returned by uiUtil.
   */
  private Map<String, String> deviceInfoMap() {
    Map<String, String> deviceInfoMap = new HashMap<>();
    deviceInfoMap.put("_vendor", Build.MANUFACTURER);
    deviceInfoMap.put("_hwversion", Build.MODEL);
    deviceInfoMap.put("_os", "Android");
    deviceInfoMap.put("_osversion", Build.VERSION.RELEASE);
    deviceInfoMap.put("_ptf", uiUtil.getLoginDeviceType());
    return deviceInfoMap;
  }

  /**
   * Used only after a failed login. It shows the stored alert when the mapper returns a model with
   * a non-null login message, and otherwise shows the no-connection error string; in neither case
   * does this method pass the throwable to the view.
   */
  private void showLoginPopup() {
    AlertMessageLogin alertMessageLogin = preferencesUtil.getAlertMessageLogin();
    AlertMessageLoginModel alertMessage = alertMessageLoginModelMapper.boToModel(alertMessageLogin);
    if (alertMessage != null && alertMessage.getMessageLogin() != null) {
      view.showLoginPopup(view.getContext(), alertMessage);
    } else {
      view.showError(R.string.error_no_connection);
    }
  }

  public void login(String email, String password) {
    // Loading is shown before the request and hidden in both onError and onNext, so either outcome
    // clears it.
    view.showLoading();
    loginUseCase.execute(email, password, deviceInfoMap(), new DefaultSubscriber<User>() {
      @Override public void onError(Throwable throwable) {
        super.onError(throwable);
        view.hideLoading();
        showLoginPopup();
      }

      @Override public void onNext(User user) {
        super.onNext(user);
        view.hideLoading();
        view.onLoginSuccess();
      }
    });
  }

  public void openChromeTabs(String alertMailLink) {
    // The cast requires the attached view to be a RootActivity; any other View implementation
    // throws ClassCastException here.
    navigator.openChromeTabs((RootActivity) view, alertMailLink);
  }

  public void passwordForgotten() {
    // The string tells the use case which URL to resolve. An error becomes an empty case built by
    // showError, and a null URL becomes an empty case with a null argument.
    forgotUseCase.execute("N324Service_ForgotPassword", new DefaultSubscriber<String>() {
      @Override public void onCompleted() {
        super.onCompleted();
      }

      @Override public void onError(Throwable throwable) {
        super.onError(throwable);
        view.hideLoading();
        view.emptyCase(showError(throwable));
      }

      @Override public void onNext(String url) {
        super.onNext(url);

        if (url == null) {
          view.emptyCase(null);
        } else {
          view.hideEmptyCase();
          navigator.openChromeTabs((RootActivity) view, url);
        }
      }
    });
  }

  public void register() {
    // Follows the same flow as passwordForgotten with a different key; unlike login, neither
    // method shows a loading indicator before the request.
    forgotUseCase.execute("N324Service_SignUp", new DefaultSubscriber<String>() {
      @Override public void onCompleted() {
        super.onCompleted();
      }

      @Override public void onError(Throwable throwable) {
        super.onError(throwable);
        view.hideLoading();
        view.emptyCase(showError(throwable));
      }

      @Override public void onNext(String url) {
        super.onNext(url);
        if (url == null) {
          view.emptyCase(null);
        } else {
          view.hideEmptyCase();
          navigator.openChromeTabs((RootActivity) view, url);
        }
      }
    });
  }

  /**
   * The screen implements this contract; beyond IView, it must react to a successful login and
   * display the alert popup.
   */
  public interface View extends IView {
    void onLoginSuccess();

    void showLoginPopup(Context context, AlertMessageLoginModel alertMessageLoginModel);
  }
}
