/*
 * The app's main activity, inheriting all behaviour from LIMainActivity unchanged.
 */
package com.vallanor.activity;

import com.dormedor.aam.activity.LIMainActivity;

public class Tres24MainActivity extends LIMainActivity {
	
	private static final String CLASSTAG = Tres24MainActivity.class.getName();
}
