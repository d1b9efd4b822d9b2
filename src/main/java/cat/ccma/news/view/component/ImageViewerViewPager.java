package cat.ccma.news.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The image viewer's pager (one zoomable image a page).
 */
public class ImageViewerViewPager extends ViewPager {

    public ImageViewerViewPager(Context context) {
        super(context);
    }

    public ImageViewerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
