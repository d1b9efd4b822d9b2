package app.media;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its listener every period on the main thread until reset. The running flag is kept for
 * the caller, which marks and reads it.
 */
public class PeriodicTimer {

    public interface PeriodListener {
        void onPeriod();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PeriodListener listener;
    private boolean running;
    private int period;
    private final Runnable periodTask = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onPeriod();
            }
            handler.postDelayed(this, period);
        }
    };

    public void setListener(PeriodListener listener) {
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

    public void resetTimer() {
        handler.removeCallbacks(periodTask);
    }

    public void startPeriodic(int ms) {
        period = ms;
        handler.removeCallbacks(periodTask);
        handler.postDelayed(periodTask, ms);
    }
}
