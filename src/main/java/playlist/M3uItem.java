/*
 * A media-stream playlist item that can turn a .m3u playlist URL into a concrete stream URL by
 * downloading and scanning it. It forwards start, seek, play state and finish events to an
 * optional analytics asset, using the duration and position kept by the base class.
 */
package playlist;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import cat.tv3.mvp.players.analytics.AdobeMediaAsset;

public class M3uItem extends PlaylistItem {
    private AdobeMediaAsset analytics;

    public M3uItem(JSONObject json,  AdobeMediaAsset analytics) {
        super(json);
        this.analytics = analytics;
    }

    // Returns the last stream entry of the playlist, resolved against the playlist URL.
    private String resolveM3u8(String url) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        InputStream is = null;
        // Stays empty when the request fails or the status is not 200, so callers get "" rather
        // than null in those cases.
        String qualityUrl = "";
        String line;
        Response response = null;
        try {
            // execute() blocks the calling thread until the response arrives; Playlist calls
            // resolveUrl from its worker thread.
            response = client.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (response != null && response.code() == 200) {
            try {
                is = response.body().byteStream();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            BufferedReader bio = new BufferedReader(new InputStreamReader(is));
            qualityUrl = "";
            try {
                // Each non-empty line that is not a # tag overwrites qualityUrl, so the last entry
                // in the file wins.
                while ((line = bio.readLine()) != null)
                    if (!line.startsWith("#") && line.length() > 0) {
                        if (line.startsWith("http://"))
                            qualityUrl = line;
                        else {
                            try {
                                qualityUrl = request.url().resolve(line).toString();
                            } catch (Exception e) {
                                // An entry that cannot be resolved clears the result, so an
                                // unresolvable last entry yields "".
                                qualityUrl = "";
                            }
                        }
                    }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (response != null) {
            response.close();
        }
        return qualityUrl;
    }

    @Override
    public String resolveUrl(boolean actual) {
        // The resolved URL replaces the stored one, so later calls, and getUrl, return it without
        // fetching again.
        if (url.endsWith(".m3u") && actual)
            url = resolveM3u8(url);
        return url;
    }

    @Override
    public void onFinish() {
        if (analytics != null)
            analytics.stop();
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position);
        if (analytics != null)
            analytics.seek(position);
    }

    @Override
    public void setPlaying(boolean playing) {
        super.setPlaying(playing);
        if (analytics != null) {
            // A playing state calls end and a paused state calls mute, both with the last stored
            // position.
            if (playing)
                analytics.end(position);
            else
                analytics.mute(position);
        }
    }

    @Override
    public void onStart() {
        // Passes the duration from setDuration, which is 0 if none has been set yet.
        if (analytics != null)
            analytics.start(duration);
    }

    public void setAnalytics(AdobeMediaAsset analytics) {
        this.analytics = analytics;
    }
}
