/*
 * Weather variant of the segmented view: it never shows an interstitial, requests ads for the
 * weather page, and drops the last tab on Saturdays and Sundays.
 */
package com.vallanor.activity;

import com.vallanor.Tres24Application;

import java.util.Calendar;
import java.util.List;

public class Tres24SegmentedWeatherViewActivity extends Tres24SegmentedViewActivity {
	
	@Override
	protected void initInterstitial(){
		
	}
		
	@Override
	protected String getPageID(){
		return Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.EL_TEMPS);
	}
	
	@Override
	public void setViewControllers(List<String> tabs){		
		Calendar calendar = Calendar.getInstance();
		// Edits the caller's list in place; on a weekend the list must hold at least one tab, or
		// remove(-1) fails.
		if ( (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) ){
			tabs.remove(tabs.size() - 1);
		}
		super.setViewControllers(tabs);
	}
}
