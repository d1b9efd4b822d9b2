// Stand-in for the Didomi consent SDK, which isn't served: listener of consent events.
package io.didomi.sdk.events;

public class EventListener {

    public void error(ErrorEvent event) {
    }

    public void hideNotice(HideNoticeEvent event) {
    }

    public void syncError(SyncErrorEvent event) {
    }
}
