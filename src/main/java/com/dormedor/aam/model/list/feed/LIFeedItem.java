/*
 * Extends the attribute-map list item with feed-only fields kept as plain members. Title, source
 * and the like live in the inherited map, while category, link, dates, media and content do not.
 * Both a parsed and a raw form are kept for the publication date and the duration, and each pair
 * is set independently. The custom item keeps the entry's extra XML as a tree that can be queried
 * by path.
 */
package com.dormedor.aam.model.list.feed;

import com.dormedor.aam.model.config.LIXMLNode;
import com.dormedor.aam.model.list.LIListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A feed entry (RSS item with its media groups and custom item tree).
 */
public class LIFeedItem extends LIListItem {

	private static final long serialVersionUID = 1L;

	/** Where a favourite stands while its files are stored. */
	public enum Status {
		DOWNLOADING, DOWNLOADED
	}

	private String category;
	private String linkURL;
	private String description;
	private Date pubDate;
	/**
	 * The date text as given, kept beside the parsed pubDate; either may be null.
	 */
	private String pubDateString;
	private String guid;
	private String video;
	private String audio;
	private String media;
	/**
	 * Numeric duration, 0 until set; durationString is stored separately and is not derived from
	 * it.
	 */
	private int duration;
	private String durationString;
	private String content;
	private String creator;
	/**
	 * Starts empty and is not null unless setMediaGroups is given null.
	 */
	private List<LIFeedMediaGroup> mediaGroups = new ArrayList<LIFeedMediaGroup>();
	/**
	 * Null until set.
	 */
	private LIXMLNode customItem;
	/**
	 * Defaults to DOWNLOADED, so an item whose status is never set reads DOWNLOADED.
	 */
	private Status status = Status.DOWNLOADED;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getLinkURL() {
		return linkURL;
	}

	public void setLinkURL(String linkURL) {
		this.linkURL = linkURL;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getPubDate() {
		return pubDate;
	}

	public void setPubDate(Date pubDate) {
		this.pubDate = pubDate;
	}

	public String getPubDateString() {
		return pubDateString;
	}

	public void setPubDateString(String pubDateString) {
		this.pubDateString = pubDateString;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getMedia() {
		return media;
	}

	public void setMedia(String media) {
		this.media = media;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getDurationString() {
		return durationString;
	}

	public void setDurationString(String durationString) {
		this.durationString = durationString;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public List<LIFeedMediaGroup> getMediaGroups() {
		return mediaGroups;
	}

	public void setMediaGroups(List<LIFeedMediaGroup> mediaGroups) {
		this.mediaGroups = mediaGroups;
	}

	public LIXMLNode getCustomItem() {
		return customItem;
	}

	public void setCustomItem(LIXMLNode customItem) {
		this.customItem = customItem;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
}
