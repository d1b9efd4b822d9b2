/*
 * Bound Android service that fetches live channels when created and again on every timer tick, and
 * after each live-channel fetch, whether it succeeds or fails, chains a breaking-news fetch.
 * Results go out on the RxBus as a LiveChannelsEvent, holding the programmes now playing and a
 * count, and as a BreakingNewsEvent, holding home items. onCreate must inject the fields before
 * the first fetch or the timer starts, because both use injected members. The volatile destroyed
 * flag, set in onDestroy, is checked by the callbacks that publish or start a fetch, so work still
 * in flight after the service stops does nothing further.
 */
package cat.ccma.news.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.data.bus.event.BreakingNewsEvent;
import cat.ccma.news.data.bus.event.Event;
import cat.ccma.news.data.bus.event.LiveChannelsEvent;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.live.interactor.GetBreakingNewsUseCase;
import cat.ccma.news.domain.live.interactor.GetLiveChannelsUseCase;
import cat.ccma.news.domain.live.model.LiveChannel;
import cat.ccma.news.domain.live.model.Playing;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.util.UiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import logging.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.schedulers.TimeInterval;

public class LiveChannelsService extends Service {

    private static final String LOG = "RxBus";
    /**
     * Refresh period in milliseconds: 90000 ms is 90 seconds. interval emits its first tick only
     * after one full period, so the first timed refresh comes 90 s after onCreate.
     */
    private static final long LIVE_CHANNELS_REQUEST_DELAY = 90000L;
    /**
     * Playing programmes whose channel code starts with this prefix are counted toward the
     * notification count; the others are only listed.
     */
    private static final String CHANNEL_CODE_PREFIX_LIVE_STREAMING = "oca";
    /**
     * Fixed argument passed to the breaking-news use case on every request.
     */
    private static final String BREAKING_NEWS_WIDGET_POINT = "N324Service_BreakingNews";

    /**
     * These fields are null until onCreate runs the members injector, so nothing may fetch before
     * injection.
     */
    @Inject
    GetLiveChannelsUseCase getLiveChannelsUseCase;

    @Inject
    GetBreakingNewsUseCase getBreakingNewsUseCase;

    @Inject
    RxBus bus;

    @Inject
    UiUtil uiUtil;

    @Inject
    PreferencesUtil preferencesUtil;

    /**
     * Timer
     */
    private Subscription timerObservable;

    /**
     * Set in onDestroy; fetches still in flight then deliver nothing.
     */
    private volatile boolean destroyed;

    /**
     * Binders
     */
    private Binder mBinder;

