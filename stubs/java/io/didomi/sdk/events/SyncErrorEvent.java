// Stand-in for the Didomi consent SDK, which isn't served: a failed consent sync.
package io.didomi.sdk.events;

public class SyncErrorEvent {

    private final String error;

    public SyncErrorEvent(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
