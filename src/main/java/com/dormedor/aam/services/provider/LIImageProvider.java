/*
 * Downloads image bytes, decodes them into a BitmapDrawable and hands the drawable to an
 * ILIImageProvider handler. Cache lookups and writes go through LIResourceManager, using the cache
 * name and the configured cache type. Decoding reads through FlushedInputStream, whose skip keeps
 * advancing when the wrapped stream's skip returns 0.
 */
package com.dormedor.aam.services.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.util.Log;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.xml.sax.InputSource;

/**
 * Image provider data.
 * 
 * @see LIResourceManager
 * 
 */
public class LIImageProvider extends LIDataProvider implements ILIDataProvider {
	private static final String TAG = "LIImageProvider";
	@SuppressWarnings("unused")
	private static final String CLASSTAG = LIImageProvider.class.getSimpleName();
	private ILIImageProvider imageHandler;
	
	public LIImageProvider(Context context) {
		super(context);
		setDataHandler(this);
	}
	
	@Override
	protected Object process(InputSource input) {
		BitmapDrawable bmp;
		
		try {
			// Decoding needs the byte stream, which the base class sets on the InputSource only
			// when no encoding is configured.
			Bitmap b = BitmapFactory.decodeStream(new FlushedInputStream(input.getByteStream()));
			if (b != null){
				bmp = new BitmapDrawable(b);
			} else {
				bmp = null;
			}
		} catch (OutOfMemoryError e){
			// An image too large for memory gives a null result instead of ending the task.
			Log.e(TAG, e.getMessage(), e);
			bmp = null;
		}  
		return bmp;
	}
	
	@Override
	public Drawable getFromCache() {
		return LIResourceManager.getImage(getContext(), getCacheName());
	}
	
	@Override
	protected void storeOnCache(Object data) {
		LIResourceManager.cacheImage(getContext(), (Drawable)data, getCacheName(), getCacheType());
	}
	
	@Override
	public void dataReady(Object data, URL url) {
		if (imageHandler != null) imageHandler.imageDataReady((Drawable)data, url);
	}

	@Override
	public void dataError(ErrorMessage message) {
	}

	public ILIImageProvider getImageHandler() {
		return imageHandler;
	}

	public void setImageHandler(ILIImageProvider imageHandler) {
		this.imageHandler = imageHandler;
	}


	/** Stream whose skip reads a byte when the underlying skip returns 0 before the end of the stream. */
	static class FlushedInputStream extends FilterInputStream {
		public FlushedInputStream(InputStream inputStream) {
			super(inputStream);
		}
		
		@Override
		public long skip(long n) throws IOException {
			// Example: for n = 10, if the wrapped skip returns 4 and then 0, one byte is read to
			// bring the count to 5 and the loop continues; reaching the end of the stream breaks
			// early and returns the shorter count.
			long totalBytesSkipped = 0L;
			while (totalBytesSkipped < n) {
				long bytesSkipped = in.skip(n - totalBytesSkipped);
				if (bytesSkipped == 0L) {
					int b = read();
					if (b < 0) {
						break;
					} else {
						bytesSkipped = 1;
					}
				}
				totalBytesSkipped += bytesSkipped;
			}
			return totalBytesSkipped;
		}
	}
	
}
