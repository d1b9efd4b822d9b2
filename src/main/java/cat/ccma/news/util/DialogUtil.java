package cat.ccma.news.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.c_2;

import cat.ccma.news.R;
import cat.ccma.news.model.AlertMessageLoginModel;

/**
 * Static helpers that build and show dialogs.
 */
public class DialogUtil {

  public static void showLogout(Context context, DialogInterface.OnClickListener listener) {
    Dialog confirmDialog = new c_2.a_2(context, R.style.AlertDialogTheme)
        .o(R.string.alert_logout)
        .l(R.string.alert_logout_text, listener)
        .i(R.string.alert_cancel, null)
        .a();
    // Tapping outside dismisses the logout confirmation. The button labelled with alert_cancel
    // gets a null listener.
    confirmDialog.setCanceledOnTouchOutside(true);
    confirmDialog.show();
  }

  public static void showLoginRequired(Context context, DialogInterface.OnClickListener listener) {
    Dialog confirmDialog = new c_2.a_2(context, R.style.AlertDialogTheme)
        .o(R.string.alert_no_users_title)
        .g(R.string.alert_no_users_text)
        .d(false)
        .l(R.string.alert_no_users_ok, listener)
        .i(R.string.alert_cancel, null)
        .a();
    confirmDialog.show();
  }

  /**
   * A null title skips the matching builder call, so that button is not added and the listener may
   * never be attached.
   */
  public static void showConsultaPopup(Context context, AlertMessageLoginModel alertMessageLoginModel, DialogInterface.OnClickListener listener) {
    c_2.a_2 builder = new c_2.a_2(context);
    builder.p(alertMessageLoginModel.getTitleConsulta());
    if (alertMessageLoginModel.getMessageConsulta() != null) {
      builder.h(alertMessageLoginModel.getMessageConsulta());
    }

    if (alertMessageLoginModel.getOkButtonTitleConsulta() != null) {
      builder.m(alertMessageLoginModel.getOkButtonTitleConsulta(), listener);
    }

    if (alertMessageLoginModel.getCancelButtonTitleConsulta() != null) {
      builder.j(alertMessageLoginModel.getCancelButtonTitleConsulta(), null);
    }

    Dialog dialog = builder.a();
    // Not cancelable: the back key does not close this popup.
    dialog.setCancelable(false);
    dialog.show();
  }

  /**
   * Same structure as showConsultaPopup, built from the login fields of the model.
   */
  public static void showLoginPopup(Context context, AlertMessageLoginModel alertMessageLoginModel, DialogInterface.OnClickListener listener) {
    c_2.a_2 builder = new c_2.a_2(context);
    builder.p(alertMessageLoginModel.getTitleLogin());
    if (alertMessageLoginModel.getMessageLogin() != null) {
      builder.h(alertMessageLoginModel.getMessageLogin());
    }
    if (alertMessageLoginModel.getOkButtonTitleLogin() != null) {
      builder.m(alertMessageLoginModel.getOkButtonTitleLogin(), listener);
    }

    if (alertMessageLoginModel.getCancelButtonTitleLogin() != null) {
      builder.j(alertMessageLoginModel.getCancelButtonTitleLogin(), null);
    }

    Dialog dialog = builder.a();
    dialog.setCancelable(false);
    dialog.show();
  }

  public static void showToast(Context context, String message) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
  }
}
