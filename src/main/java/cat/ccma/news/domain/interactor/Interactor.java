/*
 * Base class for use cases that run an RxJava Observable on a background executor and deliver
 * results on a post-execution scheduler. Subclasses supply the stream through
 * buildUseCaseObservable, and callers start it with execute and stop it with unsubscribe. The only
 * state shared between those two calls is the current subscription.
 */
package cat.ccma.news.domain.interactor;

import cat.ccma.news.domain.exception.NullParametersException;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.repository.Repository;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public abstract class Interactor {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    /**
     * Starts as an empty subscription rather than null, so unsubscribe can be called before any
     * execute without a null check.
     */
    private Subscription subscription = Subscriptions.empty();

    protected Interactor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        if(threadExecutor == null || postExecutionThread == null) {
            throw new NullParametersException();
        }

        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    protected abstract Observable buildUseCaseObservable();

    /**
     * Lets subclass constructors reject a null repository at construction time instead of at the
     * first execute.
     */
    protected void checkRepository(Repository repository) {
        if(repository == null) {
            throw new IllegalArgumentException("The repository can't be null.");
        }
    }

    @SuppressWarnings("unchecked")
    public void execute(Subscriber subscriber) {
        // Work is subscribed on the thread executor and results are observed on the post-execution
        // scheduler. Each call replaces the stored subscription, so unsubscribe only reaches the
        // most recent one.
        this.subscription = this.buildUseCaseObservable()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(subscriber);
    }

    public void unsubscribe() {
        if(!this.subscription.isUnsubscribed()) {
            // Unsubscribing runs on a new thread so the caller is not blocked. Any exception it
            // throws is printed there, not passed back to the caller.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        subscription.unsubscribe();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

}
