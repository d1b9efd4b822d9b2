/*
 * Reads a special item from a URL. parse opens the stream, decodes it as ISO-8859-1 and runs a SAX
 * parse with this handler. The handler fills a new Tres24SpecialItem from the text of the titol,
 * url, banner and bannerTop elements, matched by tag name at any depth, and ignores other tags.
 */
package com.vallanor.services.provider.xml;

import com.vallanor.model.Tres24SpecialItem;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the special (ISO-8859-1):
 * &lt;especial&gt;&lt;titol/&gt;&lt;url/&gt;&lt;banner/&gt;&lt;bannerTop/&gt;&lt;/especial&gt;.
 */
public class Tres24SpecialParser extends DefaultHandler {

	private Tres24SpecialItem item;
	private final StringBuilder text = new StringBuilder();

	/**
	 * The stream is closed in finally even when parsing fails, and a parser-setup error is
	 * rethrown as a SAXException, so callers see one failure type.
	 */
	public Tres24SpecialItem parse(URL url) throws IOException, SAXException {
		InputStream in = url.openStream();
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new InputStreamReader(in, "ISO-8859-1")), this);
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		} finally {
			in.close();
		}
		return item;
	}

	@Override
	public void startDocument() {
		// A new item for each document, so a reused parser never carries fields over from an
		// earlier parse.
		item = new Tres24SpecialItem();
	}

	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		// external entities are never resolved
		return new InputSource(new StringReader(""));
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) {
		text.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String value = text.toString().trim();
		// Empty or whitespace-only elements leave the field untouched, so <banner> </banner> keeps
		// banner null. A repeated tag with text overwrites the earlier value.
		if (value.length() == 0) return;
		if ("titol".equals(qName)) item.setTitol(value);
		else if ("url".equals(qName)) item.setUrl(value);
		else if ("banner".equals(qName)) item.setBanner(value);
		else if ("bannerTop".equals(qName)) item.setBannerTop(value);
	}
}
