package com.dormedor.aam.model.list.feed;

import java.io.Serializable;

/**
 * One media:content of a feed item: its medium (image, video, audio) and URL.
 */
public class LIFeedMediaGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	private String contentMedium;
	private String contentURL;

	public String getContentMedium() {
		return contentMedium;
	}

	public void setContentMedium(String contentMedium) {
		this.contentMedium = contentMedium;
	}

	public String getContentURL() {
		return contentURL;
	}

	public void setContentURL(String contentURL) {
		this.contentURL = contentURL;
	}
}
