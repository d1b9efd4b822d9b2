/*
 * Reads the display size in pixels from the activity's resources.
 */
package media;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels; the height optionally without the status bar.
 */
public final class ScreenMetrics {

    public static int getHeight(Activity activity, boolean withoutStatusBar) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        if (!withoutStatusBar) {
            return metrics.heightPixels;
        }
        // The visible frame's top is where content starts below the status bar, so 2400 - 96 gives
        // 2304; Math.max stops a negative top from raising the height.
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return metrics.heightPixels - Math.max(frame.top, 0);
    }

    public static int getWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
