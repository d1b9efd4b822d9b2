/*
 * Exposes three Android style resource ids from R as public constants for theme selection.
 */
package app.resources;

public final class StyleResIds {

    public static final int themeDefault = R.style.ThemeDefault;
    public static final int themeDark = R.style.ThemeDarkDefault;
    public static final int themeLight = R.style.ThemeLight;
}
