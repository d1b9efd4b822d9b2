/*
 * Shows the channels that are playing live. initialize() subscribes to an RxBus and runs
 * GetLiveChannelsUseCase with the screen density. It buffers every non-null channel emitted and,
 * on completion, shows only the current programmes that the stored geolocation has rights to.
 * LiveChannelsEvent messages arriving on the bus later replace the shown list directly. destroy()
 * cancels both the use case and the bus subscription.
 */
package cat.ccma.news.presenter;

import android.text.TextUtils;

import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.data.bus.event.Event;
import cat.ccma.news.data.bus.event.LiveChannelsEvent;
import cat.ccma.news.data.bus.event.RxBusListener;
import cat.ccma.news.domain.live.interactor.GetLiveChannelsUseCase;
import cat.ccma.news.domain.live.model.LiveChannel;
import cat.ccma.news.domain.live.model.Playing;
import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.IView;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import cat.ccma.news.domain.subscriber.DefaultSubscriber;

@PerFragment
public class OnLiveFragmentPresenter extends Presenter<OnLiveFragmentPresenter.View> implements RxBusListener {

  private final static String TAG = "OnLiveFragmentPresenter";

  /**
   * Package-private and not set by the constructor; OnLiveFragmentPresenter_MembersInjector
   * assigns it, and it must be set before initialize(), or subscribeToBus() fails on null.
   */
  RxBus rxBus;

  private Subscription busSubscriber;

  GetLiveChannelsUseCase getLiveChannelsUseCase;

  public interface View extends IView {

    void showOnLivePrograms(List<Playing> playingList);

  }

  public OnLiveFragmentPresenter(GetLiveChannelsUseCase getLiveChannelsUseCase) {
    this.getLiveChannelsUseCase = getLiveChannelsUseCase;
  }

  @Override protected void initialize() {
    subscribeToBus();

    getLiveChannelsUseCase.execute(uiUtil.getDensity(), new DefaultSubscriber<LiveChannel>() {

      // Per-subscriber buffer: channels arrive one at a time in onNext and are filtered only in
      // onCompleted, so nothing is shown until the stream completes; after an error, onCompleted
      // does not run and this handler never updates the view.
      private List<LiveChannel> liveChannels = new ArrayList<>();

      @Override public void onCompleted() {
        super.onCompleted();
        List<Playing> playings = new ArrayList<>();
        if (liveChannels != null && !liveChannels.isEmpty()) {
          Playing playing;
          for (LiveChannel liveChannel : liveChannels) {
            playing = liveChannel.getPlayingNow();
            if (playing != null) {
              boolean allowed = hasChannelRights(playing);

              if (allowed) {
                playings.add(playing);
              }
            }
          }
        }
        // Runs even when no channel passes the filter, so the view receives an empty list.
        view.showOnLivePrograms(playings);
      }

      @Override public void onNext(LiveChannel liveChannel) {
        super.onNext(liveChannel);
        if (liveChannel != null) {
          liveChannels.add(liveChannel);
        }
      }
    });
  }

  /**
   * Example: with geolocation ESPANYA, a programme with catRights yes and spaRights no is
   * rejected, while with CATALUNYA the same programme is shown. Matching is case-sensitive against
   * the literal yes, and a null rights value never matches. A null geolocation makes the string
   * switch throw NullPointerException.
   */
  private Boolean hasChannelRights(Playing playing) {
    switch (preferencesUtil.getGeolocation()) {
      case "CATALUNYA": {
        return TextUtils.equals(playing.getCatRights(), "yes");
      }
      case "ESPANYA": {
        return TextUtils.equals(playing.getCatRights(), "yes") && TextUtils.equals(playing.getSpaRights(),
            "yes");
      }
      // Any geolocation other than the two literals takes the strictest rule, which requires
      // world, Catalan and Spanish rights together.
      default: {
        return TextUtils.equals(playing.getWorldRights(), "yes") && TextUtils.equals(playing.getCatRights(),
            "yes") && TextUtils.equals(playing.getSpaRights(), "yes");
      }
    }
  }

  /**
   * Releases both subscriptions made in initialize(); the bus part is guarded against a
   * subscription that was never made.
   */
  @Override public void destroy() {
    getLiveChannelsUseCase.unsubscribe();
    unsubscribeToBus();
  }

  /**
   * Only the channel code is passed; the other four arguments to initCCMAPlayer are null.
   */
  public void gotoMVPVideo(Playing playing) {
    initCCMAPlayer(playing.getChannelCode(), null, null, null, null);
  }

  @Override public Action1<Event> buildEventBusSubscriber() {
    Logger.log("RxBus", "buildEventBusSubscriber");
    return new Action1<Event>() {
      @Override public void call(Event event) {
        Logger.log("RxBus", "buildEventBusSubscriber", "call");
        handleBusEvent(event);
      }
    };
  }

  @Override public void handleBusEvent(Event event) {
    if (event instanceof LiveChannelsEvent) {
      LiveChannelsEvent liveChannelsEvent = (LiveChannelsEvent) event;
      Logger.log("RxBus", "handleBusEvent", liveChannelsEvent.getCountOccasional());
      // Playings from the event are shown as they arrive, without the hasChannelRights filter
      // applied to use-case results; other event types are ignored.
      view.showOnLivePrograms(liveChannelsEvent.getPlayings());
    }
  }

  @Override public void subscribeToBus() {
    Logger.log("RxBus", "subscribeToBus");
    // Events are delivered on the Android main thread so handleBusEvent can update the view; an
    // error is only logged, and under Rx rules it ends this subscription, so later events are
    // missed until subscribeToBus() runs again.
    busSubscriber = rxBus.toObservable().compose(new Observable.Transformer<Event, Event>() {
      @Override public Observable<Event> call(Observable<Event> eventObservable) {
        Logger.log("RxBus", "subscribeToBus", "call");
        return eventObservable.observeOn(AndroidSchedulers.mainThread());
      }
    }).subscribe(buildEventBusSubscriber(), new Action1<Throwable>() {
      @Override public void call(Throwable throwable) {
        Logger.log("RxBus", "subscribeToBus", "call2");
      }
    });
  }

  @Override public void unsubscribeToBus() {
    Logger.log("RxBus", "unsubscribeToBus");
    // Null until subscribeToBus() has run; the isUnsubscribed check makes repeated calls harmless.
    if (busSubscriber != null) {
      if (!busSubscriber.isUnsubscribed()) {
        busSubscriber.unsubscribe();
      }
    }
  }

}
