/*
 * Lets the user sign in with email and password. onCreate sets up the toolbar, injects
 * dependencies, starts the presenter, adds field watchers, reads the URL extra, compiles the email
 * pattern and makes part of the terms-of-use text clickable, in that order. A click on enter
 * validates both fields locally and calls presenter.login only if both pass. The View callback
 * onLoginSuccess returns the stored URL to the caller and finishes. Analytics lifecycle collection
 * starts in onResume and is paused in onPause.
 */
package cat.ccma.news.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cat.ccma.news.R;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerLoginActivityComponent;
import cat.ccma.news.internal.di.component.LoginActivityComponent;
import cat.ccma.news.internal.di.module.LoginActivityModule;
import cat.ccma.news.model.AlertMessageLoginModel;
import cat.ccma.news.presenter.LoginActivityPresenter;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.util.DialogUtil;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.component.AbstractTextWatcher;

import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobilePrivacyStatus;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.regex.Pattern;

public class LoginActivity extends RootActivity implements LoginActivityPresenter.View, HasComponent<LoginActivityComponent> {

    /**
     * Index in tvTermsOfUse's text where the clickable part begins; the span runs from here to the
     * end of the text, so the string must be at least this long.
     */
    private static final int TERMS_OF_USE_CHROMETAB_CHARACTER_START = 95;
    private static final String E3_URL_TERMS_OF_USE = "https://www.broadcaster.example/avis-legal/privacitat-i-cookies/";
    private static final String EMAIL_PATTERN =
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                    + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*"
                    + "(\\.[A-Za-z]{2,})$";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.bt_enter) Button btEnter;
    @BindView(R.id.tv_password_forgotten) TextView tvPasswordForgotten;
    @BindView(R.id.tv_register) TextView tvRegister;
    @BindView(R.id.tv_terms_of_use) TextView tvTermsOfUse;
    @BindView(R.id.loadingtext) TextView loadingtext;

    @BindView(R.id.et_email) EditText etEmail;
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.til_email) TextInputLayout tiEmail;
    @BindView(R.id.til_password) TextInputLayout tiPassword;

    LoginActivityPresenter presenter;

    private LoginActivityComponent component;
    /**
     * Set from the extra that getCallingIntent adds, read in onCreate and handed back in
     * onLoginSuccess; stays null when no extra was given.
     */
    private String url;
    /**
     * Compiled in onCreate; correctEmail dereferences it, so it must not be called earlier.
     */
    private Pattern pattern;

    public static Intent getCallingIntent(Context context, String url) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("cat.ccma.news.INTENT_EXTRA_PARAM_URL", url);
        return intent;
    }

    private void init() {
        SpannableString spannableURL = new SpannableString(tvTermsOfUse.getText());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                presenter.openChromeTabs(E3_URL_TERMS_OF_USE);
            }
        };
        // Only the characters from index 95 to the end react to taps, which open the terms page
        // through the presenter.
        spannableURL.setSpan(clickableSpan, TERMS_OF_USE_CHROMETAB_CHARACTER_START, spannableURL.length(), 0);
        tvTermsOfUse.setText(spannableURL);
        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpan.
        tvTermsOfUse.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void initializeInjector() {
        component = DaggerLoginActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .loginActivityModule(new LoginActivityModule())
                .build();
        component.inject(this);
    }

    private void initializeViews() {
        tvPasswordForgotten.setPaintFlags(tvPasswordForgotten.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRegister.setPaintFlags(tvRegister.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        etEmail.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the error as soon as the field has any text; the content is only checked
                // again on the next enter click.
                if (s.length() > 0)
                    tiEmail.setErrorEnabled(false);
            }
        });

        etPassword.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0)
                    tiPassword.setErrorEnabled(false);
            }
        });
    }

    private void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeActionContentDescription(R.string.accessibility_go_back);
            actionBar.setTitle(R.string.menu_sign_in);
        }
    }

    /**
     * Empty or null input returns false before the pattern is used; otherwise the whole string
     * must match EMAIL_PATTERN.
     */
    public Boolean correctEmail(String email) {
        return !TextUtils.isEmpty(email) && pattern.matcher(email).matches();
    }

    /**
     * Any non-empty password is accepted; no length or character rule is applied here.
     */
    public Boolean correctPassword(String password) {
        return !TextUtils.isEmpty(password);
    }

    @Override public LoginActivityComponent getComponent() {
        return this.component;
    }

    @Override public int getLayoutResourceId() {
        return R.layout.activity_login;
    }

    @Override protected Presenter getPresenter() {
        return presenter;
    }

    @Override protected void initializePresenter() {
        super.initializePresenter();
        presenter.setView(this);
        presenter.start();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        restoreActionBar();
        // Must run before initializePresenter, which uses the injected presenter.
        initializeInjector();
        initializePresenter();
        initializeViews();
        // Guards against a missing intent or extras bundle, in which case url stays null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            this.url = getIntent().getExtras().getString("cat.ccma.news.INTENT_EXTRA_PARAM_URL");
        }
        pattern = Pattern.compile(EMAIL_PATTERN);
        loadingtext.setVisibility(View.INVISIBLE);
        init();
    }

    /**
     * Both fields are checked on every click so both errors can show at once; login is requested
     * only when neither check failed.
     */
    @OnClick public void onLoginClick() {
        final String sEmail = etEmail.getText().toString();
        final String sPassword = etPassword.getText().toString();
        boolean correctForm = true;

        if (!correctEmail(sEmail)) {
            tiEmail.setError(getString(R.string.sign_in_error_empty_email));
            tiEmail.setErrorEnabled(true);
            correctForm = false;
        }

        if (!correctPassword(sPassword)) {
            tiPassword.setError(getString(R.string.sign_in_error_empty_password));
            tiPassword.setErrorEnabled(true);
            correctForm = false;
        }

        if (correctForm){
            presenter.login(sEmail, sPassword);
        }
    }

    @OnLongClick public boolean onLongClick() {
        return false;
    }

    @OnClick public void onPasswordForgottenClick() {
        presenter.passwordForgotten();
    }

    @OnClick public void onRegisterClick() {
        presenter.register();
    }

    /**
     * The result intent carries the URL this screen was opened with, so the caller receives it
     * with RESULT_OK; the Adobe privacy status is set to opt-in before finishing.
     */
    @Override public void onLoginSuccess() {
        Intent intent = new Intent();
        intent.putExtra("cat.ccma.news.INTENT_EXTRA_PARAM_URL", this.url);
        setResult(RESULT_OK, intent);
        MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN);
        finish();
    }

    @Override public void showLoginPopup(Context ctx, AlertMessageLoginModel alertMessageLoginModel) {
        // The dialog button listener ignores its arguments and opens the model's OK-button URL
        // through the presenter.
        DialogUtil.showLoginPopup(ctx, alertMessageLoginModel, (DialogInterface dialog, int which) -> presenter.openChromeTabs(alertMessageLoginModel.getOkButtonActionURLLogin()));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     *Metode handler de l'event de seleccio del botó de tornar a enrere
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in restoreActionBar; it is handled like the
        // back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        sendAnalytics();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with collectLifecycleData in onResume, so collection stops while the screen is not
        // in front.
        adobeSiteCatalystHelper.pauseCollectingLifecycleData();
    }

    private void sendAnalytics() {
        // Reports a LOGIN view with string resources and an empty extra-data map;
        // alert_no_users_ok fills both the first and the third text arguments.
        adobeSiteCatalystHelper.collectLifecycleData(this,
                getString(R.string.alert_no_users_ok),
                getString(R.string.analytics_audiencies_no_informat),
                getString(R.string.alert_no_users_ok),
                getString(R.string.analytics_audiencies_multimedia),
                new HashMap<>(),
                ViewIncomingType.LOGIN);
    }
}
