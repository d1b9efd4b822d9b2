/*
 * Gives each screen a common shell. onCreate inflates the subclass layout, binds views, attaches
 * the AudioPlayerView held by NewsApplication into llAudioPlayer and opens a MediaSession so media
 * buttons toggle playback. Playback requests bind the audio service through connection, whose
 * callbacks keep serviceConnected current so onDestroy and removeViewFromParent only unbind while
 * bound. After subscribeToBus, bus events are delivered on the main thread. Breaking news from
 * them goes to breakingNewsPresenter, which in turn can show or hide the headline snackbar inside
 * the player through displayNews and hideNews.
 */
package cat.ccma.news.view.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.data.bus.event.BreakingNewsEvent;
import cat.ccma.news.data.bus.event.Event;
import cat.ccma.news.data.bus.event.RxBusListener;
import cat.ccma.news.domain.live.model.Playing;
import cat.ccma.news.internal.di.component.ActivityComponent;
import cat.ccma.news.internal.di.component.ApplicationComponent;
import cat.ccma.news.internal.di.module.ActivityModule;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.MvpModel;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.push.CcmaPushActivity;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.IView;
import cat.ccma.news.view.component.AudioPlayerView;
import cat.ccma.news.view.listener.MVPListener;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import com.comscore.Analytics;

import java.util.List;

import logging.Logger;
import la.NewsItem;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import kotlin.jvm.functions.Function1;

/**
 * Base activity that inflates the layout, hosts the shared audio player and handles
 * loading, empty and error states.
 */
