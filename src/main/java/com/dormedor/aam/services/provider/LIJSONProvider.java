/*
 * Loads JSON bundled in the app's assets when the URL points there, otherwise falling back to the
 * superclass's stream and download, and parses the text into a JSONObject. Results and errors are
 * relayed to an optional ILIJSONProvider handler through dataReady and dataError.
 */
package com.dormedor.aam.services.provider;

import android.content.Context;

import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;

public class LIJSONProvider extends LIDataProvider implements ILIDataProvider{
	
	private ILIJSONProvider jsonHandler;
	
	private final static String TAG="LIJSONProvider";
	
	public LIJSONProvider(Context context) {
		
		super(context);		
		// Registering itself as the data handler routes results back into dataReady and dataError
		// below.
		setDataHandler(this);
		
		setShowLoadingDialog(true);
	}
	
	@Override
	protected InputStream getInputStream() throws IOException {
	    
		InputStream is=null;
		try {
			if(LIUtils.hasValue(getUrl())){
				// Both asset URL prefix forms are stripped to leave a path inside the assets
				// folder; an open failure is logged and the superclass stream is used instead.
				String assetFile=getUrl().toString().replaceAll("file:/android_asset/", "").replaceAll("file:///android_asset/", "");
				is = getContext().getAssets().open(assetFile);
			}
		} catch (IOException e) {
			Log.d(TAG, e.getMessage(), e);
		}
		
		if(is==null){
			is = super.getInputStream();
		}				
		
	    return is;
	}
	
	@Override
	protected Object downloadData() throws IOException{
    	
    	Object object=null;	    	
    	    	
    	try {
    		
    		String assetFile=getUrl().toString().replaceAll("file:/android_asset/", "");
			InputStream is = getContext().getAssets().open(assetFile);
			if(is!=null){				
				BufferedInputStream in = new BufferedInputStream(is, 4096);				
				InputSource source = new InputSource(in);				
				try {
					object=process(source);
				} finally {
					in.close();
				}
			}
		} catch (IOException e) {
			Log.d(TAG, e.getMessage(), e);
		}
	    		    	
    	// A null result falls back to the superclass download; it comes from a missing asset, an
    	// IOException or a parse failure in process.
    	return (object==null)?super.downloadData():object;
    }

	@Override
	protected Object process(InputSource input) {
		
		try {
			String jsonStr=LIUtils.readStream(input.getByteStream());
			JSONObject json = new JSONObject(jsonStr);
			return json;
		} catch (IOException e) {
			Log.e(TAG, e.getMessage(), e);
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage(), e);
		}
		// Returning null on either failure is what makes downloadData fall back to the superclass.
		return null;
	}	
	
	@Override
	protected JSONObject getFromCache() {
		return null;
	}

	@Override
	protected void storeOnCache(Object jsonObject) {
		
	}
	
	@Override
	public void dataReady(Object data,URL url){
		if(jsonHandler!=null){
			// The cast assumes data is the JSONObject produced by process; with no handler set,
			// results are dropped.
			jsonHandler.jsonDataReady((JSONObject)data,url);
		}
	}
	
	@Override
	public void dataError(ErrorMessage error){		
		if(jsonHandler!=null){
			jsonHandler.jsonDataError(error);
		}
	}

	
	public ILIJSONProvider getJSONHandler() {
		return jsonHandler;
	}

	public void setJSONHandler(ILIJSONProvider jsonHandler) {
		this.jsonHandler = jsonHandler;
	}
	
}
