/*
 * Exposes two Android string resource ids from R as public constants.
 */
package app.resources;

public final class StringResIds {

    public static final int titleText = R.string.app_style_tittle;
    public static final int subtitleText = R.string.app_style_subtitle;
}
