package cat.ccma.news.data.bus.event;

/**
 * A marker interface to all type of events that are send to the bus
 */
public interface Event {
}
