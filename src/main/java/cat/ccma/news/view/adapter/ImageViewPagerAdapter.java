/*
 * Shows a swipeable row of zoomable images from a list of image addresses. Each page is a
 * PhotoView inflated on demand and filled by Glide. The view itself serves as the page key, which
 * is why isViewFromObject compares by identity and destroyItem casts the key back to remove it.
 */
package cat.ccma.news.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cat.ccma.news.GlideApp;
import cat.ccma.news.R;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageViewPagerAdapter class.
 */
public class ImageViewPagerAdapter extends PagerAdapter {

    private List<String> images;
    private LayoutInflater layoutInflater;

    public ImageViewPagerAdapter(Context context) {
        this.images = new ArrayList<>();
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((PhotoView) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView image = (PhotoView) layoutInflater.inflate(R.layout.image_view_item, container, false);
        // An empty or null address leaves the inflated view blank instead of starting a load.
        if (!TextUtils.isEmpty(images.get(position))) {
            GlideApp.with(image.getContext()).load(images.get(position)).into(image);
        }
        // The pager shows only views the adapter adds itself, and the same view is returned as the
        // page key.
        container.addView(image);

        return image;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
