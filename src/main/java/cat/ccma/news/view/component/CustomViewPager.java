package cat.ccma.news.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning true for a WebView reports that it can scroll, so the pager does not start a page
     * swipe over it.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {

        //Enables the swipe for all views except webviews
        //The scroll is done by the webview.
        if ((v instanceof WebView)) {
            return true;
        }

        return super.canScroll(v, checkV, dx, x, y);
    }

}
