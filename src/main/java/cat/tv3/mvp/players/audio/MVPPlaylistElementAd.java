package cat.tv3.mvp.players.audio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Ad entry whose url points at a VAST document. The media URL and the tracking URLs come from the
 * parsed VAST.
 */
public class MVPPlaylistElementAd extends MVPPlaylistElement implements VASTXmlParser.VASTWrapperListener{
	VASTXmlParser vastXmlParser;
	boolean firstqTracked;
	boolean midTracked;
	boolean thirdqTracked;
	
	public MVPPlaylistElementAd(JSONObject playlistElement){
		super(playlistElement);
	}
	
	/**
	 * Fem la crida HTTP per obtenir l'xml que conté el VAST.
	 * @param String url conté la ruta del ficher VAST.
	 */
	private void getVastAd(String url) throws Exception{
		String vastFile = getDataFromURL(url);
		if (vastFile == null){
			throw new Exception("Fitxer VAST <empty/> ");
		} else {
			vastXmlParser = new VASTXmlParser(this, vastFile);
		}
	}

	/**
	 * En aquesta funció obrim la connexió HTTP i recuperem l'XML que conté el VAST. Un cop el tenim en retallem el fragment VAST.
	 * @param String urlString conté l'enllaç on obtenir l'XML
	 * @return String amb el conteudu del VAST
	 */
	private String getDataFromURL(String urlString) {
		URL dataURL = null;
		BufferedReader in = null;
		String text = "";
		try {
			dataURL = new URL (urlString);
		} catch (MalformedURLException e) {
		}
		try {
			in = new BufferedReader (new InputStreamReader(dataURL.openStream()));
		} catch (IOException e) {
		}
		try {
			String inputLine=null;
			// Lines are joined without separators.
			while ((inputLine = in.readLine()) != null) {
				text += inputLine;
			}
		} catch (IOException e) {
		}
		try {
			in.close();
		} catch (IOException e) {
		}
		// Keeps the text from "<?xml" (or "<VAST" when there is no declaration) to just past the
		// last "VAST>", then unescapes \" to " and
		// \/ to /. Returns null when the response has no "<VAST".
		if (text.contains("<VAST")) {
			int iPos = 0;
			int fPos = 0;
			iPos = text.indexOf("<?xml");
			if (iPos < 0) {
				iPos = text.indexOf("<VAST");
			}
			fPos = text.lastIndexOf("VAST>") + 5;
			text = text.substring(iPos, fPos).replaceAll("\\\\\"", "\"").replaceAll("\\\\/", "/");
		} else {
			text = null;
		}
		return text;
	}

	@Override
	/**
	 * Ens passaran aquí els WrapperVast que hi hagi, per tant en cridarem l'obtenció per obtenir el seu conteinut VAST
	 */
	public void onVASTWrapperFound(String newURL) {
		try {
			// Replaces vastXmlParser with the parser of the wrapped document. Failures are only
			// logged.
			getVastAd(newURL);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	/**
	 * Obté les Url's dels elements que conté el VAST per poder-les reproduir. Si hi ha algun WrapperVast, ells criden directament a obtenir el VAST subjacent.
	 */
	public String getURL(boolean requestIfNotExist){
		String url = null;
		// The VAST is fetched only while no parser exists, and impressions are sent right after,
		// so each successful parse sends them once. After a failure the parser is null, so the
		// next getURL(true) retries.
		if (this.vastXmlParser==null && requestIfNotExist){
			try {
				this.getVastAd(this.url);	
				this.doImpressions();
			} catch (Exception e) {
				e.printStackTrace();
				this.vastXmlParser=null;
			}
		}
		if (this.vastXmlParser!=null){
			url = this.vastXmlParser.getMediaFileUrl();
		}
		return url;
	}

	/**
	 * Envia totes les Impressions que conté el VAST.
	 */
	private void doImpressions() {
		if(vastXmlParser!=null){
			List<String> impressions = vastXmlParser.getImpressionTrackerUrl();
			this.sendTracking(impressions);
		}
	}
    
	@Override
	/**
	 * Informa de la durada del element que s'está reproduint per no repetir el tracking.
	 */
	public void setDuration(int mediaDuration) {
		super.setDuration(mediaDuration);
		// Rearms the quartile flags, so every setDuration call lets the quartiles be sent again.
		firstqTracked = false;
		midTracked = false;
		thirdqTracked = false;
	}
	
	@Override
	/**
	 * Es torna a cridar quan s'actualitza l'estat del CurrentPosition i planifica l'enviament dels tracking al 25%, 50% i 75% del total.
	 */
	public void setCurrentPosition(int currentPositionMediaPlayer) {
		super.setCurrentPosition(currentPositionMediaPlayer);
		List<String> trackings = null;
		if(this.vastXmlParser!=null){
			// At most one quartile fires per call, in order. With a duration of 40000 they fire
			// past 10000 (type 3), 20000 (type 4) and 30000 (type 5).
			if(currentPositionMediaPlayer > (duration/4) && !firstqTracked){
				firstqTracked = true;
				trackings = vastXmlParser.getTrackingByType(3);
			} else if(currentPositionMediaPlayer > (duration/2) && !midTracked){
				midTracked = true;
				trackings = vastXmlParser.getTrackingByType(4);
			} else if(currentPositionMediaPlayer > ((duration*3)/4) && !thirdqTracked){
				thirdqTracked = true;
				trackings = vastXmlParser.getTrackingByType(5);
			}
			sendTracking(trackings);
		}
	}
	
	@Override
	/**
	 * Envia el tracking d'inici de l'element.
	 */
	public void setStartState() {
		// Reads the parser without a null check, so this must run only after getURL(true) has
		// parsed a VAST.
		List<String> trackings;
		trackings = vastXmlParser.getTrackingByType(2);
		sendTracking(trackings);
	}
	
	@Override
	/**
	 * Envia el tracking de final de l'element.
	 */
	public void setCompletionState() {
		if(this.vastXmlParser!=null){
			List<String> trackings;
			trackings = vastXmlParser.getTrackingByType(6);
			sendTracking(trackings);
		}
	}
	
	/**
	 * Prepara l'enviament dels diferents Trackingo URLs que s'ha de fer segons el seu esdeveniment.
	 * @param trackings
	 */
	private void sendTracking(List<String> trackings) {
		
		if(trackings!=null){
			Iterator<String> iterator = trackings.iterator();
			DefaultHttpClient httpClient = new DefaultHttpClient();
			while(iterator.hasNext()){
				String url = iterator.next();
				if(url!=null && !url.isEmpty()){
					// "[timestamp]" in each URL becomes the current time in milliseconds. Requests
					// run synchronously on the calling thread, and a failing URL is logged while
					// the rest are still sent.
					url = url.replaceAll("\\[timestamp\\]",""+System.currentTimeMillis());
					HttpGet getRequest = new HttpGet(url);
					try {
						HttpResponse response = httpClient.execute(getRequest);
						if (response.getEntity() != null) {
							response.getEntity().consumeContent();
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			httpClient.getConnectionManager().shutdown();
		}
	}
}
