/*
 * Parses a portals XML document with Android's SAX element listeners into a feed of items. The
 * item list is attached to the feed before parsing and filled in place. Each "item" child of the
 * root creates a new feed item from its attributes when the element starts, and adds that item to
 * the list when it ends.
 */
package com.vallanor.parser;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.dormedor.aam.model.list.feed.LIFeed;
import com.dormedor.aam.model.list.feed.LIFeedItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Tres24PortalsParser {

	/**
	 * The current item, shared between the start and end listeners. It is replaced at each item
	 * start and added to the list at that item's end.
	 */
	private LIFeedItem item;

	// Parser xml
	public Object getPortals(InputSource inputStream) throws IOException, SAXException {
		LIFeed feedPortals = new LIFeed();

		final List<LIFeedItem> feedItems = new ArrayList<LIFeedItem>();
		feedPortals.setFeedItems(feedItems);

		// Element Root
		RootElement rootElement = new RootElement("portals");
		Element itemElement = rootElement.getChild("item");

		itemElement.setStartElementListener(new StartElementListener() {

			@Override
			public void start(Attributes attributes) {
				item = new LIFeedItem();

				item.setGuid(attributes.getValue("idint"));
				item.setTitle(attributes.getValue("nom"));
				item.setThumbnail(attributes.getValue("logo"));
				item.setSource("http://" + attributes.getValue("url"));
			}
		});
		itemElement.setEndElementListener(new EndElementListener() {
			@Override
			public void end() {
				feedItems.add(item);
			}
		});


		// Always decodes the bytes as ISO-8859-1, whatever encoding the document declares.
		Xml.parse(inputStream.getByteStream(), Xml.Encoding.ISO_8859_1,
				rootElement.getContentHandler());
		return feedPortals;
	}

}
