/*
 * Binds the login screen's views to fields of a LoginActivity and routes their click and
 * long-click events to its handler methods. The parent binding runs first for shared views. The
 * constructor looks up each required view under the source root and stores it on the target. It
 * keeps every view that got a listener in a private field so that unbind can detach those
 * listeners later. unbind may run only once per binding: it clears the target's fields, removes
 * the listeners and then delegates to the parent.
 */
package cat.ccma.news.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.ccma.news.R;

import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding extends RootActivity_ViewBinding {
  private LoginActivity target;

  private View etLoginEmailView;

  private View etLoginPasswordView;

  private View btLoginEnterView;

  private View tvLoginPasswordForgottenView;

  private View lyLoginRegisterView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the activity window's decor view, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The parent binding runs before any lookups here, so its views are bound first.
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingtext = Utils.findRequiredViewAsType(source, R.id.textViewLoading, "field 'loadingtext'", TextView.class);
    target.tiEmail = Utils.findRequiredViewAsType(source, R.id.ti_login_email, "field 'tiEmail'", TextInputLayout.class);
    target.tiPassword = Utils.findRequiredViewAsType(source, R.id.ti_login_password, "field 'tiPassword'", TextInputLayout.class);
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_login_email, "field 'etEmail' and method 'onLongClick'");
    target.etEmail = Utils.castView(view, R.id.et_login_email, "field 'etEmail'", EditText.class);
    etLoginEmailView = view;
    // Email and password both forward to the same target.onLongClick. Its boolean result tells
    // Android whether the long click was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_login_password, "field 'etPassword' and method 'onLongClick'");
    target.etPassword = Utils.castView(view, R.id.et_login_password, "field 'etPassword'", EditText.class);
    etLoginPasswordView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_enter, "field 'btEnter' and method 'onLoginClick'");
    target.btEnter = Utils.castView(view, R.id.bt_login_enter, "field 'btEnter'", Button.class);
    btLoginEnterView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // starts the login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_password_forgotten, "field 'tvPasswordForgotten' and method 'onPasswordForgottenClick'");
    target.tvPasswordForgotten = Utils.castView(view, R.id.tv_login_password_forgotten, "field 'tvPasswordForgotten'", TextView.class);
    tvLoginPasswordForgottenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordForgottenClick();
      }
    });
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'tvRegister'", TextView.class);
    target.tvTermsOfUse = Utils.findRequiredViewAsType(source, R.id.tv_terms_of_use, "field 'tvTermsOfUse'", TextView.class);
    // This view gets no target field and is bound only for its click handler, so the private field
    // is its only reference for unbind.
    view = Utils.findRequiredView(source, R.id.ly_login_register, "method 'onRegisterClick'");
    lyLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Nulling target before clearing makes a second unbind fail here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loadingtext = null;
    target.tiEmail = null;
    target.tiPassword = null;
    target.etEmail = null;
    target.etPassword = null;
    target.btEnter = null;
    target.tvPasswordForgotten = null;
    target.tvRegister = null;
    target.tvTermsOfUse = null;

    // Each listener is an anonymous class that captures the activity, so it is removed before the
    // view references are dropped.
    etLoginEmailView.setOnLongClickListener(null);
    etLoginEmailView = null;
    etLoginPasswordView.setOnLongClickListener(null);
    etLoginPasswordView = null;
    btLoginEnterView.setOnClickListener(null);
    btLoginEnterView = null;
    tvLoginPasswordForgottenView.setOnClickListener(null);
    tvLoginPasswordForgottenView = null;
    lyLoginRegisterView.setOnClickListener(null);
    lyLoginRegisterView = null;

    // The parent unbind runs last, after this subclass has cleared its own fields and listeners.
    super.unbind();
  }
}
