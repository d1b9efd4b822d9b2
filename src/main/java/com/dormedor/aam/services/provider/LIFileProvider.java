/*
 * Downloads a URL straight into a file in the external cache, named by the cache name, and passes
 * the File to an ILIFileProvider handler. A file found by getFromCache lets the base task skip the
 * download. The bytes come from URL.openStream rather than the base getInputStream, so the base
 * timeouts and Basic auth header are not applied here.
 */
package com.dormedor.aam.services.provider;

import android.content.Context;

import com.dormedor.aam.services.manager.LIFileManager;
import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import org.xml.sax.InputSource;

/**
 * File provider data. Downloads a resource to a file in the external cache.
 * 
 * @see LIResourceManager
 * 
 */
public class LIFileProvider extends LIDataProvider implements ILIDataProvider {
	private static final String TAG = LIFileProvider.class.getName();
	private ILIFileProvider fileHandler;
	
	public LIFileProvider(Context context){
		super(context);
		setDataHandler(this);
	}

	/**
	 * The base class calls this only when no encoding is set; with an encoding,
	 * downloadEncodingData goes through process, which returns null here.
	 */
	@Override
	protected Object downloadData() {
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		File file = null;
		// Stays false until the copy finishes, so the finally block deletes a partial or empty
		// file on any failure or early return.
		boolean done = false;
		try{
			if (checkAuthConnection()){
				Log.d(TAG, "Descargando: " + getUrl().toString());
				
				bis = new BufferedInputStream(getUrl().openStream(), 4096);
				file = LIFileManager.createOutputFile(getContext(), getCacheName(), LIResourceManager.LIResourceCacheType.EXTERNAL_CACHE);
				if (file == null) return null;
				bos = new BufferedOutputStream(new FileOutputStream(file));
		        byte[] data = new byte[1024];
		        int count = -1;
		        while ((count = bis.read(data)) != -1) {
		            bos.write(data, 0, count);
		        }
		        bos.flush();
		        bos.close();
		        // Each stream is set to null after closing so the finally block doesn't close it a
		        // second time.
		        bos = null;
		        bis.close();
		        bis = null;
		        
		        Log.d(TAG, "Descargado: " + getUrl().toString());
		        done = true;
		        return file;
			} 
		} catch (IOException e){
			Log.e(TAG, e.getMessage(), e);
		} finally {
			closeQuietly(bos);
			closeQuietly(bis);
			if (!done && file != null) file.delete();
		}
		
		return null;
	}
	
	/**
	 * Logs instead of throwing, so one failed close can't skip the other close or the file
	 * cleanup.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null) return;
		try {
			c.close();
		} catch (IOException e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}
	
	@Override
	protected Object process(InputSource input) {
		return null;
	}
	
	@Override
	protected File getFromCache() {
		return LIResourceManager.getFile(getContext(), getCacheName());
	}
	
	/**
	 * Nothing to store, because the downloaded file already sits in the cache location.
	 */
	@Override
	protected void storeOnCache(Object data) {}
	
	@Override
	public void dataReady(Object data, URL url) {
		if (fileHandler != null) fileHandler.fileDataReady((File)data, url);
	}

	@Override
	public void dataError(ErrorMessage message) {}

	public ILIFileProvider getFileHandler() {
		return fileHandler;
	}

	public void setFileHandler(ILIFileProvider fileHandler) {
		this.fileHandler = fileHandler;
	}
	
}
