/*
 * Static helpers that build and show alert dialogs, plus a toast, from a given Context. The logout
 * and login-required dialogs use fixed string resources and a themed builder. The two popup
 * methods take their texts from an AlertMessageLoginModel and add each optional part only when its
 * text is non-null. In every dialog the listener is attached only to the positive button; negative
 * buttons get no listener, so they only close the dialog.
 */
package cat.ccma.news.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cat.ccma.news.R;
import cat.ccma.news.model.AlertMessageLoginModel;

public class DialogUtil {

  /**
   * Back or a touch outside also dismisses this dialog, in both cases without calling the
   * listener.
   */
  public static void showLogout(Context context, DialogInterface.OnClickListener listener) {
    Dialog confirmDialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
        .setTitle(R.string.alert_logout)
        .setPositiveButton(R.string.alert_logout_text, listener)
        .setNegativeButton(R.string.alert_cancel, null)
        .create();
    confirmDialog.setCanceledOnTouchOutside(true);
    confirmDialog.show();
  }

  /**
   * With setCancelable(false), back and outside touches are ignored, so only the two buttons close
   * the dialog.
   */
  public static void showLoginRequired(Context context, DialogInterface.OnClickListener listener) {
    Dialog confirmDialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
        .setTitle(R.string.alert_no_users_title)
        .setMessage(R.string.alert_no_users_text)
        .setCancelable(false)
        .setPositiveButton(R.string.alert_no_users_ok, listener)
        .setNegativeButton(R.string.alert_cancel, null)
        .create();
    confirmDialog.show();
  }

  /**
   * The title is always set; the message and each button are added only when their text is
   * non-null, so a null button text leaves that button out.
   */
  public static void showConsultaPopup(Context context, AlertMessageLoginModel alertMessageLoginModel, DialogInterface.OnClickListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(alertMessageLoginModel.getTitleConsulta());
    if (alertMessageLoginModel.getMessageConsulta() != null) {
      builder.setMessage(alertMessageLoginModel.getMessageConsulta());
    }

    if (alertMessageLoginModel.getOkButtonTitleConsulta() != null) {
      builder.setPositiveButton(alertMessageLoginModel.getOkButtonTitleConsulta(), listener);
    }

    if (alertMessageLoginModel.getCancelButtonTitleConsulta() != null) {
      builder.setNegativeButton(alertMessageLoginModel.getCancelButtonTitleConsulta(), null);
    }

    Dialog dialog = builder.create();
    // Set on the created dialog, so back and outside touches do not close it.
    dialog.setCancelable(false);
    dialog.show();
  }

  /**
   * Follows the same rules as showConsultaPopup but reads the model's login texts.
   */
  public static void showLoginPopup(Context context, AlertMessageLoginModel alertMessageLoginModel, DialogInterface.OnClickListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(alertMessageLoginModel.getTitleLogin());
    if (alertMessageLoginModel.getMessageLogin() != null) {
      builder.setMessage(alertMessageLoginModel.getMessageLogin());
    }
    if (alertMessageLoginModel.getOkButtonTitleLogin() != null) {
      builder.setPositiveButton(alertMessageLoginModel.getOkButtonTitleLogin(), listener);
    }

    if (alertMessageLoginModel.getCancelButtonTitleLogin() != null) {
      builder.setNegativeButton(alertMessageLoginModel.getCancelButtonTitleLogin(), null);
    }

    Dialog dialog = builder.create();
    dialog.setCancelable(false);
    dialog.show();
  }

  public static void showToast(Context context, String message) {
    // Uses the long display duration.
    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
  }
}
