// Stand-in for the Didomi consent SDK, which isn't served: the start parameters.
package io.didomi.sdk;

public class DidomiInitializeParameters {

    public final String apiKey;

    public DidomiInitializeParameters(String apiKey) {
        this.apiKey = apiKey;
    }
}
