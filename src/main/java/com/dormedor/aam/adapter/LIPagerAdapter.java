package com.dormedor.aam.adapter;

import android.content.Context;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dormedor.aam.services.provider.ILIPagerSlideshowProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a ViewPager whose pages are created, loaded and destroyed by an ILIPagerSlideshowProvider.
 */
public class LIPagerAdapter extends PagerAdapter {
    
    private Context context;
    private int count;
    private ILIPagerSlideshowProvider pagerHandler;
    private List<Integer> positions;

    /**
     * Constructor method, sets the count to 1
     * @param context Application Context
     */
    public LIPagerAdapter(Context context) {
       this(context, 1);
    }

    /**
     * Constructor that allows you to set a custom count of pages.
     * @param context Application Context
     * @param count Custom count of pages for the application
     */
    public LIPagerAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
        this.positions = new ArrayList<Integer>();
    }
    
    @Override
    public void destroyItem(View collection, int position, Object view) {
        if (view != null && view instanceof ViewGroup) {
            getPagerHandler().destroyView((ViewGroup)view, position);
            ViewGroup v = (ViewGroup) view;
            ((ViewPager) collection).removeView(v);
            positions.remove((Integer)position);
        }
    }

    @Override
    public void finishUpdate(View arg0) {
        
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(View collection, int position) {

        View view = getPagerHandler().makeView();
        positions.add(position);
        getPagerHandler().initView(view);
        ((ViewPager) collection).addView(view);

        getPagerHandler().loadView(view, position);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
        
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
        
    }

    /**
     * Tests the position provided with the positions where we have pages.
     * If the index is not between the available positions returns -1.
     * @param index Page/Position index
     * @return Position of the provided index
     */
    public int getRealPosition(int index) {
        return this.positions.indexOf(index);
    }

    /**
     * Sets the provider of the pages for the Pager. It has the in charge of loading, initializing and destroying each page
     * @param handler Interface that provides the methods to handle slideshow pages
     */
    public void setPagerHandler(ILIPagerSlideshowProvider handler) {
        this.pagerHandler = handler;
    }
    public ILIPagerSlideshowProvider getPagerHandler(){
        return this.pagerHandler;
    }
}
