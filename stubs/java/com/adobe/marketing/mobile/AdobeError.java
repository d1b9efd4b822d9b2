// Stand-in for the Adobe Experience Platform Mobile SDK, which isn't served: why a callback failed.
package com.adobe.marketing.mobile;

public class AdobeError {

    public static final AdobeError EXTENSION_NOT_INITIALIZED = new AdobeError("extension not initialized");

    private final String errorName;

    AdobeError(String errorName) {
        this.errorName = errorName;
    }

    public String getErrorName() {
        return errorName;
    }
}
