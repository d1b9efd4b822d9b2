package com.dormedor.aam.services.provider;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.dormedor.aam.R;
import com.dormedor.aam.activity.LIViewActivity;
import com.dormedor.aam.security.LIAuthManager;
import com.dormedor.aam.services.manager.LIReachabilityManager;
import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.util.Base64;
import com.dormedor.aam.util.LIProgressDialog;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.xml.sax.InputSource;

/**
 * Abstract class for different providers.
 * 
 */
public abstract class LIDataProvider extends AsyncTask<Void, Void, Object> implements DialogInterface.OnCancelListener {
	// Constants
	private static final String TAG = "LIDataProvider";
	/** Constant with max retries for authentication issues */
	private static final int AUT_MAX_RETRIES = 5;
	
	
	/** Enum for error codes. */
	public enum ErrorMessage {
		/**
		 * Error, default for the background tasks
		 */
		ERROR, 
		/**
		 * No network connection available
		 */
		NOT_CONNECTION,
		/**
		 * Timeout connecting to the resource 
		 */
		TIMEOUT,
		/**
		 * No error
		 */
		OK
	}
	
	// Properties
	/** URL resource*/
	private URL url;
	private String encoding;
	private String cacheName;
	private LIResourceManager.LIResourceCacheType cacheType;
	private boolean ignoreCache;
	private boolean showLoadingDialog;
	/** AsyncTask context.*/
	private Context context;
	private LIProgressDialog dialog;
	private ILIDataProvider dataHandler;
	private ErrorMessage message;
	private HttpClient httpClient;
	/** Timeout in milliseconds for creating the connection*/
	private int timeoutConnection;
	/** Timeout in milliseconds after connection is complete*/
	private int timeoutSocket;
	/** Number of retries for the connection timeouts*/
	private int timeoutRetries;
	
	/**
	 * Retries only socket timeouts and empty server responses, and only while executionCount is
	 * below timeoutRetries. HttpClient counts from 1, so timeoutRetries 3 allows at most 3
	 * attempts, and the default 0 allows no retry.
	 */
	HttpRequestRetryHandler myRetryHandler = new HttpRequestRetryHandler() { 

		public boolean retryRequest(IOException exception, int executionCount,
				HttpContext context) {
			boolean retry = false;
			Log.d(TAG, "Reintento de conexion por timeout: " + executionCount);
			if (executionCount < timeoutRetries){
				if(exception instanceof SocketTimeoutException){
					retry =  true;
				} else if (exception instanceof NoHttpResponseException) {
					retry = true;
				}
			}
			return retry;
		}
	};

	// Methods
	protected abstract Object getFromCache();
	protected abstract Object process(InputSource input);
	protected abstract void storeOnCache(Object data);
	
	public LIDataProvider(Context context){
		this.context = context;
		LIReachabilityManager.checkAvailability(context);
	}

	/**
	 * Shows the load dialog and check whether the resource is on the cache (based on the cache name and the class of the object).
	 * 
	 */
	@Override
	protected void onPreExecute() {
		// Show progress dialog
		if (showLoadingDialog && context != null){
			// The dialog is cancelable with this task as listener, so cancelling it cancels the
			// task through onCancel.
			dialog = LIProgressDialog.show(context, null, context.getString(R.string.loading), true, true, this);
		}
		
		// If it's imposed don't get it from the cache
		if (!isIgnoreCache()){
			// Get the resource from the cache
			Object data = getFromCache();

			// If it is on cache then cancel the task and use cache
			if (LIUtils.hasValue(data)){
				// A cache hit is delivered at once on the UI thread. Cancelling then makes
				// AsyncTask skip onPostExecute for the background result, so the handler hears
				// only once.
				onPostExecute(data);
				this.cancel(true);				
			} 
		}
	}
	
	@Override
	protected void onPostExecute(Object data) {
		// Dismiss the dialog
		if (showLoadingDialog && dialog != null && dialog.isShowing()){
			// Dismiss can throw IllegalArgumentException once the owning window is gone; it is
			// only logged.
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e){
				Log.e(TAG, e.getMessage(), e);
			}
		}
		
