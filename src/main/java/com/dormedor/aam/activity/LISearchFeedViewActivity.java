package com.dormedor.aam.activity;

/**
 * Search results: the feed view of the config's SearchFeedView, which gets no tab of its own.
 */
public class LISearchFeedViewActivity extends LIFeedViewActivity {

	public final static String TYPE = ".activity.LISearchFeedViewActivity";
}
