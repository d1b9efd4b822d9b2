package app.media;

/**
 * Calls its listener once a second on the main thread while a task is started: a PeriodicTimer
 * with a fixed period. The running flag is kept for the caller, which marks and reads it.
 */
public class TickTimer {
    public static final int PERIOD = 1000;

    public interface TickListener {
        void onTick();
    }

    private final PeriodicTimer timer = new PeriodicTimer();

    public void setListener(TickListener listener) {
        timer.setListener(listener::onTick);
    }

    public void markRunning() {
        timer.markRunning();
    }

    public void markStopped() {
        timer.markStopped();
    }

    public boolean isRunning() {
        return timer.isRunning();
    }

    public void startTask() {
        timer.startPeriodic(PERIOD);
    }

    public void startTicking() {
        startTask();
    }

    public void cancelTask() {
        timer.resetTimer();
    }
}
