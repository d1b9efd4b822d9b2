/*
 * Base class for fragments that show video. It inflates a layout chosen by the subclass, binds the
 * shared progress, refresh and empty-case views, and turns presenter callbacks into visible
 * loading, error and empty states. Subclasses supply the item type, layout, presenter and setup
 * hook. onActivityCreated runs initializeFragment after the views exist, and onDestroyView unbinds
 * the views before destroying the presenter. A cast manager lives from onResume to onPause, and
 * the save-for-later menu item's icon follows status changes reported by PerMesTardPresenter.
 */
package cat.ccma.news.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cat.ccma.news.R;
import cat.ccma.news.domain.permestard.model.PerMesTardStatus;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.presenter.PerMesTardPresenter;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.IView;
import cat.ccma.news.view.listener.MVPListener;
import cat.ccma.news.view.listener.MVPVideoListener;

import com.google.android.gms.cast.framework.CastButtonFactory;

import es.braratra.ccmaplayer.ui.PlayerWebView;

import fullscreen.FullscreenUtils;

import app.cast.CastListener;
import app.cast.CastManager;

import app.cast.CastMediaInfo;

import app.player.PlayerMode;

/**
 * Root class for video fragments
 */
public abstract class RootVideoFragment extends Fragment
        implements IView, MVPVideoListener, CastListener, PerMesTardPresenter.View {

  /**
   * Milliseconds to wait before a save-for-later status is applied to the menu item. By then
   * onCreateOptionsMenu may have set perMesTardMenuItem.
   */
  private static final Integer PER_MES_TARD_DELAY = 100;

  /**
   * Set by RootVideoFragment_MembersInjector, together with adobeSiteCatalystHelper and
   * perMesTardPresenter.
   */
  protected UiUtil uiUtil;

  public AdobeSiteCatalystHelper adobeSiteCatalystHelper;

  protected PerMesTardPresenter perMesTardPresenter;

  @BindView(R.id.progress_view)
  View progressView;

  @BindView(R.id.refresh_view)
  protected SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.emptycase_view)
  RelativeLayout emptyCaseLayout;

  @BindView(R.id.emptycase_textView)
  TextView emptyCaseTextView;

  /**
   * Set in onAttach only when the host context implements MVPListener. Otherwise it stays null,
   * and setAudioPlayerVisibility would fail.
   */
  protected MVPListener mvpListener;

  /**
   * Recreated on every onResume and released on every onPause, so it is only usable while the
   * fragment is resumed.
   */
  private CastManager ccmaCast;
  /**
   * Created on the first screen-mode change and reused afterwards, bound to the PlayerWebView
   * passed on that first call.
   */
  private FullscreenUtils fsUtils;
  private MenuItem perMesTardMenuItem;
  /**
   * Kept so onDestroyView can null the bound view fields.
   */
  private Unbinder unbinder;

  protected abstract String getItemType();

  protected abstract int getLayoutResourceId();

  protected abstract Presenter getPresenter();

  protected <C> C getComponent(Class<C> componentType) {
    // Casts the host activity to HasComponent and its component to the requested type. A host
    // without HasComponent, or with a component of another type, throws ClassCastException.
    return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
  }

  protected abstract void initializeFragment(Bundle savedInstanceState);

  protected abstract void initializeInjector();

  protected FragmentModule getFragmentModule() {
    return new FragmentModule(this);
  }

  @Override
  public void emptyCase(String empty) {
    // Without an empty-case layout nothing is shown, but loading is still hidden below. A null
    // message keeps whatever text the view already had.
    if (emptyCaseLayout != null) {
      if (empty != null) {
        emptyCaseTextView.setText(empty);
      }

      emptyCaseLayout.setVisibility(View.VISIBLE);
    }
    hideLoading();
  }

  @Override
  public void hideEmptyCase() {
    if (emptyCaseLayout != null) {
      emptyCaseLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void hideLoading() {
    // Both indicators are cleared, the progress view and the pull-to-refresh spinner, each only if
    // present in the layout.
    if (progressView != null) {
      progressView.setVisibility(View.GONE);
    }

    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }
  }

  public void initializePresenter() {
    // The view is attached before start so that any callbacks made during start find this
    // fragment.
    perMesTardPresenter.setView(this);
    perMesTardPresenter.start();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // This runs after onCreateView has bound the views and after the activity exists, so subclass
    // setup can use both.
    initializeFragment(savedInstanceState);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    if (context instanceof MVPListener) {
      this.mvpListener = (MVPListener)context;
    }
  }

  @Override
  public abstract void onCastUpdated(CastMediaInfo media);

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    super.onCreateOptionsMenu(menu, menuInflater);
    // Kept so later status changes can update its icon. It stays null if the menu has no such
    // item.
    perMesTardMenuItem = menu.findItem(R.id.action_per_mes_tard);
    // The cast button is added only for the "noticies" and "video" item types.
    if ("noticies".equals(getItemType()) ||
            "video".equals(getItemType())) {
      CastButtonFactory.setUpMediaRouteButton(getContext(), menu, R.id.media_route_menu_item);
    }
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(getLayoutResourceId(), container, false);
    ButterKnife.bind(this, fragmentView);
    // The returned Unbinder is stored so onDestroyView can null the bound fields.
    unbinder = ButterKnife.bind(this, fragmentView);

    return fragmentView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Views are unbound first. The presenter, if the subclass returns one, is destroyed
    // afterwards.
    unbinder.unbind();
    Presenter presenter = getPresenter();
    if (presenter != null) {
      presenter.destroy();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The save-for-later action is handed to the subclass. The item still goes to super, and
    // super's result is returned.
    if (item.getItemId() == R.id.action_per_mes_tard) {
      startPerMesTardFlow();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Releases the manager built in the last onResume; the next onResume creates a new one.
    ccmaCast.release();
  }

  @Override
  public void onPerMesTardStatusChanged(final PerMesTardStatus perMesTardStatus) {
    // new Handler() uses the calling thread's looper, so this callback must arrive on a thread
    // that has one. The null check runs after the delay, when the menu may have been built.
    new Handler().postDelayed(() -> {
      if (perMesTardMenuItem != null) {
        // ADDED picks the selected icon and its description. Any other status picks the default
        // ones.
        perMesTardMenuItem.setIcon(perMesTardStatus == PerMesTardStatus.ADDED ? R.drawable.ic_per_mes_tard_selected : R.drawable.ic_per_mes_tard_default);
        MenuItemCompat.setContentDescription(perMesTardMenuItem, perMesTardStatus == PerMesTardStatus.ADDED ? getString(R.string.accessibility_per_mes_tard_removed_toast_message) : getString(R.string.accessibility_per_mes_tard_toast_message));
      }
    }, PER_MES_TARD_DELAY);
  }

  @Override
  public void onResume() {
    super.onResume();
    // This fragment is passed as the CastListener, so onCastUpdated receives media changes while
    // the fragment is resumed.
    ccmaCast = new CastManager(getContext(), RootVideoFragment.this);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Hook for subclasses; the base version saves nothing.
    saveInstanceState(outState);
  }

  protected void onScreenModeChanged(PlayerWebView playerWebView, boolean isFull) {
    if (fsUtils == null) {
      // Only the first call creates the helper, using that call's player and whether the device is
      // a tablet; later calls reuse it.
      fsUtils = new FullscreenUtils(playerWebView, uiUtil.isTablet());
    }

    AppCompatActivity activity = (AppCompatActivity)getActivity();

    // The callback given for the resulting player mode does nothing.
    fsUtils.updateScreenMode(activity, isFull, (PlayerMode playerMode) -> {
    });
  }

  @Override
  public abstract void onSeekBarChangeValue(long duration, long completeDuration);
  protected void restoreActionBar() {
    // Sets an icon-style bar: up arrow, home and launcher icon shown, title hidden. A host that is
    // not an AppCompatActivity throws ClassCastException.
    AppCompatActivity activity = (AppCompatActivity)getActivity();
    ActionBar actionBar = activity.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeActionContentDescription(R.string.accessibility_go_back);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setDisplayShowCustomEnabled(false);
      actionBar.setIcon(R.mipmap.ic_launcher);
      actionBar.setDisplayShowTitleEnabled(false);
    }
  }

  protected void restoreActionBar(int title) {
    // Resource ids of zero or below are skipped, so restoreActionBar(0) leaves the bar unchanged.
    if (title > 0) {
      restoreActionBar(getString(title));
    }
  }

  protected void restoreActionBar(String title) {
    // Null or empty titles are ignored. Unlike the no-argument version, this hides the home icon
    // and shows the title instead.
    if (!TextUtils.isEmpty(title)) {
      AppCompatActivity activity = (AppCompatActivity)getActivity();
      ActionBar actionBar = activity.getSupportActionBar();
      if (actionBar != null) {
        actionBar.setHomeActionContentDescription(R.string.accessibility_go_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);

        actionBar.setTitle(title);
      }
    }
  }

  protected void saveInstanceState(Bundle outState) {
  }

  protected void setAudioPlayerVisibility(boolean visible) {
    // Requires mvpListener, which onAttach sets only for MVPListener hosts.
    if (visible) {
      mvpListener.showAudioPlayer();
    } else {
      mvpListener.hideAudioPlayer();
    }
  }

  @Override
  public void showError(int message) {
    // Resolves the string resource and shows it through the String overload.
    showError(getString(message));
  }

  @Override
  public void showError(String message) {
    // Only the refresh spinner is stopped here; progressView keeps its state. The toast reads
    // "Error:" followed by the message, for example "Error:timeout".
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }

    Toast.makeText(getContext(), "Error:" + message , Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showLoading() {
    // Only progressView is shown here, while hideLoading clears both it and the spinner.
    if (progressView != null) {
      progressView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Called from onOptionsItemSelected when the save-for-later item is chosen.
   */
  protected abstract void startPerMesTardFlow();
}