		// Call the data handler
		if (dataHandler != null) {
			// An error code goes to dataError first, then dataReady is always called too, with
			// null data when the download failed.
			if (message != null && message != ErrorMessage.OK) {
				dataHandler.dataError(message);
			}
			dataHandler.dataReady(data, url);
		}
	}
	
	/**
	 * Execute the download to get the resource.
	 * 
	 */
	@Override
	protected Object doInBackground(Void... params) {
		// Only a downloaded value is cached. Without network the result is null and message is
		// NOT_CONNECTION.
		Object data = null;
		
		// If able to connect
		if (LIReachabilityManager.isNetworkAvailable(context)){
			Object downloaded = downloadData(encoding);
			
			if (LIUtils.hasValue(downloaded)){
				data = downloaded;
				storeOnCache(data);
			} 
		} else {
			message = ErrorMessage.NOT_CONNECTION;
		}
		
		return data;
	}
	
	protected Object downloadData(String encoding) {
		Object data = null;
		try {
			// Starts as ERROR so any failure other than a timeout leaves ERROR. OK means the
			// download returned, even if it returned null.
			message = ErrorMessage.ERROR;
			if (LIUtils.hasValue(encoding)) {
				data = downloadEncodingData(encoding);
			} else {
				data = downloadData();
			}
			
			message = ErrorMessage.OK;
		} catch (SocketTimeoutException e) {
			Log.e(TAG, e.getMessage(), e);
			message = ErrorMessage.TIMEOUT;
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.getMessage(), e);
		} catch (IOException e) {
			Log.e(TAG, e.getMessage(), e);
		} finally {
			// The connection manager is shut down after every download, however it ended.
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return data;
	}
	
	protected Object downloadData() throws IOException {
		Object data = null;
		// A failed auth check or a missing URL gives null without opening a stream.
		if (checkAuthConnection() && getUrl() != null){
			InputStream is = getInputStream();
			
			// Create a stream from the connection and process it
			BufferedInputStream in = new BufferedInputStream(is, 4096);
			try {
				data = process(new InputSource(in));
			} finally {
				in.close();
			}
		}
		return data;
	}
	
	protected Object downloadEncodingData(String encoding)
			throws UnsupportedEncodingException, IOException {
		Object data = null;
		if (checkAuthConnection() && getUrl() != null){
			InputStream is = getInputStream();
			
			// Create a stream from the connection and process it
			BufferedReader in = new BufferedReader(new InputStreamReader(is, encoding), 4096);
			try {
				data = process(new InputSource(in));
			} finally {
				in.close();
			}
		}
		return data;
	}
	
	protected InputStream getInputStream() throws SocketTimeoutException,
			IOException {
		// create HttpClient
		if (httpClient == null) {
			httpClient = new DefaultHttpClient();
			HttpParams httpParameters = httpClient.getParams();
			if (getTimeoutConnection() > 0) {
				HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			}
			if (getTimeoutSocket() > 0) {
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			}

			((DefaultHttpClient) httpClient).setHttpRequestRetryHandler(myRetryHandler);
		}

		// make GET request to the given URL
		HttpUriRequest getMethod = new HttpGet(url.toString());
		
		// Set the auth credentials
		if ((context instanceof LIViewActivity) && LIUtils.hasValue(((LIViewActivity)context).getHttpAuthUser())) {
			// Basic auth uses "user:pass" from the activity, Base64 with newlines removed so the
			// header stays on one line; user "a" and pass "b" give "Basic YTpi".
			byte[] authEncBytes = (((LIViewActivity)context).getHttpAuthUser() + ":" + ((LIViewActivity)context).getHttpAuthPass()).getBytes();
			getMethod.addHeader("Authorization", "Basic " + Base64.encodeToString(authEncBytes, 0).replaceAll("\n", ""));
		}
		
		HttpResponse responseGet = httpClient.execute(getMethod);
		HttpEntity resEntityGet = responseGet.getEntity();  
		return resEntityGet.getContent();
	}
	
	/**
	 * Only feed providers with auth enabled are checked; every other provider passes. On each 401
	 * the token is refreshed and the URL rewritten, for at most AUT_MAX_RETRIES (5) requests. Any
	 * status other than 401 counts as passed, and false is returned only after the fifth 401.
	 */
	protected boolean checkAuthConnection() throws IOException,
			SocketTimeoutException {
		boolean ok = true;

		// Chequear valores de auth. para el feed
		if (((this instanceof LIFeedProvider) && ((LIViewActivity) getContext())
				.isAuthEnabled())) {
			int iteraciones = 0; // Contador de las vueltas para poder salir del
									// bucle
			int state;

			do {
				// Abrir conexion
				URLConnection urlConn = url.openConnection();
				urlConn.connect();
				
				// Cast para comprobar el estado de la conexion
				HttpURLConnection httpConn = (HttpURLConnection) urlConn;

				// Comprobar estado de la autenticacion
				try {
					state = httpConn.getResponseCode();
				} finally {
					httpConn.disconnect();
				}

				iteraciones++;
				if (state == 401) {
					// Ha devuelto UNAUTHORIZED debido a que los valores de auth.
					// han caducado

					// Pedir una nueva credencial al servidor de autorizaciones
					LIAuthManager.getInstance().refreshAuth();
					// Cogemos el nuevo valor de autenticacion del feed
					String perid = LIAuthManager.getInstance().getAuthToken();

					// Modifica el nuevo valor de autenticacion
					url = new URL(url.toString().replaceFirst("key=[^&]*",
							"key=" + perid));

					/*
					 * La autenticacion ha fallado, hay que volver a llamar
					 * al feed con la nueva credencial
					 */
					ok = false;
				} else if (state == 200) {
					ok = true;
				} else {
					// Se completa la comprobacion con un OK en el peor caso del
					// manejo de errores
					ok = true;
				}
			} while ((state == 401) && (iteraciones < AUT_MAX_RETRIES)
					&& (ok == false));
		}

		return ok;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancelling the dialog cancels the task and may interrupt the download.
		this.cancel(true);
	}
	
	// Getters and setters
	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public URL getUrl() {
		return url;
	}

	public void setUrl(URL url) {
		this.url = url;
	}

	public String getCacheName() {
		// Falls back to the URL string, then to null when neither is set.
		return LIUtils.hasValue(cacheName) ? cacheName : LIUtils.hasValue(url) ? url.toString() : null;
	}

	public void setCacheName(String cacheName) {
		this.cacheName = cacheName;
	}

	public boolean isShowLoadingDialog() {
		return showLoadingDialog;
	}

	public void setShowLoadingDialog(boolean showLoadingDialog) {
		this.showLoadingDialog = showLoadingDialog;
	}

	protected ILIDataProvider getDataHandler() {
		return dataHandler;
	}

	public void setDataHandler(ILIDataProvider dataHandler) {
		this.dataHandler = dataHandler;
	}

	public boolean isIgnoreCache() {
		return ignoreCache;
	}

	public void setIgnoreCache(boolean ignoreCache) {
		this.ignoreCache = ignoreCache;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public LIResourceManager.LIResourceCacheType getCacheType() {
		return cacheType;
	}

	public void setCacheType(LIResourceManager.LIResourceCacheType cacheType) {
		this.cacheType = cacheType;
	}

	public HttpClient getHttpClient() {
		return httpClient;
	}

	public void setHttpClient(HttpClient httpClient) {
		this.httpClient = httpClient;
	}

	public int getTimeoutConnection() {
		return timeoutConnection;
	}

	public void setTimeoutConnection(int timeoutConnection) {
		this.timeoutConnection = timeoutConnection;
	}

	public int getTimeoutSocket() {
		return timeoutSocket;
	}

	public void setTimeoutSocket(int timeoutSocket) {
		this.timeoutSocket = timeoutSocket;
	}
	
	public int getTimeoutRetries() {
		return timeoutRetries;
	}

	public void setTimeoutRetries(int timeoutRetries) {
		this.timeoutRetries = timeoutRetries;
	}
	
	public LIProgressDialog getDialog() {
		return dialog;
	}
	
}
