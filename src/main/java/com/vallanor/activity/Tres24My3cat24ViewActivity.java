/*
 * Lets the user pick a photo or a video, from the camera or the gallery, and send it by email
 * share with a fixed recipient and body text. Each button calls showDialog with a code. That
 * dialog's camera or gallery choice starts another activity for a result under a matching request
 * code. onActivityResult turns the returned data into a Uri and passes it to the image or video
 * share helper. The tmpFile field is shared by the photo-camera path: initPhotoCamera sets it,
 * onSaveInstanceState and onCreate carry it across recreation, and getUriResult reads it before
 * the result handler deletes it.
 */
package com.vallanor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.comscore.analytics.comScore;
import com.dormedor.aam.activity.LIViewActivity;
import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.dormedor.aam.services.manager.LIFileManager;
import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;
import com.vallanor.R;
import com.vallanor.Tres24Application;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;

public class Tres24My3cat24ViewActivity extends LIViewActivity {
	
	private static final String TAG = Tres24My3cat24ViewActivity.class.getName();

	private LayoutInflater _inflater;
	private RelativeLayout _rootView;
	
	/**
	 * Compared against the index of the tapped entry in the dialog's item list: position 0 opens
	 * the camera, position 1 the gallery.
	 */
	private static final int OPT_CAMERA 				= 0;
	private static final int OPT_GALLERY 				= 1;
	
	/**
	 * The first two codes are used both as showDialog ids and as camera request codes; the last
	 * two are gallery request codes only. onActivityResult uses the code to tell the source and
	 * the media kind apart.
	 */
	private static final int PICTURE_TO_SHARE 			= 0;
	private static final int VIDEO_TO_SHARE 			= 1;
	private static final int GALLERY_PICTURE_TO_SHARE 	= 2;
	private static final int GALLERY_VIDEO_TO_SHARE 	= 3;
	
	/**
	 * The file the camera writes the full-size photo into. It is non-null only between
	 * initPhotoCamera and the end of the photo result.
	 */
	private File tmpFile = null;

	private static final String KEY_TMP_FILE = "tmpFile";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Restores the path written by onSaveInstanceState, so a photo result that arrives after
		// the activity was recreated still finds its file. Without it getUriResult would return
		// null and nothing would be shared.
		if (savedInstanceState != null && savedInstanceState.getString(KEY_TMP_FILE) != null) {
			tmpFile = new File(savedInstanceState.getString(KEY_TMP_FILE));
		}

		_inflater = getLayoutInflater();
		
		// Inflated with no parent and then attached through addChildView at the end of onCreate.
		_rootView = (RelativeLayout) _inflater.inflate(R.layout.trescat24_my3cat24, null);
				
