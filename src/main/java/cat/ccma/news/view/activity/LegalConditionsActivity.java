/*
 * Shows the legal conditions screen. onCreate sets up the toolbar, builds the Dagger component
 * that fills presenter, navigator and preferencesUtil, starts the presenter and asks it for the
 * legal info. setLegalConditionsInfo puts a LegalFragment in the container, and the fragment's
 * listener callbacks send link clicks to the navigator and reopen the consent preferences through
 * DidomiHelper. The order in onCreate matters because the injected fields are null until
 * initializeInjector runs.
 */
package cat.ccma.news.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.consent.DidomiHelper;
import app.consent.LegalCondition;
import app.consent.LegalFragment;
import app.consent.ThemeColor;

import cat.ccma.news.R;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerLegalConditionsActivityComponent;
import cat.ccma.news.internal.di.component.LegalConditionsActivityComponent;
import cat.ccma.news.internal.di.module.LegalConditionsActivityModule;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.presenter.LegalConditionsActivityPresenter;
import cat.ccma.news.presenter.Presenter;

public class LegalConditionsActivity extends RootActivity implements LegalConditionsActivityPresenter.View, HasComponent<LegalConditionsActivityComponent>, LegalFragment.LegalListener {

    /**
     * Null until initializeInjector runs, so getComponent returns null before that point in
     * onCreate.
     */
    private LegalConditionsActivityComponent component;
    /**
     * Package-private so that the members injector, which assigns fields directly, can set it.
     */
    LegalConditionsActivityPresenter presenter;
    Navigator navigator;
    PreferencesUtil preferencesUtil;

    @BindView(R.id.toolbar) Toolbar toolbar;

    public static Intent getLegalConditionsIntent(Context context) {
        return new Intent(context, LegalConditionsActivity.class);
    }

    private void init() {
        presenter.getLegalConditionInfo();
    }

    private void initializeInjector() {
        component = DaggerLegalConditionsActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .legalConditionsActivityModule(new LegalConditionsActivityModule())
                .build();
        component.inject(this);
    }

    /**
     * getSupportActionBar is non-null only after setSupportActionBar(toolbar) in onCreate;
     * otherwise nothing is configured.
     */
    private void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeActionContentDescription(cat.ccma.news.R.string.accessibility_go_back);
            actionBar.setTitle(getResources().getString(R.string.settings_gdpr));
        }
    }

    @Override public LegalConditionsActivityComponent getComponent() {
        return this.component;
    }

    @Override public int getLayoutResourceId() {
        return R.layout.activity_legal_conditions;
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
        // Must come before initializePresenter and init, which dereference the injected presenter.
        initializeInjector();
        initializePresenter();
        init();
    }

    @Override public void setLegalConditionsInfo(LegalCondition info) {
        LegalFragment fragment = LegalFragment.newInstance(ThemeColor.COLOR_324, info).setListener(this);
        // replace drops any fragment already in R.id.container, so a second call swaps the content
        // instead of stacking it; commit applies the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment, null).commit();
    }


    @Override
    public void onURLClicked(String url) {
        navigator.openChromeTabs(this,url);
    }

    @Override
    public void onDidomiShowAgain() {
        // The flag is stored before the preferences screen is opened.
        preferencesUtil.setAccessToDidomiConfiguration(true);
        DidomiHelper.showPreferences(this);
    }
}
