/*
 * Slideshow that sends an analytics event each time the shown index changes, tagged with the photo
 * item page, the current item's title and the view title.
 */
package com.vallanor.activity;

import com.dormedor.aam.activity.LISlideshowViewActivity;
import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.vallanor.Tres24Application;

public class Tres24SlideshowViewActivity extends LISlideshowViewActivity {
	
	@Override
	protected void setIndex(int index){
		super.setIndex(index);
		trackEventSiteCatalyst();
	}
	
	private void trackEventSiteCatalyst(){
		LIAnalyticsManager.getInstance().trackEvent(this, "SC", Tres24Application.AD_PAGE.FOTOS_ITEM.name(), _itemList.get(_itemIndex).getTitle(), getTitleViewText());
	}	
}
