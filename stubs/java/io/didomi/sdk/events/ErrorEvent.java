// Stand-in for the Didomi consent SDK, which isn't served: an SDK error.
package io.didomi.sdk.events;

public class ErrorEvent {

    private final String errorMessage;

    public ErrorEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
