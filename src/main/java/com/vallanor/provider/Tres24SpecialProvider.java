/*
 * Fetches a special item by parsing straight from the provider URL in downloadData. This means
 * process is never given input and returns null, and no cache is read or written. Parse errors are
 * logged and leave the result null. dataReady turns a null result into handler.error() and
 * otherwise casts it to Tres24SpecialItem for success.
 */
package com.vallanor.provider;

import android.content.Context;

import com.dormedor.aam.services.provider.ILIDataProvider;
import com.dormedor.aam.services.provider.LIDataProvider;
import com.dormedor.aam.util.Log;
import com.vallanor.model.Tres24SpecialItem;
import com.vallanor.services.provider.xml.Tres24SpecialParser;

import java.io.IOException;
import java.net.URL;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Tres24SpecialProvider extends LIDataProvider implements
		ILIDataProvider {

	/**
	 * Listener for the outcome: success with the parsed item, or error.
	 */
	public interface ITres24SpecialProvider {
		public void success(Tres24SpecialItem special);
		public void error();
	}
	
	private static final String CLASSTAG = Tres24SpecialProvider.class
			.getSimpleName();
	
	/**
	 * When this is null, results and errors are both dropped.
	 */
	private ITres24SpecialProvider handler;

	public Tres24SpecialProvider(Context context) {
		super(context);

		setDataHandler(this);
	}
	
	@Override
	protected Object downloadData(String encoding) {
		Tres24SpecialParser parser = new Tres24SpecialParser();
		Object result = null;
		try {
			// The parser reads from the URL itself, so the encoding argument is not used.
			result = parser.parse(getUrl());
		} catch (IOException e) {
			Log.e(CLASSTAG, e.getMessage(), e);
		} catch (SAXException e) {
			Log.e(CLASSTAG, e.getMessage(), e);
		}
		return result;
	}

	@Override
	protected Object process(InputSource is) {
		// not used
		return null;
	}

	@Override
	protected Object getFromCache() {
		// no cache used
		return null;
	}

	@Override
	protected void storeOnCache(Object result) {
		// nothing to do
	}

	@Override
	public void dataReady(Object parsedData, URL url) {
		if(handler != null) {
			// A failed parse reaches here as null and is reported as an error, before the cast
			// below.
			if (parsedData == null) {
				handler.error();
				return;
			}
			handler.success((Tres24SpecialItem)parsedData);
		}
	}

	/**
	 * Errors are forwarded to ITres24SpecialProvider.error() when a handler is set.
	 */
	@Override
	public void dataError(ErrorMessage errorMessage) {
		if(handler != null) {
			handler.error();
		}
	}


	/*
	 * SETTERS & GETTERS
	 */
	public ITres24SpecialProvider getHandler() {
		return handler;
	}

	public void setHandler(ITres24SpecialProvider handler) {
		this.handler = handler;
	}
}
