package com.dormedor.aam.services.provider;

import com.dormedor.aam.model.list.youtube.LIYoutubeFeed;

import java.net.URL;

/**
 * Receives a video-site feed from LIYoutubeProvider.
 */
public interface ILIYoutubeProvider {

	void youtubeDataReady(LIYoutubeFeed feed, URL url);
}
