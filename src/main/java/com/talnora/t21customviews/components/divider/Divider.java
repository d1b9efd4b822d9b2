/*
 * Inflates a divider layout into this frame, looks up its color view, and paints that view's
 * background from the XML divider color attribute, falling back to the platform darker gray when
 * the attribute is absent. The constructor runs its steps in a fixed order: inflate, find views,
 * then apply attributes. Applying attributes calls setColor, which needs the view found in the
 * inflated layout.
 */
package com.talnora.t21customviews.components.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import res.Ids;
import res.Layouts;
import res.Styleables;

/**
 * Divider component to split parts in page
 *
 */
public class Divider extends FrameLayout {

    private ImageView colorView;

    public Divider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Divider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflateLayout();
        findViews();

        applyAttributes(context, attrs);
    }

    private void findViews() {
        colorView = findViewById(Ids.dividerColor);
    }

    /**
     * Apply attributes to the Divider layout
     *
     * @param context the context
     * @param attrs   the attribute set that defines the layout style
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        // With no attribute set, nothing is applied, and the color stays whatever the inflated
        // layout defines.
        final TypedArray attributeArray = (attrs != null) ? context.obtainStyledAttributes(attrs, Styleables.divider) : null;
        if (attributeArray == null) {
            return;
        }
        try {
            setColor(attributeArray.getColor(Styleables.dividerColor, ContextCompat.getColor(context, android.R.color.darker_gray)));
        } finally {
            // Recycling inside finally returns the TypedArray even if reading the color throws.
            attributeArray.recycle();
        }
    }

    /**
     * Inflate the divider layout.
     */
    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(Layouts.divider, this);
    }

    public void setColor(int color) {
        colorView.setBackgroundColor(color);
    }
}
