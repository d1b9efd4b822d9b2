package com.vallanor.utils;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.dormedor.aam.activity.LIViewActivity;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;
import com.vallanor.services.manager.Tres24ConfigManager;

import java.io.IOException;

/**
 * The live radio (config directeCI), played in the background across screens, and the live TV
 * (config directe324), opened in the MediaView; the radio pauses for the TV and comes back after.
 */
public class MVPPlayerHelper {

	private static final String CLASSTAG = MVPPlayerHelper.class.getSimpleName();
	/** The view whose back press leaves the app, and the radio with it. */
	private static final String HOME_VIEW = "HomeView";
	private static final String MEDIA_VIEW = "MediaView";

	private static MVPPlayerHelper instance;

	private MediaPlayer radio;
	private boolean radioOn;
	private boolean radioPausedForVideo;
	private boolean radioPrepared;

	public static synchronized MVPPlayerHelper getInstance() {
		if (instance == null) instance = new MVPPlayerHelper();
		return instance;
	}

	public void initRadio(Activity activity, Object listener) {
		radioPausedForVideo = false;
	}

	public boolean isRadioOn() {
		return radioOn;
	}

	public void launchRadio(Activity activity) {
		String stream = Tres24ConfigManager.getTres24Config(activity).getRadio();
		if (!LIUtils.hasValue(stream)) return;
		if (radio == null) {
			radio = new MediaPlayer();
			radio.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
			try {
				radio.setDataSource(stream);
			} catch (IOException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
				destroyRadio(activity);
				return;
			}
			radio.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer mp) {
					radioPrepared = true;
					if (radioOn) mp.start();
				}
			});
			radio.prepareAsync();
		} else if (radioPrepared) {
			radio.start();
		}
		radioOn = true;
	}

	public void pauseRadio() {
		if (radio != null && radio.isPlaying()) radio.pause();
		radioOn = false;
	}

	public void destroyRadio(Activity activity) {
		if (radio != null) radio.release();
		radio = null;
		radioPrepared = false;
		radioOn = false;
	}

	/** Back from a view: leaving the home view stops the radio. */
	public void handleRadioStatus(String viewName) {
		if (HOME_VIEW.equals(viewName)) destroyRadio(null);
	}

	/** Pauses the radio for a video, to be resumed by recoverRadioIfNeccesary. */
	public void prepareToLaunchVideo(Activity activity) {
		if (radioOn) {
			pauseRadio();
			radioPausedForVideo = true;
		}
	}

	public void launchVideo(Activity activity) {
		prepareToLaunchVideo(activity);
		if (activity instanceof LIViewActivity) {
			((LIViewActivity) activity).openViewActivity(MEDIA_VIEW, Tres24ConfigManager.getTres24Config(activity).getDirecte());
		}
	}

	public void recoverRadioIfNeccesary(Activity activity) {
		if (radioPausedForVideo) {
			radioPausedForVideo = false;
			launchRadio(activity);
		}
	}
}
