/*
 * Parses a video-site Atom feed into an LIYoutubeFeed with a namespace-aware SAX handler and
 * passes it to the registered ILIYoutubeProvider. The provider registers itself as data handler,
 * so the results of LIDataProvider arrive in dataReady, which forwards them. getFromCache offers
 * no cached copy and storeOnCache keeps nothing.
 */
package com.dormedor.aam.services.provider;

import android.content.Context;

import com.dormedor.aam.model.list.youtube.LIYoutubeFeed;
import com.dormedor.aam.model.list.youtube.LIYoutubeItem;
import com.dormedor.aam.util.Log;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Video-site feed provider: an Atom feed whose entries carry the video id, link, title, content,
 * published date, media:thumbnail and the view count (statistics viewCount).
 */
public class LIYoutubeProvider extends LIDataProvider implements ILIDataProvider {
	private static final String TAG = "LIYoutubeProvider";
	private ILIYoutubeProvider youtubeHandler;

	public LIYoutubeProvider(Context context) {
		super(context);
		setDataHandler(this);
	}

	@Override
	protected Object process(InputSource input) {
		final LIYoutubeFeed feed = new LIYoutubeFeed();
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			// External entities are turned off so the parser fetches no outside content; a factory
			// that rejects a feature throws into the catch, and no feed is returned.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.newSAXParser().parse(input, new DefaultHandler() {
				private LIYoutubeItem item;
				private final StringBuilder text = new StringBuilder();
				// Reads only up to the seconds: a fraction and zone after them are ignored, and
				// the time is taken in the device's zone.
				private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

				@Override
				public void startElement(String uri, String localName, String qName, Attributes atts) {
					// Text is reset at every start tag, so a value holds only the text gathered
					// since the latest start tag.
					text.setLength(0);
					if ("entry".equals(localName)) {
						item = new LIYoutubeItem();
					} else if (item != null && "link".equals(localName) && "alternate".equals(atts.getValue("rel"))) {
						item.setLinkURL(atts.getValue("href"));
					} else if (item != null && "thumbnail".equals(localName) && item.getThumbnail() == null) {
						item.setThumbnail(atts.getValue("url"));
					} else if (item != null && "statistics".equals(localName)) {
						item.setViews(atts.getValue("viewCount"));
					}
				}

				@Override
				public void characters(char[] ch, int start, int length) {
					text.append(ch, start, length);
				}

				@Override
				public void endElement(String uri, String localName, String qName) {
					// Elements outside an entry, the feed's own title among them, are ignored;
					// names match by local name in any namespace, so a later same-named element
					// overwrites an earlier one.
					if (item == null) return;
					String value = text.toString().trim();
					if ("entry".equals(localName)) {
						feed.getYoutubeItems().add(item);
						item = null;
					} else if ("id".equals(localName)) {
						// Keeps the part after the last slash, or after the last colon when there
						// is no slash: 'yt:video:abc123' and 'a/videos/abc123' both give 'abc123'.
						item.setId(value.substring(value.lastIndexOf(value.contains("/") ? '/' : ':') + 1));
					} else if ("title".equals(localName)) {
						item.setTitle(value);
					} else if ("content".equals(localName)) {
						item.setContent(value);
					} else if ("description".equals(localName)) {
						item.setDescription(value);
					} else if ("published".equals(localName)) {
						try {
							item.setPubDate(dateFormat.parse(value));
						} catch (java.text.ParseException e) {
							Log.w(TAG, e.getMessage());
						}
					}
				}
			});
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
			// Any parse failure returns null rather than the videos read so far.
			return null;
		}
		return feed;
	}

	@Override
	protected Object getFromCache() {
		return null;
	}

	@Override
	protected void storeOnCache(Object data) {
	}

	@Override
	public void dataReady(Object data, URL url) {
		// A null feed is passed on as is; without a handler the result is dropped.
		if (youtubeHandler != null) youtubeHandler.youtubeDataReady((LIYoutubeFeed) data, url);
	}

	@Override
	public void dataError(ErrorMessage message) {
	}

	public ILIYoutubeProvider getYoutubeHandler() {
		return youtubeHandler;
	}

	public void setYoutubeHandler(ILIYoutubeProvider youtubeHandler) {
		this.youtubeHandler = youtubeHandler;
	}
}
