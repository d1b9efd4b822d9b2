/*
 * Stretches the tabs so that together they span the measured width. Before each measure pass,
 * every tab view in the first child strip gets a minimum width equal to the available width
 * divided by the tab count. The normal TabLayout measuring then runs with those minimums in place.
 */
package cat.ccma.news.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class ScalableTabLayout extends TabLayout {

    public ScalableTabLayout(Context context) {
        super(context);
    }

    public ScalableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first child is cast to a ViewGroup because the tab views are its children.
        ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);

        int tabCount = slidingTabStrip.getChildCount();
        if (tabCount > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Integer division, e.g. 1080 px across 4 tabs gives 270 each, while 1000 across 3
            // gives 333 and leaves 1 px spare.
            int maxItemWidth = width / tabCount;

            for (int i = 0; i < tabCount; i++) {
                View tabView = slidingTabStrip.getChildAt(i);
                tabView.setMinimumWidth(maxItemWidth);
            }
        }

        // The minimum widths are set before this call so they already apply in the current pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
