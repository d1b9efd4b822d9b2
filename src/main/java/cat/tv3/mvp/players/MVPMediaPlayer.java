package cat.tv3.mvp.players;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import cat.tv3.mvp.MVPController;
import cat.tv3.mvp.MVPMediaClientInterface;
import cat.tv3.mvp.R;
import cat.tv3.mvp.js.MVPjsClientInterface;
import cat.tv3.mvp.js.MVPjsPlayer;
import cat.tv3.mvp.utils.SettingsContentObserver;

import java.util.ArrayList;

/**
 * Base for native players driven by the JS player in the WebView. It forwards commands to
 * MVPjsPlayer, receives its callbacks as MVPjsClientInterface, and passes playback events on to
 * the registered MVPMediaClientInterface listeners.
 */
public abstract class MVPMediaPlayer implements MVPMediaInterface, MVPjsClientInterface {
    public static String TAG = "MVPMediaPlayer";
   
    /**
     * Last play state reported to listeners. It is compared against isPlaying() so that listeners
     * hear only transitions.
     */
    protected boolean isPlaying = false;
    private int playerType;
    private String playerParams;
    protected String playlist;
    protected int lastMediaPosition = 0;
    protected MVPjsPlayer mvpJSPlayer;
    
    protected SettingsContentObserver mSettingsContentObserver;

    /**
     * Listeners are notified in registration order. Do not add or remove a listener from inside
     * one of the callbacks below, because that changes this ArrayList while a for-each loop walks
     * it.
     */
    private ArrayList<MVPMediaClientInterface> listeners = new ArrayList<MVPMediaClientInterface>();
    protected WebView webView;

    /**
     * Needs a layout containing R.id.webView1. new Handler() binds to the calling thread's Looper,
     * so construct this on a thread that has one, such as the main thread.
     */
    public MVPMediaPlayer(MVPController mvpController) {
        webView = (WebView) mvpController.findViewById(R.id.webView1);
        mSettingsContentObserver = new SettingsContentObserver(this, new Handler());
        // notifyForDescendants is true, so every system setting under CONTENT_URI is watched.
        webView.getContext()
                .getContentResolver()
                .registerContentObserver(Settings.System.CONTENT_URI, true, mSettingsContentObserver);
        mvpJSPlayer = new MVPjsPlayer(webView);
        // From here on, JS callbacks such as onCoreLoaded reach this object.
        mvpJSPlayer.addListener(this);
    }

    public Context getContext() {
        return webView.getContext();
    }

    /**
     * Crida per resetejar el player
     */
    public void reset() {
        // Position and state are cleared first so that updateCurrentTime compares the real player
        // against zero and false.
        lastMediaPosition = 0;
        isPlaying = false;
        updateCurrentTime();
        // Always fires a play or pause notification, even when the state did not change.
        playingStateChanged();
    }

    /**
     * Funció cridada quan es toca la pantalla
     */
    public void onTouch() {

    }

    /**
     * Funció cridada quan es produceix un error al player
     */
    public boolean onNativePlayerError() {
        return true;
    }

    /**
     * Funció cridada pel Buffering
     * @param percent
     */
    public void onNativePlayerBufferingUpdate(int percent) {

    }

    /**
     * Funció cridada per quan acaba de fer el seek
     */
    public void onNativePlayerSeekComplete() {
        playingStateChanged();
    }

    /**
     * Funció cridada per quan s'acaba de reproduir
     */
    public void onNativePlayerCompletion() {

    }
    
    /**
     * Cada vegada que el player informi que ha canviat el seu temps de reproducció, aquesta funció
     * el rep i s'informa quan el seu estat ha canviat, s'informa a la webPage quan el seu temps de reproducció ha canviat.
     */
    public void updateCurrentTime() {
        // Listeners are told only when the native state differs from the stored one.
        if (isPlaying != isPlaying()) {
            isPlaying = isPlaying();
            playingStateChanged();
        }

        // The JS player is updated only when the position moved. The new position is stored,
        // then sent.
        if (lastMediaPosition != getCurrentPosition()) {
            lastMediaPosition = getCurrentPosition();
            mvpJSPlayer.updateCurrentTime(lastMediaPosition);
        }
    }

    protected void playingStateChanged() {
        if (isPlaying) {
            onPlayerPlay();
        } else {
            onPlayerPause();
        }
    }

    /**
     * The stored state becomes false after a new source. If the player is running, the next
     * updateCurrentTime then reports play.
     */
    public void setSrc(String src) {
        setMediaSrc(src);
        isPlaying = false;
    }

