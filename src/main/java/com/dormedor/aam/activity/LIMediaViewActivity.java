package com.dormedor.aam.activity;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dormedor.aam.R;

/**
 * Class LIMediaViewActivity
 * 
 * Displays a video.
 */
public class LIMediaViewActivity extends LIViewActivity {

	/**
	 * TYPE constant To recognize activity in log messages
	 */
	public static final String TYPE = ".activity.LIMediaViewActivity";

	/**
	 * _videoView Video view
	 */
	private VideoView _videoView;

	/**
	 * _dialog Progress dialog while loading
	 */
	private ProgressDialog _dialog;

	/**
	 * _mediaController Media controller
	 */
	private MediaController _mediaController;

	/**
	 * onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getViewLayout());
		_videoView = (VideoView) findViewById(R.id.video_view);
		_videoView.setKeepScreenOn(true);
		_mediaController = new MediaController(this);
	}

	/**
	 * setSource
	 * 
	 * @param source
	 *            source
	 */
	@Override
	public void setSource(String source) {
		super.setSource(source);
		// _videoView is assigned only in onCreate. A source set before then is kept by super, but
		// nothing is loaded or played.
		if (_videoView != null) {
			_videoView.setMediaController(_mediaController);
			_videoView.requestFocus();
			// The listeners are registered before setVideoURI, so the callbacks for this source
			// cannot be missed.
			_videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				/**
				 * onPrepared
				 * 
				 * @param mp
				 *            mp
				 */
				@Override
				public void onPrepared(MediaPlayer mp) {
					// Preparation completes asynchronously, so the dialog shown below is normally
					// in place by the time this runs. Playback begins only once the video is
					// prepared.
					if (_dialog != null) {
						_dialog.dismiss();
					}
					_videoView.start();
				}

			});
			_videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				/**
				 * onCompletion
				 * 
				 * @param mp
				 *            mp
				 */
				@Override
				public void onCompletion(MediaPlayer mp) {
					// The activity closes itself when the video ends.
					finish();
				}
			});
			_videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

				/**
				 * onError
				 * 
				 * @param mp
				 *            mp
				 */
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					if (_dialog != null) {
						_dialog.dismiss();
					}
					return false;
				}
			});
			if (_dialog != null) {
				_dialog.dismiss();
			}
			_videoView.setVideoURI(Uri.parse(source));
			_dialog = ProgressDialog.show(this, null, getString(R.string.loading_media));
		}
	}

	/**
	 * onDestroy
	 */
	@Override
	protected void onDestroy() {
		if (_dialog != null) {
			_dialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * getViewLayout Returns the layout of the view
	 * 
	 * @return view
	 */
	protected int getViewLayout() {
		return R.layout.li_media_view_activity;
	}

}
