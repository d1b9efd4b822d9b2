/*
 * Tracks paging for a list that loads more results as it scrolls, using a footer loading view with
 * a spinning image. initLoadingView must run first, because the show and hide methods dereference
 * loadingView. A caller runs lockLoadingResults before fetching, and a true result means it may
 * load the next page. It then calls unlockLoadingResults with the number of results received,
 * which clears the loading flag and sets moreResults. Paging state is read and written under the
 * flag monitor.
 */
package com.dormedor.aam.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.dormedor.aam.R;

public class LIPager {
 
	/**
	 * Starting page used by isFirstPage and resetPage; it is 0 unless set.
	 */
	private int pagingBeginsOnPage;
	private boolean pagingEnabled;
	
	private int page;
	
	private View loadingView;
	private int titleViewBackgroundColor;
	
	private boolean loadingResults; 
	/**
	 * Starts true so that the first lock can succeed.
	 */
	private boolean moreResults = true;
	
	private Object flag = new Object();
 
	public void initLoadingView(Context context){
		
		// The context must be an Activity, or the cast throws.
		loadingView = ((Activity) context).getLayoutInflater().inflate(R.layout.li_loading_item, null);
		setLoadingView(loadingView);
		
		// The loading view stays hidden until a load begins.
		hideLoadingView();
	}
	
	/**
	 * Method used to lock the lock {@link #flag}.
	 * @return True if the list of results aren't loading, otherwise, false.
	 */
	public boolean lockLoadingResults(){
		
		synchronized (flag) {
			
			boolean lock = false;
			
			// When paging is disabled, this returns false and changes nothing.
			if(isPagingEnabled()){
				
				if(isLoadingResults() || !hasMoreResults()){
					lock = false;
				}else{
					
					showLoadingView();
					
					setLoadingResults(true);
					// The page advances before the fetch starts; the returned old value is
					// ignored.
					nextPage();
					lock = true;
				}
			}
			
			return lock;
		}
	}
	
	public void unlockLoadingResults(int resultsLoaded){
		
		synchronized (flag) {
			
			if(isPagingEnabled() && isLoadingResults()){
				
				setLoadingResults(false);
				
				// A count of zero or less marks the end of results and hides the view; a positive
				// count keeps it showing.
				if(resultsLoaded > 0){
					setMoreResults(true);
				}else{
					setMoreResults(false);										
				}

			}else if(isPagingEnabled() && !isLoadingResults()){
				
				// Unlocking with no load pending only hides the view.
				hideLoadingView();
			}
		}
	}
	
	public boolean hasMoreResults() {
		
		synchronized (flag) {
			return moreResults;
		}
	}

	public void setMoreResults(boolean moreResults) {
		
		synchronized (flag) {
			
			this.moreResults = moreResults;
			
			if(moreResults){
				showLoadingView();
			}else{
				hideLoadingView();
			}
		}
	}
	
	/**
	 * Method used to hide the last position of the list.
	 */
	public void hideLoadingView() {

		LIUtils.hideView(loadingView);
		// The view is hidden through LIUtils and also set to GONE.
		loadingView.setVisibility(View.GONE); 
	}
	
	/**
	 * Method used to show the last position of the list.
	 */
	public void showLoadingView() {
		
		loadingView.findViewById(R.id.loading_item_image).setVisibility(View.VISIBLE);
		loadingView.findViewById(R.id.loading_item_image).startAnimation(getAnimation()); 
		loadingView.findViewById(R.id.loading_item_title).setVisibility(View.VISIBLE);
		
		loadingView.setVisibility(View.VISIBLE);
	}  
	
	/**
	 * Method used to rotate the view.
	 * @return The rotate animation.
	 */
	private RotateAnimation getAnimation() {
        
        // Spins from 0 to 350 degrees about its centre, taking 700 ms per turn and repeating
        // without end.
        RotateAnimation anim = new RotateAnimation(0, 350, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f); 
        
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        
        anim.setDuration(700);
        
        return anim;
    }
	
	public boolean isFirstPage(){
		
		// This reads page outside the lock.
		return pagingBeginsOnPage == page;
	}
	
	public int nextPage(){
		
		synchronized (flag) {
			// Post-increment returns the page before advancing, so a page of 3 returns 3 and
			// leaves 4.
			return page++;
		}
	}
	
	public void resetPage(){
		
		page = pagingBeginsOnPage;
	}
	
	public boolean isLoadingResults() {

		synchronized (flag) {
			return loadingResults;
		}
	}


	public void setLoadingResults(boolean loadingResults) {
		
		synchronized (flag) {
			this.loadingResults = loadingResults;
		}
	}


	public boolean isPagingEnabled() {
		
		synchronized (flag) {
			return pagingEnabled;
		}
	}


	/**
	 * Sets if the paging system is enabled or disabled. True to enable it, otherwise, false.
	 * @param pagingEnabled.
	 */
	public void setPagingEnabled(boolean pagingEnabled) {
		
		this.pagingEnabled = pagingEnabled;
	}


	public int getPagingBeginsOnPage() {
		
		return pagingBeginsOnPage;
	}


	public void setPagingBeginsOnPage(int pagingBeginsOnPage) {
		
		this.pagingBeginsOnPage = pagingBeginsOnPage;
	}


	/**
	 * Retrieves the last page loaded.
	 * @return The last page loaded.
	 */
	public int getPage() {
		return page;
	}


	/**
	 * Sets the last page loaded.
	 * @param page.
	 */
	public void setPage(int page) {
		this.page = page;
	}
	
	public View getLoadingView() {
		return loadingView;
	}


	public void setLoadingView(View loadingView) {
		this.loadingView = loadingView;
	}


	public void setLoadingTitleViewTextColor(int titleViewTextColor){
		
		if(loadingView != null){
			((TextView) getLoadingView().findViewById(R.id.loading_item_title)).setTextColor(titleViewTextColor);
		}
	}
	
	public void setLoadingTitleViewBackgroundColor(int titleViewBackgroundColor){
		
		if(loadingView != null){
			// The color is stored only when the view exists; the gradient setter reads it, so call
			// this one first.
			this.titleViewBackgroundColor = titleViewBackgroundColor;
			getLoadingView().setBackgroundColor(titleViewBackgroundColor);
		}
	}
	
	public void setLoadingTitleViewBackgroundGradientColor(boolean gradientColor){
		
		if(loadingView != null && gradientColor){ 
			getLoadingView().setBackgroundDrawable(LIUtils.getGradient(titleViewBackgroundColor));
		}
	}
	
	public void setLoadingTitleViewTextSize(int titleViewTextSize){
		
		// Sizes of zero or less are ignored.
		if(loadingView != null && titleViewTextSize > 0){
			((TextView) getLoadingView().findViewById(R.id.loading_item_title)).setTextSize(titleViewTextSize);
		}
	}
	
}
