package cat.ccma.news;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cat.ccma.news.data.UIThread;
import cat.ccma.news.data.apidefinition.repository.ApiCatalogueDataRepository_Factory;
import cat.ccma.news.data.apidefinition.repository.datasource.cloud.CloudApiCatalogueDataStore;
import cat.ccma.news.data.apidefinition.repository.datasource.local.LocalApiCatalogueDataSource;
import cat.ccma.news.data.executor.JobExecutor;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

/** Runs the main app's use cases as the app does: on the job executor, delivered on the main thread. */
public final class Jobs {

    public static final JobExecutor EXECUTOR = new JobExecutor();
    public static final UIThread UI = new UIThread();

    /** The catalogue repository, pointed at the content stand-in, its catalogue fetched and saved. */
    public static ApiCatalogueRepository catalogue() throws Exception {
        AppStart.startServer();
        ApiCatalogueRepository repository = ApiCatalogueDataRepository_Factory.create(CloudApiCatalogueDataStore::new,
                () -> new LocalApiCatalogueDataSource(RuntimeEnvironment.getApplication())).get();
        repository.getApiCatalogue().toBlocking().first();
        return repository;
    }

    /** The first value the job delivers on the main thread; its error fails the test. */
    @SuppressWarnings("unchecked")
    public static <T> T value(Consumer<DefaultSubscriber<Object>> job) {
        Object first = run(job).get(0);
        if (first instanceof Throwable) throw new AssertionError((Throwable) first);
        return (T) first;
    }

    /** The error the job ends in. */
    public static Throwable error(Consumer<DefaultSubscriber<Object>> job) {
        Object first = run(job).get(0);
        assertTrue("expected an error, got " + first, first instanceof Throwable);
        return (Throwable) first;
    }

    /** What reached the subscriber (values or the error, then null), idling the main looper until the job ends. */
    public static List<Object> run(Consumer<DefaultSubscriber<Object>> job) {
        List<Object> received = new ArrayList<>();
        boolean[] done = {false};
        job.accept(new DefaultSubscriber<Object>() {
            @Override
            public void onNext(Object value) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                received.add(value);
            }

            @Override
            public void onError(Throwable e) {
                received.add(e);
                done[0] = true;
            }

            @Override
            public void onCompleted() {
                done[0] = true;
            }
        });
        for (int i = 0; i < 1000 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("use case did not finish", done[0]);
        received.add(null); // what value() gives for a job that completes with none
        return received;
    }

    private Jobs() {
    }
}
