/*
 * Uses the base list adapter unchanged, except that cells default to the menu item layout; the
 * second constructor accepts any layout resource.
 */
package com.vallanor.adapter;

import android.content.Context;

import com.dormedor.aam.adapter.LIListAdapter;
import com.vallanor.R;

public class Tres24MenuListAdapter extends LIListAdapter {

	/*
	 * CONSTRUCTORS & OVERRIDE METHODS
	 */
	public Tres24MenuListAdapter(Context context) {
		this(context, R.layout.trescat24_menu_list_item);
	}
	
	/** Constructor */
	public Tres24MenuListAdapter(Context context, int resourceId) {
		super(context, resourceId);
	}
}
