package cat.ccma.news.internal.di;

/**
 * Base interface that any class that wants to act as a provider of components must implement.
 * This interface allows devs to inform/provide specific component when asked.
 */
public interface HasComponent<C> {
    /**
     * Returns the component this object holds, for callers to inject themselves with.
     */
    C getComponent();
}
