package cat.tv3.mvp.players.audio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import cat.tv3.mvp.MVPController;
import cat.tv3.mvp.R;
import cat.tv3.mvp.players.MVPMediaPlayer;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerServiceListener;

/**
 * Plays audio through a bound service so that state is shared across Activity instances. The JS
 * player only supplies the playlist.
 */
public class MVPAudioPlayer extends MVPMediaPlayer implements MVPAudioMediaPlayerServiceListener {

	public static String TAG = "MVPAudioPlayer"; 

	/**
	 * Null until onServiceConnected runs. Methods that dereference it must not run before the
	 * binding completes.
	 */
	private MVPAudioMediaPlayerClientInterface service;
	private boolean autoPlay;
	private String pendingPlaylist;
	
	private TextView currentPosition;
	private TextView duration;
	private SeekBar seekbar;
	private ImageButton playButton;
	
	
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder serviceBinder) {
		    MVPAudioMediaPlayerClientInterface.MVPMediaPlayerBinder binder = (MVPAudioMediaPlayerClientInterface.MVPMediaPlayerBinder) serviceBinder;
		    service = binder.getService();
		    // Registers this player for the service's callbacks.
		    service.addListener(MVPAudioPlayer.this); // register
		    if (pendingPlaylist != null) {
		        service.setPlaylist(pendingPlaylist);
		        service.setAutoPlay(autoPlay);
		        pendingPlaylist = null;
		    }
        }
        public void onServiceDisconnected(ComponentName className) {

        }
    };
    
    public MVPAudioPlayer(MVPController mvpController) {
        super(mvpController);
        
        this.playButton = (ImageButton) mvpController.findViewById(R.id.playAudioButton);
        playButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Toggles through the static client methods, not through the bound service
				// instance.
				if(MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer()){
					MVPAudioMediaPlayerClientInterface.pauseMediaPlayer();
				} else{
					MVPAudioMediaPlayerClientInterface.startMediaPlayer();
				}
				
			}
		});
        
        this.currentPosition = (TextView) mvpController.findViewById(R.id.currentPosition);
        this.duration = (TextView) mvpController.findViewById(R.id.duration);
        this.seekbar = (SeekBar) mvpController.findViewById(R.id.seekBar);
        this.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) { 
				int progress = seekBar.getProgress();
				// Seekbar progress is a percentage from 0 to 100, converted to milliseconds. For
				// example, 25 on a 200000 ms track seeks to 50000.
				progress = Math.round(((float)progress/100)*(float)getDuration());
				MVPAudioMediaPlayerClientInterface.seekMediaPlayer(progress);
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) { }
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }
		});
        
        // Creem el servei si no s'ha creat
        bindOrCreateService();
	}
	
	@Override
	public void onViewHide() { 
		// Pairs with the bindService call made in the constructor.
		getContext().unbindService(mConnection);
		getContext().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
	}


	public void onPlaylistReady(String playlist){
		super.onPlaylistReady(playlist);
        // If the service is not bound yet, the playlist is kept until onServiceConnected. Autoplay
        // is applied only with the playlist, so setAutoplay must be called before the playlist arrives.
        if (service == null) {
            pendingPlaylist = playlist;
            return;
        }
        service.setPlaylist(playlist);
        service.setAutoPlay(this.autoPlay);
	}
	


    /**
     * Retorna sempre cert
     */
    @Override
    public boolean playNativeOrFallback(int playerType, String playerParams) {
        return true;
    }

    @Override
    protected void setMediaSrc(String src) {
    }

	
    @Override
    public void onNativePlayerPrepared() { 
    }
    

	public void onUpdateCurrentTime(){
		// Posted to a view so the UI updates run on the UI thread.
		this.currentPosition.post(new Runnable() {
			
			@Override
			public void run() {
		        updateCurrentTime();
		        
		        // updateCurrentTime has just stored the current position, so this value is fresh.
		        // For example, 30000 of 120000 ms sets the bar to 25.
		        float progress = (float)lastMediaPosition/getDuration();
		        seekbar.setProgress(Math.round(100*progress));
		        
		        currentPosition.setText(""+millisToHHMMSSFormat(getCurrentPosition()));
		        MVPAudioPlayer.this.duration.setText(""+millisToHHMMSSFormat(getDuration()));
			}
		});
	}
	
    /**
     * Crida per iniciar la reproducció d'un vídeo o àudio
     */
    @Override
    public void startMedia() {
    	MVPAudioMediaPlayerClientInterface.startMediaPlayer();
    }

    /**
     * Crida per pausar la reproducció d'un vídeo o àudio
     */
    @Override
    public void pauseMedia() {
    	MVPAudioMediaPlayerClientInterface.pauseMediaPlayer();

    }

    /**
     * Crida per parar la reproducció d'un vídeo o àudio
     */
    @SuppressWarnings("deprecation")
	@Override
    public void stopMedia() {
    	service.stopMediaPlayer();
    }

    /**
     * Avança el media player una quantitat de temps
     */
    @Override
    public void seekMedia(int time) {
        MVPAudioMediaPlayerClientInterface.seekMediaPlayer(time);
    }



    /**
     * Obtenim la quantitat de temps que dura el media player
     */
    @Override
    public int getDuration() {
        return MVPAudioMediaPlayerClientInterface.getDurationMediaPlayer();
    }

    /**
     * Obtenim la posició actual en que es troba el media PLayer
     */
    @Override
    public int getCurrentPosition() {
        return MVPAudioMediaPlayerClientInterface.getCurrentPositionMediaPlayer();
    }

    /**
     * S'obté true si el media player s'està reproduint
     */
    @Override
    public boolean isPlaying() {
        return MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer();
    }

    @Override
    public void startMediaRequest() {
    	this.startMedia();
    }


    @Override
    public void playNextElement() {
        service.playNextElement();
    }
    
    /**
     * L'àudio es prepara en un servei a part, per tant aquest mètode preparar el que volguem dir que necessiti l'àudio per ara
     * nomès guardem l'estat d'autoplay
     */
    @Override
    public void setAutoplay(boolean autoplay) {
    	
    	
        // Only stored here. It is passed to the service in onPlaylistReady.
        this.autoPlay = autoplay;
    }

    /**
     * These are empty, so play, pause and the stop() inside launchPlayer never reach the JS
     * player. Audio is controlled through the service.
     */
    @Override
    public void play() {
    }
    @Override
    public void pause() {
    }
    @Override
    public void stop() {
    }


	/**
	 * Crea o s'enllaça el servei per compartir l'estat entre les diferents instàncies de Activity.
	 */
	private void bindOrCreateService() {
		Intent intent = new Intent(getContext(), MVPAudioMediaPlayerClientInterface.class);
		// BIND_AUTO_CREATE creates the service if needed. The connection arrives later through
		// mConnection.
		getContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
	}

    /**
     * Hours appear only when nonzero, while minutes and seconds are always two digits. For
     * example, 3725000 ms gives "01:02:05" and 65000 ms gives "01:05".
     */
    public static String millisToHHMMSSFormat( long millis ) {
        long millisDiv1000 = (millis / 1000);
        long seconds = millisDiv1000 % 60;
        long minutes = (millisDiv1000 / 60) % 60;
        long hours = (millisDiv1000 / 60) / 60;
        StringBuilder result = new StringBuilder();
        if ( hours != 0 ){
            result.append( hours == 0 ? "00" : ( hours < 10 ) ? String.valueOf("0" + hours) : String.valueOf( hours ) );
            result.append(":");
        }
        result.append( minutes == 0 ? "00" : ( minutes < 10 ) ? String.valueOf("0" + minutes) : String.valueOf( minutes ) );
        result.append(":");
        result.append( seconds == 0 ? "00" : ( seconds < 10 ) ? String.valueOf("0" + seconds) : String.valueOf( seconds ) );

        return result.toString();
    }

	@Override
	public void onPlayerPlay() { 
		super.onPlayerPlay(); 
        // Shows the pause icon while playing and the play icon while paused.
        playButton.setImageDrawable(getContext().getResources().getDrawable( R.drawable.skin_audio_pausa));
	}

	@Override
	public void onPlayerPause() {
		super.onPlayerPause(); 
        playButton.setImageDrawable(getContext().getResources().getDrawable( R.drawable.skin_audio_play));
	}
    
}
