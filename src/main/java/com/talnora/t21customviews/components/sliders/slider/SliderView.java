/*
 * A relative layout that swaps its background between the color it was inflated with and a
 * disabled background color when its enabled state changes, and keeps redrawing while a view
 * animation runs.
 */
package com.talnora.t21customviews.components.sliders.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Slider that can be enabled or disabled.
 * Redraws continuously while an animation is running.
 *
 */
public class SliderView extends RelativeLayout {
    /**
     * Captured once at construction, only from a ColorDrawable background. For any other
     * background, or none, it stays 0, so setEnabled(true) then sets a fully transparent
     * background.
     */
    int enabledColor;
    boolean dragging = false;
    boolean animating = false;
    /**
     * Initialized after the superclass constructor returns and before the constructor body, so
     * getContext() is already available here.
     */
    protected final int disabledColor = androidx.core.content.ContextCompat.getColor(getContext(), res.Colors.disabledBackground);

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() instanceof ColorDrawable) {
            enabledColor = ((ColorDrawable) getBackground()).getColor();
        }
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        animating = false;
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        animating = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating) {
            // Requesting another draw from inside onDraw keeps frames coming until onAnimationEnd
            // clears the flag.
            invalidate();
        }
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        this.setBackgroundColor(isEnabled ? enabledColor : disabledColor);
        invalidate();
    }
}