		Button bPhotos = (Button) _rootView.findViewById(R.id.bPhotos);
		bPhotos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(PICTURE_TO_SHARE);
			}
		});
		
		Button bVideos = (Button) _rootView.findViewById(R.id.bVideos);
		bVideos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(VIDEO_TO_SHARE);
			}
		});
		
		addChildView(_rootView);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (tmpFile != null) {
			outState.putString(KEY_TMP_FILE, tmpFile.getAbsolutePath());
		}
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		return new AlertDialog.Builder(this)
				.setTitle(R.string.optionSelect)
				.setItems(R.array.select_dialog_camera_items, new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						if (which == OPT_CAMERA) {
							if (id == PICTURE_TO_SHARE) {
								initPhotoCamera();
							} else if (id == VIDEO_TO_SHARE) {
								initVideoCamera();
							}
						} else if (which == OPT_GALLERY) {
							if (id == PICTURE_TO_SHARE) {
								LIUtils.openGallery(Tres24My3cat24ViewActivity.this, "image/*", Intent.ACTION_PICK, GALLERY_PICTURE_TO_SHARE);
							} else if (id == VIDEO_TO_SHARE) {
								LIUtils.openGallery(Tres24My3cat24ViewActivity.this, "video/*", Intent.ACTION_PICK, GALLERY_VIDEO_TO_SHARE);
							}
						}
					}
				})
				.create();
	}
	
	@Override
	public void setTitleViewText(String titleViewText) {
		// A null title is ignored and the current title stays; any other title is shown
		// upper-cased.
		if (titleViewText != null) {
			super.setTitleViewText(titleViewText.toUpperCase());
		}
	}
	
	private void initPhotoCamera() {

		// Sortida on vol que es guardi
		tmpFile = LIFileManager.createOutputFile(this, Long.toString(new Date().getTime()), LIResourceManager.LIResourceCacheType.EXTERNAL);
		// If no output file could be created, the camera is not started at all. The file name is
		// the current time in milliseconds.
		if (tmpFile == null)
			return;

		Uri path = Uri.fromFile(tmpFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the image to tmpFile, so getUriResult reads the file
        // rather than the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, path);

		startActivityForResult(intent, PICTURE_TO_SHARE);
	}

	private void initVideoCamera() {
		// No output file is given here, so the recorded video's Uri comes back as the result
		// intent's data.
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

		startActivityForResult(intent, VIDEO_TO_SHARE);
	}

	private boolean isValidRequestCode(int requestCode) {
		return requestCode == PICTURE_TO_SHARE || requestCode == VIDEO_TO_SHARE
				|| requestCode == GALLERY_PICTURE_TO_SHARE
				|| requestCode == GALLERY_VIDEO_TO_SHARE;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Cancelled results and unrelated request codes are ignored.
		if (isValidRequestCode(requestCode) && resultCode == RESULT_OK) {
			Uri uri = null;
			try {
				uri = getUriResult(intent, requestCode);

				// The cached file is removed only after insertImage has copied it into the media
				// store, because the shared Uri points at that copy. A failed delete is only
				// logged.
				if (tmpFile != null && requestCode == PICTURE_TO_SHARE) {
					// Esborra el fitxer de la cache
					if (!tmpFile.delete()) {
						Log.d(TAG, "Failed to delete " + tmpFile);
					}
				}
			} catch (FileNotFoundException e) {
				Log.e(TAG, e.getMessage());
			}

			// A null Uri, from a failed insert or missing data, skips both the analytics event and
			// the share.
			if (uri != null) {
				LIAnalyticsManager.getInstance().trackEvent(this,
						"SC_TRACKLINK","Envia foto/vídeo" ,null, null);
				
				String[] mailListTo = { "share@media.example" };
				String cos = "No oblidis dir-nos el teu nom, cognoms, on s'ha prés la foto i una breu descripció";
				// Camera and gallery results of the same media kind take the same share path.
				if (requestCode == PICTURE_TO_SHARE
						|| requestCode == GALLERY_PICTURE_TO_SHARE) {
					LIUtils.shareImage(this, uri, mailListTo, cos);
				} else if (requestCode == VIDEO_TO_SHARE || requestCode == GALLERY_VIDEO_TO_SHARE) {
					LIUtils.shareVideo(this, uri, mailListTo, cos);
				}
			}
		}
	}

	private Uri getUriResult(Intent intent, int requestCode)
			throws FileNotFoundException {
		Uri uri = null;
		// insertImage copies the file into the media store and returns the new content Uri as a
		// string, or null on failure. A missing file raises FileNotFoundException, which the
		// caller logs.
		if (requestCode == PICTURE_TO_SHARE) {
			String inserted = tmpFile == null ? null : MediaStore.Images.Media.insertImage(
					getContentResolver(), tmpFile.getAbsolutePath(), null, null);
			if (inserted != null) {
				uri = Uri.parse(inserted);
			}
		} else if (requestCode == VIDEO_TO_SHARE
				|| requestCode == GALLERY_PICTURE_TO_SHARE
				|| requestCode == GALLERY_VIDEO_TO_SHARE) {
			// For the video camera and both gallery picks, the Uri is read from the returned
			// intent's data.
			uri = intent.getData();
		}
		return uri;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Paired with onExitForeground in onPause, so the analytics library sees each visible
		// period.
		comScore.onEnterForeground();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		comScore.onExitForeground();
	}

	@Override
	protected void trackEvent() {
		super.trackEvent();
		
		// Adds this screen's page event after the base class's tracking.
		LIAnalyticsManager.getInstance().trackEvent(this,
				"SC", Tres24Application.AD_PAGE.PARTICIPA.name(), "Participa", null);
	}
	
}
