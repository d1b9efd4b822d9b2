/*
 * Loads a feed from a file bundled in the app assets when one can be opened, otherwise from the
 * base network download, and parses it with LIFeedParser into an LIFeed. Results are cached under
 * the cache name and forwarded, along with any error code, to the ILIFeedProvider handler. The
 * base class runs its auth check only for this provider type, and it casts the context to
 * LIViewActivity when it does.
 */
package com.dormedor.aam.services.provider;

import android.content.Context;

import com.dormedor.aam.model.list.feed.LIFeed;
import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.services.provider.xml.LIFeedParser;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Feed provider feed data.
 * 
 * @see LIResourceManager
 * @see LIFeed
 * 
 */
public class LIFeedProvider extends LIDataProvider implements ILIDataProvider {
	private static final String TAG = "LIFeedProvider";
	private ILIFeedProvider feedHandler;
	
	public ILIFeedProvider getFeedHandler() {
		return feedHandler;
	}

	public void setFeedHandler(ILIFeedProvider feedHandler) {
		this.feedHandler = feedHandler;
	}

	public LIFeedProvider(Context context){
		super(context);
		setDataHandler(this);
		// Feeds show the loading dialog by default; callers can turn it off before executing.
		setShowLoadingDialog(true);
	}
	
	/**
	 * Overrite method for search the feed in assets.
	 */
	@Override
	protected InputStream getInputStream() throws IOException  {
		InputStream is = null;
		try{
			if (LIUtils.hasValue(getUrl())){
				// Both asset URL prefixes are stripped to get a path relative to the assets
				// folder; if opening fails, the error is only logged and the base HTTP stream is
				// used.
				String assetFile = getUrl().toString().replaceAll("file:/android_asset/", "").replaceAll("file:///android_asset/", "");
				is = getContext().getAssets().open(assetFile);
			}
		} catch (IOException e){
			Log.d(TAG, e.getMessage(), e);
		}
		
		// Se devuelve del asset o del super
		if (is != null) {
			return is;
		} else {
			return super.getInputStream();
		}	
	}
	
	@Override
	protected Object downloadData() throws IOException {
		Object data = null;
		try{
			// Only the single-slash prefix is stripped here. When the asset can't be opened or
			// parses to null, super.downloadData runs the auth check and then getInputStream
			// above, which tries the asset again with both prefixes before falling back to HTTP.
			String assetFile = getUrl().toString().replaceAll("file:/android_asset/", "");
			InputStream is = getContext().getAssets().open(assetFile);
			if (is != null){
				// Create a stream from the connection and process it
				BufferedInputStream in = new BufferedInputStream(is, 4096);
				try {
					data = process(new InputSource(in));
				} finally {
					in.close();
				}
			} 
		} catch (IOException e){
			Log.d(TAG, e.getMessage(), e);
		}
		return data != null ? data : super.downloadData();
	}
	
	@Override
	protected Object process(InputSource input) {
		LIFeedParser feedParser = new LIFeedParser();
		
		try {
			return feedParser.getFeed(input);
		} catch (IOException e) {
			Log.e(TAG, e.getMessage(), e);
		} catch (SAXException e) {
			Log.e(TAG, e.getMessage(), e);
		} catch (ParserConfigurationException e) {
			Log.e(TAG, e.getMessage(), e);
		}
		
		return null;
	}

	@Override
	protected LIFeed getFromCache() {
		return LIResourceManager.getFeed(getContext(), getCacheName());
	}

	@Override
	protected void storeOnCache(Object data) {
		LIResourceManager.cacheFeed(getContext(), (LIFeed)data, getCacheName());
	}
	
	@Override
	public void dataReady(Object data, URL url) {
		if (feedHandler != null) feedHandler.feedDataReady((LIFeed)data, url);
	}

	/**
	 * The base onPostExecute calls this before dataReady whenever the error code is set and is not
	 * OK, so the handler receives both calls.
	 */
	@Override
	public void dataError(ErrorMessage message) {
		if (feedHandler != null) {
			feedHandler.feedDataError(message);
		}
	}

}
