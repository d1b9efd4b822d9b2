/*
 * Runs the start-up use cases (static files, service URLs, player definition, live channels, login
 * notice, service status and geolocation) and the failure paths when no server answers or a
 * service name is unknown. The logo and player repositories each pair a cloud store with a local
 * store on the Robolectric application context, and the same instances serve both the static-files
 * job and the jobs that read its saved copies. That is why the first test runs the static files
 * before the player and live channel jobs. The offline test drives a Presenter through a proxy
 * view. The error test points the news.catalogue.url system property at a closed port and restores
 * it afterwards.
 */
package cat.ccma.news.domain;

import static cat.ccma.news.Jobs.EXECUTOR;
import static cat.ccma.news.Jobs.UI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cat.ccma.news.AppStart;
import cat.ccma.news.Jobs;
import cat.ccma.news.data.alertmessagelogin.repository.AlertMessageLoginDataRepository_Factory;
import cat.ccma.news.data.alertmessagelogin.repository.datasource.cloud.CloudAlertMessageLoginDataStore_Factory;
import cat.ccma.news.data.apidefinition.repository.ApiCatalogueDataRepository_Factory;
import cat.ccma.news.data.apidefinition.repository.datasource.cloud.CloudApiCatalogueDataStore;
import cat.ccma.news.data.apidefinition.repository.datasource.local.LocalApiCatalogueDataSource;
import cat.ccma.news.data.live.repository.GeolocationDataRepository_Factory;
import cat.ccma.news.data.live.repository.LiveChannelDataRepository_Factory;
import cat.ccma.news.data.live.repository.datasource.cloud.CloudGeolocationDataStore;
import cat.ccma.news.data.live.repository.datasource.cloud.CloudLiveChannelDataStore;
import cat.ccma.news.data.logo.repository.LiveChannelLogoDataRepository_Factory;
import cat.ccma.news.data.logo.repository.datasource.cloud.CloudLiveChannelLogoDataStore;
import cat.ccma.news.data.logo.repository.datasource.local.LocalLiveChannelLogoDataStore;
import cat.ccma.news.data.mvp.entity.MvpDefinitionMapper_Factory;
import cat.ccma.news.data.mvp.repository.datasource.GetMvpDataRepository;
import cat.ccma.news.data.mvp.repository.datasource.cloud.CloudGetMvpDataStore;
import cat.ccma.news.data.mvp.repository.datasource.local.LocalGetMvpDataStore;
import cat.ccma.news.data.serviceStatus.mapper.ServiceStatusDtoMapper_Factory;
import cat.ccma.news.data.serviceStatus.repository.ServiceStatusDataRepository_Factory;
import cat.ccma.news.data.serviceStatus.repository.datasource.cloud.CloudServiceStatusDataStore_Factory;
import cat.ccma.news.domain.alertmessagelogin.interactor.AlertMessageLoginUseCase;
import cat.ccma.news.domain.alertmessagelogin.model.AlertMessageLogin;
import cat.ccma.news.domain.apidefinition.interactor.GetStaticFilesUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.apidefinition.model.ApiCatalogue;
import cat.ccma.news.domain.apidefinition.model.Param;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.live.interactor.GetGeolocationUseCase;
import cat.ccma.news.domain.live.interactor.GetLiveChannelsUseCase;
import cat.ccma.news.domain.live.model.LiveChannel;
import cat.ccma.news.domain.live.model.Playing;
import cat.ccma.news.domain.logo.repository.LiveChannelLogoRepository;
import cat.ccma.news.domain.mvp.interactor.GetMvpDefinitionUseCase;
import cat.ccma.news.domain.mvp.model.MvpDefinition;
import cat.ccma.news.domain.serviceStatus.interactor.GetServiceStatusUseCase;
import cat.ccma.news.domain.serviceStatus.model.ServicesItem;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.view.IView;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The splash's jobs, what reads the copies they save, and the errors with no server or an unnamed service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // NewsApplication is not in the build yet
public class StartJobsTest {

    /**
     * The Robolectric application, which the local logo and player stores are built on.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private ApiCatalogueRepository catalogue;
    /**
     * Shared by GetStaticFilesUseCase and GetLiveChannelsUseCase, so the live channel job finds
     * the logos the static files saved.
     */
    private final LiveChannelLogoRepository logos = LiveChannelLogoDataRepository_Factory.newInstance(
            new CloudLiveChannelLogoDataStore(), new LocalLiveChannelLogoDataStore(context));
    /**
     * Shared by GetStaticFilesUseCase and GetMvpDefinitionUseCase.
     */
    private final GetMvpDataRepository mvp = new GetMvpDataRepository(
            new CloudGetMvpDataStore(MvpDefinitionMapper_Factory.newInstance()), new LocalGetMvpDataStore(context));

    private ApiCatalogue staticFiles() {
        // Builds a new use case on the current catalogue field on every call and returns the
        // catalogue it delivers.
        return Jobs.value(new GetStaticFilesUseCase(EXECUTOR, UI, catalogue, logos, mvp)::execute);
    }

