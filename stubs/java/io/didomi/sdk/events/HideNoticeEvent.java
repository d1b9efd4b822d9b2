// Stand-in for the Didomi consent SDK, which isn't served: the consent notice was closed.
package io.didomi.sdk.events;

public class HideNoticeEvent {
}
