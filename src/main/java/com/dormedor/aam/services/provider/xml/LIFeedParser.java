/*
 * Builds an LIFeed from an RSS stream, keeping the feed, the current item, a text buffer and the
 * open custom nodes as fields across SAX callbacks, so one instance handles one parse at a time.
 * getFeed sets this object as content handler; startDocument makes the feed, startElement opens
 * items, media and custom nodes, characters gathers text, and endElement stores values in the item
 * or the feed and adds each finished item.
 */
package com.dormedor.aam.services.provider.xml;

import com.dormedor.aam.model.config.LIXMLNode;
import com.dormedor.aam.model.list.feed.LIFeed;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.model.list.feed.LIFeedMediaGroup;
import com.dormedor.aam.util.LIUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX parser for RSS 2.0 feeds with media RSS (media:content, media:thumbnail), enclosures,
 * content:encoded, dc:creator, the list item fields by name (subtitle, thumbnail, image, lead, video,
 * audio, media, duration, viewName, source) and a customItem element kept as a tree.
 */
public class LIFeedParser extends DefaultHandler {

	private LIFeed feed;
	private LIFeedItem item;
	private StringBuilder text = new StringBuilder();
	private Deque<LIXMLNode> customNodes = new ArrayDeque<LIXMLNode>();

	public LIFeed getFeed(InputSource source) throws IOException, SAXException, ParserConfigurationException {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		SAXParser sp = spf.newSAXParser();
		XMLReader xr = sp.getXMLReader();
		// Every external entity resolves to empty input, so none is fetched.
		xr.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		xr.setContentHandler(this);
		xr.parse(source);
		return feed;
	}

	@Override
	public void startDocument() {
		feed = new LIFeed();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) {
		// The qualified name stands in when the parser reports no local name.
		String name = localName.length() > 0 ? localName : qName;
		text.setLength(0);
		// Inside a customItem every element, even item, title or content, becomes a child of the
		// open node instead of a feed field.
		if (!customNodes.isEmpty() || (item != null && "customItem".equalsIgnoreCase(name))) {
			LIXMLNode node = new LIXMLNode(name);
			node.getAttributes().putAll(LIUtils.attributesToHashMap(atts));
			if (!customNodes.isEmpty()) customNodes.peek().getChildren().add(node);
			else item.setCustomItem(node);
			customNodes.push(node);
		} else if ("item".equals(name)) {
			item = new LIFeedItem();
		} else if (item != null && "content".equals(name) && atts.getValue("url") != null) {
			LIFeedMediaGroup group = new LIFeedMediaGroup();
			group.setContentURL(atts.getValue("url"));
			String medium = atts.getValue("medium");
			String type = atts.getValue("type");
			// medium wins; otherwise the part of type before the slash is used, e.g. 'video/mp4'
			// gives 'video'; with neither attribute it stays null.
			group.setContentMedium(medium != null ? medium : type != null ? type.replaceAll("/.*", "") : null);
			item.getMediaGroups().add(group);
		} else if (item != null && "thumbnail".equals(name) && atts.getValue("url") != null) {
			item.setThumbnail(atts.getValue("url"));
		} else if (item != null && "enclosure".equals(name) && atts.getValue("url") != null) {
			// String.valueOf turns a missing type into 'null', which matches no prefix, so the URL
			// goes to media.
			String type = String.valueOf(atts.getValue("type"));
			if (type.startsWith("video")) item.setVideo(atts.getValue("url"));
			else if (type.startsWith("audio")) item.setAudio(atts.getValue("url"));
			else if (type.startsWith("image")) item.setImage(atts.getValue("url"));
			else item.setMedia(atts.getValue("url"));
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String name = localName.length() > 0 ? localName : qName;
		String value = text.toString().trim();
		// Clearing here means a parent's value holds only the text after its last child closed:
		// <customItem><a>x</a>y</customItem> gives a the value 'x' and customItem 'y'.
		text.setLength(0);
		if (!customNodes.isEmpty()) {
			LIXMLNode node = customNodes.pop();
			// Blank text leaves the node's value unset, and nothing below runs for custom nodes.
			if (value.length() > 0) node.setValue(value);
			return;
		}
		if (item == null) {
			// Before any item only the first title is kept, so a later image title does not
			// replace the channel's; pubDate and lastBuildDate both set the date, the last one
			// read winning, and null when it cannot be parsed.
			if ("title".equals(name) && feed.getTitle() == null) feed.setTitle(value);
			else if ("pubDate".equals(name) || "lastBuildDate".equals(name)) feed.setPubDate(LIUtils.parseRSSDate(value));
			return;
		}
		if ("item".equals(name)) {
			// An item without a guid takes its link as guid.
			if (item.getGuid() == null) item.setGuid(item.getLinkURL());
			feed.getFeedItems().add(item);
			item = null;
		} else if (value.length() == 0) {
			return;
		} else if ("title".equals(name)) {
			item.setTitle(value);
		} else if ("link".equals(name)) {
			item.setLinkURL(value);
		} else if ("description".equals(name)) {
			item.setDescription(value);
		} else if ("guid".equals(name)) {
			item.setGuid(value);
		} else if ("pubDate".equals(name)) {
			item.setPubDate(LIUtils.parseRSSDate(value));
		} else if ("category".equals(name)) {
			item.setCategory(value);
		} else if ("creator".equals(name) || "author".equals(name)) {
			item.setCreator(value);
		} else if ("encoded".equals(name)) {
			item.setContent(value);
		} else if ("duration".equals(name)) {
			item.setDuration(parseDuration(value));
		} else if ("video".equals(name)) {
			item.setVideo(value);
		} else if ("audio".equals(name)) {
			item.setAudio(value);
		} else if ("media".equals(name)) {
			item.setMedia(value);
		} else if ("subtitle".equals(name) || "thumbnail".equals(name) || "image".equals(name) || "lead".equals(name)
				|| "viewName".equals(name) || "source".equals(name)) {
			// These names, plain thumbnail text among them, go into the item's attribute map keyed
			// by element name rather than into fields.
			item.getAttributes().put(name, value);
		}
	}

	/**
	 * Colon-separated parts read as base 60: '1:02:03' gives 3723 and '95' gives 95; each part
	 * must be a whole number, or Integer.parseInt throws.
	 */
	private static int parseDuration(String value) {
		int seconds = 0;
		for (String part : value.split(":")) seconds = seconds * 60 + Integer.parseInt(part.trim());
		return seconds;
	}
}