    @Test
    public void staticFilesThenLiveChannelsAndPlayerFromTheSavedCopies() throws Exception {
        catalogue = Jobs.catalogue();
        String base = AppStart.startServer().replace("conf/", "");
        // Must come first: the player and live channel jobs below read what this job saved.
        assertEquals("noticies", staticFiles().getName());

        // Only mandatory params with a value fill a service's full URL; a trait's params follow the service's own.
        String url = Jobs.value(s -> new GetUrlUseCase(EXECUTOR, UI, catalogue).execute("N324Service_PerMesTardNews_add", s));
        // Only tipus has a value among the mandatory params, so it is the only query pair on the
        // URL.
        assertEquals(base + "api/permestard/afegir?tipus=noticia", url);
        // toBlocking().first() waits synchronously for the service the repository emits, without
        // the executor pair.
        List<Param> params = catalogue.getServiceByName("N324Service_BreakingNews").toBlocking().first().getParams();
        assertEquals("ultima_hora", params.get(0).getName());
        // Index 0 is the service's own param and index 1 comes from its trait.
        assertEquals("pagina", params.get(1).getName());

        MvpDefinition player = Jobs.value(new GetMvpDefinitionUseCase(EXECUTOR, UI, catalogue, mvp)::execute);
        // Eight seconds before the ad can be skipped.
        assertEquals(8, player.getSecondsCanSkipAd());
        // The URL is the message, so a failing prefix check shows what was built.
        assertTrue(player.getUrl(), player.getUrl().startsWith(base + "web/player.html"));

        GetLiveChannelsUseCase live = new GetLiveChannelsUseCase(EXECUTOR, UI, catalogue,
                LiveChannelDataRepository_Factory.newInstance(new CloudLiveChannelDataStore()), logos);
        // Jobs.run collects every item delivered. The live job delivers each channel as a separate
        // item, so five channels give five items of type Object.
        List<Object> channels = Jobs.run(s -> live.execute("hdpi", s)); // one channel at a time
        assertEquals(5, channels.size());
        // The cast is needed because run returns Objects; index 3 is the fourth channel delivered.
        Playing event = ((LiveChannel) channels.get(3)).getPlayingNow();
        assertEquals("Esdeveniment especial", event.getChannelName());
        // The footer image name carries the "hdpi" density passed to execute and is resolved
        // against the server root.
        assertEquals(base + "img/oca1-final-peu-hdpi_240x60.png", event.getHighlightedImageFooter());
    }

    @Test
    public void loginNoticeServiceStatusAndGeolocation() throws Exception {
        // Each test assigns its own catalogue before building use cases.
        catalogue = Jobs.catalogue();
        // The use case is built inline and its execute method is passed as a reference that takes
        // only the subscriber.
        AlertMessageLogin notice = Jobs.value(new AlertMessageLoginUseCase(EXECUTOR, UI, catalogue,
                AlertMessageLoginDataRepository_Factory.newInstance(CloudAlertMessageLoginDataStore_Factory.newInstance()))::execute);
        assertEquals("Inicia la sessió", notice.getTitleConsulta());
        ServicesItem status = Jobs.value(new GetServiceStatusUseCase(EXECUTOR, UI, catalogue,
                ServiceStatusDataRepository_Factory.newInstance(CloudServiceStatusDataStore_Factory.newInstance(
                        ServiceStatusDtoMapper_Factory.newInstance())))::execute);
        // The first entry of the status list, by name and then by status.
        assertEquals("publicitat-display", status.getStatusList().get(0).getName());
        assertEquals("ok", status.getStatusList().get(0).getStatus());

        String geo = Jobs.value(new GetGeolocationUseCase(EXECUTOR, UI, catalogue,
                GeolocationDataRepository_Factory.newInstance(new CloudGeolocationDataStore()))::execute);
        // The geolocation job delivers a bare region string.
        assertEquals("CATALUNYA", geo);
    }

    @Test
    public void anOfflineCheckWithoutAContextRegistersNothingThatDestroyUnregisters() {
        // A one-element array lets the proxy's lambda see the context set later in the test.
        Context[] viewContext = {null};
        // An anonymous subclass with an empty initialize, so only the base Presenter's behaviour
        // runs.
        Presenter<IView> presenter = new Presenter<IView>() {
            @Override protected void initialize() { }
        };
        // The proxy answers getContext with viewContext[0] and null for every other method, void
        // ones included.
        presenter.setView((IView) Proxy.newProxyInstance(IView.class.getClassLoader(), new Class<?>[] {IView.class},
                (proxy, method, args) -> "getContext".equals(method.getName()) ? viewContext[0] : null));
        // With a null context the check reports no connection.
        assertFalse(presenter.checkInternetConnection());
        // The context appears only after the check, so destroy runs with a context although
        // nothing was registered without one.
        viewContext[0] = context;
        // Passes as long as destroy throws nothing.
        presenter.destroy();
    }

    @Test
    public void noServerOrAnUnnamedServiceEndsInAnError() throws Exception {
        // The current catalogue address, saved so the finally block can restore it.
        String setting = AppStart.startServer();
        // Port 0 lets the system pick a free port. Closing the socket at the end of the block
        // leaves that port with nothing listening.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("news.catalogue.url", "http://127.0.0.1:" + closed.getLocalPort() + "/conf/");
        }
        try {
            // The factory is given a constructor reference and a supplier as its providers, and
            // get() builds the repository.
            catalogue = ApiCatalogueDataRepository_Factory.create(CloudApiCatalogueDataStore::new,
                    () -> new LocalApiCatalogueDataSource(context)).get(); // reads the setting
            // With no listener on the port, the static-files job ends in an IOException delivered
            // as the error rather than thrown.
            assertTrue(Jobs.error(new GetStaticFilesUseCase(EXECUTOR, UI, catalogue, logos, mvp)::execute)
                    instanceof IOException);
        } finally {
            // Restored even if an assertion fails, so later tests still reach the running server.
            System.setProperty("news.catalogue.url", setting);
        }
        // A fresh catalogue, loaded after the setting was restored.
        catalogue = Jobs.catalogue();
        // A name absent from the catalogue ends with NullPointerException as the delivered error.
        assertTrue(Jobs.error(s -> new GetUrlUseCase(EXECUTOR, UI, catalogue).execute("N324Service_Unknown", s))
                instanceof NullPointerException);
    }
}
