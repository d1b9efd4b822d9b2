/*
 * Callback for a feed load: feedDataReady gets the parsed feed and its URL, feedDataError the
 * failure.
 */
package com.dormedor.aam.services.provider;

import com.dormedor.aam.model.list.feed.LIFeed;

import java.net.URL;

/**
 * Receives a feed from LIFeedProvider.
 */
public interface ILIFeedProvider {

	void feedDataReady(LIFeed feed, URL url);

	void feedDataError(LIDataProvider.ErrorMessage errorMessage);
}
