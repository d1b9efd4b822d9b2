/*
 * A LinearLayout that inflates a stepper layout into itself and exposes its icon, title, divider
 * and content container so callers can restyle them. Construction inflates the layout, looks up
 * the four child views, and sets the divider's minimum height to 48 dp, in that order. The
 * visibility and styling helpers act on whatever views the fields hold at the time of the call.
 */
package com.talnora.t21customviews.components.steppers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import resources.Layouts;
import resources.ViewIds;
import steps.StepModel;

public class VerticalStepper extends LinearLayout implements View.OnClickListener {

    private View divider;
    private FrameLayout stepContainer;
    private ImageView icon;
    private TextView title;

    /**
     * The two-argument form passes a defStyle of 0, so no default style attribute is applied.
     */
    public VerticalStepper(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalStepper(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Only works after the layout has been inflated into this view, because before that the
     * children do not exist and each lookup returns null.
     */
    private void findViews() {
        this.icon = this.findViewById(ViewIds.step_icon);
        this.title = this.findViewById(ViewIds.step_title);
        this.divider = this.findViewById(ViewIds.step_divider);
        this.stepContainer = this.findViewById(ViewIds.step_container);
    }

    private void init() {
        // Passing this as the root attaches the inflated views as children of the stepper itself.
        inflate(getContext(), Layouts.vertical_stepper, this);
        findViews();
        setDividerMinimumHeight(48);
    }

    /**
     * Converts dp to pixels with the display density. For example, at density 2.0, 48 dp gives 96
     * px; the cast drops any fraction.
     */
    private void setDividerMinimumHeight(int dividerHeight) {
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dividerHeight, getContext().getResources().getDisplayMetrics());
        divider.setMinimumHeight((int) size) ;
    }

    public View getDivider() {
        return divider;
    }

    public ImageView getIcon() {
        return icon;
    }

    public FrameLayout getStepContainer() {
        return stepContainer;
    }

    public StepListener getStepListener() {
        return null;
    }

    public StepModel getStepModel() {
        return null;
    }

    public TextView getTitle() {
        return title;
    }

    public void setContentVisibility(boolean visible) {
        // GONE removes the container from layout, so the step collapses to its header.
        stepContainer.setVisibility((visible) ? View.VISIBLE : View.GONE);
    }

    /**
     * Swapping the field does not add the new view to the hierarchy; later helpers such as
     * setDividerVisibility act on the new reference.
     */
    public void setDivider(View divider) {
        this.divider = divider;
    }

    public void setDividerVisibility(boolean visible) {
        // INVISIBLE keeps the divider's space, so the spacing between steps stays the same.
        divider.setVisibility((visible) ? View.VISIBLE : View.INVISIBLE);
    }

    public void setIcon(ImageView icon) {
        this.icon = icon;
    }

    public void setIconBackground(Drawable drawable) {
        icon.setBackground(drawable);
    }

    public void setIconBackgroundColor(int color) {
        icon.setBackgroundColor(color);
    }

    public void setIconDrawable(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setStepContainer(FrameLayout stepContainer) {
        this.stepContainer = stepContainer;
    }

    public void setStepContent(StepModel stepModel) {
        stepContainer.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(Layouts.step_content, stepContainer, false);
        ImageView image = view.findViewById(ViewIds.step_image);
        Button reload = view.findViewById(ViewIds.reload_button);
        Button continueButton = view.findViewById(ViewIds.continue_button);
        throw new NullPointerException();
    }

    public void setStepListener(StepListener stepListener) {

    }

    public void setStepModel(StepModel stepModel) {

    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public interface StepListener {
    }
}
