/*
 * A SAX handler that turns a flat XML document into a Tres24Config. getUrlContainer parses the
 * source with this handler as callback, and startDocument creates a fresh config. Each element
 * directly under the root then stores its trimmed text under its tag name.
 */
package com.vallanor.services.provider.xml;

import com.vallanor.model.Tres24Config;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the Tres24 config: each element under the root is a property, its name the key and its
 * text the value, e.g. &lt;config&gt;&lt;noticies&gt;http://...&lt;/noticies&gt;...&lt;/config&gt;.
 */
public class Tres24ConfigParser extends DefaultHandler {

	private Tres24Config config;
	/**
	 * Nesting level of the open element: 1 for the root and 2 for its children, which is the only
	 * level endElement stores.
	 */
	private int depth;
	private final StringBuilder text = new StringBuilder();

	public Tres24Config getUrlContainer(InputSource source) throws IOException, ParserConfigurationException, SAXException {
		SAXParserFactory.newInstance().newSAXParser().parse(source, this);
		return config;
	}

	@Override
	public void startDocument() {
		config = new Tres24Config();
		depth = 0;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) {
		depth++;
		// Cleared at every start tag, so the text collects only what follows the most recent
		// opening tag.
		text.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		// For example, <config><radio> x </radio></config> stores the key radio with the value
		// "x".
		if (depth == 2) config.getAttributes().put(qName, text.toString().trim());
		depth--;
	}
}