    public void restoreSession() {
    }

    // Players management
    public void launchPlayer(int player, String params) {
        // Kept for startPlaylist, which hands them to playNativeOrFallback.
        playerType = player;
        playerParams = params;
        // Tears down the current JS player and resets state before loading the new content.
        // Subclasses that override stop() skip this.
        stop();
        // Codes are 0 live, 1 VOD, 2 VOD by URL, 3 VOD by XML and 4 audio. Any other value only
        // stops.
        switch (player) {
            // Directe
            case 0:
                setLive(params);
                break;

            // VOD
            case 1:
                setVideo(params);
                break;

            // VOD per URL
            case 2:
                setVideoURL(params);
                break;

            // VOD per XML
            case 3:
                setVideoXML(params);
                break;

            // Àudio
            case 4:
                setAudio(params);
                break;

            default:
                break;
        }
    }
    
    public void sendEventToMVPJSPlayer(String event){
    	mvpJSPlayer.sendEvent(event);
    }

    /**
     * Aquest mètode s'ha de cridar quan ja s'ha preparat tot, d'aquesta manera es podrà iniciar la execució del flux d'àudio.
     */
    public void startPlaylist() {
		// Listeners get onPlaylistStart and the JS player gets play only when the subclass accepts
		// the content. Otherwise nothing is sent.
		boolean canPlayNative = playNativeOrFallback(this.playerType,this.playerParams);
		if(canPlayNative){
	    	for(MVPMediaClientInterface listener : listeners){
	    		listener.onPlaylistStart();
	    	}
	    	mvpJSPlayer.sendPlay();
		}
    }
    
    /**
     * Aquest mètode s'ha de cridar quan s'ha acabat de reproduir tots els elements de la playlist.
     */
    public void endPlaylist() {
    	for(MVPMediaClientInterface listener : listeners){
    		listener.onPlaylistEnd();
    	}
    }

	public void onPlayerPause() {
    	for(MVPMediaClientInterface listener : listeners){
    		listener.onPlayerPause();
    	}
	}

	public void onPlayerPlay() {
    	for(MVPMediaClientInterface listener : listeners){
    		listener.onPlayerPlay();
    	}
	}
	
	public void onMediaPlayerReady(){
    	for(MVPMediaClientInterface listener : listeners){
    		listener.onMediaPlayerReady();
    	}
	}

	public void addListener(MVPMediaClientInterface playable) {
		listeners.add(playable);
	}
	public void removeListener(MVPMediaClientInterface playable) {
		listeners.remove(playable);
	}

    /*********************************************************************************************************
     * NOVA API *
     *********************************************************************************************************/
	@Override
	public void loadPlayerCore(String src) {
		mvpJSPlayer.loadPlayerCore(src);
    }

	/**
	 * The JS core being loaded is reported to listeners as onPlayerReady, not as
	 * onMediaPlayerReady.
	 */
	@Override
	public void onCoreLoaded() {
    	for(MVPMediaClientInterface listener : listeners){
    		listener.onPlayerReady();
    	}
	}

	
	@Override
	public void setFullscreen(boolean fs) {
		mvpJSPlayer.sendFullscreen(fs);
	}
	

	@Override
	public void setAutoplay(boolean autoplay) {
		mvpJSPlayer.sendAutoplay(autoplay);
	}
	
	/**
	 * Petició de canviar l'aspecte del botó de play.
	 */
	@Override
	public void onTogglePlayButtonRequested(boolean active) {
	}

	/**
	 * Petició de canviar l'aspecte del botó de LOADING.
	 */
	@Override
	public void onToggleLoadingRequested(boolean active) {
	}

	/**
	 * Petició de canviar l'aspecte del botó de ADLABEL.
	 */
	@Override
	public void onToggleAdLabelRequested(boolean active) {
	}
	
	/**
	 * Petició de canviar l'aspecte dels controls.
	 */
	@Override
	public void onToggleControlsRequested(boolean active) {	}

	/**
	 * Petició de canviar l'aspecte del botó de FULLSCREEN.
	 */
	@Override
	public void onToggleFullscreenRequested(boolean active) { }
	
	/**
	 * Petició de canviar la URL del clickThough.
	 */
	@Override
	public void onClickThoughURLChangeRequested(String url) { }

	/**
	 * Petició de canviar la foto de POSTER del player.
	 */
	@Override
	public void onSetPosterRequested(String posterImage) { }

