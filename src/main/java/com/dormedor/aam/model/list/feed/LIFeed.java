/*
 * Holds one parsed feed: its title, publication date and entries in list order. The entry list
 * starts empty and can be filled in place or replaced whole with setFeedItems.
 */
package com.dormedor.aam.model.list.feed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A parsed feed: its title, date and items.
 */
public class LIFeed implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private Date pubDate;
	private List<LIFeedItem> feedItems = new ArrayList<LIFeedItem>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Date getPubDate() {
		return pubDate;
	}

	public void setPubDate(Date pubDate) {
		this.pubDate = pubDate;
	}

	public List<LIFeedItem> getFeedItems() {
		return feedItems;
	}

	public void setFeedItems(List<LIFeedItem> feedItems) {
		this.feedItems = feedItems;
	}
}
