/*
 * Inflates a list row layout with three text lines and two icon views, then offers setters that
 * fill, show or hide them while tracking in boolean flags which parts are present. The text
 * setters and setRightIconUri make their view visible and set the matching flag. Each
 * setHas...(false) call clears that part's content and hides its view. The visibility setters set
 * the flag when showing but leave it unchanged when hiding. The view setters only swap the field
 * reference, so later calls act on the given view while the inflated one stays in the layout.
 */
package com.talnora.t21customviews.components.lists;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.Ids;
import res.Layouts;

import imageloader.ImageLoader;

/**
 * An item composed of up to 3 lines of text, an optional left icon and an optional right icon.
 *
 */
public class ListItem extends LinearLayout {

    private TextView firstLine;
    private TextView secondLine;
    private TextView thirdLine;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private String leftIconUri;
    /**
     * Holds the last value passed to setRightIconUri and is returned unchanged by getRightIconUri.
     */
    private String rightIconUri;
    /**
     * All flags start false. Each becomes true when its part is shown and false only through the
     * matching setHas... call.
     */
    private boolean hasSecondTextLine = false;
    private boolean hasThirdTextLine = false;
    private boolean hasLeftIcon = false;
    private boolean hasRightIcon = false;
    private boolean selected = false;

    public ListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflateLayout();
        // Lookups must follow inflation, since the ids exist only in the inflated hierarchy;
        // before it, findViewById finds nothing and every field would be null.
        findViews();
    }

    private void findViews() {
        firstLine = findViewById(Ids.listItemFirstLine);
        secondLine = findViewById(Ids.listItemSecondLine);
        thirdLine = findViewById(Ids.listItemThirdLine);
        leftIcon = findViewById(Ids.listItemLeftIcon);
        rightIcon = findViewById(Ids.listItemRightIcon);
    }

    private void inflateLayout() {
        inflate(getContext(), Layouts.listItem, this);
    }

    public TextView getFirstLine()
    {
        return firstLine;
    }

    public ImageView getLeftIcon()
    {
        return leftIcon;
    }

    public String getLeftIconUri()
    {
        return leftIconUri;
    }

    public ImageView getRightIcon()
    {
        return rightIcon;
    }

    public String getRightIconUri()
    {
        return rightIconUri;
    }

    public TextView getSecondLine()
    {
        return secondLine;
    }

    public TextView getThirdLine()
    {
        return thirdLine;
    }

    /**
     * Only the reference changes: the given view is not added to this layout, and later text calls
     * write to it instead of the inflated line.
     */
    public void setFirstLine(TextView firstLine)
    {
        this.firstLine = firstLine;
    }

    public void setFirstLineText(String text)
    {
        this.firstLine.setText(text);
    }

    public void setHasLeftIcon(boolean hasLeftIcon)
    {
        this.hasLeftIcon = hasLeftIcon;
        // Passing true only records the flag and does not make the icon visible;
        // setLeftIconVisibility(true) does that.
        if (hasLeftIcon == false)
        {
            leftIcon.invalidate();
            // Dropping the bitmap means a later setLeftIconVisibility(true) shows an empty icon
            // rather than the previous image.
            leftIcon.setImageBitmap(null);
            leftIcon.setVisibility(View.GONE);
        }
    }

    public void setHasRightIcon(boolean hasRightIcon)
    {
        this.hasRightIcon = hasRightIcon;
        if (hasRightIcon == false)
        {
            rightIcon.invalidate();
            rightIcon.setImageBitmap(null);
            rightIcon.setVisibility(View.GONE);
        }
    }

    public void setHasSecondTextLine(boolean hasSecondTextLine)
    {
        this.hasSecondTextLine = hasSecondTextLine;
        if (hasSecondTextLine == false)
        {
            // Clearing the text means a later setSecondTextVisibility(true) shows an empty line
            // rather than the old text.
            secondLine.setText("");
            secondLine.setVisibility(View.GONE);
        }
    }

    public void setHasThirdTextLine(boolean hasThirdTextLine)
    {
        this.hasThirdTextLine = hasThirdTextLine;
        if (hasThirdTextLine == false)
        {
            thirdLine.setText("");
            thirdLine.setVisibility(View.GONE);
        }
    }

    public void setLeftIcon(ImageView leftIcon)
    {
        this.leftIcon = leftIcon;
    }

    public void setLeftIconVisibility(boolean isVisible)
    {
        if (isVisible)
        {
            this.leftIcon.setVisibility(View.VISIBLE);
            this.hasLeftIcon = true;
        } else {
            // Hiding leaves hasLeftIcon as it was, so an icon hidden here can still be recorded as
            // present.
            this.leftIcon.setVisibility(View.GONE);
        }
    }

    public void setRightIcon(ImageView rightIcon)
    {
        this.rightIcon = rightIcon;
    }

    public void setRightIconUri(String rightIconUri) {
        this.rightIconUri = rightIconUri;
        // The image is requested from the shared ImageLoader into rightIcon, and the view is made
        // visible as soon as that call returns.
        ImageLoader.getInstance().loadImage(rightIconUri, rightIcon, this.getContext());
        this.rightIcon.setVisibility(View.VISIBLE);
        this.hasRightIcon = true;
    }

    public void setRightIconVisibility(boolean isVisible)
    {
        if (isVisible)
        {
            this.rightIcon.setVisibility(View.VISIBLE);
            this.hasRightIcon = true;
        } else {
            this.rightIcon.setVisibility(View.GONE);
        }
    }

    public void setSecondLine(TextView secondLine)
    {
        this.secondLine = secondLine;
    }

    public void setSecondLineText(String text)
    {
        this.secondLine.setText(text);
        // Setting text also reveals the line, so a line hidden by setHasSecondTextLine(false)
        // comes back with the new text.
        this.secondLine.setVisibility(View.VISIBLE);
        this.hasSecondTextLine = true;
    }

    public void setSecondTextVisibility(boolean isVisible)
    {
        if (isVisible)
        {
            this.secondLine.setVisibility(View.VISIBLE);
            this.hasSecondTextLine = true;
        } else {
            this.secondLine.setVisibility(View.GONE);
        }
    }

    public void setThirdLine(TextView thirdLine)
    {
        this.thirdLine = thirdLine;
    }

    public void setThirdLineText(String text)
    {
        this.thirdLine.setText(text);
        // As with the second line, text always brings the third line back into view and marks it
        // present.
        this.thirdLine.setVisibility(View.VISIBLE);
        this.hasThirdTextLine = true;
    }

    public void setThirdTextVisibility(boolean isVisible)
    {
        if (isVisible)
        {
            this.thirdLine.setVisibility(View.VISIBLE);
            this.hasThirdTextLine = true;
        } else {
            this.thirdLine.setVisibility(View.GONE);
        }
    }
}
