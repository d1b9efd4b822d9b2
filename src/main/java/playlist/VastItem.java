/*
 * A playlist item for a VAST ad. Resolving its URL downloads the VAST XML, builds a VastAd from it
 * and returns the ad's media URL. The VastAd calls back when it is ready, which fires impression
 * URLs, and when it needs a wrapped document, which is fetched and attached here. Playback events
 * send tracking URLs as asynchronous GET requests whose responses are discarded: one at start, one
 * per quartile for each duration, and one at finish.
 */
package playlist;

import android.content.Context;
import android.text.TextUtils;

import app.media.Constants;
import app.media.VersionInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import userid.UserIdResolver;

import ids.IdProvider;
import device.DeviceIdProvider;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VastItem extends PlaylistItem implements VastAd.VastAdListener {
    VastAd vastAd;
    /**
     * The quartile flags are cleared by setDuration.
     */
    boolean firstQuartileSent;
    boolean midpointSent;
    boolean thirdQuartileSent;
    /**
     * Counts wrapped-document loads for onVastRetry and is never reset.
     */
    private int retryCount;
    private Context context;

    public VastItem(JSONObject json, Context context) {
        super(json);
        this.context = context;
        retryCount = 0;
    }

    private void fireImpressions() {
        if (vastAd != null)
            fireTrackingUrls(vastAd.getImpressionUrls());
    }

    private String fetchVastXml(String url) {
        String result = "";
        String line;

        // Placeholders are filled before the request; the timestamp is the current time in
        // milliseconds.
        if (url.contains("$(tmstmp)"))
            url = url.replace("$(tmstmp)", Long.toString(System.currentTimeMillis()));

        // The user id resolver is built only when the URL asks for it.
        if (url.contains("$(uid)"))
            url = url.replace("$(uid)", new UserIdResolver(new IdProvider(context), new DeviceIdProvider(context), new VersionInfo(context)).getUserId());
        URL vastUrl = null;
        try {
            vastUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A null return makes parseVast throw, which resolveUrl turns into a null media URL.
            return null;
        }

        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(vastUrl.openStream()));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        try {
            // Lines are joined without separators, so the XML arrives as one string.
            while ((line = in.readLine()) != null)
                result = result + line;
        } catch (IOException e) {
        }


        try {
            in.close();
        } catch (IOException e) {
        }
        // Keeps the text from the XML declaration (or "<VAST" when there is none) to the last '>'.
        // A response without "<VAST" yields null.
        if (result.contains("<VAST"))
            result = result.substring(result.contains("<?xml") ? result.indexOf("<?xml") : result.indexOf("<VAST"), result.lastIndexOf("\u003E") + 1);
        else
            result = null;
        // Removes JSON-style escaping. For example, <a href=\"x\/y\"> becomes <a href="x/y">.
        if (result != null) {
            result = result.replaceAll("\\\\\"", "\"");
            result = result.replaceAll("\\\\/", "/");
        }
        return result;
    }

    private VastAd parseVast(String url) throws Exception {
        String vastString = fetchVastXml(url);
        // Throwing here lets callers handle an empty or missing document the same way as a parse
        // failure.
        if (vastString == null)
            throw new Exception("Fitxer VAST <empty/> ");
        return new VastAd(this, vastString);
    }

    private void fireTrackingUrls(List<String> urls) {
        if (urls != null) {
            Iterator<String> iter = urls.iterator();
            OkHttpClient client = new OkHttpClient();
            while (iter.hasNext()) {
                String url = iter.next();
                if (!TextUtils.isEmpty(url)) {
                    // Null or empty entries are skipped, and each [timestamp] macro is replaced
                    // with the current time in milliseconds.
                    String callURL = url.replaceAll("\\[timestamp\\]", System.currentTimeMillis() + "");
                    Request request = new Request.Builder()
                            .url(callURL)
                            .build();
                    // Asynchronous, so the caller never waits; failures are ignored, and each
                    // response is closed to release its connection.
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            response.close();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onVastReady(VastAd vastAd) {
        try {
            fireImpressions();
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the ad means the next resolveUrl(true) downloads the VAST document again.
            this.vastAd = null;
        }
    }

    // Loads a wrapped VAST document and attaches it to the current ad, up to a limited number of times.
    @Override
    public void onVastRetry(String url) {
        // retryCount starts at 0 and the check is <=, so at most Constants.tabletSpan + 1 wrapped
        // loads run per item. The count goes up before the attempt, so failed loads count too.
        if (retryCount <= Constants.tabletSpan) {
            retryCount++;
            try {
                VastAd nextVast = parseVast(url);
                nextVast.loadWrapped();
                // With no top-level ad, the wrapped ad is loaded but not attached.
                if (vastAd != null)
                    vastAd.addWrapped(nextVast);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public String resolveUrl(boolean actual) {
        // Downloads at most once while an ad is held. With actual false it never fetches, so it
        // returns null before the first resolution.
        if (vastAd == null && actual) {
            try {
                vastAd = parseVast(url);
                vastAd.load();
            } catch (Exception e) {
                e.printStackTrace();
                vastAd = null;
            }
        }
        return vastAd == null ? null : vastAd.getMediaUrl();
    }

    @Override
    public void onFinish() {
        if (vastAd != null)
            fireTrackingUrls(vastAd.getTrackingUrls(6));
    }

    // Sends quartile tracking once per quartile.
    @Override
    public void setPosition(int position) {
        super.setPosition(position);
        if (vastAd == null) return;
        List<String> tracking = null;
        // The else-if chain sends at most one quartile per call. With duration 100, a jump to
        // position 80 sends only the first; the midpoint and third quartile go on the next two
        // calls. Integer division matters: a duration of 10 gives thresholds 2, 5 and 7.
        if (position > duration / 4 && !firstQuartileSent) {
            firstQuartileSent = true;
            tracking = vastAd.getTrackingUrls(3);
        } else if (position > duration / 2 && !midpointSent) {
            midpointSent = true;
            tracking = vastAd.getTrackingUrls(4);
        } else if (position > 3 * duration / 4 && !thirdQuartileSent) {
            thirdQuartileSent = true;
            tracking = vastAd.getTrackingUrls(5);
        }
        fireTrackingUrls(tracking);
    }

    @Override
    public void setDuration(int duration) {
        super.setDuration(duration);
        // Resetting the flags lets the quartile URLs be sent again for the new duration.
        firstQuartileSent = false;
        midpointSent = false;
        thirdQuartileSent = false;
    }

    @Override
    public void onStart() {
        fireTrackingUrls(vastAd.getTrackingUrls(2));
    }
}
