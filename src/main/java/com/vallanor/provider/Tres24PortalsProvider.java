/*
 * Turns portal list XML into a feed through Tres24PortalsParser. On I/O or SAX errors it logs the
 * exception and returns null. Every other step is inherited from LIFeedProvider.
 */
package com.vallanor.provider;

import android.content.Context;

import com.dormedor.aam.services.provider.LIFeedProvider;
import com.dormedor.aam.util.Log;
import com.vallanor.parser.Tres24PortalsParser;

import java.io.IOException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Tres24PortalsProvider extends LIFeedProvider {

	private static final String CLASSTAG = Tres24PortalsProvider.class
			.getSimpleName();

	public Tres24PortalsProvider(Context context) {
		super(context);
	}

	@Override
	protected Object process(InputSource is) {
		Object data = null;
		Tres24PortalsParser urlParser = new Tres24PortalsParser();
		try {
			// The parser builds and returns an LIFeed of the portals.
			data = urlParser.getPortals(is);
		} catch (IOException e) {
			Log.e(CLASSTAG, e.getMessage(), e);
			data = null;
		} catch (SAXException e) {
			Log.e(CLASSTAG, e.getMessage(), e);
			data = null;
		}

		return data;
	}
}
