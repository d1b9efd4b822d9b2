/*
 * Context-bound helpers for screen metrics, device type, accessibility, banner sizing, tab mode,
 * menu icon tinting and a few dialogs. Instance methods read resources through the Context given
 * at construction, while the static ones take everything they need as arguments. The banner
 * helpers work together: resizeRobaplanesRunnable builds a Runnable that clamps the banner's
 * optimal height between a minimum and a maximum, then passes it to resizeBannerCell.
 * resizeBannerCell shows or hides the banner, its label and its container depending on that
 * height.
 */
package cat.ccma.news.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cat.ccma.news.R;

import com.google.android.material.tabs.TabLayout;
import com.smartadserver.android.library.ui.SASBannerView;

public class UiUtil {

    /**
     * Matches h:m:s with one or two digits per field; the replacement reuses the three groups in
     * order.
     */
    private static final String REGEX_DURATION = "([0-9]{1,2}):([0-9]{1,2}):([0-9]{1,2})";
    private static final String REGEX_REMPLACEMENT = "$1 hores $2 minuts $3 segons";
    private static final String EMPTY_STRING = "";

    private final Context context;

    public UiUtil(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * True only above DENSITY_DEFAULT, which is 160 dpi, so a 160 dpi screen counts as not high.
     */
    public boolean isHighDensity() {
        return this.context.getResources().getDisplayMetrics().densityDpi > DisplayMetrics.DENSITY_DEFAULT;
    }

    /**
     * Sent as the density argument of the live-channel request: above 160 dpi gives xxhdpi,
     * anything else xhdpi.
     */
    public String getDensity() {
        return isHighDensity() ? "xxhdpi" : "xhdpi";
    }

    public float dpToPixels(int dp) {
        // Scales by the display density: 16 dp on a 480 dpi screen, scale 3.0, becomes 48 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Divides the value by densityDpi/160 and rounds: 48 at 480 dpi gives 16.
     */
    public int pixelsToDp(float dp) {
        return Math.round(dp / (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    public boolean isTablet() {
        // Read from a boolean resource, so the answer follows whichever resource qualifiers apply
        // to the device.
        return this.context.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Does nothing when bannerView is null; otherwise layoutRobaplanes and ivAdLabel are
     * dereferenced and must be non-null. A height above zero shows all three views, with 16 dp top
     * and bottom padding on the container; zero or less gives the label zero height and hides
     * everything.
     */
    public void resizeBannerCell(int height, final View layoutRobaplanes, final SASBannerView bannerView, final ImageView ivAdLabel) {
        if (bannerView != null){

            // Resize bannerView height
            ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
            layoutParams.height = height;
            bannerView.setLayoutParams(layoutParams);
            int paddingAd = (int) dpToPixels(16);

            if (height > 0) {

                // Resize Adlabel height
                ViewGroup.LayoutParams ivAdLabelViewLayoutParams = ivAdLabel.getLayoutParams();
                // -1 is MATCH_PARENT, so the label fills its parent's height.
                ivAdLabelViewLayoutParams.height = -1;
                ivAdLabel.setLayoutParams(ivAdLabelViewLayoutParams);
                ivAdLabel.setVisibility(View.VISIBLE);

                bannerView.setVisibility(View.VISIBLE);
                layoutRobaplanes.setVisibility(View.VISIBLE);

                layoutRobaplanes.setPadding(0, paddingAd, 0, paddingAd);

            } else {
                ViewGroup.LayoutParams ivAdLabelViewLayoutParams = ivAdLabel.getLayoutParams();
                ivAdLabelViewLayoutParams.height = 0;
                ivAdLabel.setLayoutParams(ivAdLabelViewLayoutParams);
                ivAdLabel.setVisibility(View.GONE);

                bannerView.setVisibility(View.GONE);
                layoutRobaplanes.setVisibility(View.GONE);

                layoutRobaplanes.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * The Runnable reads getOptimalHeight when it runs, not when it is built, so it uses the
     * banner's height at run time.
     */
    public Runnable resizeRobaplanesRunnable(final int minBannerHeight, final int maxBannerHeight, final View layoutRobaplanes, final SASBannerView viewRobaplanes, final ImageView ivAdLabel) {
        Runnable runnable = new Runnable() {

            @Override
            public void run() {

                int optimalHeight = viewRobaplanes.getOptimalHeight();

                /**
                 * Si el banner no ha devuelto un height (0) hacemos que el height de la celda
                 * sea el minBannerHeight.
                 */
                if (optimalHeight <= 0) {
                    optimalHeight = minBannerHeight;
                }

                /**
                 * Si se ha obtenido un height mayor al maxBannerHeight,
                 * el height de la celda respetara el maxBannerHeight.
                 */
                optimalHeight = Math.min(maxBannerHeight, optimalHeight);

                /**
                 * La celda siempre respeta el minBannerHeight.
                 */
                optimalHeight = Math.max(minBannerHeight, optimalHeight);

                // Example with min 50 and max 250: an optimal height of 0 becomes 50, 300 is
                // capped at 250 and 120 stays 120. The max with minBannerHeight comes last, so min
                // wins if it exceeds max, and a positive min always takes the show branch.
                resizeBannerCell(optimalHeight, layoutRobaplanes, viewRobaplanes, ivAdLabel);
            }

        };

        return runnable;
    }

    /**
     * The listener re-measures on every layout change and switches to MODE_FIXED when all tabs
     * together are narrower than the screen and an equal share of the screen per tab is at least
     * as wide as the widest tab; it never switches back. Example: screen 1080 px, tabs of 200, 250
     * and 300: total 750 < 1080 and 1080/3 = 360 >= 300, so the mode becomes fixed. Tab views are
     * read as children of the layout's first child.
     */
    public static void setTabModeDinamically(TabLayout tabLayout) {
        tabLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int totalTabWidth = 0;
            int maxTabWidth = 0;

            for (int i = 0; i <= tabLayout.getTabCount(); i++) {
                if (((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i) != null) {
                    int width = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i).getWidth();
                    totalTabWidth = totalTabWidth + width;
                    maxTabWidth = Math.max(maxTabWidth, width);
                }
            }

            // Compares against the system display width, not the tab layout's own width.
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            boolean isTabLayoutSmallerThanScreen = totalTabWidth < screenWidth;

            // The tab count is checked above zero before it is used as a divisor.
            if (isTabLayoutSmallerThanScreen && tabLayout.getTabCount() > 0
                    && (screenWidth / tabLayout.getTabCount()) >= maxTabWidth) {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
        });
    }

    /**
     * True when touch exploration is on, as it is while TalkBack runs.
     */
    public boolean isTalkBackEnabled() {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return am.isTouchExplorationEnabled();
    }

    public String getDeviceType() {
        return isTablet() ? "tablet" : "mobil";
    }

    public String getLoginDeviceType() {
        int resId = isTablet() ? R.string.analytics_login_ptf_tablet_value : R.string.analytics_login_ptf_phone_value;
        return context.getString(resId);
    }

    /**
     * Null or empty gives an empty string; otherwise every h:m:s match is rewritten and text
     * outside matches is kept, e.g. 1:05:30 becomes 1 hores 05 minuts 30 segons.
     */
    public static String durationContentDescription(String durationContent) {
        return !TextUtils.isEmpty(durationContent) ?
            durationContent.replaceAll(REGEX_DURATION, REGEX_REMPLACEMENT) :
            EMPTY_STRING;
    }

    public void tintMenuIcon(Menu menu, int itemId, int colorId) {
        // itemId must exist in the menu and its item must have an icon. mutate comes before the
        // filter so the tint does not spread to other drawables sharing the same state.
        Drawable drawable = menu.findItem(itemId).getIcon();
        drawable.mutate();
        drawable.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * With a null positiveRunnable OK only dismisses; otherwise OK runs the runnable. With
     * cancelable false, back and outside touches leave the dialog open.
     */
    public static void showNoConnectionErrorDialog(Context context, boolean cancelable, Runnable positiveRunnable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(R.string.splash_no_internet_title)
            .setMessage(R.string.error_no_connection_message)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.splash_btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (positiveRunnable != null) {
                        positiveRunnable.run();
                    } else {
                        dialog.dismiss();
                    }
                }
            });

        builder.show();
    }

    /**
     * Shows HTML content in a title-less dialog built from more_info_item, whose layout must
     * contain tvMoreInfo and ivCloseButton. The text scrolls inside its view with the scroll bar
     * hidden. The dialog closes through the close image, back or a touch outside.
     */
    public static void showInformationAlertDialog(Context context, String content) {
        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.more_info_item);

        final TextView infoTextView = (TextView) dialog.findViewById(R.id.tvMoreInfo);
        infoTextView.setText(Html.fromHtml(content));
        infoTextView.setMovementMethod(new ScrollingMovementMethod());
        infoTextView.setVerticalScrollBarEnabled(false);

        final ImageView closeButtonImageView = (ImageView) dialog.findViewById(R.id.ivCloseButton);
        closeButtonImageView.setContentDescription(context.getString(R.string.accessibility_close));
        closeButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
