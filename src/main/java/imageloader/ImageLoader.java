package imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image from its URI into a view, for ListItem's right icon; Glide does the work.
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(String uri, ImageView imageView, Context context) {
        Glide.with(context).load(uri).into(imageView);
    }
}