    public LiveChannelsService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the binder built in onCreate; clients can cast it to LiveChannelsServiceBinder
        // to reach this instance.
        return mBinder;
    }

    @Override
    public void onCreate() {
        Logger.log(LOG, "onCreate");
        super.onCreate();
        ((NewsApplication) getApplication()).getApplicationComponent().inject(this);
        mBinder = new LiveChannelsServiceBinder();
        // One fetch right away, since the timer's first tick comes only after a full period.
        getOnLivePrograms();
        initializeTimer();
    }

    @Override
    public void onDestroy() {
        Logger.log(LOG, "onDestroy");
        // Set before unsubscribing, so a live-channel or breaking-news callback that still arrives
        // sees it and stops.
        destroyed = true;
        super.onDestroy();
        // Unsubscribing stops further ticks but does not cancel a fetch already running, which is
        // why the flag is needed as well.
        if (timerObservable != null && getBaseContext() != null) {
            timerObservable.unsubscribe();
        }
    }

    private void initializeTimer() {
        Logger.log(LOG, "initializeTimer");
        // timeInterval wraps each tick with its elapsed time, which TimerSubscriber ignores;
        // observeOn delivers each tick on the main thread, where the next fetch starts.
        timerObservable = Observable
                .interval(LIVE_CHANNELS_REQUEST_DELAY, TimeUnit.MILLISECONDS)
                .timeInterval()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TimerSubscriber());
    }

    /**
     * Items are gathered in a list owned by this subscriber, so each refresh starts empty and
     * nothing is published until the stream completes.
     */
    private void getOnLivePrograms() {
        Logger.log(LOG, "getOnLivePrograms");
        getLiveChannelsUseCase.execute(uiUtil.getDensity(),
                new DefaultSubscriber<LiveChannel>() {

                    private List<LiveChannel> liveChannels = new ArrayList<>();

                    @Override
                    public void onCompleted() {
                        Logger.log(LOG, "getOnLivePrograms", "onCompleted");
                        super.onCompleted();
                        // A service stopped during the fetch saves no count, sends no event and
                        // starts no breaking-news request.
                        if (destroyed) {
                            return;
                        }
                        // Example: four channels, one with no playing programme, two playing on
                        // codes with the prefix and one on another code, give a playingList of
                        // three and a notificationCount of 2.
                        int notificationCount = 0;
                        List<Playing> playingList = new ArrayList<>();
                        if (liveChannels != null && !liveChannels.isEmpty()) {
                            for (LiveChannel item : liveChannels) {
                                Playing playing = item.getPlayingNow();
                                if (playing != null) {
                                    playingList.add(playing);

                                    // Count streamings to display into notification
                                    if (playing.getChannelCode().startsWith(CHANNEL_CODE_PREFIX_LIVE_STREAMING)) {
                                        notificationCount++;
                                    }
                                }
                            }
                        }

                        // Saved even when zero, overwriting the previous count.
                        saveNotificationCount(notificationCount);

                        // RxBus
                        sendNotification(new LiveChannelsEvent(playingList, notificationCount));

                        // Started here instead of by the timer, so each refresh cycle requests
                        // breaking news once, after live channels finish.
                        getBreakingNews();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(LOG, "getOnLivePrograms", "onError", e);
                        super.onError(e);
                        // A failed live-channel fetch still goes on to breaking news, but sends no
                        // LiveChannelsEvent and leaves the saved count unchanged.
                        if (!destroyed) {
                            getBreakingNews();
                        }
                    }

                    @Override
                    public void onNext(LiveChannel liveChannel) {
                        Logger.log(LOG, "getOnLivePrograms", "onNext");
                        super.onNext(liveChannel);
                        // Null items are dropped, so the list holds only real channels.
                        if (liveChannel != null) {
                            liveChannels.add(liveChannel);
                        }
                    }
                });
    }

    /**
     * Each list emitted becomes its own BreakingNewsEvent; errors are only logged and publish
     * nothing.
     */
    private void getBreakingNews() {
        getBreakingNewsUseCase.execute(BREAKING_NEWS_WIDGET_POINT,
                new DefaultSubscriber<List<HomeItem>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.log(LOG, "getBreakingNews", "onError", e);
                    }

                    @Override
                    public void onNext(List<HomeItem> homeItems) {
                        super.onNext(homeItems);
                        if (destroyed) {
                            return;
                        }

                        List<HomeItem> homeItemList = homeItems;
                        // A null list is replaced with an empty one, so the event never carries
                        // null.
                        if (homeItemList == null) {
                            homeItemList = new ArrayList<>();
                        }

                        sendNotification(new BreakingNewsEvent(homeItemList));
                    }
                });
    }

    private void saveNotificationCount(int notificationCount) {
        preferencesUtil.setNotificationCount(notificationCount);
    }

    /**
     * Send Event to UI
     *
     * @param event Event with the status to notify to the UI
     */
    private void sendNotification(Event event) {
        Logger.log(LOG, "sendNotification");
        bus.send(event);
    }

    /**
     * Returned from onBind; getService hands bound clients the running service itself.
     */
    public class LiveChannelsServiceBinder extends Binder {
        public LiveChannelsService getService() {
            return LiveChannelsService.this;
        }
    }


    /**
     * Subscribers
     */

    private final class TimerSubscriber extends DefaultSubscriber<TimeInterval<Long>> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(TimeInterval<Long> longTimeInterval) {
            super.onNext(longTimeInterval);
            // Each tick starts a new live-channel fetch, which then chains breaking news; no fetch
            // starts once the service is destroyed.
            if (!destroyed) {
                getOnLivePrograms();
            }
        }
    }
}
