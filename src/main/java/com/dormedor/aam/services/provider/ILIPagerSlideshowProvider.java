/*
 * Callbacks that create and initialise a view, then fill or release it for a pager position.
 */
package com.dormedor.aam.services.provider;

import android.view.View;

public interface ILIPagerSlideshowProvider {
	public View makeView();
	public void initView(View v);
	public void loadView(View v, int position);
	public void destroyView(View v, int position);
}
