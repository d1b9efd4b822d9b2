/*
 * Shows a participation web page inside a fragment. newInstance stores the URL in the arguments,
 * and once the host activity exists the fragment builds its dependency component, hands the URL
 * and itself to the presenter, then wires the web view and toolbar. The presenter sends the page
 * back through onGetUrl, the web view reports file-input requests through onOpenFileChooser, and
 * the chooser's result comes back through onActivityResult.
 */
package cat.ccma.news.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.domain.base.model.RequestCode;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerParticipateFragmentComponent;
import cat.ccma.news.internal.di.component.ParticipateFragmentComponent;
import cat.ccma.news.presenter.ParticipateFragmentPresenter;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.view.component.ParticipateWebView;
import cat.ccma.news.view.listener.MainListener;

import javax.inject.Inject;

public class ParticipateFragment extends RootFragment implements ParticipateFragmentPresenter.View,ParticipateWebView.WebViewListener,
        HasComponent<ParticipateFragmentComponent> {

    /**
     * Set in onCreate by casting the host activity, so a host that does not implement MainListener
     * fails there with a ClassCastException; onCreate runs before initializeViews uses it.
     */
    private MainListener mainListener;

    @Inject
    ParticipateFragmentPresenter presenter;
    private ParticipateFragmentComponent component;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wv_participate)
    ParticipateWebView participateWebView;


    /**
     * The URL is read under the same argument key that newInstance writes; without arguments
     * setUrl is skipped and the presenter starts without a URL.
     */
    private void initializePresenter() {
        if(this.getArguments() != null){
            presenter.setUrl(getArguments().getString("cat.ccma.news.INTENT_EXTRA_PARAM_URL"));
        }
        presenter.setView(this);
        presenter.start();
    }

    private void initializeViews() {
        participateWebView.setWebViewListener(this);
        ActionBar actionBar = mainListener.restoreActionBar(toolbar);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(R.string.menu_contest);
    }

    public static ParticipateFragment newInstance(String url) {
        ParticipateFragment fragment = new ParticipateFragment();
        Bundle arguments = new Bundle();
        arguments.putString("cat.ccma.news.INTENT_EXTRA_PARAM_URL", url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public ParticipateFragmentComponent getComponent() {
        return component;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_participate;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initializeFragment(Bundle savedInstanceState) {
        // The injector must run first, because presenter stays null until component.inject fills
        // it; views are already bound by RootFragment.onCreateView at this point.
        initializeInjector();
        initializePresenter();
        initializeViews();
    }

    @Override
    protected void initializeInjector() {
        // Until this runs, getComponent returns null.
        component = DaggerParticipateFragmentComponent.builder()
                .applicationComponent(((NewsApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(getFragmentModule())
                .build();
        component.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the file chooser opened by the presenter
        if (requestCode == RequestCode.INPUT_FILE) {
            presenter.onOpenFileResult(resultCode, data);
        }

        // Every result, matched or not, is still passed on to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainListener = (MainListener) getActivity();
    }

    @Override
    public void onGetUrl(String url) {
        participateWebView.loadUrl(url);
    }

    @Override
    public void onOpenFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // File-input requests from the page are relayed unchanged to the presenter, which later
        // receives the outcome in onActivityResult under RequestCode.INPUT_FILE.
        presenter.openFileChooser(uploadMsg, acceptType, capture);
    }
}
