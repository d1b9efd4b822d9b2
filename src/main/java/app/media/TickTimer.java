package app.media;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its listener once a second on the main thread while a task is started. The running flag
 * is kept for the caller, which marks and reads it.
 */
public class TickTimer {
    public static final int PERIOD = 1000;

    public interface TickListener {
        void onTick();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TickListener listener;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onTick();
            }
            handler.postDelayed(this, PERIOD);
        }
    };

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    public void markRunning() {
        running = true;
    }

    public void markStopped() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void startTask() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, PERIOD);
    }

    public void startTicking() {
        startTask();
    }

    public void cancelTask() {
        handler.removeCallbacks(tick);
    }
}
