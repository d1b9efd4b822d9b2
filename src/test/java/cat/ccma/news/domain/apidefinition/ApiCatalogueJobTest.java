package cat.ccma.news.domain.apidefinition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cat.ccma.news.TestServer;
import cat.ccma.news.data.UIThread;
import cat.ccma.news.data.apidefinition.repository.ApiCatalogueDataRepository_Factory;
import cat.ccma.news.data.apidefinition.repository.datasource.cloud.CloudApiCatalogueDataStore;
import cat.ccma.news.data.apidefinition.repository.datasource.local.LocalApiCatalogueDataSource;
import cat.ccma.news.data.executor.JobExecutor;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.apidefinition.model.ApiCatalogue;
import cat.ccma.news.domain.apidefinition.model.Param;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * The start-up job: the catalogue is fetched from the URL the setting names, saved, and services
 * are then resolved from the saved copy by use cases run on the job executor and delivered on the
 * main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // NewsApplication is not in the build yet
public class ApiCatalogueJobTest {

    private TestServer server;
    private ApiCatalogueRepository repository;
    private final JobExecutor executor = new JobExecutor();
    private final UIThread uiThread = new UIThread();

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        server.serve("/noticies.xml", "<apicatalogue name=\"test\"><api baseurl=\"" + server.baseUrl() + "api\">"
                + "<traits><trait name=\"paged\"><param name=\"pagina\" type=\"query\" mandatory=\"false\"/></trait></traits>"
                + "<service name=\"N324Service_HomeEmbed\" url=\"/home\" verb=\"GET\" traits=\"paged\">"
                + "<param name=\"version\" type=\"query\" mandatory=\"true\" value=\"2\"/>"
                + "<param name=\"device\" type=\"query\" mandatory=\"false\" value=\"android\"/></service>"
                + "</api></apicatalogue>");
        System.setProperty("news.catalogue.url", server.baseUrl());
        repository = ApiCatalogueDataRepository_Factory.create(CloudApiCatalogueDataStore::new,
                () -> new LocalApiCatalogueDataSource(RuntimeEnvironment.getApplication())).get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void catalogueIsLoadedSavedAndResolvesServices() {
        List<Object> catalogue = run(s -> new GetApiCatalogueUseCase(executor, uiThread, repository).execute(s));
        assertEquals("test", ((ApiCatalogue) catalogue.get(0)).getName());
        assertEquals(Boolean.TRUE, catalogue.get(1));

        // Only mandatory params with a value fill the full URL; the trait's params follow the service's.
        List<Object> url = run(s -> new GetUrlUseCase(executor, uiThread, repository).execute("N324Service_HomeEmbed", s));
        assertEquals(server.baseUrl() + "api/home?version=2", url.get(0));
        List<String> names = new ArrayList<>();
        for (Param param : repository.getServiceByName("N324Service_HomeEmbed").toBlocking().first().getParams()) {
            names.add(param.getName());
        }
        assertEquals(List.of("version", "device", "pagina"), names);
    }

    @Test
    public void anUnknownServiceEndsInAnError() {
        run(s -> new GetApiCatalogueUseCase(executor, uiThread, repository).execute(s));
        List<Object> url = run(s -> new GetUrlUseCase(executor, uiThread, repository).execute("N324Service_Unknown", s));
        assertTrue(url.get(0) instanceof NullPointerException);
    }

    /**
     * Runs a use case and returns what reached the subscriber (the value or error, then whether it
     * arrived on the main thread), idling the main looper until it ends.
     */
    private static List<Object> run(Consumer<DefaultSubscriber<Object>> useCase) {
        List<Object> received = new ArrayList<>();
        boolean[] done = {false};
        useCase.accept(new DefaultSubscriber<Object>() {
            @Override
            public void onNext(Object value) {
                received.add(value);
                received.add(Looper.myLooper() == Looper.getMainLooper());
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
        return received;
    }
}
