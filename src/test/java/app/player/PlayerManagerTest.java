/*
 * Serves a player configuration from a local HTTP server whose embedUrl points back at that same
 * server. It then has PlayerManager attach a PlayerWebView and waits for the inner WebView to load
 * the embed page with the player's query parameters. Finally, it calls the page's native object as
 * a script would and checks that the host contract receives the full-screen request. The finally
 * block stops the server and clears the user token that the run stores in the AppSettings and
 * PlayerConfig singletons.
 */
package app.player;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.config.PlayerConfig;
import app.settings.AppSettings;
import app.user.UserType;
import contract.PlayerAppContract;
import es.braratra.ccmaplayer.ui.PlayerWebView;
import playlist.PlaylistController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The inline web video: the player's configuration is loaded and its embed page opens in the PlayerWebView. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerManagerTest {

    /**
     * The name of each PlayerAppContract callback that reached the host, in order.
     */
    private final List<String> asked = new ArrayList<>();

    @Test
    public void anAttachedPlayerOpensTheConfiguredEmbedPage() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/config.json", exchange -> {
            // Built inside the handler, after host is known, so that embedUrl carries the real
            // port; the version given here is expected back as a query parameter.
            byte[] body = ("{\"version\":\"7.1\",\"embedUrl\":\"" + host + "/embed.html\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            PlayerWebView view = new PlayerWebView(activity, null);
            new PlayerManager(activity).withConfigUrl(host + "/config.json").withPlayerId("123")
                    .withUserType(UserType.NOT_LOGGED).withAutoplay(false).withUserToken("usuari@example.com")
                    .attachPlayer(view, new PlayerAppContract() {
                        @Override public void toggleFullScreen() { asked.add("full"); }
                        @Override public void toggleEmbed() { asked.add("embed"); }
                        @Override public void closedFullScreenWithBtnBack(boolean next) { asked.add("closed"); }
                        @Override public void failureService(Integer code) { asked.add("failure " + code); }
                    });
            WebView web = view.findViewById(R.id.player_web_view);
            // The configuration is fetched off the main thread, so the loop sleeps 20 ms and idles
            // the main looper until a URL loads or 10 seconds pass.
            long end = System.currentTimeMillis() + 10000;
            while (shadowOf(web).getLastLoadedUrl() == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
            // clearQuery drops the parameters so that the rest of the URL can be compared with the
            // configured embedUrl.
            assertEquals(host + "/embed.html", page.buildUpon().clearQuery().toString());
            assertEquals("123", page.getQueryParameter("id"));
            assertEquals("mobil", page.getQueryParameter("device"));
            assertEquals("7.1", page.getQueryParameter("version"));
            // UserType.NOT_LOGGED reaches the page as userType=false.
            assertEquals("false", page.getQueryParameter("userType"));
            assertEquals("usuari@example.com", page.getQueryParameter("token"));

            // the page asks the host screen for full screen through its native object
            ((PlaylistController) shadowOf(web).getJavascriptInterface("tvcMobileApp")).toggleFullScreen();
            // Idling runs any work the call posted to the main thread before asked is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("full"), asked);
        } finally {
            server.stop(0);
            // Both singletons keep the token set through the builder, so it is cleared to stop it
            // reaching later tests in the same JVM.
            AppSettings.getInstance().setUserToken(null);
            PlayerConfig.getInstance().setUserToken(null);
        }
    }
}
