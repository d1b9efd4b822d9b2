package cat.ccma.news.domain.subscriber;

import rx.Subscriber;

/**
 * Subscriber with empty callbacks, so that callers override only those they need.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
