/*
 * Weather news section that hides both banner slots after creation and labels its ads with a fixed
 * weather-news description.
 */
package com.vallanor.activity;

import android.os.Bundle;
import android.view.View;

import com.vallanor.R;

public class Tres24TempsViewActivity extends Tres24FeedSectionViewActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		findViewById(R.id.banner_top).setVisibility(View.GONE);
		findViewById(R.id.banner_bottom).setVisibility(View.GONE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected String getAdDescription(){
		return "El Temps.Notícies";
	}
}
