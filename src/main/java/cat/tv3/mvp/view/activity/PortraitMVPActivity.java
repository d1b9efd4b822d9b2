/*
 * Portrait variant of MVPFSActivity that shows a poster, a play button and a title rather than
 * starting in fullscreen. The parent's onCreate fills the settings and configures the controller.
 * Afterwards autoplay is turned off, the views are bound, the poster image and text are loaded,
 * and the player is sized for the current orientation. Tapping play hides the player container,
 * shows the controller and resumes it with autoplay on. Rotation switches between a half-height
 * portrait layout with title and action bar and a full-screen landscape layout.
 */
package cat.tv3.mvp.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import media.ScreenMetrics;

import com.bumptech.glide.Glide;

import resources.DefaultValues;

import resources.LayoutIds;

import resources.ResourceIds;

/**
 * Portrait media player app.
 *
 */
public class PortraitMVPActivity extends MVPFSActivity implements View.OnClickListener {

    /** Views */
    private TextView titleView;
    private ImageButton fullscreenButton;
    /**
     * Sized together with the controller by resizePlayer and hidden when play is tapped.
     */
    private RelativeLayout playerContainer;
    private ImageView posterView, playButton;

    private void applyLandscapeLayout(){
        // Landscape gives the player the full screen width and height and hides the title and
        // action bar.
        int h = ScreenMetrics.getHeight(this, false);
        int w = ScreenMetrics.getWidth(this);
        resizePlayer(w, h);

        titleView.setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.VISIBLE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void applyPortraitLayout() {
        // Portrait gives the player half the height at full width: a 1920 px height yields a 960
        // px tall player.
        int h = ScreenMetrics.getHeight(this, true) / 2;
        int w = ScreenMetrics.getWidth(this);
        resizePlayer(w, h);

        titleView.setVisibility(View.VISIBLE);
        fullscreenButton.setVisibility(View.GONE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Binds the views of the layout
     *
     */
    private void bindViews(){
        titleView = findViewById(ResourceIds.title_text);
        fullscreenButton = findViewById(ResourceIds.fullscreen_button);
        playerContainer = findViewById(ResourceIds.player_container);
        posterView = findViewById(ResourceIds.poster_image);
        playButton = findViewById(ResourceIds.play_button);
    }

    private void resizePlayer(int w, int h) {
        // The container and the controller get the same size, set on their existing layout params.
        playerContainer.getLayoutParams().height = h;
        playerContainer.getLayoutParams().width = w;
        controller.getLayoutParams().height = h;
        controller.getLayoutParams().width = w;
    }

    private void init(){
        controller.releaseSession();

        if (appState != null) {
            // The text view shows getVideoInfo, while setTitle in onCreate uses getVideoTitle. The
            // poster loads only when an image URL is set, showing a placeholder meanwhile.
            titleView.setText(appState.getVideoInfo());
            if (appState.getVideoImage() != null) {
                Glide.with(this).load(appState.getVideoImage()).placeholder(DefaultValues.placeholder).into(posterView);
            }
        }

        // The first layout follows the orientation at creation; later changes go through
        // onConfigurationChanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeLayout();
        } else {
            applyPortraitLayout();
        }
    }

    /**
     * Sets listeners
     *
     */
    private void setListener(){
        playButton.setOnClickListener(this);
    }

    /**
     * Setup the layout of the activity
     *
     */
    @Override
    protected void setupLayout(){
        // Unlike the parent, this adds no fullscreen flag; applyLandscapeLayout adds it only in
        // landscape.
        setContentView(LayoutIds.activity_portrait_mvp);
    }

    /**
     * Function called onClick.
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Only the play button is handled. Autoplay is set on the controller directly, leaving the
        // flag in PlayerSettings false.
        if (id == playButton.getId()) {
            playerContainer.setVisibility(View.GONE);
            controller.setVisibility(View.VISIBLE);
            controller.setAutoplay(true);
            controller.resume();
        }
    }

    /**
     * Function called onConfigChange.
     *
     * @param newConfig Configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyPortraitLayout();
        } else if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            applyLandscapeLayout();
        }

        // The media controller layout is refreshed 200 ms later through a new Handler, not within
        // this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                controller.getMediaController().refreshLayout();
            }
        }, 200);
    }

    /**
     * Function called onCreate.
     *
     * @param savedInstanceState Bundle with the activity preferences
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Overrides the autoplay value that super.onCreate parsed or restored, so later reads of
        // the setting, as in onPlayerReady, see false.
        appState.setAutoplay(false);
        bindViews();
        setListener();
        // bindViews runs before setListener and init because both use the bound views.
        init();
        setTitle(appState.getVideoTitle());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow, enabled in portrait, goes through onBackPressed, which resets the stored
        // position and finishes.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Function called onResume.
     *
     */
    @Override
    protected void onResume() {
        // Adds nothing to the parent, which pauses the controller and starts Adobe lifecycle
        // tracking.
        super.onResume();
    }
}
