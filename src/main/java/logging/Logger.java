package logging;

import android.content.Context;
import android.util.Log;

/**
 * The app's logger: init sets the tag and whether debug lines are written; lines go to
 * android.util.Log, their parts joined by spaces.
 */
public final class Logger {

    private static String tag = "Logger";
    private static boolean enabled;

    private Logger() {
    }

    public static void init(String appTag, boolean logEnabled, boolean unused, Context context) {
        tag = appTag;
        enabled = logEnabled;
    }

    public static void log(Object... parts) {
        if (enabled) {
            Log.d(tag, join(parts));
        }
    }

    public static void error(Object... parts) {
        Log.e(tag, join(parts));
    }

    private static String join(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            line.append(line.length() > 0 ? " " : "")
                    .append(part instanceof Throwable ? Log.getStackTraceString((Throwable) part) : part);
        }
        return line.toString();
    }
}
