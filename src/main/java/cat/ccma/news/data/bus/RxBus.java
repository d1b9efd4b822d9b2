/*
 * Relays each sent event to every current subscriber; events sent while nothing is subscribed are
 * dropped, as PublishSubject replays nothing.
 */
package cat.ccma.news.data.bus;

import cat.ccma.news.data.bus.event.Event;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Application's event bus using Rx
 */
public class RxBus {

    /**
     * Wrapping serializes onNext calls arriving from several threads.
     */
    private final Subject<Event, Event> bus = new SerializedSubject<>(PublishSubject.create());

    public boolean hasObservers() {
        return bus.hasObservers();
    }

    public void send(Event event) {
        bus.onNext(event);
    }

    public Observable<Event> toObservable() {
        return bus;
    }
}
