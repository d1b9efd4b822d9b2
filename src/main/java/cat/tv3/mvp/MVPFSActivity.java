/*
 * Hosts an MVPController full screen and drives it from the launching intent. onCreate reads the
 * media type, params, autoplay flag and core URL either from intent extras or from the intent's
 * data URL, then loads the player core. Later controller callbacks continue the sequence:
 * onPlayerReady launches the media with those values, and onMediaPlayerReady seeks to a restored
 * position. That position is shared through the "mvp" preferences under "position": onDestroy
 * writes it only while the keyguard restricts input, and going back or finishing resets it to 0.
 * At playlist end, a duration-to-position ratio decides between finishing quietly and showing an
 * error dialog.
 */
package cat.tv3.mvp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * This class is an {@link android.app.Activity} to play any asset in fullscreen {@link MVPController}.
 * To play an asset a business logic class must launch an intent with this activity
 *
 * @see MVPController
 */
public class MVPFSActivity extends Activity implements MVPClientInterface {

    /**
     * Keys read by getParametersFromExtras; a launching intent must put its values under these
     * names.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_PLAYER_CORE_URL = "playerCoreURL";
    public static final String EXTRA_AUTOPLAY = "autoplay";
    public static final String EXTRA_SUBTITLE_ICON_RES_ID = "subtitleIconResID";
    public static final String EXTRA_SUBTITLE_URL = "subtitleURL";
    public static final String EXTRA_VIDEO_INFO = "videoInfo";

    /**
     * Used only when the data URL carries no core query parameter.
     */
    private static final String PLAYERCORE_URL_DEFAULT = "http://media-player.example/ria/players/mvp/index.html";

    private MVPController mvp;

    private String mediaParams;
    private Boolean autoPlay;
    private int mediaType;
    private String playerCoreURL;
    private String subtitlesURL;
    /**
     * -1 means no subtitle icon, because launchPlayer applies a resource ID only when it is above
     * 0.
     */
    private int subtitlesIcon = -1;
    private String videoInfo;
    /**
     * Position in milliseconds, passed to seekVideo once the media player is ready.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mvpfullscreen);
        mvp = (MVPController) findViewById(R.id.mvpView);
        mvp.addListener(this);

        // An intent without extras is parsed as a URL. Any parse failure, such as a missing query,
        // fewer than four path segments or a non-numeric type, is logged and closes the activity.
        if (getIntent().getExtras() == null) {
            try {
                getParametersFromURL();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
                return;
            }
        }
        else {
            getParametersFromExtras();
        }

        // Restores the value onDestroy may have saved; it defaults to 0.
        SharedPreferences sharedPreferences = getSharedPreferences("mvp", Context.MODE_PRIVATE);
        position = sharedPreferences.getInt("position", 0);

        KeyguardManager myKM = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        // The core is loaded only when the keyguard is not restricting input.
        if(!myKM.inKeyguardRestrictedInputMode()) {
             mvp.loadPlayerCore(playerCoreURL);
        }
    }
    private void getParametersFromExtras(){
        Bundle extras = getIntent().getExtras();

        autoPlay = extras.getBoolean(EXTRA_AUTOPLAY);
        mediaType = extras.getInt(EXTRA_TYPE);
        mediaParams = extras.getString(EXTRA_PARAMS);
        playerCoreURL = extras.getString(EXTRA_PLAYER_CORE_URL);

        // Without this key, subtitlesIcon stays -1.
        if (extras.containsKey(EXTRA_SUBTITLE_ICON_RES_ID)) { //has subtitle button
            subtitlesIcon = extras.getInt(EXTRA_SUBTITLE_ICON_RES_ID);
        }

        if (extras.containsKey(EXTRA_SUBTITLE_URL)) { //has subtitle string
            subtitlesURL = extras.getString(EXTRA_SUBTITLE_URL);
        }

        if (extras.containsKey(EXTRA_VIDEO_INFO)) {
            videoInfo = extras.getString(EXTRA_VIDEO_INFO);
        }
    }

    private void getParametersFromURL() throws Exception {

        // data is read as ...?name=<name>/<autoplay>/<type>/<params>&core=<url>

        String dataString = getIntent().getDataString();
        Log.d("MVP","getDataString-->" + dataString);

        HashMap<String,String> queryString = getURLQueryParams(dataString);

        String[] pname = getParams(queryString.get("name"));
        Log.d("MVP","pname-->" + pname);

        String pcore = queryString.get("core");

        Log.d("MVP","core-->" + pcore);

        // Only the exact string "1" turns autoplay on.
        autoPlay = pname[1].equals("1");
        Log.d("MVP","autoPlay-->" + autoPlay);

        mediaType = Integer.parseInt(pname[2]);

        Log.d("MVP","mediaType-->" + mediaType);

        mediaParams = pname[3];

        Log.d("MVP","mediaParams-->" + mediaParams);

        if(pcore!=null) {
            playerCoreURL = pcore;
        }
        else {// if the core has not been passed by url, the default one is loaded
            playerCoreURL = PLAYERCORE_URL_DEFAULT;
        }

        Log.d("MVP","playerCoreURL-->" + playerCoreURL);
    }

    private HashMap<String,String> getURLQueryParams(String url) throws Exception {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only the text between the first and second '?' is parsed. A null URL throws, and
        // onCreate catches it. A key without '=' maps to "", and anything after a second '=' in a
        // pair is dropped.
        String[] urlSplit = url.split("\\?");
        List<String> paramsSplit = Arrays.asList(urlSplit[1].split("&"));
        for (String s : paramsSplit) {
            String[] pair = s.split("=");
            params.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        return params;
    }

    /**
     * @param path the path to split into params.
     * @return an array containing the path params.
     */
    private String[] getParams(String path) throws Exception{
        return path.split("/");
    }

