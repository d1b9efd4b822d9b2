package cat.tv3.mvp.players.audio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One playlist entry parsed from JSON. Type 1 (AD_TYPE) marks an ad, and every other value is
 * treated as media.
 */
public abstract class MVPPlaylistElement {
	protected int type;
	protected String url;
	protected int currentTime;
	protected int duration;
	protected boolean isPlaying;
	private JSONObject playlistElement;
    
	/**
	 * Constructor quan l'element d'un JSON en algun dels diferents tipus d'element que tinguem
	 * @param JSONObject playlistElement
	 */
    public MVPPlaylistElement(JSONObject playlistElement){ 
		this.playlistElement = playlistElement;
		// A missing "type" or "url" leaves the default 0 or null, and the exception is swallowed.
		try {
			this.type = this.playlistElement.getInt("type");
			// The cast requires "url" to be a JSON string.
			this.url = (String) this.playlistElement.get("url");
		} catch (JSONException e) { }
    }
    
    public abstract void setStartState();
    
    public abstract void setCompletionState();
    
    public abstract String getURL(boolean requestIfNotExist);
    
    /**
     * Obtenim la URL del recurs que volem que es reprodueixi.
     * @return String url
     */
    public String getURL(){
		// Passes false, so a URL that is not yet available is not requested.
		return this.getURL(false);
    	
    }
    
    /**
     * Mètode estàtic per crear l'element de qualsevol dels tipus que sabem.
	 * @param JSONObject playlistElement
	 * @return MVPPlaylistElement objecte de qualsevol subclasse de MVPPlaylistElement
     */
    public static MVPPlaylistElement createElement(JSONObject playlistElement, SCManager sc){
    	// An element without a readable type is created as media.
    	int type = 0;
		try {
			type = playlistElement.getInt("type");
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	if(type==MVPPlaylistElement.PLAYLIST_ELEMENT_TYPE.AD_TYPE){
    		return new MVPPlaylistElementAd(playlistElement);
    	} else{
    		return new MVPPlaylistElementMedia(playlistElement, sc);
    	}
    }
    
    /**
     * Comprova si l'element actual es un anunci.
     * @return boolean cert si l'element actual es un anunci.
     */
    public boolean isAd(){
    	return this.type == PLAYLIST_ELEMENT_TYPE.AD_TYPE;
    }

    /**
     * Informa de la posició actual del MediaPlayer.
     * @param currentPositionMediaPlayer posició actual del recurs que s'està reproduint.
     */
	public void setCurrentPosition(int currentPositionMediaPlayer) { 
		this.currentTime = currentPositionMediaPlayer;
	}

    /**
     * Informa de la durada del MediaPlayer.
     * @param duration temps total del recurs que s'està reproduint.
     */
	public void setDuration(int mediaDuration) {
		this.duration = mediaDuration;
	}

    /**
     * Informa sobre l'estat actiu del MediaPlayer.
     * @param isPlaying estat que indica si s'està reproduint el recurs.
     */
	public void setPlayingState(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}
	
	/**
     * Types de elements per facilitar l'identificació
     */
    public class PLAYLIST_ELEMENT_TYPE {
        public static final int MEDIA_TYPE = 0;
        public static final int AD_TYPE = 1;
    }
}
