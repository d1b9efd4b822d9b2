package cat.ccma.news.data.bus.event;

import rx.functions.Action1;

/**
 * Basic abstraction for listeners to the RxBus
 */
public interface RxBusListener {

    void handleBusEvent(Event event);

    /**
     * Supplies the action run for each event received from the bus.
     */
    Action1<Event> buildEventBusSubscriber();

    void subscribeToBus();

    void unsubscribeToBus();
}
