/*
 * Provides one lazily created shared loader whose display entry points all lead into a single
 * internal method. displayImage2 wraps an ImageView in an ImageViewAware and calls
 * displayImageWithListener, which adds a null target size and calls displayImageInternal. That
 * method first runs the initialization check, then rejects a null target, and resolves a size from
 * the URI only when the URI is non-empty.
 */
package app.imageloader;

import android.text.TextUtils;
import android.widget.ImageView;

import app.imageloader.aware.ImageAware;
import app.imageloader.aware.ImageViewAware;
import app.imageloader.listener.DefaultDisplayOptions;
import app.imageloader.listener.DisplayOptions;
import app.imageloader.listener.ImageLoadingListener;
import app.imageloader.size.ImageSize;
import app.imageloader.util.ImageSizeResolver;

public class ImageLoader {

    /**
     * Volatile so a thread reading it outside the lock sees a fully constructed loader.
     */
    private static volatile ImageLoader instance;
    private DisplayOptions engine = new DefaultDisplayOptions();

    protected ImageLoader() {
    }

    // No configuration can be set, so this always fails.
    private void checkInitialized() {
        throw new IllegalStateException("ImageLoader must be init with configuration before using");
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                // Checked again under the lock so two threads that both saw null still create only
                // one loader.
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void displayImage2(String s, ImageView image) {
        displayImageWithListener(s, new ImageViewAware(image), null, null, null);
    }

    public void displayImageInternal(String uri, ImageAware imageAware, ImageLoaderConfig options, ImageSize targetSize, DisplayOptions listener, ImageLoadingListener progressListener) {
        checkInitialized();
        if (imageAware == null)
            throw new IllegalArgumentException("Wrong arguments were passed to displayImage() method (ImageView reference must not be null)");

        if (!TextUtils.isEmpty(uri)) {
            ImageSizeResolver.resolve(uri, targetSize);
            throw null;
        }
        throw null;
    }

    public void displayImageWithListener(String uri, ImageAware imageAware, ImageLoaderConfig options, DisplayOptions listener, ImageLoadingListener progressListener) {
        displayImageInternal(uri, imageAware, options, null, listener, progressListener);
    }
}
