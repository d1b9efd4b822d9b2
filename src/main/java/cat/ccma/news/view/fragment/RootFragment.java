/*
 * Base for the app's fragments: inflates the layout a subclass names, binds its views and calls
 * the subclass's initializeFragment once the host activity is created, where subclasses build
 * their injector and start their presenter. When the view is destroyed it clears the bindings and
 * destroys the presenter. It also gives subclasses and presenters, through IView, shared loading,
 * empty-state and error display, plus action bar setup helpers.
 */
package cat.ccma.news.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.IView;
import cat.ccma.news.view.activity.RootActivity;
import cat.ccma.news.view.listener.MVPListener;

import javax.inject.Inject;

public abstract class RootFragment extends Fragment implements IView {

    protected static final String ARG_ID_TITLE = "idTitle";

    private Unbinder unbinder;


    /**
     * Set in onAttach only when the host implements MVPListener; otherwise it stays null.
     */
    protected MVPListener mvpListener;

    @BindView(R.id.progressView)
    View progressView;

    @BindView(R.id.emptyCaseLayout)
    RelativeLayout emptyCaseLayout;
    @BindView(R.id.emptyCaseTextView)
    TextView emptyCaseTextview;

    @Inject
    public AdobeSiteCatalystHelper adobeSiteCatalystHelper;
    @Inject protected UiUtil uiUtil;

    /**
     * Optional: layouts without this id leave it null, and every use in this class checks for
     * null.
     */
    @Nullable
    @BindView(R.id.swipe_refresh_layout_news)
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The host activity must implement HasComponent, or the cast throws; a component that is not
     * of componentType makes cast throw ClassCastException.
     */
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    protected abstract int getLayoutResourceId();

    protected abstract Presenter getPresenter();

    protected RootActivity getRootActivity() {
        return (RootActivity) getActivity();
    }

    protected abstract void initializeFragment(@Nullable Bundle savedInstanceState);

    protected abstract void initializeInjector();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so subclasses can use bound fields while
        // initializing.
        initializeFragment(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MVPListener) {
            mvpListener = (MVPListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResourceId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are cleared before the presenter is destroyed; a null presenter is allowed.
        unbinder.unbind();
        Presenter presenter = getPresenter();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause, in every subclass that calls super, resets the application's
        // come-from-background state.
        NewsApplication.resetComeFromBackground();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Subclasses add their own state through the saveInstanceState hook, after the framework
        // has saved its state.
        saveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected void restoreActionBar() {
        // Expects an AppCompatActivity host; with no support action bar nothing changes.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setIcon(R.drawable.logo_324_cap);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    protected void restoreActionBar(int title) {
        // Only positive resource ids are resolved; 0 or negative values are ignored.
        if (title > 0) {
            restoreActionBar(getString(title));
        }
    }

    protected void restoreActionBar(String title) {
        // A null or empty title leaves the action bar unchanged.
        if (!TextUtils.isEmpty(title)) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(false);
                actionBar.setDisplayShowCustomEnabled(false);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setTitle(title);
            }
        }
    }

    protected void saveInstanceState(Bundle outState) {
        //Empty
    }

    @Override
    public void showError(int messageRedId) {
        showError(getString(messageRedId));
    }

    @Override
    public void showError(String message) {
        // Any pull-to-refresh spinner is stopped so the error does not leave it running; the
        // message "timeout" is shown as "Error:timeout".
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Toast.makeText(getContext(), "Error:" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void emptyCase(String text) {
        if (emptyCaseLayout != null) {
            // A null text keeps whatever the empty view already shows, while the layout is still
            // made visible.
            if (text != null) {
                emptyCaseTextview.setText(text);
            }
            emptyCaseLayout.setVisibility(View.VISIBLE);
        }
        // Loading indicators are hidden even when there is no empty-case layout.
        hideLoading();
    }


    @Override
    public void hideEmptyCase(){
        if(emptyCaseLayout != null){
            emptyCaseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        // Each indicator is checked on its own, since either may be absent from the layout.
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

}
