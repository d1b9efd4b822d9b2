// Stand-in for the Adobe Experience Platform Mobile SDK, which isn't served: media tracking.
package com.adobe.marketing.mobile;

import java.util.HashMap;

/**
 * Unlike Adobe's extension, its trackers record calls through MobileCore and send nothing to a
 * server.
 */
public class Media {

    public enum MediaType {
        Audio, Video
    }

    public static void registerExtension() {
        MobileCore.extensions.add("media");
    }

    public static MediaTracker createTracker() {
        return new MediaTracker();
    }

    public static HashMap<String, Object> createMediaObject(String name, String id, double length,
                                                           String streamType, MediaType mediaType) {
        HashMap<String, Object> media = new HashMap<>();
        media.put("media.name", name);
        media.put("media.id", id);
        media.put("media.length", length);
        media.put("media.streamType", streamType);
        media.put("media.type", mediaType.name().toLowerCase());
        return media;
    }
}
