package subtitles;

/**
 * One timed subtitle: its text and the times it is shown between.
 */
public class SubtitleCue {
    public Time start;
    public Time end;
    public String text = "";

    public static class Time {
        public int millis;

        public Time(int millis) {
            this.millis = millis;
        }
    }
}
