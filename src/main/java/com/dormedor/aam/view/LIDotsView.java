/*
 * Shows a row of page dots, one image per item, with one dot in the selected style. initDots must
 * run first, since it builds the children that next, previous and changeDot restyle by index, and
 * it hides the row when there is at most one item. setDotsBackground stores its color so the
 * gradient option can reuse it.
 */
package com.dormedor.aam.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dormedor.aam.R;
import com.dormedor.aam.util.LIUtils;

public class LIDotsView extends LinearLayout {

	private final Drawable dotSelected;
	private final Drawable dot;
	private int dotsBackground;
	
	public LIDotsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		dotSelected = getResources().getDrawable(R.drawable.dot_selected);
        dot = getResources().getDrawable(R.drawable.dot);
        
	}
	
	public LIDotsView(Context context) {
		super(context);
		dotSelected = getResources().getDrawable(R.drawable.dot_selected);
        dot = getResources().getDrawable(R.drawable.dot);
	}

	/**
	 * Old children are removed first so repeated calls don't stack. With 4 items and position 1,
	 * only the second dot gets the selected drawable, and with 0 or 1 item the row is hidden
	 * instead.
	 */
	public void initDots(int numItems, int positionIndex) {
        if (numItems > 1) {
            removeAllViews();
            for (int j = 0; j < numItems; j++) {
                ImageView newDot = new ImageView(getContext());
                if (positionIndex == j) {
                    newDot.setBackgroundDrawable(getResources().getDrawable(R.drawable.dot_selected));
                } else {
                    newDot.setBackgroundDrawable(getResources().getDrawable(R.drawable.dot));
                }

                addView(newDot);
            }
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
	
	/**
	 * index + 1 must be below getChildCount().
	 */
	public void next(int index) {
		((ImageView) getChildAt(index)).setBackgroundDrawable(dot);
		((ImageView) getChildAt(index + 1)).setBackgroundDrawable(dotSelected);
	}
	
	public void previous(int index) {
		((ImageView) getChildAt(index)).setBackgroundDrawable(dot);
		((ImageView) getChildAt(index - 1)).setBackgroundDrawable(dotSelected);
	}
	
	/**
	 * Only the direct neighbors are reset, so this assumes the selection moved by at most one.
	 * With 3 dots, changeDot(2) clears dot 1, selects dot 2 and skips the right neighbor because 2
	 * is not below 2.
	 */
	public void changeDot(int index) {
		if (index > 0)
			((ImageView) getChildAt(index - 1)).setBackgroundDrawable(dot);
		((ImageView) getChildAt(index)).setBackgroundDrawable(dotSelected);
		if (index < (getChildCount() - 1))
			((ImageView) getChildAt(index + 1)).setBackgroundDrawable(dot);
	}
	
	public void toggleDotsVisibility() {

        if (getVisibility() != View.VISIBLE) {
            setAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
            setVisibility(View.VISIBLE);
        } else {
            setAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
            setVisibility(View.GONE);
        }
    }

	public int getDotsBackground() {
		return dotsBackground;
	}

	public void setDotsBackground(int dotsBackground) {
		this.dotsBackground = dotsBackground;
		this.setBackgroundColor(dotsBackground);
	}
	
	/**
	 * Passing false leaves the current background as it is.
	 */
	public void setDotsGradientBackground(boolean gradientBackground) {
		if (gradientBackground)
			setBackgroundDrawable(LIUtils.getGradient(dotsBackground));
	}

}