    @Override
    protected void onResume(){
        super.onResume();
    }


    /** MVP BRIDGE EVENTS **/

    @Override
    public void onPlayerReady() {
        //Configurar inicio de video
        mvp.setAutoplay(autoPlay);
        // Autoplay is set before the launch so the flag is in place when the media starts.
        mvp.launchPlayer(this.mediaType, this.mediaParams, this.subtitlesURL, this.subtitlesIcon);
        // The video info is applied through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mvp.setVideoInfo(videoInfo);
            }
        });
    }

    @Override
    public void onPlayerPlay() {
        Log.d("MVP","onPlay-->");
    }

    @Override
    public void onPlayerPause() {
        Log.d("MVP","onPause-->");
    }

    @Override
    public void onPlaylistStart() {
        Log.d("MVP","onPlaylistStart-->");
    }

    @Override
    public void onPlaylistEnd() {
        Log.d("MVP", "onPlaylistEnd-->");
        // A ratio of 1 counts as a normal end; above 1, the playback stopped well before the
        // duration.
        int val = checkIfNoConnectionOrPlayEnd();
        if(mvp.didFinishWithError || val > 1) {
           showErrorMessage();
        }
        else {
            resetPositionAndFinishActivity();
        }
    }

    /**
     * Uses integer division. Example: duration 60000 and position 59000 give 1, so the activity
     * finishes; position 20000 gives 3, so the error dialog shows. A position of 0 returns
     * MAX_VALUE to avoid dividing by zero.
     */
    private int checkIfNoConnectionOrPlayEnd(){
        int duration = mvp.getDuration();
        int currentPos = mvp.getCurrentPosition();
        if (currentPos == 0) {
            return Integer.MAX_VALUE;
        }
        return duration/currentPos;
    }

    private void showErrorMessage(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set title
        alertDialogBuilder.setTitle(R.string.error_title);

        // set dialog message
        alertDialogBuilder
                .setMessage(R.string.error_message)
                .setPositiveButton(R.string.error_button,errorOnClickListener);

        // create alert dialog
        alertDialogBuilder.create();

        // show it
        alertDialogBuilder.show();
    }

    /**
     * The dialog's only button resets the saved position and closes the activity.
     */
    private DialogInterface.OnClickListener errorOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            resetPositionAndFinishActivity();
        }
    };

    private void resetPositionAndFinishActivity(){
        resetPosition();
        finish();
    }

    @Override
    public boolean onFSRequest(MVPController controller, boolean fs) {
        // Every fullscreen request is allowed.
        return true;
    }

    @Override
    public void onMediaPlayerReady() {

        // Live streams are not seeked; other media resume at the restored position.
        if (mvp.mediaType != MVPController.MEDIA_TYPES.LIVE_VIDEO_BY_NAME)
        {
            mvp.seekVideo(position);
        }

        if (mvp.isPlaying()) {
            mvp.play();
        }
    }

    @Override
    protected void onPause(){
        super.onPause();

        // Kept only in memory here; it reaches preferences only through onDestroy.
        position = mvp.getCurrentPosition();

        mvp.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        KeyguardManager myKM = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        // Saves the position only when destroyed under the lock screen, to match the restore in
        // onCreate.
        if(myKM.inKeyguardRestrictedInputMode()) {

            position = mvp.getCurrentPosition();

            SharedPreferences sharedPreferences = getSharedPreferences("mvp", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("position", position);
            editor.apply();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the saved position so the next launch starts from 0.
        resetPosition();
    }

    private void resetPosition(){
        SharedPreferences sharedPreferences = getSharedPreferences("mvp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("position", 0);
        editor.apply();
    }

}
