// Stand-in for the Adobe Experience Platform Mobile SDK, which isn't served: a result callback that can fail.
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(AdobeError error);
}
