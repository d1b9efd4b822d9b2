/*
 * Downloads a subtitle file from a URL, reads it as UTF-8 and parses it line by line into a
 * SubtitleSet. A timing line starts a new cue, which is stored under its start time. The text
 * lines that follow join that cue with <br/>, and a blank line closes it. The single instance is
 * made lazily under the class lock.
 */
package subtitles;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 * Downloads a WebVTT (or SRT) subtitle file and parses its cues.
 */
public class SubtitleFetcher {
    private static SubtitleFetcher instance;

    public static synchronized SubtitleFetcher getInstance() {
        if (instance == null) {
            instance = new SubtitleFetcher();
        }
        return instance;
    }

    public SubtitleSet load(Context context, String url) throws IOException {
        // Closing the reader also closes the URL stream, even when parse throws.
        try (Reader in = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
            return parse(in);
        }
    }

    /**
     * A cue is a "start --> end" line followed by its text lines up to a blank line.
     */
    public SubtitleSet parse(Reader reader) throws IOException {
        SubtitleSet set = new SubtitleSet();
        BufferedReader in = new BufferedReader(reader);
        SubtitleCue cue = null;
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // Lines seen while no cue is open, such as a WEBVTT header or SRT index numbers, fall
            // through every branch and are skipped.
            if (line.contains("-->")) {
                String[] times = line.split("-->");
                cue = new SubtitleCue();
                cue.start = new SubtitleCue.Time(toMillis(times[0].trim()));
                // Only the first token after the arrow is taken as the end, so WebVTT cue settings
                // after it are dropped.
                cue.end = new SubtitleCue.Time(toMillis(times[1].trim().split("\\s+")[0]));
                // A later cue with the same start time replaces the earlier one in the map.
                set.cues.put(cue.start.millis, cue);
            } else if (line.isEmpty()) {
                cue = null;
            } else if (cue != null) {
                cue.text = cue.text.isEmpty() ? line : cue.text + "<br/>" + line;
            }
        }
        return set;
    }

    // "hh:mm:ss.mmm", "mm:ss.mmm" or SRT's "hh:mm:ss,mmm"
    private static int toMillis(String time) {
        // 01:02:03,500 gives the parts 01, 02 and 03.500; the loop makes 1, then 62, then 3723.5
        // seconds, which is 3723500 ms.
        String[] parts = time.replace(',', '.').split(":");
        double seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return (int) Math.round(seconds * 1000);
    }
}
