package cat.ccma.news.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import cat.ccma.news.R;
import cat.ccma.news.domain.base.model.RequestCode;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.domain.user.interactor.GetParticipateUrlUseCase;
import cat.ccma.news.view.IView;
import cat.ccma.news.view.fragment.RootFragment;

import java.io.File;

/**
 * Presenter for the participate web screen. It loads the page URL once and answers WebView upload
 * requests by launching a picker or capture app, then returning the chosen Uri.
 */
public class ParticipateFragmentPresenter extends Presenter<ParticipateFragmentPresenter.View> {

    private final GetParticipateUrlUseCase getParticipateUrlUseCase;

    private String url;

    private UploadHandler uploadHandler;

    public ParticipateFragmentPresenter(GetParticipateUrlUseCase getParticipateUrlUseCase) {
        this.getParticipateUrlUseCase = getParticipateUrlUseCase;
    }

    @Override
    public void destroy() {
        this.getParticipateUrlUseCase.unsubscribe();
    }

    public RootFragment getFragment() {
        // Throws ClassCastException unless the attached view is a RootFragment. The upload flow
        // starts its activities through it.
        return (RootFragment) this.view;
    }

    @Override
    protected void initialize() {
        // A URL set through setUrl before this runs is shown directly and no request is made. An
        // empty or null one triggers the fetch.
        if (!TextUtils.isEmpty(url)) {
            this.view.onGetUrl(url);
        } else {
            this.view.showLoading();
            // Loading is hidden on both the error and the value path.
            this.getParticipateUrlUseCase.execute(new DefaultSubscriber<String>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.hideLoading();
                    showError(e);
                }

                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    view.hideLoading();
                    view.onGetUrl(s);
                }
            });
        }
    }

    public void onOpenFileResult(final int resultCode, final Intent intent) {
        // Results that arrive before any chooser was opened are dropped.
        if (this.uploadHandler != null) {
            this.uploadHandler.onResult(resultCode, intent);
        }
    }

    public void openFileChooser(final ValueCallback<Uri> uploadMsg, final String acceptType, final String capture) {
        // Each request gets a fresh handler, so results go to the latest callback and no state
        // carries over from an earlier request.
        this.uploadHandler = new UploadHandler();
        this.uploadHandler.openFileChooser(uploadMsg, acceptType, capture);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    class UploadHandler {
        /*
         * The Object used to inform the WebView of the file to upload.
         */
        private ValueCallback<Uri> mUploadMessage;
        private String mCameraFilePath;
        private boolean mHandled;
        private boolean mCaughtActivityNotFoundException;

        public UploadHandler() {
        }

        /**
         * Returns a file chooser intent
         */
        private Intent createDefaultOpenableIntent() {
            // Create and return a chooser with the default OPENABLE
            // actions including the camera, camcorder and sound
            // recorder where available.
            final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            // Camera, camcorder and recorder appear as extra entries beside the generic picker.
            // Building the camera intent also sets a new mCameraFilePath.
            final Intent chooser = createChooserIntent(createCameraIntent(), createCamcorderIntent(), createSoundRecorderIntent());
            chooser.putExtra(Intent.EXTRA_INTENT, i);
            return chooser;
        }

        /**
         * Creates a chooser intent with the specified title that uses the
         * specified intents in the list of options, in the order they are
         * provided.
         *
         * @param intents An array of Intent objects to be included as
         *                options.
         * @return A properly configured chooser Intent.
         */
        private Intent createChooserIntent(final Intent... intents) {
            final Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            // Needs the view attached to a context.
            chooser.putExtra(Intent.EXTRA_TITLE, view.getContext().getString(R.string.file_chooser_title));
            return chooser;
        }

        private Intent createOpenableIntent(final String type) {
            final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(type);
            return i;
        }

        /**
         * Creates and returns an image capture intent that saves the photo
         * to a new file under DCIM/browser-photos.
         */
        private Intent createCameraIntent() {
            final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            final File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            final File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + "browser-photos");

            cameraDataDir.mkdirs();
            // Gives DCIM/browser-photos/<current millis>.jpg. onResult looks for this exact file.
            mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));

            return cameraIntent;
        }

        private Intent createCamcorderIntent() {

            return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        }

        private Intent createSoundRecorderIntent() {

            return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);

        }

        private void startActivity(final Intent intent) {
            try {
                // 102 is the file chooser request code
                getFragment().startActivityForResult(intent, RequestCode.INPUT_FILE);
            } catch (final ActivityNotFoundException e) {
                // Falls back to the generic openable chooser. The flag is set first so that
                // onResult can recognise a cancel coming through this retry path.
                try {
                    mCaughtActivityNotFoundException = true;
                    getFragment().startActivityForResult(createDefaultOpenableIntent(), RequestCode.INPUT_FILE);
                } catch (final ActivityNotFoundException subE) {
                    // No activity can handle the request
                    view.showError(R.string.error_creating_file_upload);
                }
            }
        }

        String getFilePath() {
            return mCameraFilePath;
        }

        /**
         * Whether a result has been delivered to the upload callback.
         */
        boolean handled() {
            return mHandled;
        }

        void onResult(final int resultCode, final Intent intentResult) {
            if (resultCode == Activity.RESULT_CANCELED && mCaughtActivityNotFoundException) {
                // Couldn't resolve an activity, we are going to try again so skip
                // this result.
                mCaughtActivityNotFoundException = false;
                return;
            }

            Uri result = null;
            // Only a successful result carrying an intent can supply a Uri. A cancel leaves it
            // null.
            if (intentResult != null && resultCode == Activity.RESULT_OK) {
                result = intentResult.getData();
            }
            // As we ask the camera to save the result of the user taking
            // a picture, the camera application does not return anything other
            // than RESULT_OK. So we need to check whether the file we expected
            // was written to disk in the in the case that we
            // did not get an intent returned but did get a RESULT_OK. If it was,
            // we assume that this result has came back from the camera.
            if (result == null && resultCode == Activity.RESULT_OK && mCameraFilePath != null) {
                // Also covers a result that has an intent but no data.
                final File cameraFile = new File(mCameraFilePath);
                if (cameraFile.exists()) {
                    result = Uri.fromFile(cameraFile);
                    // Broadcast to the media scanner that we have a new photo
                    // so it will be added into the gallery for the user.
                    view.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                }
            }
            // The callback is always answered here. Null means nothing was chosen.
            mUploadMessage.onReceiveValue(result);
            mHandled = true;
            mCaughtActivityNotFoundException = false;
        }

        void openFileChooser(final ValueCallback<Uri> uploadMsg, final String acceptType, final String capture) {
            // A handler serves one request. Later calls on the same handler are ignored.
            if (mUploadMessage != null) {
                return;
            }

            mUploadMessage = uploadMsg;

            // Parse the accept type.
            final String params[] = acceptType.split(";");
            final String mimeType = params[0];

            String captureType = capture;
            // capture must be non-null. An empty value means "filesystem".
            if (capture.length() > 0) {
                captureType = capture;
            } else {
                captureType = "filesystem";
            }

            // This tests the raw argument, so accept-type parameters are read only when
            // "filesystem" was passed explicitly. Pieces like "a" or "a=b=c" are skipped.
            if (capture.equals("filesystem")) {
                for (final String p : params) {
                    final String[] keyValue = p.split("=");
                    if (keyValue.length == 2) {
                        // Process key=value parameters.
                        if ("capture".equals(keyValue[0])) {
                            captureType = keyValue[1];
                        }
                    }
                }
            }
            // Cleared so that only a branch that builds a camera intent leaves a photo path for
            // onResult.
            mCameraFilePath = null;
            // Matching is exact, so "image/png" goes to the generic picker. Only the matching
            // capture type launches the capture app alone. Any other value offers it alongside a
            // picker of that type.
            if (mimeType.equals("image/*")) {
                if (captureType.equals("camera")) {
                    startActivity(createCameraIntent());
                } else {
                    final Intent chooser = createChooserIntent(createCameraIntent());
                    chooser.putExtra(Intent.EXTRA_INTENT, createOpenableIntent("image/*"));
                    startActivity(chooser);
                }
            } else if (mimeType.equals("video/*")) {
                if (captureType.equals("camcorder")) {
                    startActivity(createCamcorderIntent());
                } else {
                    final Intent chooser = createChooserIntent(createCamcorderIntent());
                    chooser.putExtra(Intent.EXTRA_INTENT, createOpenableIntent("video/*"));
                    startActivity(chooser);
                }
            } else if (mimeType.equals("audio/*")) {
                if (captureType.equals("microphone")) {
                    startActivity(createSoundRecorderIntent());
                } else {
                    final Intent chooser = createChooserIntent(createSoundRecorderIntent());
                    chooser.putExtra(Intent.EXTRA_INTENT, createOpenableIntent("audio/*"));
                    startActivity(chooser);
                }
            } else {
                startActivity(createDefaultOpenableIntent());
            }
        }
    }

    public interface View extends IView {
        void onGetUrl(String url);
    }

}