	/**
	 * Petició de canviar l'aspecte del botó de SKIPAD.
	 */
	@Override
	public void onToggleSkipAdButtonRequested(boolean active) { }

	/**
	 * Petició de canviar el src del player.
	 */
	@Override
	public void onSetSourceRequested(String src) { }

	/**
	 * Petició d'iniciar la reproducció del player.
	 */
	@Override
	public void onStartMediaRequested() {
	}

	/**
	 * Petició de pausar la reproducció del player.
	 */
	@Override
	public void onPauseMediaRequested() {
	}

	/**
	 * Petició de parar la reproducció del player.
	 */
	@Override
	public void onStopVideoRequested() {
	}

	/**
	 * Petició d'acabar la playlist.
	 */
	@Override
	public void onEndPlaylistRequested() {
	}

	@Override
	public void onStartPlaylistRequested() {
	}

	@Override
	public void onPlaylistReady(String playlist) {
		// Only stored here. Subclasses that override this must call super to keep the field set.
		this.playlist=playlist;
	}

	@Override
	public void onSeekVideoRequested(int target) {
	}

    public abstract void startMediaRequest();

    /*********************************************************************************************************
     * FI NOVA API *
     *********************************************************************************************************/

    /**
     * Cridat quan cal carregar un fitxer vial (existeixi o no existeixi)
     *
     * @param playerType   tipus del fitxer (PI, VOD, AUDIO)
     * @param playerParams Parametres (nom del flux per directes, id per vod, ...)
     * @return Retorna cert si el reproductor es capac de reproduir-lo, fals en cas contrari
     */
    public abstract boolean playNativeOrFallback(int playerType, String playerParams);

    /**
     * Set the Source of player
     * @param src
     */
    protected abstract void setMediaSrc(String src);
    
    /**
     * Crida per iniciar la reproducció d'un vídeo o àudio
     */
    public abstract void startMedia();

    /**
     * Crida per pausar la reproducció d'un vídeo o àudio
     */
    public abstract void pauseMedia();

    /**
     * Para la reproducció d'un vídeo o àudio
     */
    public abstract void stopMedia();

    /**
     * Avança el media player una quantitat de temps
     */
    public abstract void seekMedia(int time);

    /**
     * Cridat quan la vista del player s'amaga
     */
    public abstract void onViewHide();

    /**
     * Obtenim la quantitat de temps que dura el media player
     *
     * @return
     */
    public abstract int getDuration();

    /**
     * Obtenim la posició actual en que es troba el media PLayer
     *
     * @return
     */
    public abstract int getCurrentPosition();

    /**
     * S'obté true si el media player s'està reproduint
     *
     * @return
     */
    public abstract boolean isPlaying();

    /**
     * Es cridat quan el player està llest per actuar
     */
    public abstract void onNativePlayerPrepared();

    /**
     * Es cridat quan s'ha de passar a la següent pista d'una Playlist
     */
    public abstract void playNextElement();

    /**
     * Mostra o amaga la vista indicada
     *
     * @param view
     * @param show cert per mostrar-la, fals per amagar-la
     */
    protected void changeVisibilityToView(final View view, boolean show) {
        final int vis = show ? View.VISIBLE : View.GONE;
        // Posted to the WebView so the change runs on the UI thread, which lets this be called
        // from any thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(vis);
            }
        });
    }

    /*********************************************************************************************************
     * GENERIC MEDIA PLAYER PLAYLIST *
     *********************************************************************************************************/
    private void setVideo(String playerParams) {
        mvpJSPlayer.setVod(playerParams);
    }

    private void setLive(String playerParams) {
        mvpJSPlayer.setLive(playerParams);

    }

    private void setAudio(String playerParams) {
        mvpJSPlayer.setAudio(playerParams);
    }

    private void setVideoURL(String playerParams) {
        mvpJSPlayer.setVodURL(playerParams);
    }

    private void setVideoXML(String playerParams) {
        mvpJSPlayer.setVodXML(playerParams);
    }

    /**
     * Crida per iniciar la reproducció d'un vídeo o àudio
     */
    public void play() {
        mvpJSPlayer.sendPlay();
    }

    public void pause() {
        mvpJSPlayer.sendPause();
    }

    /**
     * Destroys the JS player, then resets, which always reports a pause to listeners.
     */
    public void stop() {
        mvpJSPlayer.sendDestroy();
        this.reset();
    }

}
