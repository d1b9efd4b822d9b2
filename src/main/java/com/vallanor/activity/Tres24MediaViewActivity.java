/*
 * Plays one video from a URI in a VideoView with media controls and shows a progress dialog until
 * playback is ready. Setting the source wires the listeners: preparation dismisses the dialog and
 * starts playback, and completion dismisses it and closes the activity.
 */
package com.vallanor.activity;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.comscore.analytics.comScore;
import com.dormedor.aam.activity.LIViewActivity;
import com.vallanor.R;

public class Tres24MediaViewActivity extends LIViewActivity {
	
	public static final String TYPE = ".activity.Tres24MediaViewActivity";
	
	private VideoView _videoView;
	private ProgressDialog _dialog;
	private MediaController _mediaController;
	
	private boolean wasRadioPlaying;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.li_media_view_activity);

		_videoView = (VideoView) findViewById(R.id.video_view);
		// Keeps the display awake while the video view is on screen.
		_videoView.setKeepScreenOn(true);
		_mediaController = new MediaController(this);
	}
	
	@Override
	public void onBackPressed() {
		
		if(wasRadioPlaying) {
		}
		
		super.onBackPressed();
	}

	/**
	 * Does nothing beyond super.setSource if it is called before onCreate has found the video
	 * view. The dialog is created after setVideoURI, so both listeners check it for null before
	 * dismissing.
	 */
	public void setSource(String source) {
		super.setSource(source);
		
		if(_videoView != null) {
			_videoView.setMediaController(_mediaController);
			_videoView.requestFocus();
			_videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer mp) {
					if(_dialog!= null) {
						_dialog.dismiss();
					}
					_videoView.start();
				}
			});
			_videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mediaPlayer) {
					if(_dialog != null) {
						_dialog.dismiss();
					}
					finish();
				}
			});
			
			_videoView.setVideoURI(Uri.parse(source));

			_dialog = ProgressDialog.show(this, null, getString(R.string.loading_media));
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		comScore.onEnterForeground();
	}

	@Override
	protected void onPause() {
		super.onPause();
		comScore.onExitForeground();
	}
}
