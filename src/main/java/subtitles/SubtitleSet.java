package subtitles;

import java.util.TreeMap;

/**
 * The cues of a subtitle file, keyed and ordered by start time.
 */
public class SubtitleSet {
    public TreeMap<Integer, SubtitleCue> cues = new TreeMap<>();
}
