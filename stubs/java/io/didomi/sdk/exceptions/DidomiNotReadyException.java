// Stand-in for the Didomi consent SDK, which isn't served: thrown before initialize.
package io.didomi.sdk.exceptions;

public class DidomiNotReadyException extends Exception {

    public DidomiNotReadyException() {
        super("Didomi is not ready: call initialize first");
    }
}