public abstract class RootActivity extends CcmaPushActivity implements IView,
    AudioPlayerView.Listener, MVPListener, RxBusListener, BreakingNewsPresenter.View {
    /**
     * Tag given to the MediaSession to identify it.
     */
    private static final String SESSION_TAG_KEY = "cat.ccma.tv3.player_session";
    @BindView(R.id.progressView) View progressView;
    @BindView(R.id.emptyCaseTextView) TextView emptyCaseTextView;
    @BindView(R.id.emptyCase_layout) RelativeLayout emptyCaseLayout;
    /**
     * Left package-visible so RootActivity_MembersInjector, in the same package, can assign rxBus,
     * breakingNewsPresenter and adobeSiteCatalystHelper.
     */
    RxBus rxBus;
    public String[] eventAnalytics;
    public String[] sAnalytics;
    @BindView(R.id.contentLayout) ViewGroup contentLayout;
    @BindView(R.id.llAudioPlayer) ViewGroup llAudioPlayer;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

    protected AudioPlayerView audioPlayer;
    /**
     * Guards unbindService, which throws IllegalArgumentException for a connection that is not
     * bound.
     */
    protected boolean serviceConnected;
    /**
     * Set by subscribeToBus and read only by unsubscribeToBus.
     */
    private Subscription busSubscriber;
    private MediaSession session;
    /**
     * Shared by bindAudioPlayerService and both unbind calls, so every bind and unbind goes
     * through this one connection object.
     */
    protected ServiceConnection connection = new ServiceConnection() {
        @Override public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.d(getClass().getSimpleName(), "Service connected");
            serviceConnected = true;
        }

        @Override public void onServiceDisconnected(ComponentName componentName) {
            Log.d(getClass().getSimpleName(), "Service disconnected");
            serviceConnected = false;
        }
    };
    protected Fragment currentFragment;
    private ActivityComponent activityComponent;
    BreakingNewsPresenter breakingNewsPresenter;
    AdobeSiteCatalystHelper adobeSiteCatalystHelper;

    /**
     * The cast assumes the running application is NewsApplication; any other application class
     * fails here.
     */
    private AudioPlayerView getAudioPlayer() {
        return ((NewsApplication) getApplication()).getAudioPlayer();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutResourceId();
        // With 0 or less there is no content view and no view binding, so llAudioPlayer stays null
        // and the player is not attached.
        if (layoutId > 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        // The player must be fetched before addAudioPlayerToView, which dereferences it whenever
        // llAudioPlayer exists.
        audioPlayer = getAudioPlayer();
        addAudioPlayerToView();
        initializeMediaSession();
    }

    private void initializeMediaSession() {
        // Built on the application context, and released again in onDestroy.
        session = new MediaSession(getApplicationContext(), SESSION_TAG_KEY);
        session.setCallback(new MediaSession.Callback() {
            // Only ACTION_DOWN of play, pause or play/pause toggles the player. Returning true consumes every
            // media button event, including the ignored ones.
            @Override public boolean onMediaButtonEvent(final Intent mediaButtonIntent) {
                KeyEvent keyEvent =
                    mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                String action = mediaButtonIntent.getAction();
                if (action.equals(Intent.ACTION_MEDIA_BUTTON)) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        int keycode = keyEvent.getKeyCode();
                        if (keycode == KeyEvent.KEYCODE_MEDIA_PLAY
                            || keycode == KeyEvent.KEYCODE_MEDIA_PAUSE
                            || keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                            // Fetched again if the field is null, so a media button can still
                            // reach the player.
                            if (audioPlayer == null) {
                                audioPlayer = getAudioPlayer();
                            }
                            audioPlayer.pauseAndPlayWithHeadphones();
                        }
                    }
                }
                return true;
            }
        });
        // Until the session is active it does not receive media button events.
        session.setActive(true);
    }

    /**
     * A view can have only one parent, so the player is first taken out of any other container,
     * such as another activity's, before being appended as the last child here. The listener is
     * then switched to this activity.
     */
    protected void addAudioPlayerToView() {
        if (llAudioPlayer != null) {
            if (audioPlayer.getParent() != null) {
                ((ViewGroup) audioPlayer.getParent()).removeView(audioPlayer);
            }
            llAudioPlayer.addView(audioPlayer, llAudioPlayer.getChildCount());
            audioPlayer.setListener(this);
        }
    }

    @Override protected void onDestroy() {
        // Unbinding uses the application context, matching the context bindAudioPlayerService
        // bound with.
        if (connection != null && serviceConnected) {
            getApplicationContext().unbindService(connection);
        }
        if (session != null) {
            session.release();
            session = null;
        }
        // The player is detached only if it still sits in this activity's container; if another
        // activity has already taken it, that activity keeps the player and stays its listener.
        if (llAudioPlayer != null && audioPlayer != null && audioPlayer.getParent() == llAudioPlayer) {
            llAudioPlayer.removeView(audioPlayer);
            audioPlayer.setListener(null);
        }
        super.onDestroy();
        // The presenter is destroyed after super.onDestroy, and only when the subclass returns
        // one.
        Presenter presenter = getPresenter();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    /**
     * Returns the layout to inflate; a value of 0 or less inflates nothing.
     */
    public abstract int getLayoutResourceId();

    /**
     * Requires breakingNewsPresenter to be injected first; otherwise this throws a
     * NullPointerException.
     */
    protected void initializePresenter() {
        breakingNewsPresenter.setView(this);
    }

    protected abstract Presenter getPresenter();

    /**
     * False whenever the layout has no progress view.
     */
    protected boolean isLoading() {
        return progressView != null && progressView.getVisibility() == View.VISIBLE;
    }

    /**
     * Does nothing when no view has focus, since there is no window token to hide the keyboard
     * from.
     */
    protected void hideKeyboard() {
        if (this.getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                this.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override public void showLoading() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also stops the swipe-to-refresh spinner, so a pull-to-refresh ends with the same call.
     */
    @Override public void hideLoading() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * A null text keeps the message already shown; loading is hidden in every case, even without
     * an empty-state layout.
     */
    @Override public void emptyCase(String text) {
        if (emptyCaseLayout != null) {
            if (text != null) {
                emptyCaseTextView.setText(text);
            }
            emptyCaseLayout.setVisibility(View.VISIBLE);
        }
        this.hideLoading();
    }

    @Override public void hideEmptyCase() {
        if (emptyCaseLayout != null) {
            emptyCaseLayout.setVisibility(View.GONE);
        }
    }

    @Override public void showError(int messageId) {
        showError(getString(messageId));
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either falls back to the no-connection
     * message.
     */
    @Override public void showError(String message) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Toast.makeText(this, TextUtils.isEmpty(message) ?
            getString(R.string.error_no_server_connection) :
            message, Toast.LENGTH_LONG).show();
    }

    /**
     * The main MVP layout collapses only when the player base is not visible, so an open player
     * keeps its layout when the snackbar goes away.
     */
    @Override public void hideNews() {
        audioPlayer.getT21NewsSnackbar().setVisibility(View.GONE);
        if (audioPlayer.getLlPlayerBase().getVisibility() != View.VISIBLE) {
            audioPlayer.hideMainLayoutMvp();
        }
    }

    /**
     * Attaches the player here and binds the service before playing, so a screen that has not
     * shown the player yet can still start audio. Each call binds again through the same
     * connection.
     */
    @Override public void reproduceAudio(MvpModel news) {
        addAudioPlayerToView();
        bindAudioPlayerService();
        audioPlayer.playAudio(news);
        audioPlayer.showMvp();
    }

    @Override public void reproduceLiveAudio(Playing playing) {
        addAudioPlayerToView();
        bindAudioPlayerService();
        audioPlayer.playLiveChannel(playing);
        audioPlayer.showMvp();
    }

    @Override public void audioPlayerViewChannelPlaying(HomeItemModel homeItemModel) {
        getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Replaces whatever is in resId without adding to the back stack, and commit runs
     * asynchronously, so the fragment is not attached when this returns.
     */
    public void addFragment(int resId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(resId, fragment);
        transaction.commit();
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public void setCurrentFragment(Fragment fragment) {
        this.currentFragment = fragment;
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The toggle is posted to the UI thread, and the key is still passed to super, so default
        // handling also runs for it.
        this.runOnUiThread(() -> {
            // 79 is the headset hook key
            if (keyCode == 79) {
                audioPlayer.pauseAndPlayWithHeadphones();
            }
        });
        return super.onKeyDown(keyCode, event);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up item behaves like the back button; other items go to the default
        // handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * A new ActivityModule is built on every call.
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((NewsApplication) getApplication()).getApplicationComponent();
    }

    @Override public void showAudioPlayer() {
        // Each call reads the player from the application again; it only shows it when this layout
        // has a content area and the player is attached to some parent.
        audioPlayer = getAudioPlayer();
        if (contentLayout != null && audioPlayer.getParent() != null) {
            audioPlayer.showMvp();
        }
    }

    @Override public void hideAudioPlayer() {
        audioPlayer = getAudioPlayer();
        if (contentLayout != null && audioPlayer.getParent() != null) {
            audioPlayer.hideMvp();
        }
    }

    /**
     * Unbinds the service if bound and clears the flag, then hides the player; the view itself
     * stays attached to its parent.
     */
    @Override public void removeViewFromParent() {
        if (connection != null && serviceConnected) {
            getApplicationContext().unbindService(connection);
            serviceConnected = false;
        }
        audioPlayer = getAudioPlayer();
        if (contentLayout != null && audioPlayer.getParent() != null) {
            audioPlayer.hideMvp();
        }
    }

    protected void bindAudioPlayerService() {
        Intent intent = new Intent(this, MVPAudioMediaPlayerClientInterface.class);
        // BIND_AUTO_CREATE starts the service if it is not running, and binding through the
        // application context makes the unbind calls use that context too.
        getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override public void onResume() {
        super.onResume();
        Analytics.notifyUxActive();
        Analytics.notifyEnterForeground();
        // On return from another screen this binds again and moves the player back into this
        // activity's container.
        if (audioPlayer != null) {
            bindAudioPlayerService();
            addAudioPlayerToView();
        }
    }

    @Override protected void onPause() {
        super.onPause();
        Analytics.notifyUxInactive();
        Analytics.notifyExitForeground();
    }

    @Override public Action1<Event> buildEventBusSubscriber() {
        Logger.log("RxBus", "buildEventBusSubscriber");
        // Wraps handleBusEvent so bus events go through the activity's own handler.
        return new Action1<Event>() {
            @Override public void call(Event event) {
                Logger.log("RxBus", "buildEventBusSubscriber", "call");
                RootActivity.this.handleBusEvent(event);
            }
        };
    }

    @Override public void handleBusEvent(Event event) {
        // Only BreakingNewsEvent is acted on; every other event type is ignored.
        if (event instanceof BreakingNewsEvent) {
            Logger.log("RxBus", "handleBusEvent", "Breaking news event");
            BreakingNewsEvent breakingNewsEvent = ((BreakingNewsEvent) event);
            breakingNewsPresenter.onBreakingNewsChange(breakingNewsEvent.getHomeItems());
        }
    }

    @Override public void subscribeToBus() {
        Logger.log("RxBus", "subscribeToBus");
        // observeOn moves delivery to the main thread, so handleBusEvent can touch views. The
        // error handler only logs, and in RxJava an error ends the subscription, so later events
        // are no longer received.
        busSubscriber = rxBus.toObservable()
            .compose(new Observable.Transformer<Event, Event>() {
                @Override public Observable<Event> call(Observable<Event> eventObservable) {
                    Logger.log("RxBus", "subscribeToBus", "call");
                    return eventObservable.observeOn(
                        AndroidSchedulers.mainThread());
                }
            })
            .subscribe(buildEventBusSubscriber(), new Action1<Throwable>() {
                @Override public void call(Throwable e) {
                    Logger.log("RxBus", "subscribeToBus", "call2");
                }
            });
    }

    @Override public void unsubscribeToBus() {
        Logger.log("RxBus", "unsubscribeToBus");
        // Does nothing if the bus was never subscribed or the subscription has already ended.
        if (busSubscriber != null && !busSubscriber.isUnsubscribed()) {
            busSubscriber.unsubscribe();
        }
    }

    @Override public void displayNews(List<NewsItem> news, Long count,
        Function1<Integer, Object> positionMap, Function1<NewsItem, Object> objectMap) {
        // The snackbar is reset before setNews so earlier items do not remain; the list starts at
        // position 0.
        audioPlayer.showMainLayoutMvp();
        audioPlayer.getT21NewsSnackbar().setVisibility(View.VISIBLE);
        audioPlayer.getT21NewsSnackbar().reset();
        audioPlayer.getT21NewsSnackbar().setNews(news, count, 0, positionMap, objectMap);
    }

    /**
     * Logs the fragment back stack each time it changes.
     */
    private class ActivityBackStackChangedListener implements FragmentManager.OnBackStackChangedListener {
        private static final String TAG_START = "================= START ========================";
        private static final String TAG_END = "================= END =========================";
        private static final String TAG = "STACK";

        /**
         * Returns the last dot-separated part, e.g. "a.b.NewsFragment" gives "NewsFragment". A
         * string of only dots such as "..." splits to a length-0 array, because split drops
         * trailing empty strings, and "" gives "".
         */
        private String getName(String nameWithSubpackages) {
            if (!nameWithSubpackages.isEmpty()) {
                String[] fields = nameWithSubpackages.split("\\.");
                if (fields.length == 0) {
                    return "";
                } else {
                    return fields[fields.length - 1];
                }
            } else {
                return "";
            }
        }

        @Override public void onBackStackChanged() {
            Log.d(TAG, TAG_START);
            FragmentManager manager = getSupportFragmentManager();
            String stack = "";
            // Entries are read from index 0, the oldest, so the log reads " --> First --> Second"
            // from bottom to top of the stack.
            for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
                stack += (" --> " + getName(manager.getBackStackEntryAt(i).getName()));
            }
            Log.d(TAG, stack);
            Log.d(TAG, TAG_END);
        }
    }
}
