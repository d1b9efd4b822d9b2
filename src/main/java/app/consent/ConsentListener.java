/*
 * Callback contract that reports whether the consent SDK is ready, with a flag, or that it failed.
 */
package app.consent;

public interface ConsentListener {
    void onDidomiReady(boolean gdpmraApplies);
    void onDidomiError(Throwable throwable);
}
