/*
 * Holds a feed's parsed videos in one list, created with the feed and never null, which the getter
 * hands out live so parsers add to it directly.
 */
package com.dormedor.aam.model.list.youtube;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The videos of a video-site feed.
 */
public class LIYoutubeFeed implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<LIYoutubeItem> youtubeItems = new ArrayList<LIYoutubeItem>();

	public List<LIYoutubeItem> getYoutubeItems() {
		return youtubeItems;
	}
}
