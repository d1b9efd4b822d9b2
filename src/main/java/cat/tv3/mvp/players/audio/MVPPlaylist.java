package cat.tv3.mvp.players.audio;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ordered playlist built from JSON. index points at the current element and is -1 before the first
 * load.
 */
public class MVPPlaylist {
	private ArrayList<MVPPlaylistElement> playlistElements;
	private MVPPlaylistInfo info;
	private volatile int index = -1;
	private volatile boolean isLoading=false;
	private SCManager sc;
	
	public MVPPlaylist(JSONObject playlist){
		playlistElements = new  ArrayList<MVPPlaylistElement>();
		// SC is read before the elements because each element is created with it. A missing key
		// stops construction at that point, so the playlist keeps only what was built so far.
		try {
			this.info = new MVPPlaylistInfo(playlist);
			this.sc = new SCManager(playlist.getJSONObject("SC"));
			this.createElements(playlist.getJSONArray("elements")); //Omplir la playlist a partir del flux JSON
		} catch (JSONException e) {
		}
	}

	/**
	 * Carrega el següent element de la playlist, en finalitzar strat el runnable que se li ha passat com a paràmetre.
	 * @param void t Runnable amb la funció que volem que s'exuti al finalitzar la càrrega.
	 */
	public synchronized void loadNextElement(final Runnable t) {
		// Calls are ignored while a load is running. Otherwise this advances one element and skips
		// any that yield no URL. The work runs on a background thread because getURL(true) may
		// fetch over the network.
		if(!isLoading){
			index++;
			isLoading=true;
			final int start = index;
			Thread thread = new Thread(new Runnable() {
				public void run() {
					String url=null;
					int i = start;
					while(url==null && i < playlistElements.size()){
						url = playlistElements.get(i).getURL(true);
						if(url==null){
							i++;
						}
					}
					index = i;
					// isLoading is cleared before the callback runs. t runs on its own new thread,
					// so any UI work inside it must be posted.
					isLoading=false;
					new Thread(t).start();
				}
			});
			thread.start();
		}
	}
	
	/**
	 * Mètode per mirar si la playlist encara conté elelements per reproduir.
	 * @return boolean cert si en queden
	 */
	public boolean hasMoreItems(){
		// After the last element, index equals size, so this returns false and getActualItem
		// returns null.
		return index < playlistElements.size();
	}
	
	/**
	 * Per obtenir l'element actual de la playlist d'àudio.
	 * return MVPPlaylistElement
	 */
	public MVPPlaylistElement getActualItem(){
		int i = index;
		if(i >= 0 && i < playlistElements.size()){
			return playlistElements.get(i);
		}
		return null;
		
	}
	
	/**
	 * Per obtenir la informació de la playlist.
	 * @return MVPPlaylistInfo
	 */
	public MVPPlaylistInfo getInfo() {
		return info;
	}

	/**
	 * Per resetejar el playlist i tornar a començar.
	 */
	public void reset() {
		// Only rewinds the index. The elements keep any state they already fetched.
		this.index = -1;
	}

	/**
	 * Per rebre una llista d'elements JSON que carregarà en la playlist de reproducció.
	 * @param JSONArray elements jse conté un array de JSON amb la informació dels elements
	 */
	private void createElements(JSONArray elements){
		for(int i = 0 ; i < elements.length() ; i++){
			try {
				// A malformed element is skipped, so positions here can differ from those in the
				// JSON array.
				MVPPlaylistElement playlistElement = MVPPlaylistElement.createElement((JSONObject) elements.get(i),sc);
				playlistElements.add(playlistElement);
			} catch (JSONException e) { // Quan arriba un element que no sap interpretarr ho silenciem.
			}
		}
	}
	
	/********************************** Mètodes per actualitzar l'estat dels TrackingURL ******************************************/
	public void setCurrentItemPosition(int currentPositionMediaPlayer) {
		MVPPlaylistElement actualItem = this.getActualItem();
			if(actualItem!=null){
				actualItem.setCurrentPosition(currentPositionMediaPlayer);
			}
	}

	public void setCurrentItemDuration(int mediaDuration) {
		MVPPlaylistElement actualItem = this.getActualItem();
			if(actualItem!=null){
				actualItem.setDuration(mediaDuration);
			}
	}

	public void setPlayingState(boolean isPlaying) {
		MVPPlaylistElement actualItem = this.getActualItem();
			if(actualItem!=null){
				actualItem.setPlayingState(isPlaying);
			}
	}

	public void setStartState() {
		MVPPlaylistElement actualItem = this.getActualItem();
		if(actualItem!=null){
			actualItem.setStartState();
		}
	}

	public void setCompletionState() {
		MVPPlaylistElement actualItem = this.getActualItem();
		if(actualItem!=null){
			actualItem.setCompletionState();
		}
	}
}
