/*
 * Holds one parsed video: its id, link, view count, publication date, description and content set
 * while parsing, next to the title and thumbnail it inherits from LIListItem.
 */
package com.dormedor.aam.model.list.youtube;

import com.dormedor.aam.model.list.LIListItem;

import java.util.Date;

/**
 * A video of a video-site feed.
 */
public class LIYoutubeItem extends LIListItem {

	private static final long serialVersionUID = 1L;

	/**
	 * The bare video id, the part after the last slash or colon of the entry's id.
	 */
	private String id;
	private String linkURL;
	/**
	 * The view count kept as the attribute text, not parsed, and null when an entry has no
	 * statistics element.
	 */
	private String views;
	private Date pubDate;
	private String description;
	private String content;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLinkURL() {
		return linkURL;
	}

	public void setLinkURL(String linkURL) {
		this.linkURL = linkURL;
	}

	public String getViews() {
		return views;
	}

	public void setViews(String views) {
		this.views = views;
	}

	public Date getPubDate() {
		return pubDate;
	}

	public void setPubDate(Date pubDate) {
		this.pubDate = pubDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
