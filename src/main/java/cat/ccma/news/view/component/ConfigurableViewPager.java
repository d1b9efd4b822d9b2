package cat.ccma.news.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

public class ConfigurableViewPager extends ViewPager {

    private boolean enableSwipe = true;

    public ConfigurableViewPager(Context context) {
        super(context);
    }

    public ConfigurableViewPager(Context context, AttributeSet attrs) {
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

    /**
     * With swipe off, pages change only through setCurrentItem (the tabs).
     */
    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enableSwipe && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableSwipe && super.onTouchEvent(ev);
    }
}
