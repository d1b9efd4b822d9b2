/*
 * Receives control broadcasts for the audio player service and turns the integer "message" extra
 * into calls on that service. Message 0 stores the "playlist" extra and binds to the service from
 * the application context. Once connected, the binder returns the service instance, the stored
 * playlist is loaded into it, and the binding is dropped again. Code 3 releases the service
 * through the instance given to the constructor; the other codes call static playback methods.
 */
package cat.tv3.mvp.players.audio.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

public class MVPAudioMediaPlayerReceiver extends BroadcastReceiver {

    private MVPAudioMediaPlayerClientInterface playerService;
    private String playlist;
    private Context boundContext;

    /**
     * One-shot connection: it unbinds itself right after loading, so each message 0 binds afresh.
     * The playlist field must be set before binding, because this callback reads it later.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            MVPAudioMediaPlayerClientInterface.LocalBinder binder = (MVPAudioMediaPlayerClientInterface.LocalBinder) iBinder;
            playerService = binder.getService();
            playerService.loadPlaylist(playlist);
            boundContext.unbindService(this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public MVPAudioMediaPlayerReceiver() {
    }

    /**
     * The service passes itself here when it registers this receiver, which is how code 3 reaches
     * an instance.
     */
    public MVPAudioMediaPlayerReceiver(MVPAudioMediaPlayerClientInterface playerService) {
        this.playerService = playerService;
    }

    private void bindPlayerService(Context context) {
        Intent serviceIntent = new Intent(context, MVPAudioMediaPlayerClientInterface.class);
        MVPAudioMediaPlayerClientInterface.isServiceRunning(context);
        // Kept so the connection callback unbinds from the same context that did the binding.
        boundContext = context.getApplicationContext();
        boundContext.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Codes 5 to 8 are the ones the service's notification buttons send. Codes outside 0 to 8
        // match no case and do nothing.
        switch (intent.getExtras().getInt("message")) {
            case 0:
                playlist = (String) intent.getExtras().get("playlist");
                bindPlayerService(context);
                break;
            case 1:
                MVPAudioMediaPlayerClientInterface.stopPlayback();
                break;
            case 2:
                MVPAudioMediaPlayerClientInterface.pausePlayback();
                break;
            case 3:
                playerService.releaseService();
                break;
            case 4:
                // "value" is the target position handed straight to the service's seekTo.
                MVPAudioMediaPlayerClientInterface.seekTo(intent.getExtras().getInt("value"));
                break;
            case 5:
                MVPAudioMediaPlayerClientInterface.stopByUser();
                break;
            case 6: //pause by user
                MVPAudioMediaPlayerClientInterface.pauseByUser();
                break;
            case 7://rewind
                MVPAudioMediaPlayerClientInterface.rewind();
                break;
            case 8://forward
                MVPAudioMediaPlayerClientInterface.fastForward();
                break;
        }
    }
}
