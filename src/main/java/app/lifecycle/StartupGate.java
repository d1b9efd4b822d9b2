/*
 * Holds one eagerly created gate whose volatile started flag, cleared by stop, is visible across
 * threads.
 */
package app.lifecycle;

public class StartupGate {

    private static StartupGate instance = new StartupGate();
    private volatile boolean started;

    private StartupGate() {}

    public static StartupGate getInstance() {
        return instance;
    }

    public void stop() {
        started = false;
    }

}
